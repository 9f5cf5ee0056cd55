package com.galteto.control.models.configuration.elements;

public class ConfigurationApplicationElement extends ConfigurationElement {

    private Boolean recentApplicationsBlock;

    public ConfigurationApplicationElement(ConfigurationElementKey key, Boolean recentApplicationsBlock) {
        super(key);
        this.recentApplicationsBlock = recentApplicationsBlock;
    }

    public Boolean isRecentApplicationsBlock() {
        return recentApplicationsBlock;
    }
}
