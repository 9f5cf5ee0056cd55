package com.galteto.control.utils;

import com.galteto.control.models.notification.BaseNotification;

/** Push / local reminder "REGISTER_NOTIFICATION": the account registration is not finished. */
public class RegisterNotification extends BaseNotification {
}
