/*
 * Forwards the result of saving a health alert to HealthyHistoryFragment, together with a flag and
 * a threshold captured when the save was started. The id picks one of five static handlers
 * covering minimum oxygen, minimum and maximum temperature, and maximum and minimum heart rate.
 * Each handler receives the fragment, the flag, the value and the emitted
 * HealthAlertConfigResponse.
 */
package com.galteto.control.fragments.health;

import com.galteto.control.responses.HealthAlertConfigResponse;

import rx.functions.Action1;

public final class HealthyHistoryAlertDoubleAction implements Action1 {
    public final int id;
    public final HealthyHistoryFragment fragment;
    public final boolean flag;
    public final double value;

    /**
     * Constructor order is fragment, flag, value, id.
     */
    public HealthyHistoryAlertDoubleAction(HealthyHistoryFragment healthyHistoryFragment, boolean z, double d, int i) {
        this.id = i;
        this.fragment = healthyHistoryFragment;
        this.flag = z;
        this.value = d;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // These ids do not line up with those of HealthyHistoryAlertAmountAction: 0 here is
        // minimum oxygen, while there it is maximum heart rate.
        switch (this.id) {
            case 0:
                HealthyHistoryFragment.onMinOxygenAlertSaved(this.fragment, this.flag, this.value, (HealthAlertConfigResponse) obj);
                return;
            case 1:
                HealthyHistoryFragment.onMinTempAlertSaved(this.fragment, this.flag, this.value, (HealthAlertConfigResponse) obj);
                return;
            case 2:
                HealthyHistoryFragment.onMaxHrAlertSaved(this.fragment, this.flag, this.value, (HealthAlertConfigResponse) obj);
                return;
            case 3:
                HealthyHistoryFragment.onMaxTempAlertSaved(this.fragment, this.flag, this.value, (HealthAlertConfigResponse) obj);
                return;
            // Any id other than 0 to 3 reaches the minimum heart rate handler.
            default:
                HealthyHistoryFragment.onMinHrAlertSaved(this.fragment, this.flag, this.value, (HealthAlertConfigResponse) obj);
                return;
        }
    }
}
