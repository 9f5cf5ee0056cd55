package com.galteto.control.models;

public class DrugConfirmHour {

    private int daySeconds;
    private boolean confirmed;

    public DrugConfirmHour(int daySeconds, boolean confirmed) {
        this.daySeconds = daySeconds;
        this.confirmed = confirmed;
    }

    public int getDaySeconds() {
        return daySeconds;
    }

    public boolean isConfirmed() {
        return confirmed;
    }
}
