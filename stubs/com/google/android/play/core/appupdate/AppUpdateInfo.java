// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play Core, not served by the
// registry): the installed and the store's version of the app; an update flow is allowed only when
// the store's is newer.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    final long installedVersionCode;
    final long availableVersionCode;

    AppUpdateInfo(long installedVersionCode, long availableVersionCode) {
        this.installedVersionCode = installedVersionCode;
        this.availableVersionCode = availableVersionCode;
    }

    public int updateAvailability() {
        return availableVersionCode > installedVersionCode
                ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
