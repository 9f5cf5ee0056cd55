package com.galteto.control.utils;

import com.galteto.control.models.notification.BaseNotification;

/** Push "ALERT_WWW_SURVEY". */
public class SurveyNotification extends BaseNotification {
}
