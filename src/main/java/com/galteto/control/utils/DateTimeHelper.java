package com.galteto.control.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.galteto.control.R;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/** Dates and durations as the lists and reports show them. */
public final class DateTimeHelper {

    private DateTimeHelper() {
    }

    /** A duration as "2d 3h 5min", with seconds when asked ("45s"). */
    public static String convertMillisToDays(long millis, boolean withSeconds) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long days = totalSeconds / 86400;
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append("d ");
        }
        if (hours > 0) {
            builder.append(hours).append("h ");
        }
        if (minutes > 0 || (!withSeconds && builder.length() == 0)) {
            builder.append(minutes).append("min ");
        }
        if (withSeconds && (seconds > 0 || builder.length() == 0)) {
            builder.append(seconds).append("s ");
        }
        return builder.toString().trim();
    }

    /** Seconds of the day as "HH:mm". */
    public static String daySecondsToText(int daySeconds) {
        return String.format(java.util.Locale.US, "%02d:%02d", daySeconds / 3600, daySeconds % 3600 / 60);
    }

    public static boolean getIsToday(long millis) {
        return new LocalDate(millis).equals(LocalDate.now());
    }

    public static boolean getIsYesterday(long millis) {
        return new LocalDate(millis).equals(LocalDate.now().minusDays(1));
    }

    public static boolean getIsToday(String date, Context context) {
        return date != null && getIsToday(toMillis(date));
    }

    public static boolean getIsYesterday(String date, Context context) {
        return date != null && getIsYesterday(toMillis(date));
    }

    public static boolean isToday(DateTime dateTime) {
        return getIsToday(dateTime.getMillis());
    }

    public static String getShortTime(long millis, Context context) {
        return DateFormat.getTimeFormat(context).format(new java.util.Date(millis));
    }

    public static String getShortTime(String date, Context context) {
        return date == null ? "" : getShortTime(toMillis(date), context);
    }

    public static String getShortDateWithoutTime(long millis, Context context) {
        return DateFormat.getDateFormat(context).format(new java.util.Date(millis));
    }

    public static String getShortDateWithoutTime(String date, Context context) {
        return date == null ? "" : getShortDateWithoutTime(toMillis(date), context);
    }

    public static String getShortDate(long millis, Context context) {
        return getShortDateWithoutTime(millis, context) + " " + getShortTime(millis, context);
    }

    public static String getShortDate(String date, Context context) {
        return date == null ? "" : getShortDate(toMillis(date), context);
    }

    /** When a device was last seen: the time today, "yesterday HH:mm" or the date and time. */
    public static String getLastSeenDate(String date) {
        if (date == null) {
            return "";
        }
        DateTime dateTime = new DateTime(toMillis(date));
        if (getIsToday(dateTime.getMillis())) {
            return dateTime.toString("HH:mm");
        }
        return dateTime.toString("d MMM yyyy HH:mm");
    }

    /** The short name of a week day given as "MONDAY", "monday" or "MON". */
    public static String getWeekDayText(String day, Context context) {
        if (day == null) {
            return "";
        }
        String name = day.toUpperCase(java.util.Locale.US);
        if (name.startsWith("MON")) {
            return context.getString(R.string.monday);
        } else if (name.startsWith("TUE")) {
            return context.getString(R.string.tuesday);
        } else if (name.startsWith("WED")) {
            return context.getString(R.string.wednesday);
        } else if (name.startsWith("THU")) {
            return context.getString(R.string.thursday);
        } else if (name.startsWith("FRI")) {
            return context.getString(R.string.friday);
        } else if (name.startsWith("SAT")) {
            return context.getString(R.string.saturday);
        } else if (name.startsWith("SUN")) {
            return context.getString(R.string.sunday);
        }
        return day;
    }

    /** A date given as epoch milliseconds in text or as an ISO-8601 date. */
    private static long toMillis(String date) {
        try {
            return Long.parseLong(date.trim());
        } catch (NumberFormatException e) {
            return DateTime.parse(date.trim()).getMillis();
        }
    }
}
