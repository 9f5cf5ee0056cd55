/*
 * Action1 for Retrofit responses tied to an AlertDialog in ProfileOptionsFragment. The dialog is
 * captured so the handler receives it together with the response.
 */
package com.galteto.control.fragments.profile;

import androidx.appcompat.app.AlertDialog;

import retrofit.client.Response;

import rx.functions.Action1;

public final class ProfileOptionsResponseHandler implements Action1 {
    public final int index;
    public final ProfileOptionsFragment fragment;
    public final AlertDialog dialog;

    public ProfileOptionsResponseHandler(ProfileOptionsFragment fragment, AlertDialog dialog, int index) {
        this.index = index;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void call(Object value) {
        // Index 0 calls the action-response handler and any other index the confirm-response
        // handler; both receive the raw Response.
        switch (this.index) {
            case 0:
                ProfileOptionsFragment.onDialogActionResponse(this.fragment, this.dialog, (Response) value);
                break;
            default:
                ProfileOptionsFragment.onDialogConfirmResponse(this.fragment, this.dialog, (Response) value);
                break;
        }
    }
}
