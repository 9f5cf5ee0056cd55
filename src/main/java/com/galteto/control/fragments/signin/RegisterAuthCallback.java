package com.galteto.control.fragments.signin;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;
import androidx.camera.camera2.internal.h_2;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.galteto.control.responses.AuthStatusResponse;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import rx.functions.Action1;

public final class RegisterAuthCallback implements Action1, AsyncFunction {
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public RegisterAuthCallback(Object receiver, Object firstArg, Object secondArg, Object thirdArg) {
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        List list = (List) obj;
        h_2 session = (h_2) ((WaitForRepeatingRequestStart.OpenCaptureSession) this.receiver);
        return session.b((CameraDevice) this.firstArg, (SessionConfigurationCompat) this.secondArg, (List) this.thirdArg);
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        RegisterFragment.handleLoginResponse((RegisterFragment) this.receiver, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (AuthStatusResponse) obj);
    }
}
