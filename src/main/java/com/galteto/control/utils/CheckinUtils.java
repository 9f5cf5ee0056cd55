/*
 * Keeps check-in data for the app: it writes and deletes locations and stored check-ins in the
 * Room database on the RxJava io scheduler, and keeps named, coloured check-in statuses as JSON in
 * SharedPreferences. Each new stored check-in trims the history and then recomputes a reminder
 * from the stored check-ins. The reminder uses the most common weekday and the most common hour on
 * that weekday, and schedules one AlarmManager broadcast. Status loading seeds defaults, takes in
 * the saved list and adds the school status once, and colour choice walks the same palette the
 * defaults use.
 */
package com.galteto.control.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.galteto.control.R;
import com.galteto.control.models.CheckinStatus;
import com.galteto.control.receivers.CheckinReminderReceiver;
import com.galteto.control.room.CheckinDatabase;
import com.galteto.control.room.CheckinLocation;
import com.galteto.control.room.CheckinStoredLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.Days;

import app.text.TextHelpers;
import timber.log.Timber;

public class CheckinUtils {

    public static int CHECKIN_REMINDER_TIME_HOURS = 8;

    /**
     * Order matters: chooseCheckinColorStatus hands out the first colour not already taken, and
     * the first three entries match the default statuses' colours.
     */
    public static String[] CheckinStatusColors = {"#4CAF50", "#F44336", "#673AB7", "#03A9F4", "#FF5722", "#E91E63", "#3F51B5", "#00BCD4",  "#8BC34A", "#009688", "#FF9800", "#CDDC39"};

    public static void checkinLocationInsert(final CheckinDatabase db, final CheckinLocation location) {
        // Observable.just(1) only serves to run the insert on an io thread; the emitted value is
        // ignored, and errors go to Timber::d. The caller returns at once and gets no signal when
        // the write is done.
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe((input) -> {
                                    insertLocationIntoDatabase(db, location, input);
                                },
                        Timber::d);
    }

    public static void checkinLocationDelete(final CheckinDatabase db, final CheckinLocation location) {
        // Same pattern as the insert: the delete runs on the io scheduler, and a failure is only
        // logged.
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe((input) -> {
                                    deleteLocationFromDatabase(db, location, input);
                                },
                        Timber::d);
    }

    private static void insertLocationIntoDatabase(CheckinDatabase db, CheckinLocation location, Integer input) {
        db.checkinLocationDAO().addLocation(location);
        Timber.d("distance insert: " + location);
    }

    private static void deleteLocationFromDatabase(CheckinDatabase db, CheckinLocation location, Integer input) {
        db.checkinLocationDAO().deleteLocation(location);
        Timber.d("distance delete: " + location);
    }

    public static void storeNewCheckin(final CheckinDatabase db, final CheckinStoredLocation location, final Context context) {
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe((input) -> {
                                    storeNewCheckinInDatabase(db, location, context, input);
                                },
                        Timber::d);
    }

    private static void storeNewCheckinInDatabase(CheckinDatabase db, CheckinStoredLocation location, Context context, Integer input) {
        db.checkinStoredLocationsDAO().addLocation(location);
        // The list is read after the insert but before trimming, so with 100 rows already stored
        // it holds 101, and that list is what drives the reminder below.
        List<CheckinStoredLocation> allStoredLocations = db.checkinStoredLocationsDAO().getAll();
        // Keep the stored history bounded by dropping the oldest entry
        if (allStoredLocations.size() > 100) {
            CheckinStoredLocation oldestStoredLocation = db.checkinStoredLocationsDAO().getOldestStoredLocation();
            db.checkinStoredLocationsDAO().deleteLocation(oldestStoredLocation);
        }
        checkConditionToSetCheckinNotificationReminder(allStoredLocations, context);
    }

