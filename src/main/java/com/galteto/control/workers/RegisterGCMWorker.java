/*
 * Runs as a WorkManager job that makes sure this device is registered with the backend as a parent
 * device and that its messaging token is uploaded. `startWork` shows a foreground notification and
 * builds a future whose completer is wrapped in a WorkerCallback. `startRegisterProcess` then
 * reads shared preferences to choose the next step: register the device, fetch a token from
 * Firebase Messaging, or upload a stored token. RxJava and Task results come back through small
 * adapter classes into the static `on*` bridges, and each path ends in `success()` or `failed()`.
 * The injected preferences hold the auth "token", "account" JSON, "userToken", "parent_device_id",
 * the registered flag and "reg_id".
 */
package com.galteto.control.workers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.text.TextHelpers;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.BundleBuilder;
import com.galteto.control.events.LogoutEvent;
import com.galteto.control.events.RegisterParentDeviceEvent;
import com.galteto.control.models.Account;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.RegisterDeviceResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.ConstantResolver;
import com.galteto.control.utils.Utils;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RegisterGCMWorker extends ListenableWorker {
    @Inject
    public EndpointService endpointService;
    @Inject
    EventBus eventBus;
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * Preference key of the flag set once the backend answers SUCCESS or ALREADY_REGISTERED; while
     * it is false, every run starts with device registration.
     */
    public static final String PREFS_DEVICE_REGISTERED = "device_registered_prefs";
    private final NotificationManager notificationManager;
    /**
     * Read once at construction and used as the device id when registering. It is also the
     * fallback when no "parent_device_id" preference is stored.
     */
    private String parentDeviceId;


    public RegisterGCMWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters params) {
        super(appContext, params);
        // Injection must happen before any other step, because the constructor and every later
        // method read the injected fields.
        App.getInstance().getAppComponent().inject(this);
        this.notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        parentDeviceId = Utils.getParentDeviceId(appContext);
    }

    private void registerParentDevice(final WorkerCallback callback, final String gcmId) {
        // A stored auth token is a precondition; without it the work fails without any network
        // call.
        if (sharedPreferences.getString("token", null) != null) {
            Account account = (new Gson()).fromJson(sharedPreferences.getString("account", null), Account.class);
            Timber.d("Registering parent device...");
            if (account.getEmail() != null) {
                // The gcmId passed here comes from "userToken" and may be null, which changes what
                // happens after a successful registration.
                endpointService.registerDevice(account.getEmail(),
                        parentDeviceId, true, gcmId,
                        Build.BRAND,
                        Build.MANUFACTURER,
                        Build.PRODUCT,
                        Build.MODEL,
                        sharedPreferences.getBoolean("isBok", false))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn(new WorkerTaskAdapter(this, callback))
                        .subscribe(new RegisterResponseHandler(this, gcmId, callback, 2));
            } else {
                // An account without an email fails immediately and skips the request.
                callback.failed();
            }
        } else {
            callback.failed();
            Timber.d("No auth token.");
        }
    }

    private void sendGCMId(final String gcmId, final WorkerCallback callback) {
        if (sharedPreferences.getString("token", null) != null) {
            Timber.d("Upload gcm token.");
            // The stored "parent_device_id" wins over the id read at construction.
            endpointService.setGCMRegistrationId(sharedPreferences.getString("parent_device_id", parentDeviceId), gcmId)
                    .observeOn(Schedulers.io())
                    .onErrorReturn(new RegisterWorkerAdapter(callback))
                    .subscribe(new RegisterResponseHandler(this, gcmId, callback, 0),
                            new RegisterResponseHandler(this, gcmId, callback, 1));
        } else {
            callback.failed();
            Timber.d("No auth token.");
        }
    }


    @Override
    public ListenableFuture<Result> startWork() {
        try {
            Timber.d("GCM Starting work");
            // Promotes the work to foreground before registration starts. The notification from
            // `createForegroundInfo` stays visible while the work runs.
            setForegroundAsync(createForegroundInfo("Sync data"));
            // The adapter acts as the future's Resolver and calls back into `resolveStartWork`
            // with the completer.
            return CallbackToFutureAdapter.getFuture(new RegisterWorkerAdapter(this));
        } catch (Exception e) {
            Timber.d(e);
            // Used only when building the foreground info or the future throws.
            return CallbackToFutureAdapter.getFuture(new ConstantResolver(16));
        }
    }

    public static Object resolveFailure(CallbackToFutureAdapter.Completer completer) {
        try {
            return failedWorkResult(completer);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static bridges called by RegisterResponseHandler, RegisterWorkerAdapter and
     * WorkerTaskAdapter; each one only forwards to the matching private handler.
     */
    public static void onGCMIdRegistered(RegisterGCMWorker worker, String gcmId, WorkerCallback callback, StatusResponse response) {
        worker.handleGCMIdResponse(gcmId, callback, response);
    }

    public static void onGCMIdError(RegisterGCMWorker worker, String gcmId, WorkerCallback callback, Throwable throwable) {
        worker.handleGCMIdError(gcmId, callback, throwable);
    }

    public static void onParentDeviceRegistered(RegisterGCMWorker worker, String gcmId, WorkerCallback callback, RegisterDeviceResponse response) {
        worker.handleParentDeviceResponse(gcmId, callback, response);
    }

    public static void onRegisterTaskComplete(RegisterGCMWorker worker, WorkerCallback callback, Task task) {
        worker.handleTokenTask(callback, task);
    }

    public static RegisterDeviceResponse onParentDeviceRegisterError(RegisterGCMWorker worker, WorkerCallback callback, Throwable throwable) {
        return worker.recoverParentDeviceError(callback, throwable);
    }

    public static StatusResponse onGcmRegisterError(WorkerCallback callback, Throwable throwable) {
        return logGcmRegisterError(callback, throwable);
    }

    /**
     * Any Throwable from setup, checked or not, is rethrown unchanged through `rethrow` instead of
     * being wrapped.
     */
    public static Object resolveStartWork(RegisterGCMWorker worker, CallbackToFutureAdapter.Completer completer) {
        try {
            return worker.attachWorkCompleter(completer);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private Object attachWorkCompleter(CallbackToFutureAdapter.Completer completer) throws Exception {
        // Turns the two callback outcomes into the work Result: success completes with empty
        // output Data and failure with a Failure result.
        WorkerCallback callback = new WorkerCallback() {
            @Override
            public void failed() {
                completer.set(new ListenableWorker.Result.Failure());
            }

            @Override
            public void success() {
                completer.set(new ListenableWorker.Result.Success(Data.EMPTY));
            }
        };
        // Registration starts synchronously inside the resolver. The callback is returned so it
        // serves as the future's debug tag.
        startRegisterProcess(callback);
        return callback;
    }

    private static Object failedWorkResult(CallbackToFutureAdapter.Completer completer) throws Exception {
        return new ListenableWorker.Result.Failure();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    @NonNull
    private ForegroundInfo createForegroundInfo(@NonNull String progress) {
        Context context = getApplicationContext();
        // Holds the SDK level despite its name. It only decides which service-type value goes into
        // ForegroundInfo.
        int importance = Build.VERSION.SDK_INT;
        // Create a Notification channel
        createChannel();

        // The builder's "worker" channel is replaced by "sync_data_gcm", the channel
        // `createChannel` registers. The second `setContentTitle` wins, so `startWork` shows "Sync
        // data" as the title.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "worker")
                .setContentTitle("Family Guard")
                .setTicker("Family Guard")
                .setSmallIcon(R.drawable.cc_icon_foreground)
                .setChannelId("sync_data_gcm")
                .setContentTitle(progress);

        Notification notify = builder.build();
        if (importance >= Build.VERSION_CODES.Q) {
            // Notification id 5 is shared by every run of this worker; the third argument is
            // passed only from Q on, and 0 is used below that.
            return new ForegroundInfo(5, notify, 2048);
        } else {
            return new ForegroundInfo(5, notify, 0);

        }
    }


    /**
     * Called on every foreground setup; registering a channel id that already exists does not
     * create a duplicate.
     */
    private void createChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(
                "sync_data_gcm",
                "Synchronizacja danych",
                NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.setDescription("process gcm");
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        notificationManager.createNotificationChannel(notificationChannel);
    }

    private void handleGCMIdResponse(final String gcmId, final WorkerCallback callback, StatusResponse response) {
        onGCMRegistrationSuccess(response, gcmId, callback);
    }

    /**
     * Any error from the token upload is treated like an ERROR status, so the work fails.
     */
    private void handleGCMIdError(final String gcmId, final WorkerCallback callback, Throwable throwable) {
        onGCMRegistrationSuccess(new StatusResponse("ERROR"), gcmId, callback);
    }

    /**
     * A failed Firebase token task fails the work. A successful task with a non-null token goes on
     * to upload it.
     */
    private void handleTokenTask(WorkerCallback callback, Task task) {
        if (!task.isSuccessful()) {
            Timber.w(task.getException(), "Fetching gcm registration token failed");
            callback.failed();
            return;
        }
        if (task.getResult() != null) {
            sendGCMId((String) task.getResult(), callback);
        }
    }


    /**
     * Reads "userToken", which is not the "reg_id" key written after a successful upload.
     */
    private String getGCMId() {
        return sharedPreferences.getString("userToken", null);
    }

    /**
     * Registration errors are treated as a lost session: a sticky LogoutEvent is posted before
     * failing.
     */
    private RegisterDeviceResponse onRegisterParentDeviceErrorReturn(Throwable throwable, WorkerCallback callback) {
        Timber.d(throwable);
        eventBus.postSticky(new LogoutEvent());
        callback.failed();
        return new RegisterDeviceResponse("ERROR");
    }

    private RegisterDeviceResponse recoverParentDeviceError(WorkerCallback callback, Throwable th) {
        return onRegisterParentDeviceErrorReturn(th, callback);
    }

    /**
     * Returns an ERROR response so the stream still ends in its subscriber, after failing the
     * work.
     */
    private static StatusResponse logGcmRegisterError(WorkerCallback callback, Throwable throwable) {
        Timber.e(throwable, "Failed to register gcm.");
        callback.failed();
        return new StatusResponse("ERROR");
    }

    private void handleParentDeviceResponse(String gcmId, WorkerCallback callback, RegisterDeviceResponse response) {
        onRegisterParentDeviceSuccess(response, gcmId, callback);
    }

    /**
     * Example: with no "userToken", a SUCCESS answer sets the registered flag and restarts the
     * process. The flag now holds, so the second pass fetches a Firebase token and uploads it;
     * with a stored token the work just succeeds.
     */
    private void onRegisterParentDeviceSuccess(RegisterDeviceResponse registerDeviceResponse, String gcmId, WorkerCallback callback) {
        Timber.d("Register parent device status %s", registerDeviceResponse.getStatus());
        String status = registerDeviceResponse.getStatus();
        switch (status) {
            case "ALREADY_REGISTERED":
            case "SUCCESS":
                TextHelpers.putBooleanPreference(PREFS_DEVICE_REGISTERED, sharedPreferences, true);
                if (gcmId == null) {
                    startRegisterProcess(callback);
                } else {
                    callback.success();
                    return;
                }
                return;
            // A missing license is reported through a non-sticky event and fails the work without
            // logging out.
            case "NO_LICENSE":
                eventBus.post(new RegisterParentDeviceEvent(registerDeviceResponse.getStatus()));
                callback.failed();
                return;
            // These statuses end the session with a sticky LogoutEvent.
            case "ERROR":
            case "NAME_EXISTS":
            case "WRONG_AUTH":
            case "LICENSE_DEVICE_REJECT":
                this.eventBus.postSticky(new LogoutEvent());
                callback.failed();
                return;
            default:
                // Any other status throws inside the subscriber, and this path does not complete
                // the callback.
                throw new IllegalStateException("Register parent device unknown status: " + registerDeviceResponse.getStatus());
        }
    }

    /**
     * Chooses one step in order. An unregistered device registers first. A registered device with
     * a null or empty "userToken" fetches a Firebase token. Otherwise the stored token is
     * uploaded.
     */
    private void startRegisterProcess(WorkerCallback callback) {
        if (!sharedPreferences.getBoolean(PREFS_DEVICE_REGISTERED, false)) {
            registerParentDevice(callback, getGCMId());
        } else if (getGCMId() == null || "".equals(getGCMId())) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                    new WorkerTaskAdapter(this, callback));
        } else {
            sendGCMId(getGCMId(), callback);
        }
    }

    /**
     * Only SUCCESS stores the uploaded token under "reg_id" and succeeds; ERROR and
     * DEVICE_NOT_REGISTERED fail.
     */
    private void onGCMRegistrationSuccess(StatusResponse setStatusResponse, String gcmId, WorkerCallback callback) {
        Timber.d("Register gcm id status: %s", setStatusResponse.getStatus());
        String status = setStatusResponse.getStatus();
        switch (status) {
            case "ERROR":
            case "DEVICE_NOT_REGISTERED":
                callback.failed();
                return;
            case "SUCCESS":
                BundleBuilder.putStringPreference("reg_id", gcmId, sharedPreferences);
                callback.success();
                return;
            default:
                throw new IllegalStateException("Set gcm id unknown status: " + setStatusResponse.getStatus());
        }
    }


    /**
     * Reports the outcome of one run; the implementation in `attachWorkCompleter` completes the
     * work's future.
     */
    public interface WorkerCallback {

        void success();

        void failed();
    }

}
