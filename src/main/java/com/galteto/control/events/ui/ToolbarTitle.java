package com.galteto.control.events.ui;

public class ToolbarTitle {
    public final String title;

    public ToolbarTitle(String title) {
        this.title = title;
    }
}
