package com.galteto.control.responses;

import com.galteto.control.models.stats.auto.DailyTotal;
import com.galteto.control.models.stats.auto.MonthlyTotal;
import com.galteto.control.models.stats.auto.WeeklyTotal;

public class VehicleStatsResponse extends StatusResponse {
    private Integer total_routes;
    private Integer total_hidden_routes;
    private Double total_distance;
    private Double total_distance_imperial;
    private Double total_duration;
    private Double total_duration_seconds;
    private Double total_stop_time;
    private Double total_fuel;
    private Double total_galoon;
    private Double total_electric_imperial;
    private Double total_max_speed;
    private Double total_max_speed_imperial;
    private Double total_usage_percent;
    private DailyTotal[] dailyTotals;
    private WeeklyTotal[] weeklyTotals;
    private MonthlyTotal[] monthlyTotals;

    public Integer getTotal_routes() {
        return total_routes;
    }

    public Integer getTotal_hidden_routes() {
        return total_hidden_routes;
    }

    public Double getTotal_distance() {
        return total_distance;
    }

    public Double getTotal_distance_imperial() {
        return total_distance_imperial;
    }

    public Double getTotal_duration() {
        return total_duration;
    }

    public Double getTotal_duration_seconds() {
        return total_duration_seconds;
    }

    public Double getTotal_stop_time() {
        return total_stop_time;
    }

    public Double getTotal_fuel() {
        return total_fuel;
    }

    public Double getTotal_galoon() {
        return total_galoon;
    }

    public Double getTotal_electric_imperial() {
        return total_electric_imperial;
    }

    public Double getTotal_max_speed() {
        return total_max_speed;
    }

    public Double getTotal_max_speed_imperial() {
        return total_max_speed_imperial;
    }

    public Double getTotal_usage_percent() {
        return total_usage_percent;
    }

    public DailyTotal[] getDailyTotals() {
        return dailyTotals;
    }

    public WeeklyTotal[] getWeeklyTotals() {
        return weeklyTotals;
    }

    public MonthlyTotal[] getMonthlyTotals() {
        return monthlyTotals;
    }
}
