package com.galteto.control.utils;

/** Event: the title of the home screen changes to this name. */
public class ChangeName {
    private final String name;

    public ChangeName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
