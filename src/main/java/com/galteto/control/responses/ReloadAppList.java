package com.galteto.control.responses;

public class ReloadAppList {
    private final boolean reload;

    public ReloadAppList(boolean reload) {
        this.reload = reload;
    }
}
