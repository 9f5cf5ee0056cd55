// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core, not served by
// the registry). There is no Play Store here, so the store's version is the installed one: no
// update is available and no update flow starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    private final Context context;

    AppUpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        try {
            long installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
            return Tasks.forResult(new AppUpdateInfo(installed, installed));
        } catch (PackageManager.NameNotFoundException e) {
            return Tasks.forException(e);
        }
    }

    /** Would open the store's update screen; there is no store here, so no flow starts. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity,
            int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}
