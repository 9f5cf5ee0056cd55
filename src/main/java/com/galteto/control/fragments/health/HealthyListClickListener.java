/*
 * Routes clicks on the HealthyListFragment screen to its static handlers, each selected by the id
 * fixed at construction. The targets are back navigation and the histories of steps, calories,
 * distance, temperature, heart rate, blood pressure and oxygen.
 */
package com.galteto.control.fragments.health;

import android.view.View;

public final class HealthyListClickListener implements View.OnClickListener {
    public final int id;
    public final HealthyListFragment fragment;

    public HealthyListClickListener(HealthyListFragment healthyListFragment, int i) {
        this.id = i;
        this.fragment = healthyListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 6 are listed explicitly, and every other value, negatives included, runs the
        // oxygen history handler. An unexpected id therefore does not fail; it silently opens that
        // history instead of the intended one.
        switch (this.id) {
            case 0:
                HealthyListFragment.onStepsHistoryClicked(this.fragment, view);
                return;
            case 1:
                HealthyListFragment.onKcalHistoryClicked(this.fragment, view);
                return;
            case 2:
                HealthyListFragment.onStepDistanceHistoryClicked(this.fragment, view);
                return;
            case 3:
                HealthyListFragment.onBackClicked(this.fragment, view);
                return;
            case 4:
                HealthyListFragment.onTemperatureHistoryClicked(this.fragment, view);
                return;
            case 5:
                HealthyListFragment.onHeartRateHistoryClicked(this.fragment, view);
                return;
            case 6:
                HealthyListFragment.onBloodPressureHistoryClicked(this.fragment, view);
                return;
            default:
                HealthyListFragment.onOxygenHistoryClicked(this.fragment, view);
                return;
        }
    }
}
