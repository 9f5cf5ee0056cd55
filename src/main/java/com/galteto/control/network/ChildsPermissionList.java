package com.galteto.control.network;

import timber.log.Timber;

public class ChildsPermissionList {

    public static void onPermissionsLoadError(Throwable throwable) {
        Timber.e(throwable, "child permissions load error");
    }

    public static void onPermissionsUpdateError(Throwable throwable) {
        Timber.e(throwable, "child permissions update error");
    }
}
