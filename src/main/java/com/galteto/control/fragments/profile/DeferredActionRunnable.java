/*
 * Runnable that applies a boolean to one of five kinds of target when it runs, with index choosing
 * both the target's type and the action. Indices 0 to 3 forward to recording-state updates, a
 * pending registration state or keyboard display. Any other index treats target as a
 * Camera2CameraControl and switches its active state in place.
 */
package com.galteto.control.fragments.profile;

import android.view.View;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.CameraControlTask;

import com.galteto.control.fragments.signin.RegisterFragment;
import com.google.android.material.internal.ViewUtils;

public final class DeferredActionRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final boolean flag;

    public DeferredActionRunnable(int index, Object target, boolean flag) {
        this.index = index;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // target is untyped, so its class must match index: 0 AddDrugFragmentSL, 1
        // DrugItemFragmentAdding, 2 RegisterFragment, 3 a View, and otherwise
        // Camera2CameraControl.
        switch (this.index) {
            case 0:
                AddDrugFragmentSL.updateRecordingState((AddDrugFragmentSL) this.target, this.flag);
                break;
            case 1:
                DrugItemFragmentAdding.updateRecordingState((DrugItemFragmentAdding) this.target, this.flag);
                break;
            case 2:
                RegisterFragment.applyPendingState((RegisterFragment) this.target, this.flag);
                break;
            case 3:
                ViewUtils.showKeyboard((View) this.target, this.flag);
                break;
            default:
                // Switches the camera control between active and inactive
                Camera2CameraControl camera2CameraControl = (Camera2CameraControl) this.target;
                // Setting the state it already has does nothing, so after the first run, repeated
                // runs with the same flag have no effect.
                if (camera2CameraControl.mIsActive != this.flag) {
                    camera2CameraControl.mIsActive = this.flag;
                    if (this.flag) {
                        // On activation, an update marked pending is turned into one
                        // CameraControlTask on the control's executor. The mark is then cleared so
                        // the task is queued only once.
                        if (camera2CameraControl.mPendingUpdate) {
                            Camera2CameraControlImpl camera2CameraControlImpl = camera2CameraControl.mCamera2CameraControlImpl;
                            camera2CameraControlImpl.mExecutor.execute(new CameraControlTask(camera2CameraControlImpl, 1));
                            camera2CameraControl.mPendingUpdate = false;
                        }
                    } else {
                        // On deactivation, an outstanding completer is failed with
                        // OperationCanceledException and then dropped, so its future cannot be
                        // completed later.
                        CallbackToFutureAdapter.Completer completer = camera2CameraControl.mCompleter;
                        if (completer != null) {
                            completer.setException(new CameraControl.OperationCanceledException("The camera control has became inactive."));
                            camera2CameraControl.mCompleter = null;
                        }
                    }
                }
                break;
        }
    }
}
