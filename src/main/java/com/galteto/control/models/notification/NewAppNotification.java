package com.galteto.control.models.notification;

import java.util.Map;

public class NewAppNotification extends BaseNotification {

    private Map<String,String> properties;

    public Map<String,String> getProperties() {
        return properties;
    }
}
