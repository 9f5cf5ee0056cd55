package com.galteto.control.utils;

import rx.functions.Action1;
import timber.log.Timber;

/** Logs what a request delivers: an error with its stack, any other value as it is. */
public final class ErrorLogAction implements Action1 {
    public final int kind;

    public ErrorLogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Object value) {
        if (value instanceof Throwable) {
            Timber.e((Throwable) value, "request %d failed", kind);
        } else {
            Timber.d("request %d result: %s", kind, value);
        }
    }
}
