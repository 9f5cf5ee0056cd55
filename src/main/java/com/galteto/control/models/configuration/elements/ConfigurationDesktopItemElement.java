package com.galteto.control.models.configuration.elements;

import com.galteto.control.models.configuration.DesktopItem;
import java.util.ArrayList;
import java.util.Map;

public class ConfigurationDesktopItemElement extends ConfigurationElement {

    private ArrayList<DesktopItem> desktopItems;
    private Map<String,Integer> spanCount;

    public ArrayList<DesktopItem> getDesktopItems() {
        return desktopItems;
    }

    public Map<String,Integer> getSpanCount() {
        return spanCount;
    }

    public ConfigurationDesktopItemElement(ConfigurationElementKey key, ArrayList<DesktopItem> desktopItems, Map<String, Integer> spanCount) {
        super(key);
        this.desktopItems = desktopItems;
        this.spanCount = spanCount;
    }
}