    public static void checkConditionToSetCheckinNotificationReminder(List<CheckinStoredLocation> allStoredLocations, Context context) {

        // At least 8 stored check-ins are needed before any pattern is computed.
        if (!allStoredLocations.isEmpty() && allStoredLocations.size() > 7) {

            ArrayList<Integer> checkinDaysOfWeek = new ArrayList<>();

            for (CheckinStoredLocation loc : allStoredLocations) {
                DateTime dt = new DateTime(loc.getCreateTime());
                // Joda numbers weekdays from 1 for Monday to 7 for Sunday, so the hours and days
                // below never collide with getMaxOccurs' empty-list result of 0.
                int dayOfWeek = dt.getDayOfWeek();
                checkinDaysOfWeek.add(dayOfWeek);
            }

            int mostCommonDayOfWeek = getMaxOccurs(checkinDaysOfWeek);
            Timber.d(TextHelpers.concatIntString(mostCommonDayOfWeek, "Most common day of week: "));

            ArrayList<Integer> checkinHours = new ArrayList<>();

            for (CheckinStoredLocation loc : allStoredLocations) {
                DateTime dt = new DateTime(loc.getCreateTime());
                int hourOfDay = dt.getHourOfDay();
                checkinHours.add(hourOfDay);
            }

            int mostCommonHourOfDayGlobal = getMaxOccurs(checkinHours);

            Timber.d(TextHelpers.concatIntString(mostCommonHourOfDayGlobal, "Most common hour of day global: "));

            // First and last come from list order as the DAO returns it; they feed only the
            // day-span log line.
            CheckinStoredLocation lastLocation = allStoredLocations.get(allStoredLocations.size() - 1);
            CheckinStoredLocation firstLocation = allStoredLocations.get(0);

            DateTime lastTime = new DateTime(lastLocation.getCreateTime());
            DateTime firstTime = new DateTime(firstLocation.getCreateTime());

            int daysBetweenCheckins = Days.daysBetween(firstTime, lastTime).getDays();

            Timber.d("Days between checkins: " + Days.daysBetween(firstTime, lastTime).getDays());
            ArrayList<Integer> hours = new ArrayList<>();

            // Only check-ins on the winning weekday count, so the hour is specific to that day
            // rather than the global hour logged above.
            for (CheckinStoredLocation loc : allStoredLocations) {
                DateTime dt = new DateTime(loc.getCreateTime());
                if (dt.getDayOfWeek() == mostCommonDayOfWeek) {
                    hours.add(dt.getHourOfDay());
                }
            }

            int mostCommonHourOfDay = getMaxOccurs(hours);

            Timber.d("Most common hour of day %s is %s ", mostCommonDayOfWeek, mostCommonHourOfDay);
            // withDayOfWeek stays inside the current ISO week. For example, if today is Wednesday
            // (3) and the winning day is Tuesday (2), this gives yesterday at midnight. That is in
            // the past, so a week is added. A winning day equal to today also lands in the past
            // because of the midnight time, so it moves to next week as well.
            DateTime nextDate = DateTime.now().withDayOfWeek(mostCommonDayOfWeek).withTimeAtStartOfDay();
            Timber.d("Next most common day %s ", nextDate);
            if (nextDate.isBeforeNow()) {
                nextDate = nextDate.plusWeeks(1);
            }

            // An hour of 0 leaves the midnight time from withTimeAtStartOfDay in place, so both
            // cases end up at the intended hour.
            if (mostCommonHourOfDay > 0) {
                nextDate = nextDate.withHourOfDay(mostCommonHourOfDay);
            }
            createReminder(nextDate, context);

        } else {

            Timber.d("Not enough data to set checkin reminder");
        }
    }

    private static void createReminder(DateTime date, Context context) {

        AlarmManager sAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The explicit intent and fixed request code 0 identify the same PendingIntent on every
        // call. FLAG_UPDATE_CURRENT reuses it, and cancel then removes any earlier reminder, so at
        // most one is pending.
        Intent intent = new Intent(context, CheckinReminderReceiver.class);
        PendingIntent sPendingIntent;
        // From Android 12 (API 31) a PendingIntent must declare whether it is mutable, so the flag
        // is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            sPendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        sAlarmManager.cancel(sPendingIntent);
        // set() with RTC_WAKEUP fires at wall-clock time and wakes the device. On API 19 and later
        // the system may batch the alarm, so delivery can drift.
        sAlarmManager.set(AlarmManager.RTC_WAKEUP, date.getMillis(), sPendingIntent);
        Timber.d("Checkin reminder alarm created on: %s", date);
    }

