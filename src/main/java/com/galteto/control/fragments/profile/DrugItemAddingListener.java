/*
 * Adapts one fragment's private handlers to three listener interfaces, so a single class serves
 * RxJava results, date-picker selections and the recorder's permission query. Each instance is
 * built for one callback code, and that code decides which handler a call reaches.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.network.UplaoadResponse;
import com.galteto.control.responses.StatusResponse;
import com.devlomi.record_view.RecordPermissionHandler;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import retrofit.client.Response;

import rx.functions.Action1;

// Routes callbacks to the handler of DrugItemFragmentAdding selected by callbackType.
public final class DrugItemAddingListener implements Action1, DatePickerDialog.OnDateSetListener, RecordPermissionHandler {
    public final DrugItemFragmentAdding fragment;
    public final int callbackType;

    public DrugItemAddingListener(DrugItemFragmentAdding drugitemfragmentadding, int i) {
        callbackType = i;
        this.fragment = drugitemfragmentadding;
    }

    /**
     * This ignores callbackType, so every instance answers the permission query from the fragment.
     */
    public final boolean isPermissionGranted() {
        return DrugItemFragmentAdding.hasRecordPermission(this.fragment);
    }

    /**
     * Codes 0, 1 and 5 each select their own handler, and every other code falls to the upload
     * handler. For example, an instance built with 3 casts its value to UplaoadResponse, so the
     * value type must match the code or a ClassCastException follows.
     */
    public final void call(Object obj) {
        switch (this.callbackType) {
            case 0:
                DrugItemFragmentAdding.onStatusResponse(this.fragment, (StatusResponse) obj);
                return;
            case 1:
                DrugItemFragmentAdding.onRequestError(this.fragment, (Throwable) obj);
                return;
            case 5:
                DrugItemFragmentAdding.onResponse(this.fragment, (Response) obj);
                return;
            default:
                DrugItemFragmentAdding.onUploadResponse(this.fragment, (UplaoadResponse) obj);
                return;
        }
    }

    /**
     * Only code 2 goes to onDatePicked; any other code, including 0, goes to onDateSelected.
     */
    public final void onDateSet(DatePickerDialog datePickerDialog, int i, int i2, int i3) {
        switch (this.callbackType) {
            case 2:
                DrugItemFragmentAdding.onDatePicked(this.fragment, datePickerDialog, i, i2, i3);
                return;
            default:
                DrugItemFragmentAdding.onDateSelected(this.fragment, datePickerDialog, i, i2, i3);
                return;
        }
    }
}
