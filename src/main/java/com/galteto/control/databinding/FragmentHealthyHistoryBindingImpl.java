/*
 * Binds a health-history screen's views to fields and fills its seven alert rows (high and low
 * temperature, high and low heart rate, high and low blood pressure, low blood oxygen) from a
 * HealthAlertConfigResponse. The constructor resolves 106 view slots, hands them to the superclass
 * constructor and calls invalidateAll so a first pass is scheduled. setHealthAlertConfig stores
 * the config, sets a dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits under the object's lock, turns each threshold into display text, puts a fixed default in
 * place of every zero threshold, and writes switch state, enabled state and text to the views.
 * mDirtyFlags is the state shared between the setters and the binding pass.
 */
package com.galteto.control.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galteto.control.R;

import util.StringBuilders;

/**
 * Extends the abstract binding whose constructor receives every view and which declares
 * mHealthConfig and mHealthAlertConfig. This class adds the dirty-bit bookkeeping and the text
 * formatting.
 */
public class FragmentHealthyHistoryBindingImpl extends FragmentHealthyHistoryBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 15 to 105 are found by id.
     * Slots 0 to 14 are not listed: they are the root and the views that carry bindings, which are
     * found through the layout tags that the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.period_select_layout, 17);
        sViewsWithIds.put(R.id.chip_group, 18);
        sViewsWithIds.put(R.id.chip_day, 19);
        sViewsWithIds.put(R.id.chip_week, 20);
        sViewsWithIds.put(R.id.chip_month, 21);
        sViewsWithIds.put(R.id.arrow_left, 22);
        sViewsWithIds.put(R.id.today_title, 23);
        sViewsWithIds.put(R.id.arrow_right, 24);
        sViewsWithIds.put(R.id.chart, 25);
        sViewsWithIds.put(R.id.current_value_selected, 26);
        sViewsWithIds.put(R.id.candleChart, 27);
        sViewsWithIds.put(R.id.barChart, 28);
        sViewsWithIds.put(R.id.lineChart, 29);
        sViewsWithIds.put(R.id.chart_icon, 30);
        sViewsWithIds.put(R.id.stats, 31);
        sViewsWithIds.put(R.id.title_mins, 32);
        sViewsWithIds.put(R.id.min, 33);
        sViewsWithIds.put(R.id.temp_min_title, 34);
        sViewsWithIds.put(R.id.minimal_measure, 35);
        sViewsWithIds.put(R.id.max, 36);
        sViewsWithIds.put(R.id.temp_max_title, 37);
        sViewsWithIds.put(R.id.maximal_measure, 38);
        sViewsWithIds.put(R.id.alerts, 39);
        sViewsWithIds.put(R.id.alert_main_title, 40);
        sViewsWithIds.put(R.id.low_temp_layout, 41);
        sViewsWithIds.put(R.id.low_temp_title, 42);
        sViewsWithIds.put(R.id.high_temp_layout, 43);
        sViewsWithIds.put(R.id.hight_temp_title, 44);
        sViewsWithIds.put(R.id.pedo_summary, 45);
        sViewsWithIds.put(R.id.pedo_summary_title, 46);
        sViewsWithIds.put(R.id.total_pedo_title, 47);
        sViewsWithIds.put(R.id.total_pedo_value, 48);
        sViewsWithIds.put(R.id.pedo_inputs, 49);
        sViewsWithIds.put(R.id.pedo_inputs_title, 50);
        sViewsWithIds.put(R.id.step_size, 51);
        sViewsWithIds.put(R.id.step_size_value, 52);
        sViewsWithIds.put(R.id.weight_title, 53);
        sViewsWithIds.put(R.id.weight_value, 54);
        sViewsWithIds.put(R.id.stats_heartrate, 55);
        sViewsWithIds.put(R.id.heartrate_title_summary, 56);
        sViewsWithIds.put(R.id.heartrate_min, 57);
        sViewsWithIds.put(R.id.heartrate_min_title, 58);
        sViewsWithIds.put(R.id.minimal_measure_heartrate, 59);
        sViewsWithIds.put(R.id.heartrate_max, 60);
        sViewsWithIds.put(R.id.heartrate_max_title, 61);
        sViewsWithIds.put(R.id.maximal_measure_heartrate, 62);
        sViewsWithIds.put(R.id.alerts_heartrate, 63);
        sViewsWithIds.put(R.id.alert_main_title_hr, 64);
        sViewsWithIds.put(R.id.low_hr_layout, 65);
        sViewsWithIds.put(R.id.low_hr_title, 66);
        sViewsWithIds.put(R.id.high_hr_layout, 67);
        sViewsWithIds.put(R.id.hight_hr_title, 68);
        sViewsWithIds.put(R.id.stats_bloodoxy, 69);
        sViewsWithIds.put(R.id.bloodoxy_title_summary, 70);
        sViewsWithIds.put(R.id.bloodoxy_min, 71);
        sViewsWithIds.put(R.id.bloodoxy_min_title, 72);
        sViewsWithIds.put(R.id.minimal_measure_bloodoxy, 73);
        sViewsWithIds.put(R.id.bloodoxy_max, 74);
        sViewsWithIds.put(R.id.bloodoxy_max_title, 75);
        sViewsWithIds.put(R.id.maximal_measure_bloodoxy, 76);
        sViewsWithIds.put(R.id.alerts_oxy, 77);
        sViewsWithIds.put(R.id.alert_main_title_oxy, 78);
        sViewsWithIds.put(R.id.low_oxy_layout, 79);
        sViewsWithIds.put(R.id.low_oxy_title, 80);
        sViewsWithIds.put(R.id.stats_bloodpressure, 81);
        sViewsWithIds.put(R.id.bloodpressure_title_summary, 82);
        sViewsWithIds.put(R.id.bloodpressure_systolic_max, 83);
        sViewsWithIds.put(R.id.bloodpressure_max_title_systolic, 84);
        sViewsWithIds.put(R.id.maximal_measure_bloodpressure_systolic, 85);
        sViewsWithIds.put(R.id.bloodpressure_systolic_min, 86);
        sViewsWithIds.put(R.id.bloodpressure_min_title_systolic, 87);
        sViewsWithIds.put(R.id.minimal_measure_bloodpressure_systolic, 88);
        sViewsWithIds.put(R.id.bloodpressure_diastolic_max, 89);
        sViewsWithIds.put(R.id.bloodpressure_max_title_diastolic, 90);
        sViewsWithIds.put(R.id.maximal_measure_bloodpressure_diastolic, 91);
        sViewsWithIds.put(R.id.bloodpressure_diastolic_min, 92);
        sViewsWithIds.put(R.id.bloodpressure_min_title_diastolic, 93);
        sViewsWithIds.put(R.id.minimal_measure_bloodpressure_diastolic, 94);
        sViewsWithIds.put(R.id.alerts_pressure, 95);
        sViewsWithIds.put(R.id.alert_main_title_pressure, 96);
        sViewsWithIds.put(R.id.low_pressure_layout, 97);
        sViewsWithIds.put(R.id.low_pressure_title, 98);
        sViewsWithIds.put(R.id.high_pressure_layout, 99);
        sViewsWithIds.put(R.id.hight_pressure_title, 100);
        sViewsWithIds.put(R.id.calibration_layout_bloodpressure, 101);
        sViewsWithIds.put(R.id.calibration_title_bloodpressure, 102);
        sViewsWithIds.put(R.id.disclaimer_health, 103);
        sViewsWithIds.put(R.id.progress_bar_layout, 104);
        // The highest slot is 105, which is why the public constructor asks mapBindings for 106
        // entries.
        sViewsWithIds.put(R.id.progress_bar, 105);
    }
    /**
     * Bit field of pending work: 0x2 means the alert config changed and 0x4 means a full
     * invalidate. Bits 0x8 to 0x100000 are set only on the local copy inside executeBindings, to
     * choose per threshold between its formatted value and its default. The -1 start value is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root view once and fills an array indexed by the slots above, which
     * the private constructor then unpacks.
     */
    public FragmentHealthyHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 106, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast element must match the superclass constructor's parameter order; a swapped slot
     * would attach a field to the wrong view or throw ClassCastException. The 0 after root is the
     * number of observed local fields, which agrees with onFieldChange never reporting a change.
     */
    private FragmentHealthyHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[96]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[95]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.github.mikephil.charting.charts.BarChart) bindings[28]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[87]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.TextView) bindings[82]
            , (android.widget.RelativeLayout) bindings[101]
            , (android.widget.TextView) bindings[102]
            , (com.github.mikephil.charting.charts.CandleStickChart) bindings[27]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (com.google.android.material.chip.Chip) bindings[19]
            , (com.google.android.material.chip.ChipGroup) bindings[18]
            , (com.google.android.material.chip.Chip) bindings[21]
            , (com.google.android.material.chip.Chip) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[103]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[67]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[99]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[43]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[44]
            , (com.github.mikephil.charting.charts.LineChart) bindings[29]
            , (android.widget.LinearLayout) bindings[65]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[79]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[10]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[97]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[41]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[62]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[59]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[105]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[15]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[54]
            );
        // These fourteen switches and value texts (slots 1 to 14) are the views that
        // executeBindings writes. Clearing their tags removes the markers that were used to find
        // them.
        this.highHrSwitch.setTag(null);
        this.highHrValue.setTag(null);
        this.highPressureSwitch.setTag(null);
        this.highPressureValue.setTag(null);
        this.highTempSwitch.setTag(null);
        this.highTempValue.setTag(null);
        this.lowHrSwitch.setTag(null);
        this.lowHrValue.setTag(null);
        this.lowOxySwitch.setTag(null);
        this.lowOxyValue.setTag(null);
        this.lowPressureSwitch.setTag(null);
        this.lowPressureValue.setTag(null);
        this.lowTempSwitch.setTag(null);
        this.lowTempValue.setTag(null);
        // Slot 0 is the layout root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first pass, so the alert rows show their
        // defaults with unchecked switches even before any config is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against the swap-and-clear in executeBindings.
        synchronized(this) {
                // This is a plain assignment, not an OR, so other pending bits are replaced. 0x4
                // alone is enough for executeBindings to recompute every row.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial 0x4, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a layout variable by numeric id: 3 goes to setHealthConfig and 2 goes to
     * setHealthAlertConfig. Any other id returns false and changes nothing. A value of the wrong
     * type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setHealthConfig((com.galteto.control.responses.HealthConfigResponse) variable);
        }
        else if (2 == variableId) {
            setHealthAlertConfig((com.galteto.control.responses.HealthAlertConfigResponse) variable);
        }
        else {
            variableSet = false;
        }
            // True only when one of the two ids matched.
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setHealthConfig(@Nullable com.galteto.control.responses.HealthConfigResponse HealthConfig) {
        this.mHealthConfig = HealthConfig;
    }
    @Override
    public void setHealthAlertConfig(@Nullable com.galteto.control.responses.HealthAlertConfigResponse HealthAlertConfig) {
        // Null is accepted; executeBindings then treats every threshold as zero and every enabled
        // flag as false.
        this.mHealthAlertConfig = HealthAlertConfig;
        synchronized(this) {
            // ORed, so a pending 0x4 from invalidateAll is kept alongside this bit.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 2, the same id that setVariable routes here.
        notifyPropertyChanged(2);
        // Several setter calls before the next pass lead to a single run, because requestRebind
        // does not schedule again while a rebind is pending.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    /**
     * Runs the binding pass. It reads the config once, derives the display texts and seven enabled
     * flags, and writes them to the views only when bit 0x2 or 0x4 is pending.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping under the lock means a setter call during the pass sets fresh bits for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the work means hasPendingBindings reports false while this pass
            // runs.
            mDirtyFlags = 0;
        }
        // A local copy keeps one config for the whole pass even if a setter swaps the field
        // meanwhile.
        com.galteto.control.responses.HealthAlertConfigResponse healthAlertConfig = mHealthAlertConfig;
        // These zero and false starting values are what a null config yields.
        double healthAlertConfigMaxBloodPressureUpper = 0;
        double healthAlertConfigMinHeartRate = 0;
        double healthAlertConfigMinBloodPressureLower = 0;
        double healthAlertConfigMaxTemperature = 0;
        double healthAlertConfigMinTemperature = 0;
        double healthAlertConfigMaxHeartRate = 0;
        double healthAlertConfigMaxBloodPressureLower = 0;
        double healthAlertConfigMinBloodPressureUpper = 0;
        double healthAlertConfigMinBloodOxygen = 0;
        boolean healthAlertConfigMinTemperatureEnabled = false;
        boolean healthAlertConfigMinHeartRateEnabled = false;
        boolean healthAlertConfigMaxHeartRateEnabled = false;
        boolean healthAlertConfigMaxBloodPressureUpperEnabled = false;
        boolean healthAlertConfigMaxTemperatureEnabled = false;
        boolean healthAlertConfigMinBloodOxygenEnabled = false;
        boolean healthAlertConfigMinBloodPressureLowerEnabled = false;
        boolean maxBloodPressureUpperUnset = false;
        boolean minHeartRateUnset = false;
        boolean minBloodPressureLowerUnset = false;
        boolean maxTemperatureUnset = false;
        boolean minTemperatureUnset = false;
        boolean maxHeartRateUnset = false;
        boolean maxBloodPressureLowerUnset = false;
        boolean minBloodPressureUpperUnset = false;
        boolean minBloodOxygenUnset = false;
        java.lang.String lowHrText = null;
        java.lang.String maxBloodPressureLowerText = null;
        java.lang.String minBloodPressureLowerText = null;
        java.lang.String minBloodPressureUpperText = null;
        java.lang.String lowTempText = null;
        java.lang.String maxHeartRateText = null;
        java.lang.String minBloodOxygenText = null;
        java.lang.String maxTemperatureText = null;
        java.lang.String maxBloodPressureUpperText = null;
        java.lang.String highPressureText = null;
        java.lang.String lowPressureText = null;
        java.lang.String lowOxyText = null;
        java.lang.String highTempText = null;
        java.lang.String highHrText = null;

        // Bit 0x2 (setter) or 0x4 (invalidate) enables the whole computation; otherwise no view is
        // touched below.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null config the getters are skipped, so every threshold stays 0 and every
                // enabled flag stays false.
                if (healthAlertConfig != null) {
                        healthAlertConfigMaxBloodPressureUpper = healthAlertConfig.getMaxBloodPressureUpperAlertMMHg();
                        healthAlertConfigMinHeartRate = healthAlertConfig.getMinHeartRateAlert();
                        healthAlertConfigMinBloodPressureLower = healthAlertConfig.getMinBloodPressureLowerAlertMMHg();
                        healthAlertConfigMaxTemperature = healthAlertConfig.getMaxTemperatureAlertCelsiusDegrees();
                        healthAlertConfigMinTemperatureEnabled = healthAlertConfig.isMinTemperatureAlertEnabled();
                        healthAlertConfigMinTemperature = healthAlertConfig.getMinTemperatureAlertCelsiusDegrees();
                        healthAlertConfigMinHeartRateEnabled = healthAlertConfig.isMinHeartRateAlertEnabled();
                        healthAlertConfigMaxHeartRate = healthAlertConfig.getMaxHeartRateAlert();
                        healthAlertConfigMaxHeartRateEnabled = healthAlertConfig.isMaxHeartRateAlertEnabled();
                        healthAlertConfigMaxBloodPressureLower = healthAlertConfig.getMaxBloodPressureLowerAlertMMHg();
                        healthAlertConfigMinBloodPressureUpper = healthAlertConfig.getMinBloodPressureUpperAlertMMHg();
                        healthAlertConfigMaxBloodPressureUpperEnabled = healthAlertConfig.isMaxBloodPressureUpperAlertEnabled();
                        healthAlertConfigMinBloodOxygen = healthAlertConfig.getMinBloodOxygenAlertSPO2();
                        healthAlertConfigMaxTemperatureEnabled = healthAlertConfig.isMaxTemperatureAlertEnabled();
                        healthAlertConfigMinBloodOxygenEnabled = healthAlertConfig.isMinBloodOxygenAlertEnabled();
                        healthAlertConfigMinBloodPressureLowerEnabled = healthAlertConfig.isMinBloodPressureLowerAlertEnabled();
                }

                // a threshold of zero is unset and falls back to a default text
                maxBloodPressureUpperUnset = (healthAlertConfigMaxBloodPressureUpper) == 0;
                // Only an exact zero counts as unset; a negative or small nonzero value is
                // formatted as it is.
                minHeartRateUnset = (healthAlertConfigMinHeartRate) == 0;
                minBloodPressureLowerUnset = (healthAlertConfigMinBloodPressureLower) == 0;
                maxTemperatureUnset = (healthAlertConfigMaxTemperature) == 0;
                minTemperatureUnset = (healthAlertConfigMinTemperature) == 0;
                maxHeartRateUnset = (healthAlertConfigMaxHeartRate) == 0;
                maxBloodPressureLowerUnset = (healthAlertConfigMaxBloodPressureLower) == 0;
                minBloodPressureUpperUnset = (healthAlertConfigMinBloodPressureUpper) == 0;
                minBloodOxygenUnset = (healthAlertConfigMinBloodOxygen) == 0;
                // Each pair of bits records one threshold's choice: the lower bit of the pair
                // means "format the value" and the higher bit means "use the default". For
                // example, a max upper blood pressure of 150 sets 0x800, and zero sets 0x1000.
                if((dirtyFlags & 0x6L) != 0) {
                    if(maxBloodPressureUpperUnset) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(minHeartRateUnset) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(minBloodPressureLowerUnset) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(maxTemperatureUnset) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(minTemperatureUnset) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(maxHeartRateUnset) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(maxBloodPressureLowerUnset) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(minBloodPressureUpperUnset) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(minBloodOxygenUnset) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        // Built only when the min heart rate is nonzero. The (int) cast truncates, so 55.9 becomes
        // "55 " followed by the bpm string resource. Otherwise lowHrText stays null until its
        // default is put in below.
        if ((dirtyFlags & 0x80000L) != 0) {
                lowHrText = StringBuilders.newBuilder(String.valueOf((int) healthAlertConfigMinHeartRate) + " ").append(lowHrValue.getResources().getString(R.string.bpm)).toString();
        }
        // The int cast drops the fraction, so 89.6 displays as "89".
        if ((dirtyFlags & 0x20L) != 0) {
                maxBloodPressureLowerText = String.valueOf((int) healthAlertConfigMaxBloodPressureLower);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                minBloodPressureLowerText = String.valueOf((int) healthAlertConfigMinBloodPressureLower);
        }
        // This is the upper half of the low-pressure pair; it is joined with its lower half
        // further down.
        if ((dirtyFlags & 0x2000L) != 0) {
                minBloodPressureUpperText = String.valueOf((int) healthAlertConfigMinBloodPressureUpper);
        }
        // Temperatures keep their double form: 36.0 becomes "36.0°C" and 35.25 becomes "35.25°C".
        if ((dirtyFlags & 0x8000L) != 0) {
                lowTempText = String.valueOf(healthAlertConfigMinTemperature) + "°C";
        }
        if ((dirtyFlags & 0x80L) != 0) {
                maxHeartRateText = StringBuilders.newBuilder(String.valueOf((int) healthAlertConfigMaxHeartRate) + " ").append(highHrValue.getResources().getString(R.string.bpm)).toString();
        }
        // Truncated to an int, so 95.5 shows as "95%".
        if ((dirtyFlags & 0x20000L) != 0) {
                minBloodOxygenText = String.valueOf((int) healthAlertConfigMinBloodOxygen) + "%";
        }
        if ((dirtyFlags & 0x8L) != 0) {
                maxTemperatureText = String.valueOf(healthAlertConfigMaxTemperature) + "°C";
        }
        // This is the upper half of the high-pressure pair; it is joined with its lower half
        // further down.
        if ((dirtyFlags & 0x800L) != 0) {
                maxBloodPressureUpperText = String.valueOf((int) healthAlertConfigMaxBloodPressureUpper);
        }

        // Every text whose threshold was zero gets its fixed default here, so none of the seven
        // texts written below is null.
        if ((dirtyFlags & 0x6L) != 0) {
                // For example, a max temperature of 0 shows "37.5°C" and 38.2 shows "38.2°C".
                highTempText = maxTemperatureUnset ? "37.5°C" : maxTemperatureText;
                if (maxBloodPressureLowerUnset) {
                        maxBloodPressureLowerText = "120";
                }
                // Both the default and the formatted value end with the bpm resource, read through
                // the value view's own resources.
                highHrText = maxHeartRateUnset ? "100 " + highHrValue.getResources().getString(R.string.bpm) : maxHeartRateText;
                if (minBloodPressureLowerUnset) {
                        minBloodPressureLowerText = "70";
                }
                if (maxBloodPressureUpperUnset) {
                        maxBloodPressureUpperText = "160";
                }
                if (minBloodPressureUpperUnset) {
                        minBloodPressureUpperText = "100";
                }
                if (minTemperatureUnset) {
                        lowTempText = "35.5°C";
                }
                // For example, a min blood oxygen of 0 shows "96%" and 92 shows "92%".
                lowOxyText = minBloodOxygenUnset ? "96%" : minBloodOxygenText;
                // Same pattern as the high row: the default "50 " plus the bpm resource.
                if (minHeartRateUnset) {
                        lowHrText = "50 " + lowHrValue.getResources().getString(R.string.bpm);
                }
                // "upper/lower unit"
                highPressureText = StringBuilders.newBuilder(maxBloodPressureUpperText + "/" + maxBloodPressureLowerText + " ").append(highPressureValue.getResources().getString(R.string.mmhg)).toString();
                // Each half falls back on its own. For example, a min upper of 0 and a min lower
                // of 65 give "100/65 " followed by the mmhg string; a max upper of 150 and a max
                // lower of 0 give "150/120 " on the high row.
                lowPressureText = StringBuilders.newBuilder(minBloodPressureUpperText + "/" + minBloodPressureLowerText + " ").append(lowPressureValue.getResources().getString(R.string.mmhg)).toString();
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Each row checks its switch from its enabled flag, enables its value view by the same
            // flag, then sets the text. The high-pressure row follows only the max upper enabled
            // flag and the low-pressure row only the min lower flag, although each text shows both
            // halves.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.highHrSwitch, healthAlertConfigMaxHeartRateEnabled);
            this.highHrValue.setEnabled(healthAlertConfigMaxHeartRateEnabled);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highHrValue, highHrText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.highPressureSwitch, healthAlertConfigMaxBloodPressureUpperEnabled);
            this.highPressureValue.setEnabled(healthAlertConfigMaxBloodPressureUpperEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highPressureValue, highPressureText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.highTempSwitch, healthAlertConfigMaxTemperatureEnabled);
            this.highTempValue.setEnabled(healthAlertConfigMaxTemperatureEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highTempValue, highTempText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowHrSwitch, healthAlertConfigMinHeartRateEnabled);
            this.lowHrValue.setEnabled(healthAlertConfigMinHeartRateEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowHrValue, lowHrText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowOxySwitch, healthAlertConfigMinBloodOxygenEnabled);
            this.lowOxyValue.setEnabled(healthAlertConfigMinBloodOxygenEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowOxyValue, lowOxyText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowPressureSwitch, healthAlertConfigMinBloodPressureLowerEnabled);
            this.lowPressureValue.setEnabled(healthAlertConfigMinBloodPressureLowerEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowPressureValue, lowPressureText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lowTempSwitch, healthAlertConfigMinTemperatureEnabled);
            this.lowTempValue.setEnabled(healthAlertConfigMinTemperatureEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowTempValue, lowTempText);
        }
    }
}
