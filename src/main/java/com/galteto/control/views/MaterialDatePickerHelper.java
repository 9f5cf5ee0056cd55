package com.galteto.control.views;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.Dates;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.NoLocationsResponse;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/** Shows the day picker of the location history: the days on which the device sent no location can't be picked. */
public class MaterialDatePickerHelper {

    public interface MaterialDatePickerCallback {
        void showLoading();

        void datePicked(long selection);

        void hideLoading();
    }

    private final BasicConfigurationInfo activeProfile;
    private final EndpointService endpointService;
    private final SharedPreferences sharedPreferences;
    private final MaterialDatePickerCallback callback;

    public MaterialDatePickerHelper(BasicConfigurationInfo activeProfile, EndpointService endpointService,
                                    SharedPreferences sharedPreferences, MaterialDatePickerCallback callback) {
        this.activeProfile = activeProfile;
        this.endpointService = endpointService;
        this.sharedPreferences = sharedPreferences;
        this.callback = callback;
    }

    public void showDatesDialog(Fragment fragment) {
        if (activeProfile == null) {
            return;
        }
        callback.showLoading();
        endpointService.getNoLocationDates(activeProfile.getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> showPicker(fragment, response), throwable -> handleError(this, throwable));
    }

    private void showPicker(Fragment fragment, NoLocationsResponse response) {
        callback.hideLoading();
        if (!fragment.isAdded()) {
            return;
        }
        CustomDaysOutValidator validator = new CustomDaysOutValidator(daysOut(response.getDates()));
        validator.setOnMonthChangeListener((year, month) -> handleMonthChanged(this, fragment, year, month));
        long today = MaterialDatePicker.todayInUtcMilliseconds();
        CalendarConstraints constraints = new CalendarConstraints.Builder()
                .setEnd(today)
                .setOpenAt(today)
                .setValidator(validator)
                .build();
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(today)
                .setCalendarConstraints(constraints)
                .build();
        picker.addOnPositiveButtonClickListener(selection -> callback.datePicked(selection));
        picker.show(fragment.getChildFragmentManager(), "dates");
    }

    /** The days without locations, as UTC midnights (the picker's day values). */
    private static long[] daysOut(List<Dates> dates) {
        Set<Long> days = new HashSet<>();
        if (dates != null) {
            for (Dates year : dates) {
                for (Dates.Month month : year.getMonths()) {
                    for (Integer day : month.getDays()) {
                        days.add(new LocalDate(year.getYear(), month.getMonth() + 1, day).toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis());
                    }
                }
            }
        }
        long[] out = new long[days.size()];
        int i = 0;
        for (Long day : days) {
            out[i++] = day;
        }
        return out;
    }

    public static void handleError(MaterialDatePickerHelper helper, Throwable throwable) {
        Timber.e(throwable, "no location dates error");
        helper.callback.hideLoading();
    }

    public static void handleMonthChanged(MaterialDatePickerHelper helper, Fragment fragment, int year, int month) {
        Timber.d("dates picker month %s-%s", year, month + 1);
    }

    /** Lets through the days up to today that have locations; tells when the picker shows another month. */
    public static class CustomDaysOutValidator implements CalendarConstraints.DateValidator {

        public interface OnMonthChangeListener {
            void onMonthChanged(int year, int month);
        }

        private final long[] daysOut;
        private OnMonthChangeListener onMonthChangeListener;
        private int lastMonth = -1;

        public CustomDaysOutValidator(long[] daysOut) {
            this.daysOut = daysOut;
        }

        public void setOnMonthChangeListener(OnMonthChangeListener onMonthChangeListener) {
            this.onMonthChangeListener = onMonthChangeListener;
        }

        @Override
        public boolean isValid(long date) {
            LocalDate day = new LocalDate(date, DateTimeZone.UTC);
            int month = day.getYear() * 12 + day.getMonthOfYear() - 1;
            if (onMonthChangeListener != null && month != lastMonth && day.getDayOfMonth() == 1) {
                lastMonth = month;
                onMonthChangeListener.onMonthChanged(day.getYear(), day.getMonthOfYear() - 1);
            }
            if (date > MaterialDatePicker.todayInUtcMilliseconds()) {
                return false;
            }
            for (long out : daysOut) {
                if (out == date) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLongArray(daysOut);
        }

        public static final Parcelable.Creator<CustomDaysOutValidator> CREATOR = new Parcelable.Creator<CustomDaysOutValidator>() {
            @Override
            public CustomDaysOutValidator createFromParcel(Parcel source) {
                return new CustomDaysOutValidator(source.createLongArray());
            }

            @Override
            public CustomDaysOutValidator[] newArray(int size) {
                return new CustomDaysOutValidator[size];
            }
        };
    }
}
