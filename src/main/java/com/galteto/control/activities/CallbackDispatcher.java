package com.galteto.control.activities;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import rx.functions.Action1;
import timber.log.Timber;

/** Error callbacks of requests whose failure the screens only log; kind tells which call failed. */
public final class CallbackDispatcher implements Action1<Throwable>, OnFailureListener {
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Throwable throwable) {
        Timber.e(throwable, "request %d failed", kind);
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Timber.e(e, "task %d failed", kind);
    }
}
