package com.galteto.control.models;

import java.util.List;

public class NotificationOptionsResponse {

    private List<NotificationOption> options;

    public List<NotificationOption> getOptions() {
        return options;
    }
}
