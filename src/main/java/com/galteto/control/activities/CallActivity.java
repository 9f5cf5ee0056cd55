package com.galteto.control.activities;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.fragments.VCallFragment;

/**
 * Hosts an outgoing video call ("deviceId", "action", "name", "roomId"); the call notification's
 * "UPDATE_VIDEO_CALL" intent ends it.
 */
public class CallActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        Bundle extras = getIntent().getExtras();
        if ("UPDATE_VIDEO_CALL".equals(getIntent().getAction()) || extras == null || extras.getString("roomId") == null) {
            cancelNotification(getIntent());
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, VCallFragment.newInstance(extras.getString("deviceId"), extras.getString("action"),
                            extras.getString("name"), extras.getString("roomId")))
                    .commit();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("UPDATE_VIDEO_CALL".equals(intent.getAction())) {
            cancelNotification(intent);
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof VCallFragment) {
                ((VCallFragment) fragment).disconnect(true, true);
            }
        }
    }

    private void cancelNotification(Intent intent) {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(intent.getIntExtra("notificationId", 0));
    }
}
