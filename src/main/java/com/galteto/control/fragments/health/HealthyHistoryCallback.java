/*
 * Acts as the single callback type HealthyHistoryFragment hands to its RxJava 1 subscriptions and
 * to its period ChipGroup. As an Action1, the id chosen at construction decides both which static
 * handler runs and what the emitted object is cast to. That is a HealthHistoryResponse for loaded
 * history series, a HealthConfigResponse or HealthAlertConfigResponse for configuration loads, or
 * a Throwable for error callbacks. Each instance therefore fits one subscription slot, success or
 * error, and its id must match the stream's type or the cast throws.
 */
package com.galteto.control.fragments.health;

import com.galteto.control.models.HealthHistoryResponse;
import com.galteto.control.responses.HealthAlertConfigResponse;
import com.galteto.control.responses.HealthConfigResponse;
import com.google.android.material.chip.ChipGroup;

import rx.functions.Action1;

public final class HealthyHistoryCallback implements Action1, ChipGroup.OnCheckedChangeListener {
    /**
     * Index into the dispatch table in call; onCheckedChanged does not read it.
     */
    public final int id;
    public final HealthyHistoryFragment fragment;

    public HealthyHistoryCallback(HealthyHistoryFragment healthyHistoryFragment, int i) {
        this.id = i;
        this.fragment = healthyHistoryFragment;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Ids cover history loads for body temperature, steps, heart rate, blood oxygen and blood
        // pressure, their matching errors, and save or alert errors. Success and error ids for the
        // same series are not adjacent: heart rate loads on 4 and fails on 5, but body temperature
        // loads on 0 and fails on 9.
        switch (this.id) {
            case 0:
                HealthyHistoryFragment.onBodyTempHistoryLoaded(this.fragment, (HealthHistoryResponse) obj);
                return;
            case 1:
                HealthyHistoryFragment.onPedometerHistoryLoaded(this.fragment, (HealthHistoryResponse) obj);
                return;
            case 2:
                HealthyHistoryFragment.onPedometerHistoryError(this.fragment, (Throwable) obj);
                return;
            case 3:
                HealthyHistoryFragment.onBloodPressureHistoryError(this.fragment, (Throwable) obj);
                return;
            case 4:
                HealthyHistoryFragment.onHeartRateHistoryLoaded(this.fragment, (HealthHistoryResponse) obj);
                return;
            case 5:
                HealthyHistoryFragment.onHeartRateHistoryError(this.fragment, (Throwable) obj);
                return;
            case 6:
                HealthyHistoryFragment.onBloodOxygenHistoryLoaded(this.fragment, (HealthHistoryResponse) obj);
                return;
            case 7:
                HealthyHistoryFragment.onBloodOxygenHistoryError(this.fragment, (Throwable) obj);
                return;
            case 8:
                HealthyHistoryFragment.onBloodPressureHistoryLoaded(this.fragment, (HealthHistoryResponse) obj);
                return;
            case 9:
                HealthyHistoryFragment.onBodyTempHistoryError(this.fragment, (Throwable) obj);
                return;
            case 10:
                HealthyHistoryFragment.onHealthConfigLoaded(this.fragment, (HealthConfigResponse) obj);
                return;
            case 11:
                HealthyHistoryFragment.onMinTempSaveError(this.fragment, (Throwable) obj);
                return;
            case 12:
                HealthyHistoryFragment.onMinPressureSaveError(this.fragment, (Throwable) obj);
                return;
            case 13:
                HealthyHistoryFragment.onMaxHrSaveError(this.fragment, (Throwable) obj);
                return;
            case 14:
                HealthyHistoryFragment.onPressureAlertSetError(this.fragment, (Throwable) obj);
                return;
            case 15:
                HealthyHistoryFragment.onPressureAlertError(this.fragment, (Throwable) obj);
                return;
            case 16:
                HealthyHistoryFragment.onMaxPressureSaveError(this.fragment, (Throwable) obj);
                return;
            case 17:
                HealthyHistoryFragment.onMaxTempSaveError(this.fragment, (Throwable) obj);
                return;
            case 18:
                HealthyHistoryFragment.onOxyAlertDialogError(this.fragment, (Throwable) obj);
                return;
            case 19:
                HealthyHistoryFragment.onMinHrSaveError(this.fragment, (Throwable) obj);
                return;
            case 20:
                HealthyHistoryFragment.onMaxHrAlertError(this.fragment, (Throwable) obj);
                return;
            case 21:
                HealthyHistoryFragment.onMinHrAlertError(this.fragment, (Throwable) obj);
                return;
            case 22:
                HealthyHistoryFragment.onMaxTempAlertError(this.fragment, (Throwable) obj);
                return;
            case 23:
                HealthyHistoryFragment.onTempAlertError(this.fragment, (Throwable) obj);
                return;
            case 24:
                HealthyHistoryFragment.onMinPressureAlertError(this.fragment, (Throwable) obj);
                return;
            // Id 25 and any unlisted id share the alert-configuration error handler. Because Java
            // matches case labels by value, the cases placed after default still run for ids 26
            // and 27.
            case 25:
            default:
                HealthyHistoryFragment.onHealthAlertConfigError(this.fragment, (Throwable) obj);
                return;
            case 26:
                HealthyHistoryFragment.onPedometerSaveError(this.fragment, (Throwable) obj);
                return;
            case 27:
                HealthyHistoryFragment.onHealthAlertConfigLoaded(this.fragment, (HealthAlertConfigResponse) obj);
                return;
        }
    }

    /**
     * Period selection bypasses the id, so any instance, whatever id it was built with, behaves
     * the same on the chip group. The ChipGroup and the checked chip id go straight to
     * onPeriodChipChecked.
     */
    @Override // com.google.android.material.chip.ChipGroup.OnCheckedChangeListener
    public void onCheckedChanged(ChipGroup chipGroup, int i) {
        HealthyHistoryFragment.onPeriodChipChecked(this.fragment, chipGroup, i);
    }
}
