package com.galteto.control.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

/** Tells whether the device has a network connection. */
public class NetworkStateManager {
    private final ConnectivityManager connectivityManager;

    @Inject
    public NetworkStateManager(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
