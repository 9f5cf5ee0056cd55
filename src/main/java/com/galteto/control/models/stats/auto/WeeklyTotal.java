package com.galteto.control.models.stats.auto;

public class WeeklyTotal {

    private int year;
    private int week;
    private int total_routes;
    private double distance;
    private double distance_imperial;
    private double duration_seconds;
    private double stop_time;
    private double fuel;
    private double electric_imperial;
    private double galoon;
    private double max_speed;
    private double max_speed_imperial;

    public int getYear() {
        return year;
    }

    public int getWeek() {
        return week;
    }

    public int getTotal_routes() {
        return total_routes;
    }

    public double getDistance() {
        return distance;
    }

    public double getDistance_imperial() {
        return distance_imperial;
    }

    public double getDuration_seconds() {
        return duration_seconds;
    }

    public double getStop_time() {
        return stop_time;
    }

    public double getFuel() {
        return fuel;
    }

    public double getElectric_imperial() {
        return electric_imperial;
    }

    public double getGaloon() {
        return galoon;
    }

    public double getMax_speed() {
        return max_speed;
    }

    public double getMax_speed_imperial() {
        return max_speed_imperial;
    }
}
