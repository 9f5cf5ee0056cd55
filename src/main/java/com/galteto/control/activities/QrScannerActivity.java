package com.galteto.control.activities;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;

/** Only its scan callback is named by the files (callbacks.CallbackDispatcher); no file starts it. */
public class QrScannerActivity extends BaseActivity {

    /** A camera frame was scanned: the frame goes back to the camera. */
    public static void onScanComplete(ImageProxy imageProxy, Task task) {
        imageProxy.close();
    }
}
