package com.galteto.control.events;

import com.galteto.control.eventgrabber.EventGrabber;

public class AnalyticsEventGrabberEvent {

    public static void logAddChildStart(String eventName, String deviceId) {
        EventGrabber.getInstance().sendAppEvent(eventName, deviceId);
    }

    public static void logAddChildFinish(String eventName, String deviceId) {
        EventGrabber.getInstance().sendAppEvent(eventName, deviceId);
    }

    public static void logAddWatch(String deviceId) {
        EventGrabber.getInstance().sendAppEvent("add_watch", deviceId);
    }

    public static void logAddZone() {
        EventGrabber.getInstance().sendAppEvent("add_zone", null);
    }

    public static void logAddContact() {
        EventGrabber.getInstance().sendAppEvent("add_contact", null);
    }

    public static void logPhoneOrDevice(String choice) {
        EventGrabber.getInstance().sendAppEvent("phone_or_device", choice);
    }

    public static void logUserChangedApps() {
        EventGrabber.getInstance().sendAppEvent("user_changed_apps", null);
    }

    public static void logUserOpenedApps() {
        EventGrabber.getInstance().sendAppEvent("user_opened_apps", null);
    }

    public static void logUserOpenedActivities(int position) {
        EventGrabber.getInstance().sendAppEvent("user_opened_activities", String.valueOf(position));
    }

    public static void logUserOpenedNotifies() {
        EventGrabber.getInstance().sendAppEvent("user_opened_notifies", null);
    }
}
