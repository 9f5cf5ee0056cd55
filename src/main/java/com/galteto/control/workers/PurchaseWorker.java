package com.galteto.control.workers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.models.Account;
import com.galteto.control.models.billing.Subscription;
import com.galteto.control.models.billing.WatchApp;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.DeviceTypesResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.ErrorLogAction;
import com.galteto.control.utils.Utils;
import app.text.TextHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ObserverSubscriber;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PurchaseWorker extends Worker {
    public static final String TAG   = "BuyAppWatchRequestFragment";
    /** Dependencies **/
    @Inject
    BillingClient billingClient;
    @Inject
    public EndpointPaymentService endpointPaymentService;
    @Inject
    public EndpointService endpointService;
    @Inject
    EventBus eventBus;
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * parentDeviceId can be null, in which case callOtherWorks skips the version request.
     */
    private final NotificationManager notificationManager;
    private final String parentDeviceId;

    /**
     * These static forwarders let callers outside the class reach the private handlers through an
     * explicit worker instance.
     */
    public static void acceptDeviceTypes(PurchaseWorker worker, DeviceTypesResponse response) {
        worker.handleDeviceTypes(response);
    }

    /**
     * The key is the SKU plus "_processed". apply writes asynchronously, and a repeated SKU just
     * rewrites true.
     */
    private void addProcessedSku(String sku) {
        Timber.d("IAB Sku processed: %s", sku);
        sharedPreferences.edit().putBoolean(sku + "_processed", true).apply();
    }

    public static void acceptExportStatus(PurchaseWorker worker, StatusResponse response) {
        worker.handleExportStatus(response);
    }

    public static void handleSubsPurchases(PurchaseWorker worker, BillingResult billingResult, List<Purchase> purchases) {
        worker.handleSubsResult(billingResult, purchases);
    }

    public PurchaseWorker(Context context, WorkerParameters params) {
        super(context, params);
        // Injection runs in the constructor, so every injected field is set before doWork or any
        // helper reads it.
        App.getInstance().getAppComponent().inject(this);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        parentDeviceId = Utils.getParentDeviceId(context);
    }

    /**
     * Fires up to three independent requests without waiting for them. Results arrive on IO
     * threads through PurchaseWorkerListener, with a distinct code per request, and failures go to
     * ErrorLogAction.
     */
    private void callOtherWorks() {
        endpointService.getDeviceTypes()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new PurchaseWorkerListener(this, 2), new ErrorLogAction(13));
        // The version and export requests run only for a device already marked as registered.
        if (sharedPreferences.getBoolean("device_registered_prefs", false)) {
            // Any exception while reading the preference or starting the request is swallowed, so
            // the export check below still runs.
            try {
                // The stored version defaults to "0.0.1", so this request is repeated on each run
                // until handleVersionUpdate stores this exact version after a SUCCESS answer.
                if (!sharedPreferences.getString("CURRENT_VERSION", "0.0.1").equals("2.70.0.1059")) {
                    if (parentDeviceId != null) {
                        endpointService.newVersionUserAgent(parentDeviceId)
                                .observeOn(Schedulers.io())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new PurchaseWorkerListener(this, 3), new ErrorLogAction(14));
                    }
                }
            }
            catch (Exception ignored) {
            }
            // The export check repeats on every run until handleExportStatus sets this flag.
            if (!sharedPreferences.getBoolean("user_data_exported", false)) {
                endpointService.checkExported()
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new PurchaseWorkerListener(this, 4), new ErrorLogAction(15));
            }
        }
    }

    @Override
    public Result doWork() {

        Timber.d("IAB Starting work");

        // Any exception here is only logged, and the worker reports success either way.
        try {
            // Promotes the job to a foreground service with a notification before any network work
            // starts.
            setForegroundAsync(createForegroundInfo("Processing payment"));
            callOtherWorks();
            // If the client is already connected, the query runs at once; otherwise it runs from
            // the setup callback.
            if (billingClient.isReady()) {
                queryPurchases();
            }
            else {
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        // The setup result code is not checked, so the queries run whatever code
                        // setup returned; a disconnect is only logged.
                        queryPurchases();
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        Timber.d("IAB BillingClient disconnected");
                    }
                });
            }
        }
        catch (Exception e) {
            Timber.d(e);
        }
        // Success is returned as soon as the asynchronous calls are started, not when they finish.
        return new Result.Success(Data.EMPTY);
    }

    /**
     * Creating a channel whose id already exists does not duplicate it, so this can run on every
     * foreground update.
     */
    private void createChannel() {
        NotificationChannel notificationChannel = new NotificationChannel("purchase1", "Płatności", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("process");
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * setChannelId replaces the "worker" id given to the builder with "purchase1". The second
     * setContentTitle replaces the fixed title with the progress text.
     */
    private ForegroundInfo createForegroundInfo(String progress) {
        Context context = getApplicationContext();
        int foregroundServiceType;
        // Below Android Q the type argument is 0, which means no specific foreground service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // short-service foreground type
            foregroundServiceType = 2048;
        } else {
            foregroundServiceType = 0;
        }
        createChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "worker")
                .setContentTitle("Brightnest")
                .setTicker("Brightnest")
                .setSmallIcon(R.drawable.cc_icon_foreground)
                .setChannelId("purchase1")
                .setContentTitle(progress);
        Notification notification = builder.build();


        // Notification id 5 is the same on every run, so a new foreground notification replaces
        // the earlier one.
        return new ForegroundInfo(5, notification, foregroundServiceType);
    }

    /**
     * These handlers are empty, so errors passed to them are dropped without logging.
     */
    public static void ignoreExportError(Throwable throwable) {
    }

    public static void ignoreDeviceTypesError(Throwable throwable) {
    }

    public static void ignoreVersionError(Throwable throwable) {
    }

    public static void acknowledgePayment(PurchaseWorker worker, String sku, BillingResult billingResult) {
        worker.handlePaymentAck(sku, billingResult);

    }

    public static void acceptVersionUpdate(PurchaseWorker worker, StatusResponse response) {
        worker.handleVersionUpdate(response);
    }

    // the purchase as the store describes it
    private static JSONObject purchaseJson(Purchase purchase) {
        // Unparsable JSON yields an empty object, so later optString lookups return empty strings
        // instead of throwing.
        try {
            return new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    // a purchase is only processed when it carries an obfuscated account id
    private boolean isSkuAvailableToProcess(Purchase purchase) {

        AccountIdentifiers accountIdentifiers = null;
        JSONObject json = purchaseJson(purchase);
        String accountId = json.optString("obfuscatedAccountId");
        String profileId = json.optString("obfuscatedProfileId");
        // optString returns "" rather than null for missing keys, so this branch is always taken
        // and requireNonNull does not throw here.
        if (accountId != null || profileId != null) {
            accountIdentifiers = new AccountIdentifiers(accountId);
        }
        Objects.requireNonNull(accountIdentifiers);
        String transactionId = accountIdentifiers.getObfuscatedAccountId();
        boolean available;
        if (transactionId != null && !transactionId.isEmpty()) available = true;
        else available = false;
        Timber.d("IAB Transaction ID for sku(%s): %s", purchase.getProducts().get(0), transactionId);
        return available;
    }

    public static void handleInappPurchases(PurchaseWorker worker, BillingResult billingResult, List<Purchase> purchases) {
        worker.handleInappResult(billingResult, purchases);
    }

    public static void markSkuProcessed(PurchaseWorker worker, String sku) {
        worker.addProcessedSku(sku);
    }


    public static void queryPurchasesOnSetup(PurchaseWorker worker) {
        worker.queryPurchases();
    }

    /**
     * Any status other than SUCCESS is only logged. On success the device type list is stored as
     * JSON under "deviceTypes", replacing the earlier value.
     */
    private void handleDeviceTypes(DeviceTypesResponse response) {
        if (!response.getStatus().equals("SUCCESS")) {

            Timber.d("Failed: %s", response);
        }
        else {
            sharedPreferences.edit().putString("deviceTypes", new Gson().toJson(response.getDeviceTypes())).apply();
        }
    }

    private void handleVersionUpdate(StatusResponse response) {
        if (response.getStatus().equals("SUCCESS")) {
            BundleBuilder.putStringPreference("CURRENT_VERSION", "2.70.0.1059", sharedPreferences);
        }
    }

    /**
     * Any non-null response sets the flag whatever its status, which stops later checkExported
     * calls.
     */
    private void handleExportStatus(StatusResponse response) {
        if (response != null) {
            TextHelpers.putBooleanPreference("user_data_exported", sharedPreferences, true);
        }
    }

    /**
     * Runs for every acknowledgement result, but only code 0 logs a Firebase purchase event.
     * Currency and value are read from preferences keyed by the SKU as a prefix, defaulting to PLN
     * and 1.
     */
    private final void handlePaymentAck(String param, BillingResult billingResult) {
        Timber.d(TextHelpers.buildStringChain("IAB Billing acknowledge sku: ", param, " with result: ").append(billingResult.getResponseCode()).toString());
        if (billingResult.getResponseCode() == 0) {
            try {
                // The array only wraps the bundle for the log line.
                Object[] logArgs = new Object[1];
                Bundle bundle = new Bundle();
                logArgs[0] = bundle;
                bundle.putString("currency", sharedPreferences.getString(param + "currency", "PLN"));
                // The stored long is divided by 1,000,000: a stored 4990000 becomes 4.99, and the
                // default 1 becomes 0.000001.
                bundle.putFloat("value", (float)sharedPreferences.getLong(param + "value", 1L) / 1.0E6f);
                FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("purchase", bundle);
                Timber.d("FirebaseAnalytics purchase event sent: %s", logArgs);
            }
            catch (Exception exception) {
                // Analytics failures are logged and do not affect the purchase flow.
                Timber.e(exception, "FirebaseAnalytics error event sent");
            }
        }

    }

    /**
     * Non-OK, null or empty results are ignored without logging.
     */
    private void handleSubsResult(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            processPayments(purchases, "subs");
        }
    }

    private void handleInappResult(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            processPayments(purchases, "inapp");
        }
    }

    /**
     * Builds the one-time purchase record from the current time in milliseconds and the store's
     * package name, order id and token. An empty order id is sent as null.
     */
    private void processGPPayment(Purchase purchase) {

        String sku = purchase.getProducts().get(0);
        String packageName;
        JSONObject json = purchaseJson(purchase);
        packageName = json.optString("packageName");
        long time = (new Date()).getTime();
        String orderId;
        if (TextUtils.isEmpty(json.optString("orderId"))) orderId = null;
        else orderId = json.optString("orderId");
        WatchApp watchApp = new WatchApp(time, packageName, orderId, sku, purchase.getPurchaseToken());
        HashMap<String, String> hash = new HashMap<>();
        hash.put("galteto_user", sharedPreferences.getString("login", ""));
        hash.put("galteto_transaction_id", sharedPreferences.getString(sku + "_code", null));
        watchApp.setMetaData(hash);
        // The request runs on an IO thread, and PaymentStatusObserver handles its answer on the
        // main thread.
        endpointPaymentService.GPPayment(watchApp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ObserverSubscriber<>(new PaymentStatusObserver(this, sku, purchase)));
    }

    /**
     * The subscription record carries no purchase time. user_id comes from the uuid of the Account
     * stored as JSON under "account".
     */
    private void processGPSubscription(Purchase purchase) {

        String sku = purchase.getProducts().get(0);
        String account = sharedPreferences.getString("account", "");
        String login = sharedPreferences.getString("login", "");
        Account acc = new Gson().fromJson(account, Account.class);
        String orderId;
        String packageName;
        JSONObject json = purchaseJson(purchase);
        if (TextUtils.isEmpty(json.optString("orderId"))) orderId = null;
        else orderId = json.optString("orderId");
        packageName = json.optString("packageName");
        Subscription subscription = new Subscription(orderId, packageName, sku, purchase.getPurchaseToken());
        HashMap<String, String> metadata = new HashMap<>();
        metadata.put("galteto_user", login);
        String accountId = json.optString("obfuscatedAccountId");
        String profileId = json.optString("obfuscatedProfileId");
        AccountIdentifiers accountIdentifiers;
        if (accountId != null || profileId != null) {
            accountIdentifiers = new AccountIdentifiers(accountId);
        }
        else {
            accountIdentifiers = null;
        }
        Objects.requireNonNull(accountIdentifiers);
        metadata.put("galteto_transaction_id", accountIdentifiers.getObfuscatedAccountId());
        metadata.put("user_id", acc.getUuid());
        subscription.setMetaData(metadata);
        endpointPaymentService.GPSubscription(subscription)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ObserverSubscriber<>(new Observer<StatusResponse>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("IAB GPSubscription completed");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "IAB GPSubscription error");
                    }

                    @Override
                    public void onNext(StatusResponse statusResponse) {
                        Timber.d("IAB GPSubscription: %s", statusResponse.getStatus());
                        if (statusResponse.getStatus().equals("OK")) {
                            // The SKU is marked only on an exact "OK", and unlike one-time
                            // purchases nothing is consumed.
                            markSkuProcessed(PurchaseWorker.this, sku);
                        }
                    }
                }));

    }

    /**
     * Each purchase is acknowledged if needed before the availability check, so purchases without
     * an account id are acknowledged but never sent to the backend. A null token throws and stops
     * the loop, leaving later purchases in the list unhandled.
     */
    private void processPayments(List<Purchase> purchases, String type) {
        Iterator<Purchase> iterator = purchases.iterator();
        while (iterator.hasNext()) {
            Purchase purchase = iterator.next();
            // Only the first product id is used as the SKU, even when a purchase lists several.
            String sku = purchase.getProducts().get(0);
            Timber.d("IAB owned sku: %s", sku);
            String token = purchase.getPurchaseToken();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams.Builder acknowledgePurchase = AcknowledgePurchaseParams.newBuilder();
            acknowledgePurchase.setPurchaseToken(token);
            boolean acknowledged = purchase.isAcknowledged();
            // Already acknowledged purchases skip this call but still reach the backend step, so
            // the same purchase is posted again on each run.
            if (!acknowledged) {
                BillingClient client = billingClient;
                WorkerTaskAdapter workerTaskAdapter = new WorkerTaskAdapter(this, sku);
                client.acknowledgePurchase(acknowledgePurchase.build(), workerTaskAdapter);
            }
            if (isSkuAvailableToProcess(purchase)) {
                Timber.d("IAB Processing sku: %s", sku);
                // Any type other than "subs" or "inapp" is skipped.
                switch (type) {
                    case "subs":
                        processGPSubscription(purchase);
                        break;
                    case "inapp":
                        processGPPayment(purchase);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Starts both queries without waiting. Their results may arrive in either order, each through
     * a listener with its own code.
     */
    private void queryPurchases() {
        BillingClient billingClient = this.billingClient;
        QueryPurchasesParams.Builder builder = QueryPurchasesParams.newBuilder();
        builder.setProductType("subs");
        billingClient.queryPurchasesAsync(builder.build(), new PurchaseWorkerListener(this,0));
        BillingClient billingClient1 = this.billingClient;
        QueryPurchasesParams.Builder builder1 = QueryPurchasesParams.newBuilder();
        builder1.setProductType("inapp");
        billingClient1.queryPurchasesAsync(builder1.build(), new PurchaseWorkerListener(this, 1));
    }

}
