package com.galteto.control.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

import androidx.core.app.NotificationManagerCompat;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * The state of the video call the app is in, the ringtone of an incoming call and the id of the call
 * notification. One instance for the whole app.
 */
@Singleton
public class PlayRingtone {

    public enum STATE {
        IDLE,
        CALLING
    }

    private final Context context;
    private Ringtone ringtone;
    private STATE state = STATE.IDLE;
    private boolean incomingCall;
    private int notificationId = -1;

    @Inject
    public PlayRingtone(Context context) {
        this.context = context;
    }

    /** An incoming call rings until it is answered, rejected or cancelled. */
    public synchronized void playRingtone() {
        stopRingtone();
        incomingCall = true;
        state = STATE.CALLING;
        ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        } else {
            Timber.d("No ringtone available");
        }
    }

    public synchronized void stopRingtone() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }

    public synchronized void clearIncomingCall() {
        stopRingtone();
        incomingCall = false;
        state = STATE.IDLE;
    }

    /** Removes the call notification; the call is over. */
    public synchronized void cancelNotification() {
        if (notificationId != -1) {
            NotificationManagerCompat.from(context).cancel(notificationId);
            notificationId = -1;
        }
        state = STATE.IDLE;
    }

    public synchronized void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public synchronized STATE getState() {
        return state;
    }

    public synchronized void setState(STATE state) {
        this.state = state;
    }

    public synchronized boolean isIncomingCall() {
        return incomingCall;
    }
}
