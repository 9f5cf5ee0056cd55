/*
 * Delivers a HealthAlertConfigResponse emission to HealthyHistoryFragment's blood-pressure alert
 * handlers. It also passes the configuration captured at construction, so the handler sees both
 * the configuration held before the request and the one the request returned.
 */
package com.galteto.control.fragments.health;

import com.galteto.control.responses.HealthAlertConfigResponse;

import rx.functions.Action1;

public final class HealthyHistoryAlertResponseAction implements Action1 {
    public final int id;
    public final HealthyHistoryFragment fragment;
    public final HealthAlertConfigResponse config;

    public HealthyHistoryAlertResponseAction(HealthyHistoryFragment healthyHistoryFragment, HealthAlertConfigResponse healthAlertConfigResponse, int i) {
        this.id = i;
        this.fragment = healthyHistoryFragment;
        this.config = healthAlertConfigResponse;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Id 0 goes to onPressureAlertSet; every other value goes to onPressureAlertSaved.
        switch (this.id) {
            case 0:
                HealthyHistoryFragment.onPressureAlertSet(this.fragment, this.config, (HealthAlertConfigResponse) obj);
                return;
            default:
                HealthyHistoryFragment.onPressureAlertSaved(this.fragment, this.config, (HealthAlertConfigResponse) obj);
                return;
        }
    }
}
