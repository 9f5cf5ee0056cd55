package com.galteto.control.models;

public class BasicMedicineData {

    private String uuid;
    private String name;
    private String color;
    private int shownCount;
    private int confirmCount;
    private int missedCount;

    public BasicMedicineData(String uuid, String name, String color) {
        this.uuid = uuid;
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public int getShownCount() {
        return shownCount;
    }

    public void setShownCount(int shownCount) {
        this.shownCount = shownCount;
    }

    public int getConfirmCount() {
        return confirmCount;
    }

    public void setConfirmCount(int confirmCount) {
        this.confirmCount = confirmCount;
    }

    public int getMissedCount() {
        return missedCount;
    }

    public void setMissedCount(int missedCount) {
        this.missedCount = missedCount;
    }
}
