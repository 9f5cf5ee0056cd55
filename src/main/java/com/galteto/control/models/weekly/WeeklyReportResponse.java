package com.galteto.control.models.weekly;

import com.galteto.control.models.TopApps;
import com.galteto.control.models.TopWeb;
import com.galteto.control.models.TopYoutube;
import com.galteto.control.models.UsageHist;

/** The weekly report as the older WeeklyReport screen reads it: each part keyed by day, app, site or hour. */
public class WeeklyReportResponse {

    private String status;
    private Report report;

    public String getStatus() {
        return status;
    }

    public Report getReport() {
        return report;
    }

    public static class Report {

        private String created;
        private WeeklyUsage weekly_usage;
        private WeeklyUsage weekly_usage_percent;
        private TopApps top_apps;
        private TopWeb top_web;
        private TopYoutube top_you_tube;
        private UsageHist usage_hist;

        public String getCreated() {
            return created;
        }

        public WeeklyUsage getWeekly_usage() {
            return weekly_usage;
        }

        public WeeklyUsage getWeekly_usage_percent() {
            return weekly_usage_percent;
        }

        public TopApps getTop_apps() {
            return top_apps;
        }

        public TopWeb getTop_web() {
            return top_web;
        }

        public TopYoutube getTop_you_tube() {
            return top_you_tube;
        }

        public UsageHist getUsage_hist() {
            return usage_hist;
        }
    }
}
