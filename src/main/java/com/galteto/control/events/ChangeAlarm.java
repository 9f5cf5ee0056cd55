package com.galteto.control.events;

public class ChangeAlarm {
    private final int position;
    private final boolean selected;

    public ChangeAlarm(int position, boolean selected) {
        this.position = position;
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }
}
