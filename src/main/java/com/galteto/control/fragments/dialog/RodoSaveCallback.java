package com.galteto.control.fragments.dialog;

import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

/** The answer to saving the consents: 1 passes the response on, any other kind the error. */
public final class RodoSaveCallback implements Action1 {
    public final int kind;
    public final CustomFragmentDialog dialog;

    public RodoSaveCallback(CustomFragmentDialog customFragmentDialog, int i) {
        this.kind = i;
        this.dialog = customFragmentDialog;
    }

    @Override
    public final void call(Object o) {
        switch (this.kind) {
            case 1:
                this.dialog.onRodoSuccess((StatusResponse) o);
                return;
            default:
                this.dialog.onRodoError((Throwable) o);
                return;
        }
    }
}
