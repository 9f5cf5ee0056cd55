/*
 * Supplies HealthyListFragment's RxJava 1 callbacks, one class covering timer ticks, loaded data
 * and errors. The id fixed at construction selects both the static handler and the type the
 * emitted object is cast to.
 */
package com.galteto.control.fragments.health;

import com.galteto.control.models.AutomeasureIntervalResponse;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.responses.GetDeviceStatusResponse;

import rx.functions.Action1;

public final class HealthyListResponseAction implements Action1 {
    public final int id;
    public final HealthyListFragment fragment;

    public HealthyListResponseAction(HealthyListFragment healthyListFragment, int i) {
        this.id = i;
        this.fragment = healthyListFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Expected emissions per id: 0 a Long tick, 1 a ConfigurationElementsResponse, 4 an
        // AutomeasureIntervalResponse, 5 a GetDeviceStatusResponse, and 2, 3 or any id outside 0
        // to 5 a Throwable. A mismatch throws ClassCastException inside the subscriber.
        switch (this.id) {
            case 0:
                // The Long is passed through untouched; the handler decides what the tick value
                // means.
                HealthyListFragment.onRefreshIconTick(this.fragment, (Long) obj);
                return;
            case 1:
                HealthyListFragment.onCalibrationStateLoaded(this.fragment, (ConfigurationElementsResponse) obj);
                return;
            case 2:
                HealthyListFragment.onMedicalRequestError(this.fragment, (Throwable) obj);
                return;
            case 3:
                HealthyListFragment.onAutoMeasureIntervalError(this.fragment, (Throwable) obj);
                return;
            case 4:
                HealthyListFragment.onAutoMeasureIntervalLoaded(this.fragment, (AutomeasureIntervalResponse) obj);
                return;
            case 5:
                HealthyListFragment.onDeviceStatusLoaded(this.fragment, (GetDeviceStatusResponse) obj);
                return;
            default:
                HealthyListFragment.onDeviceStatusError(this.fragment, (Throwable) obj);
                return;
        }
    }
}
