// Stand-in for RecordView (com.devlomi.record-view, not served by the registry): told when a voice
// recording starts, is cancelled, finishes, or was shorter than a second.
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
