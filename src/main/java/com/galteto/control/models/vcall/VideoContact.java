package com.galteto.control.models.vcall;

public class VideoContact {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
