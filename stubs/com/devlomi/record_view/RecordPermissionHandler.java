// Stand-in for RecordView (com.devlomi.record-view, not served by the registry): asked before a
// recording starts whether the app may record.
package com.devlomi.record_view;

public interface RecordPermissionHandler {
    boolean isPermissionGranted();
}
