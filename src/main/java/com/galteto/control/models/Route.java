package com.galteto.control.models;

import java.util.Date;

public class Route implements Comparable<Route> {

    private Date timeFrom;
    private Date timeTo;
    private int typeView;
    private double distanceMeters;
    private double averageSpeed;
    private double maxSpeed;
    private long stopTime;
    private String startAddress;
    private String endAddress;
    private boolean hidden;
    private boolean merged;
    private double routeFuelConsumption;
    private double dailyFuelConsumption;
    private long dailyTotalDriveTime;

    public Route(Date timeFrom, int typeView) {
        this.timeFrom = timeFrom;
        this.typeView = typeView;
    }

    public Date getTimeFrom() {
        return timeFrom;
    }

    public Date getTimeTo() {
        return timeTo;
    }

    public int getTypeView() {
        return typeView;
    }

    public double getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(double distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public long getStopTime() {
        return stopTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isMerged() {
        return merged;
    }

    public double getRouteFuelConsumption() {
        return routeFuelConsumption;
    }

    public void setRouteFuelConsumption(double routeFuelConsumption) {
        this.routeFuelConsumption = routeFuelConsumption;
    }

    public double getDailyFuelConsumption() {
        return dailyFuelConsumption;
    }

    public void setDailyFuelConsumption(double dailyFuelConsumption) {
        this.dailyFuelConsumption = dailyFuelConsumption;
    }

    public long getDailyTotalDriveTime() {
        return dailyTotalDriveTime;
    }

    public void setDailyTotalDriveTime(long dailyTotalDriveTime) {
        this.dailyTotalDriveTime = dailyTotalDriveTime;
    }

    @Override
    public int compareTo(Route other) {
        return other.timeFrom.compareTo(timeFrom);
    }
}
