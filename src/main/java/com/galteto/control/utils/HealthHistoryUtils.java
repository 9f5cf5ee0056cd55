/*
 * Stateless static helpers that cut a HealthHistoryResponse into per-indicator lists of
 * measurements and then reduce those lists to single values. The getDataFor* methods choose the
 * source list by HealthIndicator.Type. Steps, distance and kcal all read the pedometer list. They
 * keep the entries whose measurement date has the same day, week or month field as the given date.
 * The reducers take such a list and return one of: the hourly pedometer maximum, the highest or
 * lowest value, the latest entry of a day, or a sum of daily maxima. Callers must pass lists whose
 * element class matches the type, because the reducers cast every element to the class for that
 * type.
 */
package com.galteto.control.utils;

import com.galteto.control.models.BloodOxygenModel;
import com.galteto.control.models.BloodPressureModel;
import com.galteto.control.models.HealthHistoryResponse;
import com.galteto.control.models.HealthModel;
import com.galteto.control.models.HeartRateModel;
import com.galteto.control.models.PedometerModel;
import com.galteto.control.models.TemperatureModel;
import com.galteto.control.views.HealthIndicator;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;

public class HealthHistoryUtils {

    /**
     * Matches only the day-of-year field, not the year, so 5 March of two different non-leap years
     * both count as day 64 (31 + 28 + 5). Non-pedometer entries also need a non-null value field.
     * Any type without a case here returns an empty list.
     */
    public static List<HealthModel> getDataForDay(DateTime dateTime, HealthIndicator.Type type, HealthHistoryResponse healthHistoryResponse) {
        List<HealthModel> modelList = new ArrayList<>();
        switch (type) {
            case STEPS:
            case STEP_DISTANCE:
            case KCAL:
                // Pedometer entries are kept without a value check because one record serves three
                // types. The reducers below skip a null steps, distance or kcal value themselves.
                for (HealthModel model : healthHistoryResponse.getPedometerMeasurementList()) {
                    // A record with no measurement date is skipped before it reaches the DateTime
                    // constructor, which Joda would read as the current instant.
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getDayOfYear() == dateTime.getDayOfYear()) {
                        modelList.add(model);
                    }
                }
                break;
            case BODY_TEMP:
                for (TemperatureModel model : healthHistoryResponse.getTemperatureMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getDayOfYear() == dateTime.getDayOfYear() && model.getCelsiusDegrees() != null) {
                        modelList.add(model);
                    }
                }
                break;
            case BLOOD_OXYGEN:
                for (BloodOxygenModel model : healthHistoryResponse.getBloodOxygenMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getDayOfYear() == dateTime.getDayOfYear() && model.getBloodOxygen() != null) {
                        modelList.add(model);
                    }
                }
                break;
            case HEART_RATE:
                for (HeartRateModel model : healthHistoryResponse.getHeartRateMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getDayOfYear() == dateTime.getDayOfYear() && model.getHeartRate() != null) {
                        modelList.add(model);
                    }
                }
                break;
            case BLOOD_PRESSURE:
                for (BloodPressureModel model : healthHistoryResponse.getBloodPressureMeasurementList()) {
                    // Blood pressure needs both the upper and the lower reading before an entry is
                    // kept.
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getDayOfYear() == dateTime.getDayOfYear() && model.getUpperMMHg() != null && model.getLowerMMHg() != null) {
                        modelList.add(model);
                    }
                }
                break;
        }
        return modelList;
    }

    /**
     * Compares only month-of-year, so March of any year matches a March date. Unlike the daily
     * filter, non-pedometer values must also be above zero. There is no BLOOD_PRESSURE case, so
     * that type yields an empty list.
     */
    public static List<HealthModel> getDataForMonth(DateTime dateTime, HealthIndicator.Type type, HealthHistoryResponse healthHistoryResponse) {
        List<HealthModel> modelList = new ArrayList<>();
        switch (type) {
            case STEPS:
            case STEP_DISTANCE:
            case KCAL:
                for (HealthModel model : healthHistoryResponse.getPedometerMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getMonthOfYear() == dateTime.getMonthOfYear()) {
                        modelList.add(model);
                    }
                }
                break;
            case BODY_TEMP:
                for (TemperatureModel model : healthHistoryResponse.getTemperatureMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getMonthOfYear() == dateTime.getMonthOfYear()) {
                        // A reading of zero or below is dropped here; for example, 36.6 is kept
                        // and 0.0 is not.
                        if (model.getCelsiusDegrees() != null && model.getCelsiusDegrees() > 0d)
                            modelList.add(model);
                    }
                }
                break;
            case BLOOD_OXYGEN:
                for (BloodOxygenModel model : healthHistoryResponse.getBloodOxygenMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getMonthOfYear() == dateTime.getMonthOfYear()) {
                        if (model.getBloodOxygen() != null && model.getBloodOxygen() > 0d)
                            modelList.add(model);
                    }
                }
                break;
            case HEART_RATE:
                for (HeartRateModel model : healthHistoryResponse.getHeartRateMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getMonthOfYear() == dateTime.getMonthOfYear()) {
                        if (model.getHeartRate() != null && model.getHeartRate() > 0d)
                            modelList.add(model);
                    }
                }
                break;
        }
        return modelList;
    }

    /**
     * Compares only the week-of-weekyear number, so week 10 of any week-year matches. Values must
     * be non-null and above zero, and blood pressure needs both readings positive.
     */
    public static List<HealthModel> getDataForWeek(DateTime dateTime, HealthIndicator.Type type, HealthHistoryResponse healthHistoryResponse) {
        List<HealthModel> modelList = new ArrayList<>();
        switch (type) {
            case STEPS:
            case STEP_DISTANCE:
            case KCAL:
                for (HealthModel model : healthHistoryResponse.getPedometerMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getWeekOfWeekyear() == dateTime.getWeekOfWeekyear()) {
                        modelList.add(model);
                    }
                }
                break;
            case BODY_TEMP:
                for (TemperatureModel model : healthHistoryResponse.getTemperatureMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getWeekOfWeekyear() == dateTime.getWeekOfWeekyear()) {
                        if (model.getCelsiusDegrees() != null && model.getCelsiusDegrees() > 0d)
                            modelList.add(model);
                    }
                }
                break;
            case BLOOD_OXYGEN:
                for (BloodOxygenModel model : healthHistoryResponse.getBloodOxygenMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getWeekOfWeekyear() == dateTime.getWeekOfWeekyear()) {
                        if (model.getBloodOxygen() != null && model.getBloodOxygen() > 0d)
                            modelList.add(model);
                    }
                }
                break;
            case HEART_RATE:
                for (HeartRateModel model : healthHistoryResponse.getHeartRateMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getWeekOfWeekyear() == dateTime.getWeekOfWeekyear()) {
                        if (model.getHeartRate() != null && model.getHeartRate() > 0d)
                            modelList.add(model);
                    }
                }
                break;
            case BLOOD_PRESSURE:
                for (BloodPressureModel model : healthHistoryResponse.getBloodPressureMeasurementList()) {
                    if (model.getMeasurementDate() != null && new DateTime(model.getMeasurementDate()).getWeekOfWeekyear() == dateTime.getWeekOfWeekyear()) {
                        if (model.getUpperMMHg() != null && model.getUpperMMHg() > 0d && model.getLowerMMHg() != null && model.getLowerMMHg() > 0d)
                            modelList.add(model);
                    }
                }
                break;
        }
        return modelList;
    }

    /**
     * Returns the pedometer entry whose chosen field is largest among the entries stamped in the
     * given hour of day (0 to 23). Returns null when nothing matches or when the type is not
     * steps, distance or kcal. Every element must be a PedometerModel with a non-null measurement
     * date, because getTime is called on it.
     */
    public static PedometerModel getHealthModelDataForHour(List<HealthModel> measurementList, int hour, HealthIndicator.Type type) {
        PedometerModel highestValueModel = null;
        for (HealthModel healthModel : measurementList) {

            DateTime dateTime = new DateTime(healthModel.getMeasurementDate().getTime());

            // Only the hour field is checked. Entries from different days at the same hour compete
            // together unless the list was first narrowed to one day, for example by
            // getDataForDay.
            if (dateTime.getHourOfDay() == hour) {
                // The first hour match with a non-null field seeds the maximum. Matches whose
                // field is null are passed over until one has a value.
                if (highestValueModel == null) {
                    switch (type) {
                        case STEPS:
                            PedometerModel model = (PedometerModel) healthModel;
                            if (model.getSteps() != null) {
                                highestValueModel = model;
                            }
                            break;
                        case STEP_DISTANCE:
                            model = (PedometerModel) healthModel;
                            if (model.getDistance() != null) {
                                highestValueModel = model;
                            }
                            break;
                        case KCAL:
                            model = (PedometerModel) healthModel;
                            if (model.getKcalories() != null) {
                                highestValueModel = model;
                            }
                            break;
                    }
                } else {
                    switch (type) {
                        case STEPS:
                            PedometerModel model = (PedometerModel) healthModel;
                            if (model.getSteps() != null) {
                                // Values are compared after intValue truncation, and only a
                                // strictly larger one replaces the current entry. For distances
                                // 2.7 then 2.3, both compare as 2, so the first entry is kept.
                                if (model.getSteps().intValue() > highestValueModel.getSteps().intValue()) {
                                    highestValueModel = model;
                                }
                            }
                            break;
                        case STEP_DISTANCE:
                            model = (PedometerModel) healthModel;
                            if (model.getDistance() != null) {
                                if (model.getDistance().intValue() > highestValueModel.getDistance().intValue()) {
                                    highestValueModel = model;
                                }
                            }
                            break;
                        case KCAL:
                            model = (PedometerModel) healthModel;
                            if (model.getKcalories() != null) {
                                if (model.getKcalories().intValue() > highestValueModel.getKcalories().intValue()) {
                                    highestValueModel = model;
                                }
                            }
                            break;
                    }
                }
            }
        }
        return highestValueModel;
    }

    /**
     * Seeds with the first element and scans the whole list for the largest value of the chosen
     * field. Returns null for a null or empty list, or for a type with no case here, such as
     * BLOOD_PRESSURE.
     */
    public static Double getHighestValue(List<HealthModel> healthModelList, HealthIndicator.Type type) {
        if (healthModelList != null && !healthModelList.isEmpty()) {
            HealthModel highestValueModel = healthModelList.get(0);

            switch (type) {
                case STEPS:
                    for (HealthModel healthModel : healthModelList) {
                        PedometerModel model = (PedometerModel) healthModel;
                        if (model.getSteps() != null) {
                            // If the seed's steps are null, it is replaced by the first entry that
                            // has steps, so a leading entry without steps does not stop the scan.
                            if (((PedometerModel) highestValueModel).getSteps() == null || model.getSteps().intValue() > ((PedometerModel) highestValueModel).getSteps().intValue()) {
                                highestValueModel = model;
                            }
                        }
                    }
                    // Pedometer results are truncated to int and then returned as a Double: steps
                    // of 5230 give 5230.0, and a distance of 3.8 gives 3.0.
                    return (double) ((PedometerModel) highestValueModel).getSteps().intValue();

                case STEP_DISTANCE:
                    for (HealthModel healthModel : healthModelList) {
                        PedometerModel model = (PedometerModel) healthModel;
                        if (model.getDistance() != null) {
                            if (((PedometerModel) highestValueModel).getDistance() == null || model.getDistance().intValue() > ((PedometerModel) highestValueModel).getDistance().intValue()) {
                                highestValueModel = model;
                            }
                        }
                    }
                    return (double) ((PedometerModel) highestValueModel).getDistance().intValue();

                case KCAL:
                    for (HealthModel healthModel : healthModelList) {
                        PedometerModel model = (PedometerModel) healthModel;
                        if (model.getKcalories()!= null) {
                            if (((PedometerModel) highestValueModel).getKcalories() == null || model.getKcalories().intValue() > ((PedometerModel) highestValueModel).getKcalories().intValue()) {
                                highestValueModel = model;
                            }
                        }
                    }
                    return (double) ((PedometerModel) highestValueModel).getKcalories().intValue();

                case BODY_TEMP:
                    for (HealthModel healthModel : healthModelList) {
                        TemperatureModel model = (TemperatureModel) healthModel;
                        if (model.getCelsiusDegrees() != null) {
                            // For the non-pedometer types, the seed's value is unboxed in every
                            // comparison, so the first element must carry a non-null value. The
                            // getDataFor* filters above ensure this for the lists they build.
                            if (model.getCelsiusDegrees() > ((TemperatureModel) highestValueModel).getCelsiusDegrees()) {
                                highestValueModel = model;
                            }
                        }
                    }
                    // Non-pedometer values are returned as stored, keeping their fractional part.
                    return ((TemperatureModel) highestValueModel).getCelsiusDegrees();
                case BLOOD_OXYGEN:
                    for (HealthModel healthModel : healthModelList) {
                        BloodOxygenModel model = (BloodOxygenModel) healthModel;
                        if (model.getBloodOxygen() != null) {
                            if (model.getBloodOxygen() > ((BloodOxygenModel) highestValueModel).getBloodOxygen()) {
                                highestValueModel = model;
                            }
                        }
                    }
                    return ((BloodOxygenModel) highestValueModel).getBloodOxygen();
                case HEART_RATE:
                    for (HealthModel healthModel : healthModelList) {
                        HeartRateModel model = (HeartRateModel) healthModel;
                        if (model.getHeartRate() != null) {
                            if (model.getHeartRate() > ((HeartRateModel) highestValueModel).getHeartRate()) {
                                highestValueModel = model;
                            }
                        }
                    }
                    return ((HeartRateModel) highestValueModel).getHeartRate();
            }
        }
        Timber.d("null highest");
        return null;
    }

    /**
     * Keeps the entries on the same day-of-year as dateTime, then delegates to getHighestValue, so
     * a day with no entries yields null.
     */
    public static Double getHighestValueFromDay(List<HealthModel> healthModelList, DateTime dateTime, HealthIndicator.Type type) {
        List<HealthModel> highestValueFromDayModelList = new ArrayList<>();
        for (HealthModel healthModel : healthModelList) {
            if (new DateTime(healthModel.getMeasurementDate()).getDayOfYear() == dateTime.getDayOfYear()) {
                highestValueFromDayModelList.add(healthModel);
            }
        }
        return getHighestValue(highestValueFromDayModelList, type);
    }

    /**
     * day is a day-of-year number (1 to 366), not a day of the month. Returns the entry with the
     * latest timestamp on that day, or null if there is none. When timestamps are equal, the
     * earlier list entry stays, because isAfter is strict.
     */
    public static HealthModel getLastHealthMeasurementFromDay(List<HealthModel> healthModelList, int day) {
        HealthModel lastHealthModel = null;
        for (HealthModel healthModel : healthModelList) {
            DateTime modelDateTime = new DateTime(healthModel.getMeasurementDate().getTime());
            if (modelDateTime.getDayOfYear() == day) {
                if (lastHealthModel == null || modelDateTime.isAfter(new DateTime(lastHealthModel.getMeasurementDate().getTime()))) {
                    lastHealthModel = healthModel;
                }
            }
        }
        return lastHealthModel;
    }

    /**
     * Minimum counterpart of getHighestValue, covering only temperature, blood oxygen and heart
     * rate. Pedometer and blood pressure types fall through and return null. As there, the first
     * element's value must be non-null because it seeds every comparison.
     */
    public static Double getLowestValue(List<HealthModel> healthModelList, HealthIndicator.Type type) {
        if (healthModelList != null && !healthModelList.isEmpty()) {
            HealthModel lowestValueModel = healthModelList.get(0);
            switch (type) {
                case BODY_TEMP:
                    for (HealthModel healthModelElement : healthModelList) {
                        TemperatureModel model = (TemperatureModel) healthModelElement;
                        if (model.getCelsiusDegrees() != null) {
                            if (model.getCelsiusDegrees() < ((TemperatureModel) lowestValueModel).getCelsiusDegrees()) {
                                lowestValueModel = model;
                            }
                        }
                    }
                    return ((TemperatureModel) lowestValueModel).getCelsiusDegrees();
                case BLOOD_OXYGEN:
                    for (HealthModel healthModelElement : healthModelList) {
                        BloodOxygenModel model = (BloodOxygenModel) healthModelElement;
                        if (model.getBloodOxygen() != null) {
                            if (model.getBloodOxygen() < ((BloodOxygenModel) lowestValueModel).getBloodOxygen()) {
                                lowestValueModel = model;
                            }
                        }
                    }
                    return ((BloodOxygenModel) lowestValueModel).getBloodOxygen();
                case HEART_RATE:
                    for (HealthModel healthModelElement : healthModelList) {
                        HeartRateModel model = (HeartRateModel) healthModelElement;
                        if (model.getHeartRate() != null) {
                            if (model.getHeartRate() < ((HeartRateModel) lowestValueModel).getHeartRate())
                                lowestValueModel = model;
                        }
                    }
                    return ((HeartRateModel) lowestValueModel).getHeartRate();
            }
        }
        Timber.d("null lowest");
        return null;
    }

    /**
     * Same day-of-year filter as getHighestValueFromDay, followed by getLowestValue.
     */
    public static Double getLowestValueFromDay(List<HealthModel> healthModelList, DateTime dateTime, HealthIndicator.Type type) {
        List<HealthModel> lowestValueFromDayModelList = new ArrayList<>();
        for (HealthModel healthModel : healthModelList) {
            if (new DateTime(healthModel.getMeasurementDate()).getDayOfYear() == dateTime.getDayOfYear()) {
                lowestValueFromDayModelList.add(healthModel);
            }
        }
        return getLowestValue(lowestValueFromDayModelList, type);
    }

    /**
     * Sums the daily maxima for period consecutive days starting at currentDate, truncating each
     * to int. For period 3 with maxima 5200.0, none and 3100.6, the result is 5200 + 0 + 3100 =
     * 8300. A period of zero or less returns 0.
     */
    public static int getValueSummaryForPeriod(List<HealthModel> healthModelList, DateTime currentDate, int period, HealthIndicator.Type type) {
        int result = 0;
        for (int i = 0; i < period; i++) {
            // Each day rescans the full list, so the work grows as period times the list size.
            Double value = getHighestValueFromDay(healthModelList, currentDate.plusDays(i), type);
            if (value != null) {
                result = result + (int) value.doubleValue();
            }
        }
        return result;
    }
}
