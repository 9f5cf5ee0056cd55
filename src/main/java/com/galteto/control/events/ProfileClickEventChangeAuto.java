package com.galteto.control.events;

public class ProfileClickEventChangeAuto {

    public ProfileClickEventChangeAuto() {
    }
}
