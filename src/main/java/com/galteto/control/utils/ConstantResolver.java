package com.galteto.control.utils;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

/** Completes a worker's future at once with a failed result (the work could not start). */
public final class ConstantResolver implements CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
    public final int kind;

    public ConstantResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        completer.set(ListenableWorker.Result.failure());
        return "ConstantResolver " + kind;
    }
}
