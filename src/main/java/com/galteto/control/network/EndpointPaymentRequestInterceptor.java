package com.galteto.control.network;

import android.content.SharedPreferences;

import com.galteto.control.utils.SessionIdProvider;

import javax.inject.Inject;

/** Signs the payment and promotion-code requests like the other backend requests. */
public class EndpointPaymentRequestInterceptor extends EndpointRequestInterceptor {

    @Inject
    public EndpointPaymentRequestInterceptor(SharedPreferences sharedPreferences, SessionIdProvider sessionIdProvider) {
        super(sharedPreferences, sessionIdProvider);
    }
}
