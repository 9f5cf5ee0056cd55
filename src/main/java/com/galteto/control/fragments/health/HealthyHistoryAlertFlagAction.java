/*
 * Passes the HealthAlertConfigResponse from a pressure-alert save to HealthyHistoryFragment's
 * instance handlers, along with a flag captured at construction. Id 0 selects the maximum-pressure
 * handler.
 */
package com.galteto.control.fragments.health;

import com.galteto.control.responses.HealthAlertConfigResponse;

import rx.functions.Action1;

public final class HealthyHistoryAlertFlagAction implements Action1 {
    public final int id;
    public final HealthyHistoryFragment fragment;
    public final boolean flag;

    public HealthyHistoryAlertFlagAction(HealthyHistoryFragment healthyHistoryFragment, boolean z, int i) {
        this.id = i;
        this.fragment = healthyHistoryFragment;
        this.flag = z;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Any id other than 0 falls through to the minimum-pressure handler, so only two values
        // are meaningful.
        switch (this.id) {
            case 0:
                this.fragment.handleMaxPressureAlertSaved(this.flag, (HealthAlertConfigResponse) obj);
                return;
            default:
                this.fragment.handleMinPressureAlertSaved(this.flag, (HealthAlertConfigResponse) obj);
                return;
        }
    }
}
