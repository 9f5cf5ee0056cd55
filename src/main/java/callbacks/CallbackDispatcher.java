package callbacks;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageProxy;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.preference.Preference;

import com.galteto.control.activities.BleTagRegisterActivity;
import com.galteto.control.activities.ChatActivity;
import com.galteto.control.activities.NotificationActivity;
import com.galteto.control.activities.QrScannerActivity;
import com.galteto.control.activities.SettingsActivity;
import com.galteto.control.activities.SignInActivity;
import com.galteto.control.activities.ZonesActivity;
import com.galteto.control.fragments.actions.NoInternetFragment;
import com.galteto.control.models.SimBalance;
import com.galteto.control.receivers.AllowNotifiactionReceiver;
import com.galteto.control.receivers.DisallowNotifiactionReceiver;
import com.galteto.control.responses.AppsResponse;
import com.galteto.control.services.BluetoothConnectionService;
import com.galteto.control.utils.AutoUnitsUtils;
import com.galteto.control.utils.RegistrationManager;
import com.galteto.control.views.BottomToolbarElement;
import com.galteto.control.views.MaterialDatePickerHelper;
import com.galteto.control.views.adapters.AppsInstallAdapter;
import com.devlomi.record_view.OnRecordClickListener;
import com.devlomi.record_view.RecordView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.CountDownLatch;

import org.honorato.multistatetogglebutton.ToggleButton$OnValueChangedListener;

import rx.functions.Action1;
import rx.functions.Func1;

public final class CallbackDispatcher implements
        InputConnectionCompat.OnCommitContentListener, OnRecordClickListener, ToggleButton$OnValueChangedListener, ActivityResultCallback, Action1, OnCompleteListener, Preference.OnPreferenceChangeListener, Func1, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation {

    public CallbackDispatcher(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public Object callFunction(Object u) {
        return RegistrationManager.handleError((RegistrationManager) this.target, (Throwable) u);
    }

    @Override
    public void call(Object o) {
        switch (this.kind) {
            case 4:
                NotificationActivity.handleError((NotificationActivity) this.target, (Throwable) o);
                return;
            case 10:
                AllowNotifiactionReceiver.handleError((AllowNotifiactionReceiver) this.target, (Throwable) o);
                return;
            case 11:
                DisallowNotifiactionReceiver.handleError((DisallowNotifiactionReceiver) this.target, (Throwable) o);
                return;
            case 13:
                AutoUnitsUtils.handleError((AutoUnitsUtils.CallBack) this.target, (Throwable) o);
                return;
            case 15:
                BottomToolbarElement.showSimBalance((BottomToolbarElement) this.target, (SimBalance) o);
                return;
            case 16:
                MaterialDatePickerHelper materialDatePickerHelper = (MaterialDatePickerHelper) this.target;
                MaterialDatePickerHelper.handleError(materialDatePickerHelper, (Throwable) o);
                return;
            case 9:
                NoInternetFragment.handleStatus((NoInternetFragment) this.target, (Integer) o);
                return;
            default:
                AppsInstallAdapter.AppsInstallHolder.onAppUpdated((AppsInstallAdapter.AppsInstallHolder) this.target, (AppsResponse) o);
                return;
        }
    }

    @Override
    public void onValueChanged(int i) {
        switch (this.kind) {
            case 2:
                BleTagRegisterActivity.onToggleValueChanged((BleTagRegisterActivity) this.target, i);
                return;
            default:
                BluetoothConnectionService.dispatchServiceState((BluetoothConnectionService) this.target, i);
                return;
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        SharedPreferences sharedPreferences = (SharedPreferences) this.target;
        return SettingsActivity.SettingsFragment.onAppSettingsChanged(sharedPreferences, preference, obj);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 18:
                return ((EventStore) this.target).cleanUp();
            case 19:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 20:
                return Uploader.c((Uploader) this.target);
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    @Override
    public void onClick(View view) {
        int i = RecordView.R_10;
        ((RecordView) this.target).a();
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 3:
                ChatActivity.onActivityResultReceived((ChatActivity) this.target, (ActivityResult) obj);
                return;
            case 7:
                SignInActivity.onActivityResultReceived((SignInActivity) this.target, (ActivityResult) obj);
                return;
            default:
                ZonesActivity.onActivityResultReceived((ZonesActivity) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        QrScannerActivity.onScanComplete((ImageProxy) this.target, task);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) this.target, view);
    }

    @Override
    public void run(Canvas canvas) {
        switch (this.kind) {
            case 23:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView navigationView = (NavigationView) this.target;
                NavigationView.a(navigationView, canvas);
                return;
        }
    }

    @Override
    public void handle(Provider provider) {
        switch (this.kind) {
            case 25:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 27:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            case 28:
                return Utils.b((CountDownLatch) this.target, task);
            default:
                return FirebaseRemoteConfig.d((Task) this.target, task);
        }
    }

    // Selects which target method handles the incoming callback.
    public final int kind;
    public final Object target;
}