    // Returns the value that occurs most often in the list (first one reaching the top count wins)
    private static int getMaxOccurs(List<Integer> checkinDaysOfWeek) {
        // Tracks the running count per value. Ties go to whichever value first reached the count.
        // For example, [2,3,3,2] returns 3, since 3 reaches 2 first and the later second 2 is not
        // greater. An empty list returns 0.
        Map<Integer, Integer> map = new HashMap<>();
        int maxValue = 0;
        int maxCount = 0;

        for (int i : checkinDaysOfWeek) {
            int count = map.containsKey(i) ? map.get(i) : 0;
            count++;
            map.put(i, count);
            if (count > maxCount) {
                maxCount = count;
                maxValue = i;
            }
        }
        return maxValue;
    }

    public static ArrayList<CheckinStatus> loadCheckinStatusList(SharedPreferences sp, Context context) {
        String json = sp.getString("checkin_status_prefs", null);
        Type type = new TypeToken<ArrayList<CheckinStatus>>() {
        }.getType();
        ArrayList<CheckinStatus> checkinStatusArrayList = new ArrayList<>();

        // These defaults are returned only when nothing is saved yet. A saved JSON list replaces
        // them wholesale, and if parsing throws they stay in place.
        checkinStatusArrayList.add( new CheckinStatus(context.getString(R.string.id_do_pracy), "#4CAF50"));
        checkinStatusArrayList.add( new CheckinStatus(context.getString(R.string.id_do_domu), "#F44336"));
        checkinStatusArrayList.add( new CheckinStatus(context.getString(R.string.ide_do_szkoly), "#673AB7"));

        if (json != null) {
            try {
                checkinStatusArrayList = new Gson().fromJson(json, type);
            } catch (Exception exception) {
                Timber.d(exception);
            }
        }

        // This runs once per preferences file. It adds the school status if a saved list lacks it,
        // then sets the flag and persists the list, so the first call also writes the defaults to
        // preferences.
        if (!sp.getBoolean("school_status_added_once", false)) {
            if (!isOnCheckinList(checkinStatusArrayList, context.getString(R.string.ide_do_szkoly))) {
                checkinStatusArrayList.add(new CheckinStatus(context.getString(R.string.ide_do_szkoly), "#673AB7"));
            }
            sp.edit().putBoolean("school_status_added_once", true).apply();
            storeCheckinStatusList(checkinStatusArrayList, sp);
        }

        return checkinStatusArrayList;
    }

    private static boolean isOnCheckinList(ArrayList<CheckinStatus> checkinStatusArrayList, String value) {
        boolean result = false;
        if (checkinStatusArrayList != null && !checkinStatusArrayList.isEmpty()) {
            for (CheckinStatus status : checkinStatusArrayList) {
                // Statuses match by their display text only, so a status renamed by the user no
                // longer counts as the school entry.
                if (value.equals((status.getText()))) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static void storeCheckinStatusList(ArrayList<CheckinStatus> checkinStatusArrayList, SharedPreferences sp) {
        Type type = new TypeToken<ArrayList<CheckinStatus>>() {
        }.getType();
        // Uses the same key and type token as loadCheckinStatusList, so the list round-trips
        // through Gson. apply() writes asynchronously.
        sp.edit().putString("checkin_status_prefs", new Gson().toJson(checkinStatusArrayList, type)).apply();
    }

    public static String chooseCheckinColorStatus(ArrayList<CheckinStatus> checkinStatusList) {
        String out = "#4CAF50";

        if (checkinStatusList != null && !checkinStatusList.isEmpty()) {
            HashSet<String> set = new HashSet<>();

            for (CheckinStatus status : checkinStatusList) {
                set.add(status.getColor());
            }

            // Returns the first palette colour no existing status uses. If every colour is taken,
            // the default green is kept.
            for (String status : CheckinStatusColors) {
                if (!set.contains(status)) {
                    out = status;
                    break;
                }
            }
        } else {
            // A null or empty list gets a random palette colour instead of the first free one.
            out = CheckinStatusColors[new Random().nextInt(CheckinStatusColors.length - 1)];
        }
        return out;
    }
}
