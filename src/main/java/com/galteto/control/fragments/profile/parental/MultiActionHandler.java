/*
 * Sends a value from an RxJava callback to one fixed static handler, chosen by the integer kind
 * given at construction, so one class can act as an RxJava 1 Action1, an RxJava 2 Consumer or a
 * mapping function. Each entry point switches on kind on its own. call handles status results and
 * errors from the usage-limit screen, the STOMP client, permission loading, notification
 * receivers, Bluetooth and configuration. accept handles Bluetooth errors, and mapValue turns a
 * raw frame or an error into a response object. A kind has meaning only in the entry point whose
 * switch lists it, and every other kind falls to that method's default branch, which casts the
 * value to Throwable.
 */
package com.galteto.control.fragments.profile.parental;

import com.galteto.control.models.CustomStompClient;
import com.galteto.control.network.ChildsPermissionList;
import com.galteto.control.receivers.AllowNotifiactionReceiver;
import com.galteto.control.receivers.DisallowNotifiactionReceiver;
import com.galteto.control.responses.AppsResponse;
import com.galteto.control.responses.ResponseStatus;
import com.galteto.control.services.BluetoothConnectionService;
import com.galteto.control.utils.ApplicationGroupHelper;
import com.galteto.control.utils.BluetoothHelper;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.utils.NotificationCreator;

import io.reactivex.functions.Consumer;

import rx.functions.Action1;

import timber.log.Timber;

import ua.naiksoftware.stomp.client.StompMessage;

/**
 * Implements both RxJava interfaces so that one instance can be passed to either library's
 * subscribe call, and it holds no state besides kind.
 */
public final class MultiActionHandler implements Action1, Consumer {

    /**
     * Chooses the branch in each of the three switches below; it is set once and never changed, so
     * an instance stays bound to one target for its whole life.
     */
    public final int kind;

    public MultiActionHandler(final int idx) {
        kind = idx;
    }

    /**
     * obj must have the type that the chosen branch casts to, or the cast throws a
     * ClassCastException; for example, kind 9 expects an AppsResponse while kind 2 expects a
     * Throwable.
     */
    @Override
    public void call(final Object obj) {
        switch (kind) {
            case 0:
                PhoneUsageLimitFragment.ignoreBedTimeStatus((ResponseStatus) obj);
                break;
            case 1:
                PhoneUsageLimitFragment.onBedTimeError((Throwable) obj);
                break;
            case 2:
                PhoneUsageLimitFragment.onRequestError((Throwable) obj);
                break;
            case 3:
                PhoneUsageLimitFragment.ignoreInitError((Throwable) obj);
                break;
            case 4:
                CustomStompClient.onSubscribeError((Throwable) obj);
                break;
            case 6:
                CustomStompClient.onSendError((Throwable) obj);
                break;
            case 7:
                ChildsPermissionList.onPermissionsLoadError((Throwable) obj);
                break;
            case 8:
                ChildsPermissionList.onPermissionsUpdateError((Throwable) obj);
                break;
            case 9:
                AllowNotifiactionReceiver.onUpdateAppResponse((AppsResponse) obj);
                break;
            case 10:
                AllowNotifiactionReceiver.onUpdateAppsResponse((AppsResponse) obj);
                break;
            case 11:
                DisallowNotifiactionReceiver.onUpdateAppResponse((AppsResponse) obj);
                break;
            case 16:
                BluetoothHelper.reportKeepAliveError((Throwable) obj);
                break;
            case 18:
                ConfigurationHelper.logConfigurationError((Throwable) obj);
                break;
            case 25:
                // This is the only branch in call that passes obj on without a cast, so it accepts
                // a value of any type.
                NotificationCreator.logPaymentEvent(obj);
                break;
            case 26:
                NotificationCreator.logPaymentError((Throwable) obj);
                break;
            // Every kind not listed above ends up here, and its value is cast to Throwable.
            default:
                NotificationCreator.logPermissionErrorImpl((Throwable) obj);
                break;
        }
    }

    /**
     * Entry point for RxJava 2 subscribers: kinds 12, 14 and 15 go to Bluetooth error handlers,
     * and any other kind just logs the Throwable at debug level through Timber.
     */
    @Override
    public void accept(final Object obj) {
        switch (kind) {
            case 12:
                BluetoothConnectionService.consumeError((Throwable) obj);
                break;
            case 14:
                BluetoothHelper.handleUndeliverableError((Throwable) obj);
                break;
            case 15:
                BluetoothHelper.logBatteryStateError((Throwable) obj);
                break;
            default:
                Timber.d((Throwable) obj);
        }
    }

    // Mapping step: parses a frame or turns an error into a fallback result, chosen by kind.
    public Object mapValue(final Object obj) {
        // Returns the handler's result instead of acting on it, so the caller gets either a parsed
        // StompMessage for kind 5 or a fallback response object built from the error for the other
        // kinds; with kind 5, obj must be a String.
        switch (kind) {
            case 5:
                return StompMessage.from((String) obj);
            case 13:
                return ApplicationGroupHelper.toGroupsErrorResponse((Throwable) obj);
            case 19:
                return ConfigurationHelper.toConfigurationErrorResponse((Throwable) obj);
            case 20:
                return ConfigurationHelper.toElementsErrorResponse((Throwable) obj);
            case 21:
                return ConfigurationHelper.toSettingsErrorResponse((Throwable) obj);
            case 22:
                return ConfigurationHelper.toScheduleErrorResponse((Throwable) obj);
            case 23:
                return ConfigurationHelper.toStatusErrorResponse((Throwable) obj);
            case 24:
                return ImageHelper.toErrorResponse((Throwable) obj);
            case 27:
                return NotificationCreator.permissionConfigurationErrorImpl((Throwable) obj);
            // Any kind not listed above gets the survey error response.
            default:
                return NotificationCreator.surveyErrorResponseImpl((Throwable) obj);
        }
    }
}
