package com.galteto.control.utils;

/** Keys of the parameters of a launcher desktop item (a contact tile, an app tile). */
public final class DesktopItemParams {
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String PHOTO_UUID = "photoUuid";
    public static final String PHOTO_URI = "photoUri";
    public static final String PACKAGE_NAME = "packageName";

    private DesktopItemParams() {
    }
}
