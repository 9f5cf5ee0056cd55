/*
 * Adapts RoutesFragment to four callback interfaces through one class. The date-picker and
 * activity-result callbacks ignore index. call and done both switch on index but with separate
 * numbering, so an instance built with index 0 for done sends any Rx emission to the generic
 * request-error handler.
 */
package com.galteto.control.fragments.profile;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galteto.control.network.RoutesResponse;
import com.galteto.control.utils.AutoUnitsUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import rx.functions.Action1;

public final class RoutesCallback implements AutoUnitsUtils.CallBack, Action1, DatePickerDialog.OnDateSetListener, ActivityResultCallback {
    public final int index;
    public final RoutesFragment fragment;

    public RoutesCallback(RoutesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        RoutesFragment.onRoutesDateSet(this.fragment, view, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void call(Object value) {
        // There is no case 0: index 0 and any index above 8 fall to onRequestError and must carry
        // a Throwable. Longs arrive at 2 (timer tick) and 4 (delay), RoutesResponse at 3 (loaded)
        // and 5 (reloaded), and Throwables at 1, 6, 7 and 8.
        switch (this.index) {
            case 1:
                RoutesFragment.onLoadError(this.fragment, (Throwable) value);
                break;
            case 2:
                RoutesFragment.onTimerTick(this.fragment, (Long) value);
                break;
            case 3:
                RoutesFragment.onRoutesLoaded(this.fragment, (RoutesResponse) value);
                break;
            case 4:
                RoutesFragment.onDelayElapsed(this.fragment, (Long) value);
                break;
            case 5:
                RoutesFragment.onRoutesReloaded(this.fragment, (RoutesResponse) value);
                break;
            case 6:
                RoutesFragment.onReloadError(this.fragment, (Throwable) value);
                break;
            case 7:
                RoutesFragment.onExportError(this.fragment, (Throwable) value);
                break;
            case 8:
                RoutesFragment.onDeleteError(this.fragment, (Throwable) value);
                break;
            default:
                RoutesFragment.onRequestError(this.fragment, (Throwable) value);
                break;
        }
    }

    @Override
    public void done() {
        // Index 0 calls onUnitsLoaded; every other index calls onUnitsReloaded.
        switch (this.index) {
            case 0:
                RoutesFragment.onUnitsLoaded(this.fragment);
                break;
            default:
                RoutesFragment.onUnitsReloaded(this.fragment);
                break;
        }
    }

    @Override
    public void onActivityResult(Object value) {
        RoutesFragment.onActivityResultReceived(this.fragment, (ActivityResult) value);
    }
}
