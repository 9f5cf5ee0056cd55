// Stand-in for RecordView (com.devlomi.record-view, not served by the registry): the recording bar.
// A press of its RecordButton starts a recording when permitted; the release finishes it (or
// reports it too short when shorter than a second and that is not allowed); the time limit finishes
// it early.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RecordView extends RelativeLayout {
    private OnRecordListener recordListener;
    private RecordPermissionHandler permissionHandler;
    private boolean lessThanSecondAllowed;
    private long timeLimit = -1;
    private long startTime;
    private boolean recording;
    private final Runnable limitReached = () -> finish(true);

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        recordListener = listener;
    }

    public void setRecordPermissionHandler(RecordPermissionHandler handler) {
        permissionHandler = handler;
    }

    public void setLessThanSecondAllowed(boolean allowed) {
        lessThanSecondAllowed = allowed;
    }

    public void setTimeLimit(long millis) {
        timeLimit = millis;
    }

    void onActionDown() {
        if (permissionHandler != null && !permissionHandler.isPermissionGranted()) {
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        if (timeLimit > 0) {
            postDelayed(limitReached, timeLimit);
        }
        if (recordListener != null) {
            recordListener.onStart();
        }
    }

    void onActionUp() {
        finish(false);
    }

    private void finish(boolean limit) {
        if (!recording) {
            return;
        }
        recording = false;
        removeCallbacks(limitReached);
        long time = SystemClock.elapsedRealtime() - startTime;
        if (recordListener == null) {
            return;
        }
        if (!limit && time < 1000 && !lessThanSecondAllowed) {
            recordListener.onLessThanSecond();
        } else {
            recordListener.onFinish(time, limit);
        }
    }
}
