package com.galteto.control.models.configuration;

import java.util.Locale;

public class Remainder {

    private String uuid;
    private String name;
    private String message;
    private String type;
    private String color;
    private Integer[] daySecondsList;
    private int daySeconds;
    private int weekDay;
    private boolean enabled;
    private String validFrom;
    private String validTo;
    private String soundMessageUUID;
    private String photoUUID;
    private String dose;
    private String doseValue;
    private int doseCount;
    private int dosesInPackage;
    private String frequency;
    private int frequencyValue;
    private String[] daysSelected;
    private int foodInteractions;
    private boolean notifyAboutEmptyPackage;
    private boolean notifyAboutMissedDoze;

    public Remainder() {
    }

    public Remainder(String name, Integer[] daySecondsList, boolean enabled, int weekDay, String type, String validFrom, String validTo, String message) {
        this.name = name;
        this.daySecondsList = daySecondsList;
        this.enabled = enabled;
        this.weekDay = weekDay;
        this.type = type;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.message = message;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer[] getDaySecondsList() {
        return daySecondsList;
    }

    public void setDaySecondsList(Integer[] daySecondsList) {
        this.daySecondsList = daySecondsList;
    }

    public int getDaySeconds() {
        return daySeconds;
    }

    public void setDaySeconds(int daySeconds) {
        this.daySeconds = daySeconds;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public String getSoundMessageUUID() {
        return soundMessageUUID;
    }

    public void setSoundMessageUUID(String soundMessageUUID) {
        this.soundMessageUUID = soundMessageUUID;
    }

    public String getPhotoUUID() {
        return photoUUID;
    }

    public void setPhotoUUID(String photoUUID) {
        this.photoUUID = photoUUID;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getDoseValue() {
        return doseValue;
    }

    public void setDoseValue(String doseValue) {
        this.doseValue = doseValue;
    }

    public int getDoseCount() {
        return doseCount;
    }

    public void setDoseCount(int doseCount) {
        this.doseCount = doseCount;
    }

    public int getDosesInPackage() {
        return dosesInPackage;
    }

    public void setDosesInPackage(int dosesInPackage) {
        this.dosesInPackage = dosesInPackage;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public int getFrequencyValue() {
        return frequencyValue;
    }

    public void setFrequencyValue(int frequencyValue) {
        this.frequencyValue = frequencyValue;
    }

    public String[] getDaysSelected() {
        return daysSelected;
    }

    public void setDaysSelected(String[] daysSelected) {
        this.daysSelected = daysSelected;
    }

    public int getFoodInteractions() {
        return foodInteractions;
    }

    public void setFoodInteractions(int foodInteractions) {
        this.foodInteractions = foodInteractions;
    }

    public boolean isNotifyAboutEmptyPackage() {
        return notifyAboutEmptyPackage;
    }

    public void setNotifyAboutEmptyPackage(boolean notifyAboutEmptyPackage) {
        this.notifyAboutEmptyPackage = notifyAboutEmptyPackage;
    }

    public boolean isNotifyAboutMissedDoze() {
        return notifyAboutMissedDoze;
    }

    public void setNotifyAboutMissedDoze(boolean notifyAboutMissedDoze) {
        this.notifyAboutMissedDoze = notifyAboutMissedDoze;
    }

    /** The time of an alarm (daySeconds) or the times of a medicine reminder (daySecondsList), "08:00, 20:00". */
    public String getTime() {
        StringBuilder times = new StringBuilder();
        for (Integer seconds : daySecondsList != null ? daySecondsList : new Integer[]{daySeconds}) {
            times.append(times.length() > 0 ? ", " : "").append(String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60));
        }
        return times.toString();
    }
}
