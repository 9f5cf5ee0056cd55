package com.galteto.control.utils;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import timber.log.Timber;

/** Logs failed Google Maps requests and passes the error on to the caller. */
public class RetrofitErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError cause) {
        Timber.w(cause, "request to %s failed", cause.getUrl());
        return cause;
    }
}
