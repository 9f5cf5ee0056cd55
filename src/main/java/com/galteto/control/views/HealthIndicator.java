package com.galteto.control.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galteto.control.R;
import com.galteto.control.models.BloodOxygenModel;
import com.galteto.control.models.BloodPressureModel;
import com.galteto.control.models.HeartRateModel;
import com.galteto.control.models.PedometerModel;
import com.galteto.control.models.TemperatureModel;

/** A small tile of the map's bottom sheet: the icon of one health measurement and its last value. */
public class HealthIndicator extends LinearLayout {

    public enum Type {
        BODY_TEMP, HEART_RATE, BLOOD_PRESSURE, BLOOD_OXYGEN, STEPS, STEP_DISTANCE, KCAL
    }

    protected final Type type;
    protected final ImageView icon;
    protected final TextView value;

    public HealthIndicator(Context context, Type type, boolean withIcon, AttributeSet attrs) {
        super(context, attrs);
        this.type = type;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        icon.setImageResource(iconOf(type));
        icon.setVisibility(withIcon ? VISIBLE : GONE);
        addView(icon);
        value = new TextView(context);
        value.setPadding(8, 0, 8, 0);
        value.setText("-");
        addView(value);
    }

    public Type getType() {
        return type;
    }

    public void setTemperatureMeasurement(TemperatureModel measurement) {
        if (measurement != null && measurement.getCelsiusDegrees() != null) {
            value.setText(measurement.getCelsiusDegrees() + "°C");
        }
    }

    public void setHeartRateMeasurement(HeartRateModel measurement) {
        if (measurement != null && measurement.getHeartRate() != null) {
            value.setText(Math.round(measurement.getHeartRate()) + " bpm");
        }
    }

    public void setBloodPressureMeasurement(BloodPressureModel measurement) {
        if (measurement != null && measurement.getUpperMMHg() != null && measurement.getLowerMMHg() != null) {
            value.setText(Math.round(measurement.getUpperMMHg()) + "/" + Math.round(measurement.getLowerMMHg()) + " mmHg");
        }
    }

    public void setBloodOxygenMeasurement(BloodOxygenModel measurement) {
        if (measurement != null && measurement.getBloodOxygen() != null) {
            value.setText(Math.round(measurement.getBloodOxygen()) + "%");
        }
    }

    /** Steps, distance or calories of the pedometer, by the indicator's type. */
    public void setPedometerMeasurement(PedometerModel measurement) {
        if (measurement == null) {
            return;
        }
        if (type == Type.STEPS && measurement.getSteps() != null) {
            value.setText(String.valueOf(measurement.getSteps()));
        } else if (type == Type.STEP_DISTANCE && measurement.getDistance() != null) {
            value.setText(measurement.getDistance() + " m");
        } else if (type == Type.KCAL && measurement.getKcalories() != null) {
            value.setText(measurement.getKcalories() + " kcal");
        }
    }

    static int iconOf(Type type) {
        switch (type) {
            case BODY_TEMP:
                return R.drawable.ico_square_termo;
            case HEART_RATE:
                return R.drawable.ico_square_heartrate;
            case BLOOD_PRESSURE:
                return R.drawable.ico_square_blood_press;
            case BLOOD_OXYGEN:
                return R.drawable.ico_square_blood_oxy;
            case STEP_DISTANCE:
                return R.drawable.ico_square_ruler;
            case KCAL:
                return R.drawable.ico_square_kcal;
            default:
                return R.drawable.ico_square_steps;
        }
    }

    static int titleOf(Type type) {
        switch (type) {
            case BODY_TEMP:
                return R.string.body_temp_title;
            case HEART_RATE:
                return R.string.heart_rate_title;
            case BLOOD_PRESSURE:
                return R.string.blood_press_title;
            case BLOOD_OXYGEN:
                return R.string.blood_oxy_title;
            case STEP_DISTANCE:
                return R.string.steps_distance_title;
            case KCAL:
                return R.string.calories_title;
            default:
                return R.string.steps_title;
        }
    }
}
