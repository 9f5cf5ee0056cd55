/*
 * Shows the video-call screen over the lock screen and picks a call fragment from the launching
 * intent's extras, action and status. onCreate stores the caller details in fields. With no action
 * it shows the incoming-call fragment. With an INCOMING_VIDEO_CALL action, an ANSWER status opens
 * the call fragment and a REJECT status opens the incoming-call fragment. onNewIntent reuses the
 * fields stored by onCreate, reads only the new status, and acts on the fragment last recorded by
 * onAttachFragment. cancelNotification removes the call notification and stops the ringtone.
 */
package com.galteto.control.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galteto.control.R;
import com.galteto.control.fragments.IncomingCallFragment;
import com.galteto.control.fragments.VCallFragment;
import com.galteto.control.utils.PictureFileManager;

import javax.inject.Inject;

import timber.log.Timber;

public class IncomingCallActivity extends BaseActivity {

    public static final String TAG = IncomingCallActivity.class.getSimpleName();

    @Inject
    public PictureFileManager pictureFileManager;

    /**
     * Call details are set from the launch intent in onCreate; onNewIntent reads them again but
     * refreshes only status.
     */
    private String parentDeviceId = "";
    private String name = "";
    private String roomId = "";
    private String action = "";
    private String status = "";
    private String callerId = "";

    /**
     * Updated by onAttachFragment to the most recently attached fragment; onNewIntent checks its
     * type before rejecting or disconnecting.
     */
    private Fragment currentFragment;
    /**
     * Holds the IncomingCallFragment most recently built by showFragment.
     */
    private Fragment fragment;

    /**
     * Together with the "VCALL" tag, identifies the notification removed in cancelNotification; it
     * is 0 when the extra is absent.
     */
    private int notificationId;

    public IncomingCallActivity() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume ");

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Show the call screen over the lock screen and turn the display on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            com.galteto.control.activities.ActivityWindowHelper.showWhenLocked(this);
            com.galteto.control.activities.ActivityWindowHelper.turnScreenOn(this);

        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }

        // A missing extra becomes the text "null", so the checks below compare against that string
        // rather than Java null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            parentDeviceId = getIntent().getExtras().getString("deviceId", "null");
            action = getIntent().getExtras().getString("action", "null");
            name = getIntent().getExtras().getString("name", "null");
            roomId = getIntent().getExtras().getString("roomId", "null");
            status = getIntent().getExtras().getString("status", "null");
            callerId = getIntent().getExtras().getString("callerId", "null");

            Timber.d("parentDeviceId %s", parentDeviceId);
            Timber.d("action %s", action);
            Timber.d("name %s", name);
            Timber.d("roomId %s", roomId);
            Timber.d("status %s", status);

            notificationId = getIntent().getExtras().getInt("notificationId", 0);

            // An intent without an action opens the incoming-call screen with the fixed action
            // "ANSWER" rather than the status extra, and only when both device and room ids are
            // present.
            if (getIntent().getAction() == null) {
                if (!parentDeviceId.equals("null") && !roomId.equals("null")) {
                    showFragment(parentDeviceId, "ANSWER", name, callerId,roomId);
                }
            } else {
                // A substring match, so any action text containing INCOMING_VIDEO_CALL is
                // accepted.
                if (getIntent().getAction().contains("INCOMING_VIDEO_CALL")) {
                    Timber.d("getAction INCOMING_VIDEO_CALL");

                    if (status != null) {
                        // Status is matched by substring: text containing "null" is skipped, and
                        // ANSWER is tested before REJECT, so a status containing both counts as an
                        // answer.
                        if (!status.contains("null")) {
                            if (status.contains("ANSWER")) {
                                if (!parentDeviceId.equals("null") && !roomId.equals("null")) {
                                    // The notification and ringtone are stopped before the call
                                    // fragment replaces whatever is in the container.
                                    cancelNotification();
                                    VCallFragment  fragment = VCallFragment.newInstance(parentDeviceId, status, name,roomId);
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.container, fragment, null);
                                    fragmentTransaction.commit();
                                }
                            } else if (status.contains("REJECT")) {
                                if (!parentDeviceId.equals("null") && !roomId.equals("null")) {
                                    showFragment(parentDeviceId, status, name,callerId,roomId);
                                }
                            }
                        }
                    }


                }
            }
        }

    }

    /**
     * Replaces the container's content with a new IncomingCallFragment; the transaction is not
     * added to the back stack.
     */
    private void showFragment(String parentDeviceId, String action, String name, String callerId, String roomId) {
        fragment = IncomingCallFragment.newInstance(parentDeviceId, action, name, callerId, roomId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, null);
        fragmentTransaction.commit();
    }

    /**
     * Runs when another intent reaches this running instance. The device id, name and room id come
     * from the fields set in onCreate, not from this intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Timber.d("onNewIntent ");

        if (intent != null && intent.getExtras() != null) {

            status = intent.getExtras().getString("status", "null");
            notificationId = getIntent().getExtras().getInt("notificationId", 0);
            Timber.d("onNewIntent " + status + " " + notificationId);
            if (intent.getAction() != null) {
                if (intent.getAction().contains("INCOMING_VIDEO_CALL")) {
                    Timber.d("getAction INCOMING_VIDEO_CALL %s", status);

                    if (status != null) {
                        if (!status.contains("null")) {
                            if (status.contains("ANSWER")) {
                                if (!parentDeviceId.equals("null") && !roomId.equals("null")) {
                                    cancelNotification();
                                    VCallFragment  fragment = VCallFragment.newInstance(parentDeviceId, status,name,roomId);
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.replace(R.id.container, fragment, null);
                                    fragmentTransaction.commit();
                                }
                            } else if (status.contains("REJECT")) {
                                // Here REJECT acts on the incoming-call fragment already on screen
                                // instead of building a new one; if another fragment is current,
                                // nothing happens.
                                if (currentFragment instanceof IncomingCallFragment) {
                                    if (!parentDeviceId.equals("null") && !roomId.equals("null")) {
                                        ((IncomingCallFragment) currentFragment).rejectCall(true);
                                    }
                                }
                            }
                        }
                    }
                } else if (intent.getAction().contains("UPDATE_VIDEO_CALL")) {
                    // The notification and ringtone are stopped whatever fragment is showing;
                    // after that, an active VCallFragment is told to disconnect.
                    Timber.d("getAction UPDATE_VIDEO_CALL %s", status);
                    cancelNotification();
                    if (currentFragment instanceof VCallFragment) {
                        if (!parentDeviceId.equals("null") && !roomId.equals("null")) {
                            ((VCallFragment) currentFragment).disconnect(true, true);
                        }
                    }
                }
            }
        }

    }

    /**
     * Keeps currentFragment in step with each fragment attached to this activity, so onNewIntent
     * can test its type.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        currentFragment = fragment;
    }

    /**
     * The tag and id must match the ones used when the notification was posted, or cancel has no
     * effect; playRingtone is the field inherited from BaseActivity.
     */
    public void cancelNotification() {
        Timber.d("cancelNotification %s", notificationId);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancel("VCALL", notificationId);
        playRingtone.stopRingtone();
    }
}
