package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageProxy;

import com.galteto.control.activities.BleTagRegisterActivity;
import com.galteto.control.activities.ChatActivity;
import com.galteto.control.activities.NotificationActivity;
import com.galteto.control.activities.QrScannerActivity;
import com.galteto.control.activities.ZonesActivity;
import com.galteto.control.fragments.actions.NoInternetFragment;
import com.galteto.control.models.SimBalance;
import com.galteto.control.receivers.AllowNotifiactionReceiver;
import com.galteto.control.receivers.DisallowNotifiactionReceiver;
import com.galteto.control.utils.AutoUnitsUtils;
import com.galteto.control.utils.RegistrationManager;
import com.galteto.control.views.BottomToolbarElement;
import com.galteto.control.views.MaterialDatePickerHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.honorato.multistatetogglebutton.ToggleButton;

import rx.functions.Action1;

public final class CallbackDispatcher implements
        ToggleButton.OnValueChangedListener, ActivityResultCallback, Action1, OnCompleteListener {

    public CallbackDispatcher(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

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
        }
    }

    @Override
    public void onValueChanged(int i) {
        switch (this.kind) {
            case 2:
                BleTagRegisterActivity.onToggleValueChanged((BleTagRegisterActivity) this.target, i);
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 3:
                ChatActivity.onActivityResultReceived((ChatActivity) this.target, (ActivityResult) obj);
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

    // Selects which target method handles the incoming callback.
    public final int kind;
    public final Object target;
}
