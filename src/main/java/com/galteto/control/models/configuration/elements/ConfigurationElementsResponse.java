package com.galteto.control.models.configuration.elements;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationElementsResponse {

    private String status;
    private Elements elements;

    public String getStatus() {
        return status;
    }

    public Elements getElements() {
        return elements;
    }

    public static class Elements {

        private ConfigurationApplicationElement configurationApplicationElement;
        private ConfigurationApplicationListElement configurationApplicationListElement;
        private ConfigurationDesktopItemElement configurationDesktopItemElement;
        private ConfigurationDeviceElement configurationDeviceElement;
        private ConfigurationDndControlElement configurationDndControlElement;
        private ConfigurationHateSpeechElement configurationHateSpeechElement;
        private ConfigurationHealthElement configurationHealthElement;
        private ConfigurationRemainderElement configurationRemainderElement;
        private ConfigurationVehicleElement configurationVehicleElement;
        private ConfigurationVideoContactListElement configurationVideoContactListElement;

        public ConfigurationRemainderElement getConfigurationRemainderElement() {
            return configurationRemainderElement;
        }

        public List<ConfigurationElement> getList() {
            List<ConfigurationElement> list = new ArrayList<>();
            for (ConfigurationElement element : new ConfigurationElement[]{configurationApplicationElement,
                    configurationApplicationListElement, configurationDesktopItemElement, configurationDeviceElement,
                    configurationDndControlElement, configurationHateSpeechElement, configurationHealthElement,
                    configurationRemainderElement, configurationVehicleElement, configurationVideoContactListElement}) {
                if (element != null) {
                    list.add(element);
                }
            }
            return list;
        }
    }
}
