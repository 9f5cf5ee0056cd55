/*
 * Serves as an RxJava 1 callback for health-alert requests in HealthyHistoryFragment. It holds the
 * fragment, an earlier alert configuration and a numeric threshold. On emission it forwards them,
 * with the received HealthAlertConfigResponse, to one of four static handlers picked by id:
 * maximum or minimum heart rate, or maximum or minimum temperature.
 */
package com.galteto.control.fragments.health;

import com.galteto.control.responses.HealthAlertConfigResponse;

import rx.functions.Action1;

public final class HealthyHistoryAlertAmountAction implements Action1 {
    public final int id;
    /**
     * Threshold captured when the request was built; it is passed unchanged to the handler.
     */
    public final double value;
    public final HealthAlertConfigResponse config;
    public final HealthyHistoryFragment fragment;

    public HealthyHistoryAlertAmountAction(HealthyHistoryFragment healthyHistoryFragment, HealthAlertConfigResponse healthAlertConfigResponse, double d, int i) {
        this.id = i;
        this.fragment = healthyHistoryFragment;
        this.config = healthAlertConfigResponse;
        this.value = d;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // The emitted object is cast to HealthAlertConfigResponse, so this action may only
        // subscribe to streams emitting that type. Ids outside 0 to 2 go to the
        // minimum-temperature handler.
        switch (this.id) {
            case 0:
                HealthyHistoryFragment.onMaxHrAlertSet(this.fragment, this.config, this.value, (HealthAlertConfigResponse) obj);
                return;
            case 1:
                HealthyHistoryFragment.onMinHrAlertSet(this.fragment, this.config, this.value, (HealthAlertConfigResponse) obj);
                return;
            case 2:
                HealthyHistoryFragment.onMaxTempAlertSet(this.fragment, this.config, this.value, (HealthAlertConfigResponse) obj);
                return;
            default:
                HealthyHistoryFragment.onMinTempAlertSet(this.fragment, this.config, this.value, (HealthAlertConfigResponse) obj);
                return;
        }
    }
}
