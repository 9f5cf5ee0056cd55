/*
 * Dispatches clicks on the HealthyHistoryFragment screen to its static handlers by an id set at
 * construction. The targets cover navigation (back, previous and next period), pedometer settings
 * (step size, body weight), calibration, and opening or saving alert dialogs for heart rate,
 * oxygen, pressure and temperature. Only the fragment and the clicked view are passed, so one
 * class with a different id serves each button.
 */
package com.galteto.control.fragments.health;

import android.view.View;

public final class HealthyHistoryClickListener implements View.OnClickListener {
    public final int id;
    public final HealthyHistoryFragment fragment;

    public HealthyHistoryClickListener(HealthyHistoryFragment healthyHistoryFragment, int i) {
        this.id = i;
        this.fragment = healthyHistoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Twenty targets are reachable: ids 0 to 18 each name one handler, and every other value,
        // including 19, runs onLowHrSaveClick.
        switch (this.id) {
            case 0:
                HealthyHistoryFragment.onStepSizeClick(this.fragment, view);
                return;
            case 1:
                HealthyHistoryFragment.onBodyWeightClick(this.fragment, view);
                return;
            case 2:
                // Ids follow no grouping; previous and next period are 2 and 11. An id says
                // nothing about a button's role without looking it up in this switch.
                HealthyHistoryFragment.onPreviousPeriodClick(this.fragment, view);
                return;
            case 3:
                HealthyHistoryFragment.onMaxHrAlertClick(this.fragment, view);
                return;
            case 4:
                HealthyHistoryFragment.onOxyAlertClick(this.fragment, view);
                return;
            case 5:
                HealthyHistoryFragment.onLowOxySaveClick(this.fragment, view);
                return;
            case 6:
                HealthyHistoryFragment.onCalibrationClick(this.fragment, view);
                return;
            case 7:
                HealthyHistoryFragment.onMinPressureDialogClick(this.fragment, view);
                return;
            case 8:
                HealthyHistoryFragment.onMaxPressureAlertClick(this.fragment, view);
                return;
            case 9:
                HealthyHistoryFragment.onMinPressureSaveClick(this.fragment, view);
                return;
            case 10:
                HealthyHistoryFragment.onMaxPressureSaveClick(this.fragment, view);
                return;
            case 11:
                HealthyHistoryFragment.onNextPeriodClick(this.fragment, view);
                return;
            case 12:
                HealthyHistoryFragment.onMinTempDialogClick(this.fragment, view);
                return;
            case 13:
                HealthyHistoryFragment.onMaxTempDialogClick(this.fragment, view);
                return;
            case 14:
                // Save actions for low temperature, maximum temperature and low heart rate are 14,
                // 16 and the default. Their dialog-opening counterparts sit at 12, 13, 17 and 18.
                HealthyHistoryFragment.onLowTempSaveClick(this.fragment, view);
                return;
            case 15:
                HealthyHistoryFragment.onToolbarBackClick(this.fragment, view);
                return;
            case 16:
                HealthyHistoryFragment.onMaxTempSaveClick(this.fragment, view);
                return;
            case 17:
                HealthyHistoryFragment.onMinHrDialogClick(this.fragment, view);
                return;
            case 18:
                HealthyHistoryFragment.onMaxHrDialogClick(this.fragment, view);
                return;
            default:
                HealthyHistoryFragment.onLowHrSaveClick(this.fragment, view);
                return;
        }
    }
}
