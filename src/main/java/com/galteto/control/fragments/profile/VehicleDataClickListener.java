/*
 * Sends a click to one of eight static handlers on VehicleDataFragment, chosen by an index fixed
 * when the listener is created, so one listener class serves eight vehicle fields, each with its
 * own instance.
 */
package com.galteto.control.fragments.profile;

import android.view.View;

public final class VehicleDataClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final VehicleDataFragment fragment;

    public VehicleDataClickListener(VehicleDataFragment vehicleDataFragment, int caseIndex) {

        this.caseIndex = caseIndex;
        this.fragment = vehicleDataFragment;
    }

    @Override
    public void onClick(View view) {
        // Indexes 0 to 6 map in order to the fuel type, petrol, units, break time, mark, model and
        // company handlers; any other value, including 7 and negative numbers, reaches the year
        // handler. Example: an index of 9 still calls vehicleYearClickHandler.
        switch (caseIndex) {
            case 0:
                VehicleDataFragment.vehicleFuelTypeClickHandler(fragment, view);
                break;
            case 1:
                VehicleDataFragment.vehiclePetrolClickHandler(fragment, view);
                break;
            case 2:
                VehicleDataFragment.vehicleUnitsClickHandler(fragment, view);
                break;
            case 3:
                VehicleDataFragment.vehicleBreakTimeClickHandler(fragment, view);
                break;
            case 4:
                VehicleDataFragment.vehicleMarkClickHandler(fragment, view);
                break;
            case 5:
                VehicleDataFragment.vehicleModelClickHandler(fragment, view);
                break;
            case 6:
                VehicleDataFragment.vehicleCompanyClickHandler(fragment, view);
                break;
            default:
                VehicleDataFragment.vehicleYearClickHandler(fragment, view);
                break;
        }
    }
}
