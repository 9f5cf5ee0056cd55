package com.galteto.control.models;

import java.util.List;

public class Report {

    private List<TopApp> top_apps;
    private List<TopGroup> top_groups;
    private List<YouTubeReport> top_web;
    private List<YouTubeReport> top_you_tube;
    private List<YouTubeReport> top_you_tube_channels;
    private Integer total_web_urls;
    private Integer total_yt_channels;
    private Integer total_yt_movies;
    private UsageHist usage_hist;
    private List<WeeklyUsage> weekly_usage;
    private WeeklyUsagePercentChange weekly_usage_percent_change;
    private boolean paidLicense;

    public List<TopApp> getTop_apps() {
        return top_apps;
    }

    public List<TopGroup> getTop_groups() {
        return top_groups;
    }

    public List<YouTubeReport> getTop_web() {
        return top_web;
    }

    public List<YouTubeReport> getTop_you_tube() {
        return top_you_tube;
    }

    public List<YouTubeReport> getTop_you_tube_channels() {
        return top_you_tube_channels;
    }

    public Integer getTotal_web_urls() {
        return total_web_urls;
    }

    public Integer getTotal_yt_channels() {
        return total_yt_channels;
    }

    public Integer getTotal_yt_movies() {
        return total_yt_movies;
    }

    public UsageHist getUsage_hist() {
        return usage_hist;
    }

    public List<WeeklyUsage> getWeekly_usage() {
        return weekly_usage;
    }

    public WeeklyUsagePercentChange getWeekly_usage_percent_change() {
        return weekly_usage_percent_change;
    }

    public void setPaidLicense(boolean paidLicense) {
        this.paidLicense = paidLicense;
    }

    public static class WeeklyUsagePercentChange {

        private UsageTime usage_time;

        public UsageTime getUsage_time() {
            return usage_time;
        }
    }

    public static class UsageTime {

        private Float last_7days;

        public Float getLast_7days() {
            return last_7days;
        }
    }
}
