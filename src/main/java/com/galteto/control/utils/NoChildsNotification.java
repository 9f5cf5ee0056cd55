package com.galteto.control.utils;

import com.galteto.control.models.notification.BaseNotification;

/** Push / local reminder "NO_CHILDS": no device added yet; view says which screen to open. */
public class NoChildsNotification extends BaseNotification {
    private String view;

    public String getView() {
        return view;
    }
}
