package com.galteto.control.models.vcall;

import com.galteto.control.models.configuration.RemainderControl;

public class ReminderControlResponse {

    private String status;
    private RemainderControl remainderControl;

    public String getStatus() {
        return status;
    }

    public RemainderControl getRemainderControl() {
        return remainderControl;
    }
}
