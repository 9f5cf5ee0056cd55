package com.galteto.control.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.galteto.control.workers.RegisterGCMWorker;

import javax.inject.Inject;

/** The registration of this phone (the parent device) with the signed-in account. */
public class AccountStatusHelper {
    private final Context context;
    private final SharedPreferences sharedPreferences;

    @Inject
    public AccountStatusHelper(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    /** Marks this phone as not yet registered with the new account and starts its registration. */
    public void setRegisterDeviceStatus() {
        sharedPreferences.edit().putBoolean(RegisterGCMWorker.PREFS_DEVICE_REGISTERED, false).apply();
        WorkManager.getInstance(context).enqueueUniqueWork(RegisterGCMWorker.class.getSimpleName(),
                ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(RegisterGCMWorker.class));
    }
}
