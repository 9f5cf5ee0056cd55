package com.galteto.control.models;

public class ListItem<T> {

    private T object;
    private boolean header;

    public ListItem(T object, boolean header) {
        this.object = object;
        this.header = header;
    }

    public T getObject() {
        return object;
    }
}
