package com.galteto.control.models.configuration;

import com.galteto.control.models.DesktopItemType;
import java.util.Map;

public class DesktopItem {

    private DesktopItemType type;
    private String title;
    private Map<String,String> params;

    public DesktopItem(DesktopItemType type, String title) {
        this.type = type;
        this.title = title;
    }

    public DesktopItemType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Map<String,String> getParams() {
        return params;
    }

    public void setParams(Map<String,String> params) {
        this.params = params;
    }
}
