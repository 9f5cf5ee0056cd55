/*
 * Packs many unrelated callbacks into one class. Each instance stores a receiver object, an extra
 * argument and an integer code, and forwards whichever interface method is invoked to a static
 * handler of the receiver's class, passing both stored objects plus the call's own value. The
 * interface method that fires selects a family of targets, and where that method has a switch, the
 * code selects within it; onMonthChanged, onComplete and accept ignore the code. The stored
 * objects are cast on every call, so the code, receiver and argument must be chosen together or
 * the call fails with ClassCastException.
 */
package com.galteto.control.fragments.profile;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Editable;

import androidx.camera.core.CameraX;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.NoMetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;

import com.galteto.control.fragments.profile.watch.WatchContactFragment;
import com.galteto.control.models.EnableBleAlarm;
import com.galteto.control.models.StatusResponsePhoneNumber;
import com.galteto.control.models.configuration.elements.ConfigurationVehicleElement;
import com.galteto.control.receivers.AllegroProductReceiver;
import com.galteto.control.receivers.AllowNotifiactionReceiver;
import com.galteto.control.receivers.DisallowNotifiactionReceiver;
import com.galteto.control.responses.AllDevicesResponse;
import com.galteto.control.responses.ConfigurationResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.services.BluetoothConnectionService;
import com.galteto.control.utils.BluetoothHelper;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.OnAllDevicesResponse;
import com.galteto.control.viewmodel.DashboardChildViewModel;
import com.galteto.control.views.BottomToolbarElement;
import com.galteto.control.views.MaterialDatePickerHelper;
import com.galteto.control.views.OptionElement;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import io.reactivex.functions.Consumer;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Action1;

// Shared callback whose target handler is selected by switching_field.
public final class SwitchingCallback implements Action1, OnCompleteListener, Consumer, MaterialDatePickerHelper.CustomDaysOutValidator.OnMonthChangeListener, SynchronizationGuard.CriticalSection, Continuation, CallbackToFutureAdapter.Resolver, ImageReaderProxy.OnImageAvailableListener {
    /**
     * Selects the target inside the switching methods; a value with no case falls to that method's
     * default branch.
     */
    public final int switching_field;
    public final Object receiver;
    public final Object argument;

    public SwitchingCallback(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    /**
     * Forwards month changes whatever switching_field holds, with the receiver cast to the helper
     * and the argument cast to a Fragment.
     */
    public void onMonthChanged(int i, int i2) {
        MaterialDatePickerHelper.handleMonthChanged((MaterialDatePickerHelper) this.receiver, (Fragment) this.argument, i, i2);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // This also ignores the code: the receiver must be a Context and the argument a String.
        AllegroProductReceiver.handleTaskComplete((Context) this.receiver, (String) this.argument, task);
    }

    /**
     * Codes 0, 1, 3, 4, 6, 7, 8 and 9 each select a handler, and any other value ends at
     * OptionElement. For example, code 2 or 5 lands there and casts obj to Long. Codes 6 and 9 and
     * the default branch expect a Long in obj, and the two toolbar element branches expect a
     * boolean[] argument.
     */
    public void call(Object obj) {
        switch (this.switching_field) {
            case 0:
                VehicleDataFragment.handleSaveResponse((VehicleDataFragment) this.receiver, (ConfigurationVehicleElement) this.argument, (StatusResponse) obj);
                return;
            case 1:
                WatchContactFragment.handlePhoneNumberResponse((WatchContactFragment) this.receiver, (Editable) this.argument, (StatusResponsePhoneNumber) obj);
                return;
            case 3:
                AllowNotifiactionReceiver.handleConfigurationResponse((AllowNotifiactionReceiver) this.receiver, (Intent) this.argument, (ConfigurationResponse) obj);
                return;
            case 4:
                DisallowNotifiactionReceiver.handleConfigurationResponse((DisallowNotifiactionReceiver) this.receiver, (Intent) this.argument, (ConfigurationResponse) obj);
                return;
            case 6:
                BluetoothHelper.handleTimerTick((BluetoothHelper) this.receiver, (Context) this.argument, (Long) obj);
                return;
            case 7:
                ConfigurationHelper.handleAllDevicesResponse((ConfigurationHelper) this.receiver, (OnAllDevicesResponse) this.argument, (AllDevicesResponse) obj);
                return;
            case 8:
                DashboardChildViewModel.handleStatusResponse((DashboardChildViewModel) this.receiver, (String) this.argument, (StatusResponse) obj);
                return;
            case 9:
                BottomToolbarElement.handleTimerTick((BottomToolbarElement) this.receiver, (boolean[]) this.argument, (Long) obj);
                return;
            default:
                OptionElement.handleTimerTick((OptionElement) this.receiver, (boolean[]) this.argument, (Long) obj);
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        switch (this.switching_field) {
            case 12:
                return Uploader.e((Uploader) this.receiver, (Iterable) this.argument);
            default:
                return Uploader.h((Uploader) this.receiver, (HashMap) this.argument);
        }
    }

    /**
     * Acts as a Task continuation, so the returned value becomes the result of the continued task.
     * Code 14 needs a Date argument and code 15 a HashMap, and every other code treats the
     * argument as a second Task alongside the completed one.
     */
    public Object then(Task task) {
        switch (this.switching_field) {
            case 14:
                return ConfigFetchHandler.c((ConfigFetchHandler) this.receiver, (Date) this.argument, task);
            case 15:
                return ConfigFetchHandler.d((ConfigFetchHandler) this.receiver, (HashMap) this.argument, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.receiver, (Task) this.argument, task);
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        switch (this.switching_field) {
            case 19:
                SafeCloseImageReaderProxy safeCloseImageReaderProxy = (SafeCloseImageReaderProxy) this.receiver;
                ((ImageReaderProxy.OnImageAvailableListener) this.argument).onImageAvailable(safeCloseImageReaderProxy);
                return;
            default:
                NoMetadataImageReader noMetadataImageReader = (NoMetadataImageReader) this.receiver;
                ((ImageReaderProxy.OnImageAvailableListener) this.argument).onImageAvailable(noMetadataImageReader);
                return;
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.switching_field) {
            case 18:
                CameraX cameraX = (CameraX) this.receiver;
                Context context = (Context) this.argument;
                Executor executor = cameraX.d;
                // Initialization is queued on the executor taken from the CameraX receiver, and
                // that executor is also passed into the task; the elapsedRealtime timestamp is
                // captured here, when the task is scheduled.
                executor.execute(new androidx.camera.core.c_2(cameraX, context, executor, completer, SystemClock.elapsedRealtime()));
                return "CameraX initInternal";
            default:
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.receiver;
                int unused = SurfaceRequest.m;
                ((AtomicReference) this.argument).set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The Consumer path also ignores the code and forwards the Integer result together with
        // the stored EnableBleAlarm.
        BluetoothConnectionService.handleAlarmResult((BluetoothConnectionService) this.receiver, (EnableBleAlarm) this.argument, (Integer) obj);
    }
}
