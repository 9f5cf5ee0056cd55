/*
 * Drives a per-device body-temperature screen: it loads the last day of readings, the
 * high-temperature alert, the measurement interval and the device status through endpointService,
 * then renders reading rows and a line chart. The user can change the alert threshold in a
 * seek-bar dialog and the automatic interval with a slider; each change is sent to the server and
 * copied into SharedPreferences only after the server call succeeds. The last fetched
 * TemperatureResponse, the list of inserted rows, the three time-window maps and
 * currentAllowedTemp are shared state. A re-render after a threshold change or a live EventBus
 * reading reuses that state instead of refetching. Every network callback runs on the main thread,
 * so it can touch views directly.
 */
package com.galteto.control.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.models.DateTermometherFormatter;
import com.galteto.control.models.TemperatureAlertResponse;
import com.galteto.control.models.TemperatureIntervalResponse;
import com.galteto.control.models.TemperatureMeasurementResend;
import com.galteto.control.models.TemperatureModel;
import com.galteto.control.models.TemperatureResponse;
import com.galteto.control.models.notification.TemperatureMeasurement;
import com.galteto.control.responses.GetDeviceStatusResponse;
import com.galteto.control.responses.ResponseStatus;
import com.galteto.control.utils.DateTimeHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.client.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TemperatureHealthActivity extends BaseActivity {
    public static final String TAG = TemperatureHealthActivity.class.getSimpleName();
    public static final String DEVICE_ID_KEY = "device_id_key";
    public static final String PROFILE_EDIT_FLAG = "profile_edit_flag";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tempvalue)
    TextView tempValue;
    /**
     * Alert threshold in °C; rows whose reading is at or below it hide their alert icon, so it
     * must be updated before getTemperatureSuccess runs again.
     */
    Double currentAllowedTemp = 36.6;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.active_status_info)
    ImageView statusActivityImage;
    @BindView(R.id.active_status_text)
    TextView statusActivityText;
    @BindView(R.id.history_layout)
    View historyLayout;
    @BindView(R.id.battery_status_image)
    ImageView batteryStatusImage;
    @BindView(R.id.batttery_status_text)
    TextView batteryStatusText;
    @BindView(R.id.alertTemperature)
    SwitchCompat alertTemperatureSwitch;
    @BindView(R.id.automaticIntervalTemp)
    SwitchCompat autoTempIntervalSwitch;
    @BindView(R.id.slider)
    AppCompatSeekBar slider;
    @BindView(R.id.slider_textview)
    TextView sliderValue;
    @BindView(R.id.main)
    LinearLayout mainView;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.dataSetView)
    RelativeLayout chartView;

    @BindView(R.id.text8h)
    TextView text8h;
    @BindView(R.id.text12h)
    TextView text12h;
    @BindView(R.id.text24h)
    TextView text24h;

    /**
     * TreeMaps keep keys in ascending time order, which setDataLineChart relies on when it keeps
     * the last ten keys as the newest ones.
     */
    Map<DateTime, Float> map8h = new TreeMap<>();
    Map<DateTime, Float> map12h = new TreeMap<>();
    Map<DateTime, Float> map24h = new TreeMap<>();


    @BindView(R.id.thermomether_progress)
    ProgressBar temperatureProgressBar;
    @BindView(R.id.thermomether_refresh_image)
    ImageView temperatureRefreshIcon;
    @Inject
    SharedPreferences sharedPreferences;

    String deviceId;
    private boolean isActive = false;

    /**
     * Rows this activity inflated into mainView, kept so the next render can remove exactly those
     * views and leave the static layout alone.
     */
    private final List<View> viewsToRemove = new ArrayList<>();

    /**
     * Last response from getTemperatureSuccess; it is null until the first fetch succeeds, and
     * re-renders from the dialog or live readings are skipped while it is null.
     */
    private TemperatureResponse temperatureResponseRefresh = null;


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and ButterKnife binding must finish before the code below reads
        // sharedPreferences or touches any bound view.
        setContentView(R.layout.temperature_health_activity);
        App.getInstance().getAppComponent().inject(this);
        ButterKnife.bind(this);

        // The device id comes from the "device_id" extra; without extras deviceId stays null and
        // every preference key and request below uses that null.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            deviceId = arguments.getString("device_id");
            isActive = arguments.getBoolean("isActive", false);
        }
        statusActivityImage.setBackgroundResource(isActive ? R.drawable.active_status_shape : R.drawable.inactive_status_shape);
        statusActivityText.setText(getString(isActive ? R.string.connected : R.string.no_active_data));
        // Preferences are keyed by a prefix plus deviceId, so each device keeps its own values;
        // the defaults are 180 minutes and 36.6 °C. Server responses later overwrite these cached
        // values.
        autoTempIntervalSwitch.setChecked(sharedPreferences.getBoolean("tempInterval" + deviceId, false));
        slider.setProgress(sharedPreferences.getInt("tempIntervalVal" + deviceId, 180));
        tempValue.setText(String.valueOf(sharedPreferences.getFloat("temperatureAlarmValue" + deviceId, 36.6f)));
        // The threshold is parsed back from the text just written, so the field and the label
        // start in step.
        currentAllowedTemp = Double.parseDouble(tempValue.getText().toString());
        // The switch is set before its listener is attached, so restoring the cached state does
        // not send a request to the server.
        alertTemperatureSwitch.setChecked(sharedPreferences.getBoolean("temperatureAlarmSwitch" + deviceId, false));
        // Minutes below 60 show as "m", otherwise as whole hours by integer division: 180 gives
        // "3h", and 90 gives "1h".
        if (slider.getProgress() < 60) {
            sliderValue.setText(slider.getProgress() + "m");
        } else {
            sliderValue.setText((slider.getProgress() / 60) + "h");
        }
        alertTemperatureSwitch.setOnCheckedChangeListener((CompoundButton b, boolean checked) -> {
            this.onAlertSwitchChanged(b, checked);
        });
        tempValue.setOnClickListener(v -> this.onTempValueClicked(v));
        autoTempIntervalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            this.toggleAutoTempInterval(buttonView, isChecked);
        });
        // onProgressChanged only updates the label; the server is called once, when the user
        // releases the thumb, rather than on each step.
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (slider.getProgress() < 60) {
                    sliderValue.setText(slider.getProgress() + "m");
                } else {
                    sliderValue.setText((slider.getProgress() / 60) + "h");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The request runs on the io scheduler and the result is delivered on the main
                // thread; the cached values are written only on success, so a failure leaves the
                // old preferences.
                endpointService.setHealthMeasurementInterval(deviceId, autoTempIntervalSwitch.isChecked(), slider.getProgress()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        subscribe(response -> {
                            this.persistSliderInterval(response);
                        }, e -> {
                            Log.d(TAG, "error getting temperature" + e);
                        });
            }

            private void persistSliderInterval(TemperatureIntervalResponse response) {
                sharedPreferences.edit().
                        putBoolean("tempInterval" + deviceId, autoTempIntervalSwitch.isChecked()).
                        putInt("tempIntervalVal" + deviceId, slider.getProgress()).
                        apply();
            }
        });
        toolbar.setNavigationOnClickListener((View v) -> {
            this.onNavigationBackClicked(v);
        });
        // Both ends of the range use the pattern with a numeric zone offset, which asks the server
        // for the 24 hours up to now.
        final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        String now = dateTimeFormatter.print(new DateTime());
        String yesterday = dateTimeFormatter.print(new DateTime().minusDays(1));
        endpointService.getHealthTemperatureMeasurement(deviceId, yesterday, now).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe((TemperatureResponse temperatureResponse) -> {
                            this.getTemperatureSuccess(temperatureResponse);
                        },
                        e -> {
                            Log.d(TAG, "error getting temperature" + e);
                        });
        // A successful response calls slider.setProgress, which fires onProgressChanged and so
        // refreshes the label, but not onStopTrackingTouch, so nothing is sent back.
        endpointService.getHealthMeasurementInterval(deviceId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe((TemperatureIntervalResponse response) -> {
                            this.applyTemperatureInterval(response);
                        },
                        e -> {
                            Log.d(TAG, "error getting temperature" + e);
                        });
        // applyTemperatureAlert calls setChecked after the listener is attached, so if the
        // server's enabled flag differs from the cached one, onAlertSwitchChanged fires and writes
        // the alert back.
        endpointService.getHealthHighTemperatureAlert(deviceId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe((TemperatureAlertResponse temperatureResponse) -> {
                            this.applyTemperatureAlert(temperatureResponse);
                        },
                        e -> {
                            Log.d(TAG, "error getting temperature" + e);
                        });
        endpointService.getDeviceStatusParams(deviceId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe((GetDeviceStatusResponse statusResponse) -> {
                            this.showDeviceTemperatureStatus(statusResponse);
                        },
                        e -> {
                            Log.d(TAG, "getDeviceStatusParams error" + e);
                        });
    }

    /**
     * The text is filled only when the last measurement is dated today, otherwise it shows "-".
     * Evaluation "LOW" picks the cold icon, "NORMAL" the regular one, and any other value the hot
     * one. A null response or a null measurement leaves the views untouched.
     */
    private void showDeviceTemperatureStatus(GetDeviceStatusResponse statusResponse) {
        if (statusResponse != null && statusResponse.getLastTemperatureMeasurement() != null) {
            final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            DateTime dateTime = new DateTime(statusResponse.getLastTemperatureMeasurement().getMeasurementDate());
            if (DateTimeHelper.isToday(dateTime)) {
                batteryStatusText.setText(statusResponse.getLastTemperatureMeasurement().getCelsiusDegrees() + "°C");
                if (statusResponse.getLastTemperatureMeasurement().getEvaluation().equals("LOW")) {
                    batteryStatusImage.setBackground(ContextCompat.getDrawable(TemperatureHealthActivity.this, R.drawable.thermo_48_cold));
                } else if (statusResponse.getLastTemperatureMeasurement().getEvaluation().equals("NORMAL")) {
                    batteryStatusImage.setBackground(ContextCompat.getDrawable(TemperatureHealthActivity.this, R.drawable.thermo_48_reg));
                } else {
                    batteryStatusImage.setBackground(ContextCompat.getDrawable(TemperatureHealthActivity.this, R.drawable.thermo_48_hot));
                }
            } else {
                batteryStatusText.setText("-");
            }
        }
    }

    private void onAlertSwitchChanged(CompoundButton b, boolean checked) {
        // The threshold is read from the tempValue text, so the label must always hold a parsable
        // number.
        endpointService.setHealthHighTemperatureAlert(deviceId, alertTemperatureSwitch.isChecked(), Double.parseDouble(tempValue.getText().toString())).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe((ResponseStatus status) -> {
                            this.saveAlarmPreferences(status);
                        },
                        e -> {
                            Log.d(TAG, "error getting temperature" + e);
                        });
    }

    private void onTempValueClicked(View v) {
        showDialogWithTemp();
    }

    /**
     * Called only after the server accepts the alert, so the local cache mirrors what the server
     * stored.
     */
    private void saveAlarmPreferences(ResponseStatus status) {
        sharedPreferences.edit().
                putBoolean("temperatureAlarmSwitch" + deviceId, alertTemperatureSwitch.isChecked()).
                putFloat("temperatureAlarmValue" + deviceId, Float.parseFloat(tempValue.getText().toString())).
                apply();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Re-renders the whole history from a response and can be called many times for the same data,
     * so it first removes the rows it added last time. It then adds one row per measurement in
     * list order, sorts readings into the time-window maps and redraws the initial chart.
     */
    private void getTemperatureSuccess(TemperatureResponse temperatureResponse) {

        Log.d(TAG, "Temperature response" + new Gson().toJson(temperatureResponse));

        this.temperatureResponseRefresh = temperatureResponse;

        // Without this removal, every re-render triggered by the threshold dialog or a live
        // reading would append a duplicate set of rows.
        if (!viewsToRemove.isEmpty()) {
            for (View view : viewsToRemove) {
                mainView.removeView(view);
            }
            viewsToRemove.clear();
        }

        // The history and chart are only made visible here; an empty list leaves their visibility
        // as the layout set it.
        if (!temperatureResponse.getTemperatureMeasurementList().isEmpty()) {
            historyLayout.setVisibility(View.VISIBLE);
            chartView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        }
        Map<DateTime, Float> map24 = new TreeMap<>();
        for (TemperatureModel model : temperatureResponse.getTemperatureMeasurementList()) {
            final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
            final DateTime start = new DateTime(model.getMeasurementDate());

            LayoutInflater vi;
            vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.temperature_current_layout, null);
            TextView temperature = (TextView) v.findViewById(R.id.temperature);
            TextView date = (TextView) v.findViewById(R.id.date);
            temperature.setText(model.getCelsiusDegrees() + "°C");
            date.setText(dateTimeFormatter.print(start).
                    substring(0, 10) +
                    " " + start.
                    getHourOfDay() + ":" + start.getMinuteOfHour());

            // Compared with the current threshold, so a reading of 37.2 against 36.6 keeps its
            // alert icon, while 36.6 exactly hides it.
            if (model.getCelsiusDegrees() <= currentAllowedTemp) {
                ImageView imageView = (ImageView) v.findViewById(R.id.alert);
                imageView.setVisibility(View.GONE);
            }

            // Any evaluation other than "HIGH" paints the left bar green; "HIGH" keeps the bar's
            // colour from the layout.
            if (!model.getEvaluation().equals("HIGH")) {
                ImageView imageLeft = (ImageView) v.findViewById(R.id.image_left_temp);
                imageLeft.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_green_light));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 180);
            lp.bottomMargin = 35;
            lp.topMargin = 35;
            v.setLayoutParams(lp);

            // Registering the row here lets the next render remove it.
            viewsToRemove.add(v);
            mainView.addView(v);

            // A reading from 5 hours ago passes all three checks and lands in every map, while one
            // from 10 hours ago lands only in the 12h and 24h maps. map24, which feeds the initial
            // chart, is filled only in this 8-hour branch.
            if (start.isAfter(new DateTime().minusHours(8).getMillis())) {
                map24.put(start, model.getCelsiusDegrees().floatValue());
                map8h.put(start, model.getCelsiusDegrees().floatValue());
            }

            if (start.isAfter(new DateTime().minusHours(12).getMillis())) {
                map12h.put(start, model.getCelsiusDegrees().floatValue());
            }

            if (start.isAfter(new DateTime().minusHours(24).getMillis())) {
                map24h.put(start, model.getCelsiusDegrees().floatValue());
            }

        }

        // The info block is added after the rows on every render and tracked in viewsToRemove so
        // it is replaced too.
        LayoutInflater vi;
        vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.temperature_info_layout, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 200);
        lp.bottomMargin = 35;
        lp.topMargin = 15;
        v.setLayoutParams(lp);
        viewsToRemove.add(v);
        mainView.addView(v);

        // With no reading in map24, the chart keeps whatever it showed before.
        if (!map24.isEmpty()) {
            setDataLineChart(lineChart, map24);
        }
    }

    /**
     * Shows the threshold picker: seek progress is the threshold in tenths of a degree, each move
     * updates the label and currentAllowedTemp, and releasing the thumb re-renders the rows. The
     * server is called only from the OK button.
     */
    private void showDialogWithTemp() {
        AlertDialog.Builder dialog = null;
        int currentapiVersion = Build.VERSION.SDK_INT;
        // The styled dialog theme is used only on Lollipop and above; older versions get the
        // default builder.
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(this, R.style.Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(this);
        }
        LayoutInflater vi;
        vi = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.filter_temp_layout, null);
        AppCompatSeekBar seek = (AppCompatSeekBar) v.findViewById(R.id.seekBarSetMaxSpeed);
        // setMin exists only from API 26, so on older devices the bar starts at 0 while the top
        // stays at 400, which is 40.0 °C.
        if (currentapiVersion >= Build.VERSION_CODES.O) {
            seek.setMin(300);
        }
        seek.setMax(400);
        final TextView speed = (TextView) v.findViewById(R.id.speed);
        // 36.6 becomes progress 366; the cast truncates, so a value such as 36.65 maps to 366.
        seek.setProgress((int) (Double.parseDouble(tempValue.getText().toString()) * 10));

        speed.setText(tempValue.getText().toString());

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // progress is stored in tenths of a degree
                float value = (i / 10f);
                // Updating the label and currentAllowedTemp live means a re-render shows alert
                // icons against the new value before it is saved.
                tempValue.setText(value + "");
                speed.setText(value + "");
                currentAllowedTemp = Double.parseDouble(value + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Re-rendering from the cached response avoids a network call; nothing happens
                // until a first fetch has succeeded.
                if (temperatureResponseRefresh != null)
                    getTemperatureSuccess(temperatureResponseRefresh);
            }
        });

        // The confirm action is attached as the negative button with the platform OK label;
        // dismissing the dialog any other way leaves the new value on screen and in
        // currentAllowedTemp without sending it.
        dialog.setView(v)
                .setNegativeButton(android.R.string.ok, (dialog1, whichButton) ->
                        onTemperatureDialogConfirmed(dialog1, whichButton)).show();

    }

    /**
     * Refetches the last 24 hours and sends the new threshold with the current switch state; the
     * two requests run independently, so either can complete first.
     */
    private void onTemperatureDialogConfirmed(DialogInterface dialog, int which) {

        final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        String now = dateTimeFormatter.print(new DateTime());
        String yesterday = dateTimeFormatter.print(new DateTime().minusDays(1));
        endpointService.getHealthTemperatureMeasurement(deviceId, yesterday, now).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe((TemperatureResponse temperatureResponse) -> {
                            this.getTemperatureSuccess(temperatureResponse);
                        },
                        e -> {
                            Log.d(TAG, "error getting temperature" + e);
                        });

        // Preferences are updated only when this request succeeds.
        endpointService.setHealthHighTemperatureAlert(deviceId, alertTemperatureSwitch.isChecked(), Double.parseDouble(tempValue.getText().toString())).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe((ResponseStatus status) -> {
                            this.persistAlarmPreferences(status);
                        },
                        e -> {
                            Log.d(TAG, "error getting temperature" + e);
                        });

    }

    private void persistAlarmPreferences(ResponseStatus status) {
        sharedPreferences.edit().
                putBoolean("temperatureAlarmSwitch" + deviceId, alertTemperatureSwitch.isChecked()).
                putFloat("temperatureAlarmValue" + deviceId, Float.parseFloat(tempValue.getText().toString())).
                apply();
    }

    /**
     * A null threshold from the server keeps the current label and currentAllowedTemp, but the
     * enabled flag is always applied.
     */
    private void applyTemperatureAlert(TemperatureAlertResponse temperatureResponse) {
        if (temperatureResponse.getHealthHighTemperatureAlert() != null) {
            tempValue.setText(String.valueOf(temperatureResponse.getHealthHighTemperatureAlert()));
            currentAllowedTemp = Double.parseDouble(tempValue.getText().toString());
        }
        alertTemperatureSwitch.setChecked(temperatureResponse.getEnabled());
    }

    private void onNavigationBackClicked(View v) {
        onBackPressed();
    }

    /**
     * The slider shows minutes, so this value feeds the same minute-to-hour label rule as user
     * input.
     */
    private void applyTemperatureInterval(TemperatureIntervalResponse response) {
        slider.setProgress(response.getIntervalMinutes());
        autoTempIntervalSwitch.setChecked(response.getEnabled());
    }

    /**
     * The slider only accepts input while automatic measurement is on, and every toggle sends the
     * new state together with the current slider value.
     */
    private void toggleAutoTempInterval(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            slider.setEnabled(true);
            slider.setFocusable(true);
        } else {
            slider.setEnabled(false);
            slider.setFocusable(false);
        }
        endpointService.setHealthMeasurementInterval(deviceId, isChecked, slider.getProgress()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe((TemperatureIntervalResponse response) -> {
                            this.saveIntervalPreferences(isChecked, response);
                        },
                        e -> {
                            Log.d(TAG, "error getting temperature" + e);
                        });
    }

    /**
     * Stores the toggle state passed in rather than rereading the switch, with the slider value at
     * the time of success.
     */
    private void saveIntervalPreferences(boolean isChecked, TemperatureIntervalResponse response) {
        sharedPreferences.edit().
                putBoolean("tempInterval" + deviceId, isChecked).
                putInt("tempIntervalVal" + deviceId, slider.getProgress()).
                apply();

    }

    @OnClick(R.id.thermomether_refresh_image)
    @Optional
    public void onRefreshTemperature() {
        if (temperatureRefreshIcon != null && temperatureProgressBar != null) {
            temperatureRefreshIcon.setVisibility(View.GONE);
            temperatureProgressBar.setVisibility(View.VISIBLE);
        }
        // The response body is ignored; the reading itself is expected later through onEvent,
        // which restores the refresh icon when it arrives.
        endpointService.pushHealthTemperatureMeasurement(deviceId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe((Response status) -> {
                        },
                        e -> {
                            Log.d(TAG, "error getting temperature" + e);
                        });

        // restore the refresh icon after one minute
        Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(1000 * 60, TimeUnit.MILLISECONDS)
                .subscribe(integer -> {
                    // Restores the icon after the one-minute delay even if no live reading ever
                    // arrived.
                    hideRefreshProgress(integer);
                        },
                        throwable -> {
                        });

    }

    /**
     * Every received measurement is reposted as TemperatureMeasurementResend whatever its device;
     * only readings for this screen's device update the UI.
     */
    @Subscribe
    public void onEvent(final TemperatureMeasurement temperatureMeasurement) {
        EventBus.getDefault().post(new TemperatureMeasurementResend(temperatureMeasurement.getValue(), temperatureMeasurement.getDeviceId()));
        if (deviceId != null && deviceId.equals(temperatureMeasurement.getDeviceId())) {
            // With the default posting thread mode this may run off the main thread, so the UI
            // work is moved to the main thread first.
            Observable.just(1)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        handleLiveMeasurement(temperatureMeasurement, integer);
                    });
        }
    }

    /**
     * A live reading ends the refresh spinner, updates the status text, and prepends the reading
     * to the cached list before a full re-render. Without a cached response, only the text and
     * icon change.
     */
    private void handleLiveMeasurement(TemperatureMeasurement temperatureMeasurement, Integer integer) {
        if (temperatureRefreshIcon != null && temperatureProgressBar != null) {
            temperatureRefreshIcon.setVisibility(View.VISIBLE);
            temperatureProgressBar.setVisibility(View.GONE);
        }
        if (temperatureMeasurement.getValue() != null) {
            batteryStatusText.setText(temperatureMeasurement.getValue() + "°C");
            if (temperatureResponseRefresh != null) {

                final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

                // The new row takes index 0, so it is shown first and carries the literal "NORMAL"
                // with a timestamp in the file's usual pattern; it also joins the time-window maps
                // on the next render.
                temperatureResponseRefresh.getTemperatureMeasurementList().add(0, new TemperatureModel(temperatureMeasurement.getValue(), DateTime.now().toString(dateTimeFormatter), "NORMAL"));
                getTemperatureSuccess(temperatureResponseRefresh);
            }
        }
    }

    /**
     * temperatureRefreshIcon is not null-checked here, unlike the progress bar.
     */
    private void hideRefreshProgress(Integer it) {
        temperatureRefreshIcon.setVisibility(View.VISIBLE);
        if (temperatureProgressBar != null) {
            temperatureProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the 8h tab, dims the other two, and plots the 8-hour map; an empty map clears the
     * chart only when it already holds data.
     */
    @OnClick(R.id.text8h)
    public void eightClick() {
        text8h.setTextColor(ContextCompat.getColor(this, R.color.secondary_orange));
        text12h.setTextColor(ContextCompat.getColor(this, R.color.util_dark));
        text24h.setTextColor(ContextCompat.getColor(this, R.color.util_dark));
        if (!map8h.isEmpty()) {
            setDataLineChart(lineChart, map8h);
        } else if (lineChart != null && lineChart.getData() != null) {
            lineChart.clear();
        }
    }
    @OnClick(R.id.text12h)
    public void tvelveClick() {
        text12h.setTextColor(ContextCompat.getColor(this, R.color.secondary_orange));
        text8h.setTextColor(ContextCompat.getColor(this, R.color.util_dark));
        text24h.setTextColor(ContextCompat.getColor(this, R.color.util_dark));
        if (!map12h.isEmpty()) {
            setDataLineChart(lineChart, map12h);
        } else if (lineChart != null && lineChart.getData() != null) {
            lineChart.clear();
        }
    }

    @OnClick(R.id.text24h)
    public void twfoClick() {
        text24h.setTextColor(ContextCompat.getColor(this, R.color.secondary_orange));
        text12h.setTextColor(ContextCompat.getColor(this, R.color.util_dark));
        text8h.setTextColor(ContextCompat.getColor(this, R.color.util_dark));
        if (!map24h.isEmpty()) {
            setDataLineChart(lineChart, map24h);
        } else if (lineChart != null && lineChart.getData() != null) {
            lineChart.clear();
        }
    }

    /**
     * Plots up to the ten newest readings as evenly spaced points indexed 0 to n-1, with
     * timestamps kept in keys so the axis formatter can label each index. Touch, drag, scale and
     * zoom are all disabled, so the chart is display only.
     */
    private void setDataLineChart(LineChart chart, Map<DateTime, Float> map) {

        ArrayList<Entry> yValues = new ArrayList<>();
        Integer[] x = {0};
        final Map<DateTime, Float> unitSelected = new HashMap<>();

        final List<DateTime> keys = new ArrayList<>();
        // Observable.from over a synchronous collection runs the subscriber inline, so yValues and
        // keys are complete before the next line. distinct drops nothing because map keys are
        // already unique, and takeLast(10) keeps the latest times of the TreeMap.
        Observable.from(map.keySet())
                .distinct().takeLast(10)
                .subscribe(it -> {
                    // The x index, not the time, positions the point: a map with 12 readings keeps
                    // the last 10 at x = 0..9, and keys.get(x) gives each one's time.
                    yValues.add(new BarEntry(x[0], map.get(it), it));
                    unitSelected.put(it, map.get(it));
                    keys.add(it);
                    x[0]++;
                }, throwable -> {
                });
        LineDataSet set1;
        set1 = new LineDataSet(yValues, "");
        set1.setDrawIcons(false);
        set1.setColor(ContextCompat.getColor(this, R.color.util_dark));
        ArrayList<Integer> colors = new ArrayList<>();
        // One black circle colour is added per point, so the colour list matches the entry count.
        for (int i = 0; i < yValues.size(); i++) {
            colors.add(Color.rgb(0, 0, 0));
        }
        set1.setCircleColors(colors);
        set1.setLineWidth(3f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(true);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(2f);
        set1.setFormSize(15f);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        LineData data = new LineData(dataSets);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setValueFormatter(new DateTermometherFormatter(keys));

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getAxisRight().setDrawAxisLine(false);
        // With more than 7 points, the label count is forced to n - 1; for example, 10 points give
        // 9 forced labels. Otherwise the count is left unforced.
        if (yValues.size() > 7) {
            chart.getXAxis().setLabelCount(yValues.size() - 1, true);
        } else {
            chart.getXAxis().setLabelCount(0, false);
        }
        chart.getXAxis().setGranularityEnabled(true);
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setTextSize(6f);
        chart.setDescription(null);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisRight().setDrawGridLines(false);
        // setData must come before invalidate, which redraws the chart with the new data and axis
        // settings.
        chart.setData(data);
        chart.invalidate();

    }
}
