/*
 * Turns incoming push payloads and direct calls from the app into Android system notifications.
 * createNotification parses a raw JSON message with convertJSONtoObject according to its action
 * string, then an instanceof chain hands the model to a private prepare method, which builds
 * intents and a NotificationCompat builder and posts the result. Every builder reads the mutable
 * channelId field, so prepareNotificationChannel must run before a builder is created. nameChannel
 * is also instance state, and createNotification overwrites it for each message. Some paths first
 * query the backend through RxJava and build the notification in the response callback. Several
 * paths load a profile picture through Picasso before posting.
 */
package com.galteto.control.utils;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;
import androidx.core.content.ContextCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.galteto.control.R;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.CallActivity;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.IncomingCallActivity;
import com.galteto.control.activities.NotificationActivity;
import com.galteto.control.activities.SignInActivity;
import com.galteto.control.events.AnalyticsEventGrabberEvent;
import com.galteto.control.events.RefreshBottomToolbar;
import com.galteto.control.events.RefreshProfileMap;
import com.galteto.control.events.StatusUpdatedEvent;
import com.galteto.control.events.ui.ReloadConfigurationAndViews;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.ChatNotification;
import com.galteto.control.models.chat.RefreshChatStatus;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.notification.AlertNotification;
import com.galteto.control.models.notification.BaseNotification;
import com.galteto.control.models.notification.CallNotification;
import com.galteto.control.models.notification.HelpNotification;
import com.galteto.control.models.notification.InfoNotification;
import com.galteto.control.models.notification.LicenseNotification;
import com.galteto.control.models.notification.NewAppNotification;
import com.galteto.control.models.notification.PaymentNotification;
import com.galteto.control.models.notification.ProfileUserNotification;
import com.galteto.control.models.notification.RequestPurchaseNotification;
import com.galteto.control.models.vcall.UpdateVideoCallResponse;
import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.AllDevicesResponse;
import com.galteto.control.responses.ConfigurationResponse;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NotificationCreator {
    public static final String TAG = "NotificationCreator";
    /**
     * Fixed id shared by the purchase notifications, so each new one replaces the previous one in
     * the same slot. The tagged and untagged posts still land in separate slots, because the
     * system keys a notification by its tag and id together.
     */
    public static final int REQUEST_PURCHASE_NOTIFICATION_ID = 4095;
    /**
     * Last id returned by getNotificationId. The field is static, so every instance of this class
     * shares it.
     */
    private static int notificationId;
    public Gson gson;
    public SharedPreferences sharedPreferences;
    /**
     * Neither constructor assigns picasso, imageHelper, playRingtone or endpointChatService, so
     * they stay null until set from outside. The picture and video-call paths dereference them.
     */
    public Picasso picasso;
    public PictureFileManager pictureFileManager;
    public EndpointService endpointService;
    public EndpointChatService endpointChatService;
    ImageHelper imageHelper;
    public PlayRingtone playRingtone;
    /**
     * Channel display name used by most paths. createNotification overwrites it from the message's
     * presentation group, and the value then persists for later calls on the same instance.
     */
    String nameChannel = "Ogólne";
    /**
     * Current channel id, read by every NotificationCompat.Builder in this class.
     * prepareNotificationChannel rewrites it to channelIdBase plus an importance suffix before
     * each build.
     */
    String channelId = "Sentrix";
    /**
     * Fixed prefix to which the importance number is appended to form channel ids.
     */
    String channelIdBase = "Sentrix";
    String channelDescription = "Sentrix notifications";
    public View view;

    /**
     * Only this constructor stores endpointService, which the ask-for-app, LICENSE_PAYMENT and
     * device-specific survey paths call.
     */
    public NotificationCreator(Gson gson, SharedPreferences sharedPreferences, PictureFileManager pictureFileManager, EndpointService endpointService) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        this.endpointService = endpointService;
        this.pictureFileManager = pictureFileManager;
    }

    /**
     * Makes sure a channel exists for the given suffix and points channelId at it. The importance
     * argument is only appended to the id; the channel is always created at IMPORTANCE_HIGH with a
     * green light and vibration. Example: on the first call channelId is still the bare base, so
     * PRIORITY_MAX (2) looks up and creates the base followed by 2. Different suffixes give
     * separate channels, because the system does not change the importance of an existing channel
     * id.
     */
    private void prepareNotificationChannel(NotificationManager notificationManager, Integer importance, String nameChannel) {
        if (notificationManager.getNotificationChannel(channelId + importance) == null) {
            // Create the NotificationChannel
            channelId = channelIdBase + importance;
            CharSequence name = nameChannel;
            int importanceLevel = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importanceLevel);
            mChannel.setLightColor(Color.GREEN);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Assigned again outside the if, so channelId is correct even when the channel already
        // existed and creation was skipped.
        channelId = channelIdBase + importance;

    }

    /**
     * Posts a help notification from a raw key/value payload, reading its title and body entries.
     * Tapping it opens NotificationActivity with the HELP_PHONE action, and since auto-cancel is
     * off the notification stays after the tap.
     */
    public void createHelpPhoneNotification(NotificationManager notificationManager, Map<String, String> notification, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        getNotificationId();
        Intent resultIntent = new Intent(context, NotificationActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that has no task of its
        // own, such as a service.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        resultIntent.setAction("HELP_PHONE");
        // Request code 0 with no update flag: if an equal PendingIntent already exists, the system
        // returns it unchanged, so all help notifications built here share one tap target.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_IMMUTABLE);

        // On Android 8.0 and later the channel settings decide the sound, so setSound on the
        // builder only takes effect on earlier versions.
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(notification.get("title"))
                        .setContentText(notification.get("body"))
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(false)
                        .setContentIntent(resultPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(notification.get("body")))
                        .setColor(context.getResources().getColor(R.color.primary_dark));
        Notification builder = mBuilder.build();
        notificationManager.notify(getNotificationId(), builder);
    }

    /**
     * Posts a notification for an InfoNotification that opens the device's profile in
     * HomeActivity. The collapsed text comes from getContent, while the expanded BigTextStyle
     * shows getAlertContent, so the two views can differ.
     */
    public void createTemperatureNotification(NotificationManager notificationManager, InfoNotification info, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        Intent resultIntent = new Intent(context, HomeActivity.class);
        resultIntent.putExtra("deviceId",info.getDeviceId());
        resultIntent.setAction("openProfile");
        // The request code comes from getNotificationId, so each notification gets its own
        // PendingIntent even though every intent here has the same action and component.
        // PendingIntent matching ignores extras, so the deviceId extra alone would not tell them
        // apart.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        getNotificationId() /* Request code */,
                        resultIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));
        Notification builder = mBuilder.build();
        // The posted id comes from a new getNotificationId call made after the request code above,
        // so the two values need not be equal.
        notificationManager.notify(getNotificationId(), builder);
    }

    /**
     * Variant used by the call path. It calls createNotificationChannel every time, which the
     * system treats as an update when the id already exists. It also adds lights and a vibration
     * pattern: no delay, vibrate 400 ms, pause 1000 ms. As with the other overloads, importance
     * only picks the id suffix, and the level is always IMPORTANCE_HIGH.
     */
    private void prepareNotificationChannel(NotificationManagerCompat notificationManager, Integer importance, String nameChannel) {
        // Create the NotificationChannel
        channelId = channelIdBase + importance;
        CharSequence name = nameChannel;
        int importanceLevel = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(channelId, name, importanceLevel);
        mChannel.setLightColor(Color.GREEN);
        mChannel.enableVibration(true);
        mChannel.setVibrationPattern(new long[]{0, 400, 1000});
        mChannel.enableLights(true);
        notificationManager.createNotificationChannel(mChannel);
        channelId = channelIdBase + importance;

    }

    /**
     * Leaves endpointService null, so an instance built this way fits only the paths that make no
     * backend call.
     */
    public NotificationCreator(Gson gson, SharedPreferences sharedPreferences, PictureFileManager pictureFileManager, View view) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        this.pictureFileManager = pictureFileManager;
        this.view = view;
    }

    /**
     * Same as the first overload, except that the caller passes the channel importance level in
     * importanceValue. That level applies only when the channel does not exist yet; importance
     * still only forms the id suffix.
     */
    private void prepareNotificationChannel(NotificationManager notificationManager, Integer importance, String nameChannel, Integer importanceValue) {
        if (notificationManager.getNotificationChannel(channelId + importance) == null) {
            // Create the NotificationChannel
            channelId = channelIdBase + importance;
            CharSequence name = nameChannel;
            int importanceLevel = importanceValue;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importanceLevel);
            mChannel.setLightColor(Color.GREEN);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }
        channelId = channelIdBase + importance;

    }

    /**
     * Variant for AlertNotification that fills the measured temperature into the alert text before
     * posting, and uses the same text for the collapsed and expanded views.
     */
    public void createTemperatureNotification(NotificationManager notificationManager, AlertNotification info, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        Intent resultIntent = new Intent(context, HomeActivity.class);
        resultIntent.putExtra("deviceId", info.getDeviceId());
        resultIntent.setAction("openProfile");
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        getNotificationId() /* Request code */,
                        resultIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Replaces every occurrence of the placeholder. Example: alert content "Temperature
        // %HEALTH_TEMPERATURE_MEASUREMENT" with a measurement of "38.5" gives "Temperature 38.5".
        // String.replace throws NullPointerException if the alert content or the measurement is
        // null.
        String message = info.getAlertContent().replace("%HEALTH_TEMPERATURE_MEASUREMENT", info.getHealthTemperatureMeasurement());
        Notification builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(info.getTitle())
                .setContentText(message)
                .setSmallIcon(R.drawable.brand_logo_flat1)
                .setSound(notificationSound)
                .setChannelId(channelId)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setColor(context.getResources().getColor(R.color.primary_dark))
                .build();
        notificationManager.notify(getNotificationId(), builder);
    }

    /**
     * Same help notification as the map-based overload, but built from a parsed HelpNotification.
     * createNotification has already prepared the same channel suffix before calling this method.
     */
    public void createHelpPhoneNotification(NotificationManager notificationManager, HelpNotification help, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        getNotificationId();
        Intent resultIntent = new Intent(context, NotificationActivity.class);
        // NEW_TASK combined with CLEAR_TASK clears any existing task of the app before
        // NotificationActivity starts, so the tap lands on that activity as the new root.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.setAction("HELP_PHONE");
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context,
                        0 /* Request code */, resultIntent,
                        PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(help.getTitle())
                        .setContentText(help.getBody())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(false)
                        .setContentIntent(resultPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(help.getBody()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));
        Notification builder = mBuilder.build();
        notificationManager.notify(getNotificationId(), builder);
    }

    /**
     * Builds an explicit intent for cls and ORs flag into its flags. addFlags keeps any flags
     * already set, unlike setFlags.
     */
    private Intent createIntent(Context context, Class<?> cls, int flag) {
        Intent cIntent = new Intent(context, cls);
        cIntent.addFlags(flag);
        return cIntent;
    }

    /**
     * Picks a model class from the action string and parses message into it with Gson. It returns
     * null for unlisted actions, for LICENSE_CHANGE, for DEVICE_STATUS_PARAMS_UPDATED and for
     * malformed JSON, and createNotification then shows nothing. Several actions share one model;
     * for example, seven alert-style actions all parse to AlertNotification. action must not be
     * null, because a switch on a null String throws NullPointerException.
     */
    public BaseNotification convertJSONtoObject(String message, String action) {
        Timber.d("Type: %s", action);
        BaseNotification baseNotification = null;
        try {
            switch (action) {
                case "CREATE_PROFILE_NAME":
                    baseNotification = gson.fromJson(message, ProfileUserNotification.class);
                    break;
                case "INFO":
                    baseNotification = gson.fromJson(message, InfoNotification.class);
                    Timber.d("Info notification created");

                    break;
                case "REGISTER_NOTIFICATION":
                    baseNotification = gson.fromJson(message, RegisterNotification.class);
                    break;
                case "NO_CHILDS":
                    baseNotification = gson.fromJson(message, NoChildsNotification.class);
                    break;

                case "UPDATE_VIDEO_CALL":
                case "INCOMING_VIDEO_CALL":
                    baseNotification = gson.fromJson(message, CallNotification.class);
                    break;
                case "DEVICE_STATUS_PARAMS_UPDATED":
                    // Produces no model and only posts a sticky StatusUpdatedEvent, so EventBus
                    // subscribers that register later still receive the most recent one.
                    EventBus.getDefault().postSticky(new StatusUpdatedEvent());
                    break;
                case "PRODUCT_PURCHASE_REQUEST":
                    baseNotification = gson.fromJson(message, RequestPurchaseNotification.class);
                    break;
                case "ALERT_WWW_SURVEY":
                    baseNotification = gson.fromJson(message, SurveyNotification.class);
                    break;
                case "LICENSE_EXPIRE":
                case "LICENSE_EXPIRED":
                case "END_LICENSE":
                    baseNotification = gson.fromJson(message, LicenseNotification.class);
                    break;
                case "MESSAGE_CLICK_TO_APPVIEW":
                    baseNotification = gson.fromJson(message, PaymentNotification.class);
                    break;
                case "ALERT":
                case "LOCALIZATION_CHECK_IN_REQUEST":
                case "LOCALIZATION_CHECK_IN":
                case "ACCOUNT_ALIAS_CREATED":
                case "ACCOUNT_ALIAS_REMOVED":
                case "ACCOUNT_ALIAS_CONFIRMED":
                case "ACCOUNT_ALIAS_CANCELED":
                    baseNotification = gson.fromJson(message, AlertNotification.class);
                    break;
                case "CHAT_MESSAGE":
                    baseNotification = gson.fromJson(message, ChatNotification.class);
                    break;
                case "NEWAPP":
                    baseNotification = gson.fromJson(message, NewAppNotification.class);
                    break;
                case "LICENSE_CHANGE":
                    break;
                case "HELP_PHONE":
                    baseNotification = gson.fromJson(message, HelpNotification.class);
                    break;
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is handled like an unknown action: null is returned and no
            // notification is shown.
            return baseNotification;
        }
        return baseNotification;
    }

    /**
     * Handles the configuration response for createAskForAppPermission. It finds the application
     * whose name equals packageName in the profile's application-control list, then posts a
     * notification that opens HealthActivity with that app's access time and the whole
     * configuration as JSON. It returns without posting when the response or its configuration is
     * null, or when no application matches.
     */
    private void askForAppPermissionResponseImpl(String packageName, Context context, int notificationId, AlertNotification info, NotificationManager notificationManager,ConfigurationResponse configurationResponse) {
        if (configurationResponse != null && configurationResponse.getConfiguration() != null) {
            Iterator<Application> iterator = configurationResponse.getConfiguration().getProfile().getApplicationControl().getApplication().iterator();

            Application application;
            // The do-while checks hasNext before each next(), so an empty list or a missing match
            // returns before next() could throw.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                application = iterator.next();
            } while (!application.getName().equals(packageName));
            Timber.d("found package name from notification %s", packageName);
            Gson gson = new Gson();
            Intent cancelIntent = new Intent(context, HealthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("appTime", true);
            bundle.putString("configuration", gson.toJson(configurationResponse.getConfiguration()));
            bundle.putString("accessTime", gson.toJson(application.getAccessTime()));
            bundle.putString("appName", application.getName());
            bundle.putString("appDisplayName", application.getDisplayName());
            // The extras carry the same id that the notification is posted under below, so
            // HealthActivity learns which notification it came from.
            bundle.putInt("notificationId", notificationId);
            bundle.putInt("exit", 2);
            cancelIntent.putExtras(bundle);
            cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Request code notificationId keeps this PendingIntent apart from others aimed at
            // HealthActivity. FLAG_UPDATE_CURRENT replaces the extras if an equal PendingIntent
            // already exists.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            context,
                            notificationId,
                            cancelIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // channelId is read when the response arrives, so it reflects whichever
            // prepareNotificationChannel call ran last on this instance, not necessarily the one
            // made in createAskForAppPermission.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(info.getTitle())
                            .setContentText(info.getAlertContent())
                            .setSmallIcon(R.drawable.brand_logo_flat1)
                            .setSound(notificationSound)
                            .setChannelId(channelId)
                            .setAutoCancel(false)
                            .setContentIntent(resultPendingIntent)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(info.getAlertContent()))
                            .setColor(context.getResources().getColor(R.color.primary_dark));

            notificationManager.notify(notificationId, mBuilder.build());
        }

    }

    public static void logPermissionErrorImpl(Throwable throwable) {
    }

    /**
     * Used with onErrorReturn, so a failed configuration request becomes an ordinary response
     * built from the string ERROR. That response goes to the success handler, and its null checks
     * decide whether anything is shown.
     */
    public static ConfigurationResponse permissionConfigurationErrorImpl(Throwable throwable) {
        return new ConfigurationResponse("ERROR");
    }

    /**
     * Fetches the device configuration from the backend and, once it arrives on the main thread,
     * lets askForAppUnlockResponseImpl post an unlock request for packageName. The id is taken up
     * front so the notification and its PendingIntent share it.
     */
    public void createAskForAppUnlock(NotificationManager notificationManager, AlertNotification info, Context context, String packageName) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_HIGH, nameChannel);
        int notificationId = getNotificationId();

        Timber.d("getConfiguration start");

        // Without a device id no request is made and nothing is posted.
        if (info.getDeviceId() != null) {
            // observeOn comes before onErrorReturn, so the fallback response is also delivered on
            // the main thread.
            endpointService.getConfiguration(info.getDeviceId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(NotificationCreator::unlockConfigurationErrorImpl)
                    .subscribe(configurationResponse -> askForAppUnlockResponseImpl(packageName, context, notificationId, info, notificationManager, configurationResponse), NotificationCreator::logUnlockErrorImpl);
        }

    }

    /**
     * Fallback for the device-list request in prepareLicenseNotification. A failure becomes a
     * response built from ERROR and is passed to licenseResponseImpl, which acts only when
     * getConfigurations() is non-null.
     */
    private static AllDevicesResponse licenseErrorResponseImpl(Throwable throwable) {
        return new AllDevicesResponse("ERROR");
    }

    private static void logLicenseErrorImpl(Throwable throwable) {
    }

    /**
     * Posts one notification for each configuration whose device id equals the license's device
     * id. Each notification opens BuySubscriptionActivity in register mode with that configuration
     * as JSON and its expiry. Duplicate matches give one notification each, and no match posts
     * nothing.
     */
    private void licenseResponseImpl(LicenseNotification info, Context context, String title, int notificationId, NotificationManager notificationManager,AllDevicesResponse allDevicesResponse) {

        if (allDevicesResponse.getConfigurations() != null) {

            for (BasicConfigurationInfo basicConfigurationInfo : allDevicesResponse.getConfigurations()) {
                if (basicConfigurationInfo.getDeviceId().equals(info.getLicenseDeviceId())) {
                    Gson gson = new Gson();

                    Intent intent = new Intent(context, BuySubscriptionActivity.class);
                    intent.putExtra("configuration_key", gson.toJson(basicConfigurationInfo));
                    // Keeps the first ten characters of the license's validTo string. A shorter
                    // string makes substring throw StringIndexOutOfBoundsException, and a null
                    // license or validTo throws NullPointerException.
                    intent.putExtra("expireDate", basicConfigurationInfo.getLicense().getValidTo().substring(0, 10));
                    intent.putExtra("trial", true);
                    intent.setAction("register");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    // FLAG_ONE_SHOT allows the tap intent to be sent once. Its request code is the
                    // id reserved in prepareLicenseNotification, while the notification itself is
                    // posted under a new id.
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(context, channelId)
                                    .setContentTitle(title)
                                    .setContentText(info.getContent())
                                    .setSmallIcon(R.drawable.brand_logo_flat1)
                                    .setChannelId(channelId)
                                    .setSound(notificationSound)
                                    .setAutoCancel(true)
                                    .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                                    .setStyle(new NotificationCompat.BigTextStyle()
                                            .bigText(info.getContent()))
                                    .setColor(context.getResources().getColor(R.color.primary_dark));

                    Notification builder = mBuilder.build();
                    builder.flags |= Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(getNotificationId(), builder);
                }
            }
        }

    }

    private static void logUnlockErrorImpl(Throwable throwable) {
    }

    /**
     * Same fallback as permissionConfigurationErrorImpl, used for the unlock request.
     */
    private static ConfigurationResponse unlockConfigurationErrorImpl(Throwable throwable) {
        return new ConfigurationResponse("ERROR");
    }

    /**
     * Counterpart of askForAppPermissionResponseImpl for unlock requests. It does the same lookup
     * by packageName, but the extras set appUnlock and carry the whole matched Application as JSON
     * instead of its name fields.
     */
    private void askForAppUnlockResponseImpl(String packageName, Context context, int notificationId, AlertNotification info, NotificationManager notificationManager, ConfigurationResponse configurationResponse) {
        if (configurationResponse != null && configurationResponse.getConfiguration() != null) {
            Iterator<Application> iterator = configurationResponse.getConfiguration().getProfile().getApplicationControl().getApplication().iterator();

            Application application;
            // Same matching loop as the permission handler: it returns without a notification when
            // no application name equals packageName.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                application = iterator.next();
            } while (!application.getName().equals(packageName));

            Timber.d("found package name from notification %s", packageName);
            Gson gson = new Gson();
            Intent cancelIntent = new Intent(context, HealthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("appUnlock", true);
            bundle.putString("configuration", gson.toJson(configurationResponse.getConfiguration()));
            bundle.putString("accessTime", gson.toJson(application.getAccessTime()));
            bundle.putInt("notificationId", notificationId);
            bundle.putString("app", gson.toJson(application));
            bundle.putInt("exit", 2);
            cancelIntent.putExtras(bundle);

            cancelIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            context,
                            notificationId,
                            cancelIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(info.getTitle())
                            .setContentText(info.getAlertContent())
                            .setSmallIcon(R.drawable.brand_logo_flat1)
                            .setSound(notificationSound)
                            .setChannelId(channelId)
                            .setAutoCancel(false)
                            .setContentIntent(resultPendingIntent)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(info.getAlertContent()))
                            .setColor(context.getResources().getColor(R.color.primary_dark));
            notificationManager.notify(notificationId, mBuilder.build());

        }

    }

    /**
     * Response handler for createSurveyNotification when a device id is given. For each
     * configuration matching the map's deviceId it posts a survey notification: the body tap and
     * the first button open BuySubscriptionActivity, and the second button opens the url. The
     * button labels come from the button1 and button2 entries.
     */
    private void showSurveyDeviceImpl(Map<String, String> information, Context context, int notificationId, NotificationManager notificationManager, AllDevicesResponse allDevicesResponse) {
        if (allDevicesResponse.getConfigurations() != null) {

            for (BasicConfigurationInfo basicConfigurationInfo : allDevicesResponse.getConfigurations()) {
                if (basicConfigurationInfo.getDeviceId().equals(information.get("deviceId"))) {
                    // ACTION_VIEW on the payload's url lets the system choose the app that handles
                    // it.
                    Intent openURL = new Intent("android.intent.action.VIEW", Uri.parse(information.get("url")));
                    openURL.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Request code 0 with no update flag, so a PendingIntent already registered
                    // for an equal intent with the same url is reused as it is.
                    PendingIntent openLink =
                            PendingIntent.getActivity(
                                    context,
                                    0,
                                    openURL,
                                    PendingIntent.FLAG_IMMUTABLE);

                    Gson gson = new Gson();

                    Intent intent = new Intent(context, BuySubscriptionActivity.class);
                    intent.putExtra("configuration_key", gson.toJson(basicConfigurationInfo));
                    // Same ten-character cut of validTo as in licenseResponseImpl, with the same
                    // exceptions for short or null values.
                    intent.putExtra("expireDate", basicConfigurationInfo.getLicense().getValidTo().substring(0, 10));
                    intent.putExtra("trial", true);
                    intent.setAction("register");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    // The first button and the body tap are built from the same intent and request
                    // code, so both open the same subscription screen.
                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(context, channelId)
                                    .setContentTitle(information.get("title"))
                                    .setContentText(information.get("body"))
                                    .setSmallIcon(R.drawable.brand_logo_flat1)
                                    .setSound(notificationSound)
                                    .setChannelId(channelId)
                                    .setAutoCancel(true)
                                    .addAction(0, information.get("button1"), PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                                    .addAction(0, information.get("button2"), openLink)
                                    .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                                    .setStyle(new NotificationCompat.BigTextStyle()
                                            .bigText(information.get("body")))
                                    .setColor(context.getResources().getColor(R.color.primary_dark));
                    Notification builder = mBuilder.build();
                    builder.flags |= Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(getNotificationId(), builder);
                }
            }
        }

    }

    /**
     * Fallback for the survey device-list request: a failure becomes a response built from ERROR,
     * and showSurveyDeviceImpl only acts when its configurations are non-null.
     */
    public static AllDevicesResponse surveyErrorResponseImpl(Throwable throwable) {
        return new AllDevicesResponse("ERROR");
    }

    private static void logSurveyErrorImpl(Throwable throwable) {
    }

    public static void logPaymentEvent(Object result) {
    }

    public static void logPaymentError(Throwable throwable) {
    }

    /**
     * Derives an id from the milliseconds since boot and stores it in the static field. The cast
     * to int keeps the low 32 bits, so after 2,147,483,648 ms (about 24.86 days) of uptime the ids
     * turn negative. Two calls within the same millisecond return the same id, and a later notify
     * under that id replaces the earlier notification.
     */
    private static int getNotificationId() {
        return notificationId = (int) SystemClock.uptimeMillis();
    }

    /**
     * Handles GENERIC alerts by opening the device profile in HomeActivity with the alert code.
     * The id is reserved before the channel is prepared and serves as both the PendingIntent
     * request code and the notification id, so the two match.
     */
    private void prepareGenericNotification(NotificationManager notificationManager, AlertNotification info, Context context) {
        int id = getNotificationId();
        Intent resultIntent = new Intent(context, HomeActivity.class);
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        resultIntent.setAction("openProfile");
        if (info.getDeviceId() != null) {
            resultIntent.putExtra("deviceId", info.getDeviceId());
        }
        resultIntent.putExtra("alertCode", info.getAlertCode());
        // NEW_TASK with CLEAR_TASK clears any existing task of the app, so HomeActivity starts as
        // the new root of its task.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ONE_SHOT lets the PendingIntent be sent once. Mutability is stated explicitly
        // because Android 12 and later require every PendingIntent to choose it.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        id /* Request code */,
                        resultIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getAlertContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));

        notificationManager.notify(id, mBuilder.build());

    }

    private void prepareWeeklyReportNotification(NotificationManager notificationManager, AlertNotification info, Context context) {

    }

    /**
     * Handles an incoming chat message for a known device. It marks the device as notified in
     * SharedPreferences, posts RefreshChatStatus, and posts a notification with an inline reply
     * only when the app is not running. Messages with a null device id, or with one missing from
     * the stored devicesIDs list, are dropped without any side effect.
     */
    private void prepareChatMptofocation(NotificationManager notificationManager, ChatNotification chatNotification, Context context, String s) {
        Gson gson = new Gson();
        // devicesIDs holds a JSON array of device ids. The default "[]" makes a missing key parse
        // to an empty list, so every device then counts as unknown.
        ArrayList<String> devices = gson.fromJson(sharedPreferences.getString("devicesIDs", "[]"), new TypeToken<ArrayList<String>>() {
        }.getType());

        if (chatNotification.getDeviceId() != null && devices.contains(chatNotification.getDeviceId())) {
            // Two separate apply() calls. Each is written to disk in the background, but both
            // values are visible to getBoolean on this SharedPreferences at once.
            sharedPreferences.edit().putBoolean("Notify" + chatNotification.getDeviceId(), true).apply();
            sharedPreferences.edit().putBoolean("showAnimation", true).apply();
            EventBus.getDefault().post(new RefreshChatStatus(chatNotification.getDeviceId()));
            // All three flags must report that nothing is running. appRunning defaults to true, so
            // while that key has never been written no notification is shown; running and running1
            // default to false.
            if ((!sharedPreferences.getBoolean("appRunning", true)) && (!sharedPreferences.getBoolean("running", false)) && (!sharedPreferences.getBoolean("running1", false))) {
                // audio-only chat devices get no inline reply action
                boolean showAction = !(chatNotification.getDeviceType() != null && "audio".equals(FeaturesUtils.getFeatureValue(chatNotification.getDeviceType(), "chatIn", context)));
                String replyLabel = context.getString(R.string.reply);
                RemoteInput remoteInput = new RemoteInput.Builder("key_text_reply")
                        .setLabel(replyLabel)
                        .build();
                int id = getNotificationId();
                String name = chatNotification.getTitle();

                Intent chatIntent = new Intent(context, HomeActivity.class);
                // The action includes the device id, so PendingIntents for different devices never
                // match each other: matching compares action, data and component but ignores
                // extras.
                chatIntent.setAction("CHAT" + chatNotification.getDeviceId());
                chatIntent.putExtra("deviceId", chatNotification.getDeviceId());
                chatIntent.putExtra("nId", id);
                chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // FLAG_MUTABLE is required here because the system writes the typed reply into
                // this intent through RemoteInput.
                PendingIntent replyIntent = PendingIntent.getActivity(context,
                        id,
                        chatIntent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

                NotificationCompat.Action action =
                        new NotificationCompat.Action.Builder(android.R.drawable
                                .ic_dialog_info, replyLabel, replyIntent)
                                .addRemoteInput(remoteInput)
                                .setAllowGeneratedReplies(true)
                                .build();
                // Chat uses its own channel, suffix 6 with the name Chat. It is prepared just
                // before the builder so that channelId points at it.
                prepareNotificationChannel(notificationManager, 6, "Chat");
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                        context, channelId)
                        .setContentTitle(name)
                        .setContentText(chatNotification.getContent())
                        .setSmallIcon(R.drawable.brand_logo_flat)
                        .addAction(showAction ? action : null)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, id, chatIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(chatNotification.getContent()));

                Notification builder = mBuilder.build();
                builder.flags |= Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(id, builder);

            }
            Timber.d("CHAT_MESSAGE SEND start");
        }

    }

    /**
     * Routes an AlertNotification by its alert code. Alerts for a known device, and alerts without
     * a device id, go through the full switch. Alerts for a device not in devicesIDs reach only a
     * smaller set of stats, health-timeout, weekly-report and setup codes. Unlisted codes and a
     * null alert code produce nothing.
     */
    private void prepareAlertNotification(NotificationManager notificationManager, AlertNotification info, Context context) {

        // Runs for every alert before any filtering. The event name is N_RCV_ followed by the
        // alert code, for example N_RCV_LOW_BATTERY; string concatenation turns a null code into
        // N_RCV_null.
        FirebaseAnalytics.send(FacebookSdk.getApplicationContext(), "N_RCV_" + info.getAlertCode());
        Gson gson = new Gson();
        ArrayList<String> devices = gson.fromJson(sharedPreferences.getString("devicesIDs", "[]"), new TypeToken<ArrayList<String>>() {
        }.getType());
        // A null device id short-circuits before contains, so such alerts are treated like alerts
        // for a known device.
        if (info.getDeviceId() == null || devices.contains(info.getDeviceId())) {
            if (info.getAlertCode() != null) {
                switch (info.getAlertCode()) {
                    case "LOCALIZATION_CHECK_IN":
                    case "UNNAMED_CHECK_IN":
                        // The sticky post keeps the latest map refresh available to subscribers
                        // that register later; the check-in notification is then shown.
                        EventBus.getDefault().postSticky(new RefreshProfileMap(info.getDeviceId(), info.getStatusName()));
                        createCheckinNotification(notificationManager, info, context);
                        break;
                    case "MEDICINE_REMAINDER_SKIP":
                    case "MEDICINE_REMAINDER_PACKAGE":
                    case "HEALTH_MEASUREMENT_FIRST_TIMEOUT":
                    case "ALERT_PROFILE":
                        prepareProfileNotification(notificationManager, info, context);
                        break;
                    // PROTECTION_ON shows no notification. It only clears the per-device
                    // shouldSetInactive flag and updates the UI through EventBus.
                    case "PROTECTION_ON":
                        sharedPreferences.edit().putBoolean("shouldSetInactive" + info.getDeviceId(), false).apply();
                        EventBus.getDefault().post(new RefreshBottomToolbar(info.getDeviceId(),true));
                        EventBus.getDefault().postSticky(new StatusUpdatedEvent());

                        break;
                    // PROTECTION_OFF sets the same flag to true, updates the UI and, unlike
                    // PROTECTION_ON, also shows an alert through prepareNoLocationAlert.
                    case "PROTECTION_OFF":
                        sharedPreferences.edit().putBoolean("shouldSetInactive" + info.getDeviceId(), true).apply();
                        EventBus.getDefault().postSticky(new StatusUpdatedEvent());
                        EventBus.getDefault().post(new RefreshBottomToolbar(info.getDeviceId(),false));
                        prepareNoLocationAlert(notificationManager, info, context);

                        break;
                    case "GENERIC":
                        prepareGenericNotification(notificationManager, info, context);
                        break;
                    case "ALERT_STAT":
                        prepareStatsNotification(notificationManager, info, context);
                        break;
                    // These codes, and the two in the next case, all use the shared alert layout
                    // of prepareNoLocationAlert.
                    case "ACCESSIBILITY_OFF":
                    case "PIN_VIOLATION_ALERT":
                    case "VALID_PIN_ENTERED":
                    case "VALID_PIN_ENTERED_LOCALIZATION":
                    case "VALID_PIN_ENTERED_SETTINGS":
                    case "AC_ALARM_POWER_CUT":
                    case "AC_ALARM_OVERSPEED":
                    case "AC_ALARM_IGNITION":
                    case "AC_ALARM_VIBRATION":
                    case "LOCATION_OFF":
                        prepareNoLocationAlert(notificationManager, info, context);
                        break;
                    case "LOW_BATTERY":
                    case "DEVICE_LEAVE_NO_LOCALIZATION":
                        prepareNoLocationAlert(notificationManager, info, context);
                        break;
                    case "PHONE_LIMIT_EXCEEDED":
                        prepareLimitExceeded(notificationManager, info, context);
                        break;
                    case "WEEKLY_REPORT_ACTION":
                        prepareWeeklyReportNotification(notificationManager, info, context);
                        break;
                    case "LOCATION_ENTRANCE":
                    case "LOCATION_LEAVE":
                    case "DEVICE_LEAVE":
                    case "LOCATION_ABSENCE":
                    case "PANIC_INCIDENT":
                        prepareLocationAlert(notificationManager, info, context);
                        break;
                    case "CHILD_PHONE_CONFIG_FINISHED":
                        FirebaseAnalytics.send(context, "p_link_akcja_telefon_dodany");
                        AnalyticsEventGrabberEvent.logAddChildFinish("child_phone_config_finished", info.getDeviceId());
                        prepareConfigurationNotification(notificationManager, info, context);
                        break;
                    // FALL_OFF is handled like the configuration-started codes, including their
                    // analytics events.
                    case "CHILD_PHONE_CONFIG_STARTED":
                    case "DEVICE_AC_CONFIG_STARTED":
                    case "FALL_OFF":
                        prepareConfigurationNotification(notificationManager, info, context);
                        AnalyticsEventGrabberEvent.logAddChildStart("child_phone_config_started", info.getDeviceId());
                        FirebaseAnalytics.send(context,"p_link_akcja_telefon_start");
                        break;
                    case "DEVICE_SIM_ACTIVATION_COMPLETED":
                        FirebaseAnalytics.send(context, "device_sim_activated");
                        AnalyticsEventGrabberEvent.logAddChildFinish("device_sim_activated", info.getDeviceId());
                        prepareConfigurationNotification(notificationManager, info, context);

                        break;
                    case "DEVICE_SL_CONFIG_FINISHED":
                        FirebaseAnalytics.send(context, "akcja_telefon_dodany_sl");
                        AnalyticsEventGrabberEvent.logAddChildFinish("sl_config_finished", info.getDeviceId());
                        prepareConfigurationNotification(notificationManager, info, context);

                        break;
                    case "DEVICE_AC_CONFIG_FINISHED":
                        FirebaseAnalytics.send(context, "akcja_telefon_dodany_ctm");
                        AnalyticsEventGrabberEvent.logAddChildFinish("ctm_config_finished", info.getDeviceId());
                        prepareConfigurationNotification(notificationManager, info, context);

                        break;
                }
            }
        } else {
            // The device is not in devicesIDs, so only these codes are handled.
            // HEALTH_MEASUREMENT_TIMEOUT appears only in this branch, and ALERT_STAT is the only
            // code handled in both branches without setup analytics.
            if (info.getAlertCode() != null) {
                switch (info.getAlertCode()) {
                    case "ALERT_STAT":
                        prepareStatsNotification(notificationManager, info, context);
                        break;
                    case "HEALTH_MEASUREMENT_TIMEOUT":
                    case "HEALTH_MEASUREMENT_FIRST_TIMEOUT":
                        prepareConfigurationNotification(notificationManager, info, context);
                        break;
                    case "CHILD_PHONE_CONFIG_FINISHED":
                        prepareConfigurationNotification(notificationManager, info, context);
                        FirebaseAnalytics.send(context, "p_link_akcja_telefon_dodany");
                        AnalyticsEventGrabberEvent.logAddChildFinish("child_phone_config_finished", info.getDeviceId());
                        break;
                    case "WEEKLY_REPORT_ACTION":
                        prepareWeeklyReportNotification(notificationManager, info, context);
                        break;
                    case "DEVICE_SL_CONFIG_FINISHED":
                        prepareConfigurationNotification(notificationManager, info, context);
                        FirebaseAnalytics.send(context, "akcja_telefon_dodany_sl");
                        AnalyticsEventGrabberEvent.logAddChildFinish("akcja_telefon_dodany_sl", info.getDeviceId());
                        break;
                    case "DEVICE_AC_CONFIG_FINISHED":
                        prepareConfigurationNotification(notificationManager, info, context);
                        FirebaseAnalytics.send(context, "akcja_telefon_dodany_ctm");
                        AnalyticsEventGrabberEvent.logAddChildFinish("akcja_telefon_dodany_ctm", info.getDeviceId());
                        break;
                    case "CHILD_PHONE_CONFIG_STARTED":
                    case "DEVICE_AC_CONFIG_STARTED":
                        prepareConfigurationNotification(notificationManager, info, context);
                        FirebaseAnalytics.send(context, "p_link_akcja_telefon_start");
                        AnalyticsEventGrabberEvent.logAddChildStart("child_phone_config_started", info.getDeviceId());
                        break;
                    case "DEVICE_SIM_ACTIVATION_COMPLETED":
                        prepareConfigurationNotification(notificationManager, info, context);
                        FirebaseAnalytics.send(context, "device_sim_activated");
                        AnalyticsEventGrabberEvent.logAddChildFinish("device_sim_activated", info.getDeviceId());
                        break;
                }
            }
        }
    }

    /**
     * Shows the PHONE_LIMIT_EXCEEDED alert with an extra action that opens the limits screen in
     * NotificationActivity. The action and the body tap share request code id but target different
     * activities, so they are separate PendingIntents.
     */
    private void prepareLimitExceeded(NotificationManager notificationManager, AlertNotification info, Context context) {
        int id = getNotificationId();
        Intent resultIntent = new Intent(context, HomeActivity.class);
        Intent limitIntent = new Intent(context, NotificationActivity.class);
        limitIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        limitIntent.setAction("openLimits");
        limitIntent.putExtra("deviceId", info.getDeviceId());
        // No update flag: if an equal PendingIntent already exists it is returned with its old
        // extras. The uptime-based request code makes such a match unlikely.
        PendingIntent limitActivity = PendingIntent.getActivity(context, id, limitIntent, PendingIntent.FLAG_MUTABLE);
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        if (info.getAlertCode() != null) {
            resultIntent.putExtra("alertCode", info.getAlertCode());
        }
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        id /* Request code */,
                        resultIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getAlertContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .addAction(R.drawable.ic_watch_black_24dp, context.getString(R.string.chng_limits), limitActivity)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));

        // With a device id, the profile picture is loaded first, and loadPicture posts the
        // notification from its callback under the NEWAPP tag and a new id. Otherwise the
        // notification is posted at once under id with no tag.
        if (info.getDeviceId() != null) {
            loadPicture(notificationManager, mBuilder, info.getDeviceId(), getNotificationId());
        } else {
            notificationManager.notify(id, mBuilder.build());

        }
    }

    /**
     * Used for setup-progress and health-timeout codes. It posts a notification that opens the
     * device profile with the alert code, using id as both the request code and the notification
     * id.
     */
    private void prepareConfigurationNotification(NotificationManager notificationManager, AlertNotification info, Context context) {
        int id = getNotificationId();
        Intent resultIntent = new Intent(context, HomeActivity.class);

        resultIntent.setAction("openProfile");
        resultIntent.putExtra("deviceId", info.getDeviceId());
        resultIntent.putExtra("alertCode", info.getAlertCode());
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getAlertContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setChannelId(channelId)
                        .setSound(notificationSound)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, id, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));

        notificationManager.notify(id, mBuilder.build());

    }

    /**
     * ALERT_STAT notification. Besides the device id and alert code, the tap intent carries
     * info.getType() as statID.
     */
    private void prepareStatsNotification(NotificationManager notificationManager, AlertNotification info, Context context) {
        int id = getNotificationId();
        Intent resultIntent = new Intent(context, HomeActivity.class);
        resultIntent.putExtra("deviceId", info.getDeviceId());
        resultIntent.putExtra("statID", info.getType());
        resultIntent.setAction("openProfile");
        if (info.getAlertCode() != null) {
            resultIntent.putExtra("alertCode", info.getAlertCode());
        }
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getAlertContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, id, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));

        notificationManager.notify(id, mBuilder.build());

    }

    private void prepareSurveyNotification(NotificationManager notificationManager, SurveyNotification info, Context context) {
    }

    /**
     * Video-call notifications. An UPDATE_VIDEO_CALL command changes a running call: a REJECT
     * status stops the ringtone and cancels, CALLING while the ringtone is idle does nothing, and
     * any other status shows an ongoing-call notification with a Disconnect action. Any other
     * command first reports CALLING to the chat backend; the incoming-call notification then comes
     * from callVideoResponseImpl.
     */
    private void prepareCallNotification(NotificationManager notificationManager, CallNotification info, Context context) {
        NotificationManagerCompat notificationManagerCompat;
        final int notificationId;
        notificationManagerCompat = NotificationManagerCompat.from(context);
        // The compat overload always calls createNotificationChannel, and it runs before the
        // permission check, so the channel exists even when nothing is posted.
        prepareNotificationChannel(notificationManagerCompat, NotificationCompat.PRIORITY_MAX, nameChannel);
        // Without the POST_NOTIFICATIONS grant, nothing is posted and no backend call is made.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Taken once and kept final, so the asynchronous callback below posts under the same id
        // that is stored on playRingtone.
        notificationId = getNotificationId();
        // The checks use contains rather than equals, so any command or status string that
        // includes the keyword matches. For example, a status of CALL_REJECTED would count as
        // REJECT.
        if (info.getCommand().contains("UPDATE_VIDEO_CALL")) {
            if (info.getStatus().contains("REJECT")) {
                playRingtone.stopRingtone();
                playRingtone.cancelNotification();
            } else if (info.getStatus().contains("CALLING") && playRingtone.getState() == PlayRingtone.STATE.IDLE) {
                // nothing to show while the ringtone is idle
            } else {
                Notification notification;
                String contentText = context.getString(R.string.video_call);
                String contentTitle = info.getVideoContact().getName();
                Intent notificationIntent;
                Intent cancelIntent;
                // Disconnect and the body tap target IncomingCallActivity when playRingtone
                // reports an incoming call, and CallActivity otherwise.
                if (playRingtone.isIncomingCall()) {
                    notificationIntent = createIntent(context, IncomingCallActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    notificationIntent.setAction("UPDATE_VIDEO_CALL");
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "REJECT");
                    bundle.putInt("notificationId", notificationId);
                    notificationIntent.putExtras(bundle);

                    cancelIntent = createIntent(context, IncomingCallActivity.class, Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);


                } else {
                    notificationIntent = createIntent(context, CallActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    notificationIntent.setAction("UPDATE_VIDEO_CALL");
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "REJECT");

                    bundle.putInt("notificationId", notificationId);
                    notificationIntent.putExtras(bundle);

                    cancelIntent = createIntent(context, CallActivity.class, Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);

                }
                cancelIntent.setAction("UPDATE_VIDEO_CALL");


                // Fixed request codes 0, 1 and 3 with FLAG_UPDATE_CURRENT mean a newer call
                // notification reuses matching PendingIntents and overwrites their extras, so they
                // carry the latest notificationId. The compact media view shows action 0,
                // Disconnect.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(contentTitle)

                        .setContentText(contentText)
                        .setSmallIcon(R.drawable.brand_logo_flat)

                        .addAction(R.drawable.ico_blocked_app, "Disconnect", PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setWhen(0)
                        .setAutoCancel(false)
                        .setContentIntent(PendingIntent.getActivity(context, 1, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                        .setStyle(new MediaStyle().setShowActionsInCompactView(0))
                        .setCategory(NotificationCompat.CATEGORY_CALL);
                // The full-screen intent is attached only when the system allows this app to use
                // one; otherwise the notification is posted without it.
                if (notificationManagerCompat.canUseFullScreenIntent()) {
                    mBuilder.setFullScreenIntent(PendingIntent.getActivity(context, 3, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);
                }
                notification = mBuilder.build();


                notificationManagerCompat.notify(notificationId, notification);
                // Stores the id on playRingtone; the REJECT branch above calls
                // playRingtone.cancelNotification.
                playRingtone.setNotificationId(notificationId);

            }
        } else {

            // Reports CALLING for the room along with Utils.getParentDeviceId(context). The
            // request runs on the io scheduler and the response handler runs on the main thread.
            // Failures are only logged, so no notification appears.
            endpointChatService.updateVideoCall(info.getRoomId(), "CALLING", Utils.getParentDeviceId(context))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> callVideoResponseImpl(context, info, notificationId, notificationManagerCompat, res), NotificationCreator::logCallUpdateErrorImpl);
        }


    }

    /**
     * Payment notification with custom RemoteViews layouts, shown only when the payment has no
     * device id or its device is in devicesIDs. The tap opens the payment url when there is one;
     * otherwise it opens BuySubscriptionActivity with a partial configuration. With an image, the
     * picture is downloaded first and the notification is posted from a background thread. Every
     * post uses the tag MESSAGE_CLICK_TO_APPVIEW.
     */
    private void preparePaymentNotification(NotificationManager notificationManager, PaymentNotification payment, Context context) {
        int notificationId = getNotificationId();
        Gson gson = new Gson();
        // A missing devicesIDs key parses to an empty list, so only payments without a device id
        // pass the check below.
        ArrayList<String> devices = gson.fromJson(sharedPreferences.getString("devicesIDs", "[]"), new TypeToken<ArrayList<String>>() {}.getType());
        if (payment.getDeviceId() == null || devices.contains(payment.getDeviceId())) {
            Intent resultIntent = new Intent(context, BuySubscriptionActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Only the presentation group and device id are set; BuySubscriptionActivity receives
            // this partial configuration as JSON.
            BasicConfigurationInfo configurationInfo = new BasicConfigurationInfo();
            configurationInfo.setPresentationGroup(payment.getPresentationGroup());

            configurationInfo.setDeviceId(payment.getDeviceId());
            resultIntent.putExtra("configuration_key", gson.toJson(configurationInfo));
            resultIntent.putExtra(Intent.EXTRA_TITLE, payment.getTitle());
            resultIntent.putExtra("content_for_view", payment.getContentForView());
            resultIntent.putExtra("parentalControlApp", payment.getPaymentChannel());

            // The collapsed and expanded layouts both start with the brand image, title and
            // content. loadPicturePAY may later replace the image with the profile picture.
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.custom_push);
            contentView.setImageViewResource(R.id.image, R.drawable.brand_logo_flat);
            contentView.setTextViewText(R.id.title, payment.getTitle());
            contentView.setTextViewText(R.id.text, payment.getContent());

            RemoteViews contentViewBig = new RemoteViews(context.getPackageName(), R.layout.custom_big_push);
            contentViewBig.setImageViewResource(R.id.image, R.drawable.brand_logo_flat);
            contentViewBig.setTextViewText(R.id.title, payment.getTitle());
            contentViewBig.setTextViewText(R.id.text, payment.getContent());
            NotificationCompat.Builder contentBuilder;

            NotificationCompat.Builder notificationPaymentBuilder;
            // Payment notifications use suffix 4 with their own channel name. createNotification
            // has already prepared the same channel before calling here.
            prepareNotificationChannel(notificationManager, 4, "Płatności");

            if (payment.getUrl() != null) {
                Timber.d("notification has url %s", payment.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(payment.getUrl()));
                // Request code 0 is fixed for every notification with a url, whereas the branch
                // without a url uses notificationId.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);

                contentBuilder = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setContentIntent(pendingIntent)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContent(contentView);


            } else {
                contentBuilder = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setContentIntent(PendingIntent.getActivity(context, notificationId, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                        .setChannelId(channelId)
                        .setAutoCancel(true)

                        .setContent(contentView);

            }
            // Copied into a variable assigned only once, because the lambda below may capture only
            // effectively final locals and contentBuilder is assigned in two branches.
            notificationPaymentBuilder = contentBuilder;

            if (payment.getImg() != null) {
                // the image is downloaded synchronously, so it runs off the main thread
                Observable.create(subscriber -> {
                    try {
                        // The downloaded bitmap fills image_big1, which only the expanded layout
                        // set on the next line shows.
                        contentViewBig.setImageViewBitmap(R.id.image_big1, Picasso.get()
                                .load(payment.getImg())
                                .get());
                        notificationPaymentBuilder.setCustomBigContentView(contentViewBig);

                        if (payment.getDeviceId() != null) {
                            loadPicturePAY(notificationManager, notificationPaymentBuilder, payment.getDeviceId(), notificationId, contentView, contentViewBig);
                        } else {
                            Notification notification = notificationPaymentBuilder.build();
                            notification.flags |= Notification.FLAG_AUTO_CANCEL;
                            // Requests the default sound and vibration. On Android 8.0 and later
                            // the channel decides these instead.
                            notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                            notificationManager.notify("MESSAGE_CLICK_TO_APPVIEW", notificationId, notification);
                        }
                    } catch (IOException e) {
                        // A failed download ends the stream with an error that the empty handler
                        // below discards, so no payment notification is posted in that case. On
                        // success the emitter never calls onNext or onCompleted; all the work
                        // happens as a side effect inside it.
                        subscriber.onError(new RuntimeException(e));
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(result -> {
                                },
                                throwable -> {
                                });
            } else {
                // Without an image, the notification is posted at once, or from loadPicturePAY
                // once the profile picture is resolved.
                if (payment.getDeviceId() != null) {
                    loadPicturePAY(notificationManager, notificationPaymentBuilder, payment.getDeviceId(), notificationId, contentView, contentViewBig);
                } else {
                    Notification notification1 = notificationPaymentBuilder.build();
                    notification1.flags |= Notification.FLAG_AUTO_CANCEL;
                    notification1.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
                    notificationManager.notify("MESSAGE_CLICK_TO_APPVIEW", notificationId, notification1);
                }
            }
        }
    }

    /**
     * Reminder that opens HomeActivity with ADD_NEW_DEVICE_ACTION. The title and text come from
     * string resources; the payload only supplies the command as alertCode and the view extra.
     */
    private void prepareNoChildsNotification(NotificationManager notificationManager, NoChildsNotification info, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        int notificationId = getNotificationId();
        String channelName = context.getString(R.string.add_device_notif);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction("ADD_NEW_DEVICE_ACTION");
        if (info.getCommand() != null) {
            intent.putExtra("alertCode", info.getCommand());
        }
        intent.putExtra("view", info.getView());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(channelName)
                        .setContentText(context.getString(R.string.phone_not_protected_finish_registration))
                        .setSmallIcon(R.drawable.brand_logo_flat)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(context.getString(R.string.phone_not_protected_finish_registration)));
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(getNotificationId(), notification);
    }


    /**
     * Medicine, health-timeout and profile alerts, opening the device profile. With a device id,
     * the picture path posts the notification under tag NEWAPP with a new id; otherwise it is
     * posted under id.
     */
    private void prepareProfileNotification(NotificationManager notificationManager, AlertNotification info, Context context) {
        int id = getNotificationId();
        Intent itent = new Intent(context, HomeActivity.class);
        itent.putExtra("deviceId", info.getDeviceId());
        itent.setAction("openProfile");
        itent.putExtra("alertCode", info.getAlertCode());
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getAlertContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, id, itent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));
        if (info.getDeviceId() != null) {
            loadPicture(notificationManager, mBuilder, info.getDeviceId(), getNotificationId());
        } else {
            notificationManager.notify(id, mBuilder.build());
        }
    }

    /**
     * Shared alert layout for many codes. The full alert is serialized with the injected Gson and
     * passed as alert_notification_key, so HomeActivity receives all of its fields.
     */
    private void prepareNoLocationAlert(NotificationManager notificationManager, AlertNotification info, Context context) {
        int id = getNotificationId();
        String infoString = gson.toJson(info);
        Intent itent = new Intent(context, HomeActivity.class);
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        itent.setAction("openProfile");
        if (info.getDeviceId() != null) {
            itent.putExtra("deviceId", info.getDeviceId());
        }
        itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        itent.putExtra("alert_notification_key", infoString);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getAlertContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, id, itent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));
        if (info.getDeviceId() != null) {
            loadPicture(notificationManager, mBuilder, info.getDeviceId(), getNotificationId());
        } else {
            notificationManager.notify(id, mBuilder.build());
        }
    }

    /**
     * Location and panic alerts open NotificationActivity instead of HomeActivity, passing the
     * serialized alert and its code.
     */
    private void prepareLocationAlert(NotificationManager notificationManager, AlertNotification info, Context context) {
        String infoString = gson.toJson(info);
        int id = getNotificationId();
        Intent itent = new Intent(context, NotificationActivity.class);

        itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        itent.putExtra("alert_notification_key", infoString);


        // Uses suffix 1 (PRIORITY_HIGH), whereas the other alert layouts use suffix 2.
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_HIGH, nameChannel);
        if (info.getAlertCode() != null) {
            itent.putExtra("alertCode", info.getAlertCode());
        }

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getAlertContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, id, itent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));
        if (info.getDeviceId() != null) {
            loadPicture(notificationManager, mBuilder, info.getDeviceId(), getNotificationId());
        } else {
            notificationManager.notify(id, mBuilder.build());

        }
    }

    /**
     * Reports an app installed on a known device and offers turn-on and turn-off actions. The
     * values come from the properties map: SENDER_DEVICE_ID, APP_PACKAGE, APP_NAME and
     * PROFILE_NAME. Nothing is shown when the sender is not in devicesIDs.
     */
    private void prepareNewAppNotification(NotificationManager notificationManager, NewAppNotification newAppNotification, Context context) {
        // Uses the injected gson field. The local Gson declared two lines below shadows the field
        // only from its own line onward.
        String newAppNotificationJSON = gson.toJson(newAppNotification);
        int id = getNotificationId();
        Gson gson = new Gson();
        ArrayList<String> devices = gson.fromJson(sharedPreferences.getString("devicesIDs", "[]"), new TypeToken<ArrayList<String>>() {
        }.getType());

        // A missing SENDER_DEVICE_ID means the list is searched for null.
        if (devices.contains(newAppNotification.getProperties().get("SENDER_DEVICE_ID"))) {

            prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, "Info");
            Intent allow = new Intent(context, NotificationActivity.class);
            allow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            allow.setAction("ALLOW");
            allow.putExtra("deviceId", newAppNotification.getProperties().get("SENDER_DEVICE_ID"));
            allow.putExtra("packageName", newAppNotification.getProperties().get("APP_PACKAGE"));
            allow.putExtra("appName", newAppNotification.getProperties().get("APP_NAME"));
            allow.putExtra("turnOn", "true");
            allow.putExtra("notificationId", id);
            // Allow and disallow share request code id and component but differ in action, so they
            // are two PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras if an equal one
            // exists.
            PendingIntent allowActivity = PendingIntent.getActivity(context, id, allow, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            Intent disallow = new Intent(context, NotificationActivity.class);
            disallow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            disallow.setAction("DISALLOW");
            disallow.putExtra("deviceId", newAppNotification.getProperties().get("SENDER_DEVICE_ID"));
            disallow.putExtra("packageName", newAppNotification.getProperties().get("APP_PACKAGE"));
            disallow.putExtra("appName", newAppNotification.getProperties().get("APP_NAME"));
            disallow.putExtra("turnOn", "false");
            disallow.putExtra("notificationId", id);
            PendingIntent disAllowActivity = PendingIntent.getActivity(context, id, disallow, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);


            // The body tap intent has no action, which keeps it apart from the two action intents
            // that use the same request code.
            Intent itent = new Intent(context, NotificationActivity.class);
            itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            itent.putExtra("alert_notification_key", newAppNotificationJSON);
            itent.putExtra("deviceId", newAppNotification.getProperties().get("SENDER_DEVICE_ID"));
            itent.putExtra("type", "NEWAPP");
            itent.putExtra("packageName", newAppNotification.getProperties().get("APP_PACKAGE"));
            itent.putExtra("appName", newAppNotification.getProperties().get("APP_NAME"));
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The title is PROFILE_NAME, a space and the installed string resource; a missing
            // PROFILE_NAME shows as the text null.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(newAppNotification.getProperties().get("PROFILE_NAME") + " " + context.getString(R.string.installed))
                            .setContentText(newAppNotification.getProperties().get("APP_NAME"))
                            .setSmallIcon(R.drawable.brand_logo_flat1)
                            .addAction(R.drawable.ico_check, context.getString(R.string.turnOn), allowActivity)
                            .addAction(R.drawable.ico_lock_white, context.getString(R.string.turnOff), disAllowActivity)
                            .setSound(notificationSound)
                            .setChannelId(channelId)
                            .setAutoCancel(true)
                            .setContentIntent(PendingIntent.getActivity(context, id, itent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(newAppNotification.getProperties().get("APP_NAME")))
                            .setColor(context.getResources().getColor(R.color.primary_dark));
            if (newAppNotification.getProperties().get("SENDER_DEVICE_ID") != null) {
                // With a sender id, loadPicture posts the notification under tag NEWAPP with this
                // same id.
                loadPicture(notificationManager, mBuilder, newAppNotification.getProperties().get("SENDER_DEVICE_ID"), id);
            } else {
                notificationManager.notify("NEWAPP", id, mBuilder.build());
            }

        }
    }

    /**
     * Puts the device's profile picture into both payment layouts and posts the notification under
     * tag MESSAGE_CLICK_TO_APPVIEW. It falls back to the device-type avatar when there is no
     * picture UUID, when the download fails, or when any setup step throws. The download is
     * asynchronous, so the post then happens later in the Target callback.
     */
    private void loadPicturePAY(NotificationManager notificationManager, final NotificationCompat.Builder mBuilder, String deviceId, int notificationId, RemoteViews contentView, RemoteViews contentViewLarge) {
        // The avatar is resolved up front so that every fallback, including those in the Target
        // callbacks, can use it.
        int image = getImageResource(deviceId);
        try {
            String profileImageUUID = imageHelper.getProfileImageUuid(deviceId);
            if (profileImageUUID != null) {

                String imageUri = sharedPreferences.getString("profile_image_" + deviceId, null);

                // A cached URI from SharedPreferences is used only if it contains the current
                // UUID. Otherwise the URL is rebuilt from the UUID, so a changed picture is not
                // fetched from an outdated stored URI.
                if (imageUri == null || !imageUri.contains(profileImageUUID)) {
                    imageUri = "https://api.sentrix.example:443/t/sentrix.example/parctrl/1.0.0/getProfileImage?fileUuid=" + profileImageUUID;
                }
                Timber.d("Picasso ImageUri: %s", imageUri);

                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Timber.d("Picasso loaded from:%s", from);
                        // The bitmap replaces the image in both layouts before the builder, which
                        // holds references to them, is built and posted.
                        contentView.setImageViewBitmap(R.id.image,bitmap);
                        contentViewLarge.setImageViewBitmap(R.id.image,bitmap);
                        Notification builder = mBuilder.build();
                        notificationManager.notify("MESSAGE_CLICK_TO_APPVIEW", notificationId, builder);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        Timber.d("Picasso failed to load");
                        // A failed download still posts the notification, with the device-type
                        // avatar instead of the picture.
                        Bitmap bitmap = BitmapFactory.decodeResource(FacebookSdk.getApplicationContext().getResources(), image);
                        contentView.setImageViewBitmap(R.id.image,bitmap);
                        contentViewLarge.setImageViewBitmap(R.id.image,bitmap);
                        Notification builder = mBuilder.build();
                        notificationManager.notify("MESSAGE_CLICK_TO_APPVIEW", notificationId, builder);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };

                final String requestUri = imageUri;
                // Picasso requires into(target) to be called on the main thread, and this method
                // can run on an io thread from preparePaymentNotification, so the request is
                // posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> loadPaymentPictureImpl(requestUri, profileImageUUID, target));
            } else {
                Timber.d("profileImageUUID = null");
                Bitmap bitmap = BitmapFactory.decodeResource(FacebookSdk.getApplicationContext().getResources(), image);
                contentView.setImageViewBitmap(R.id.image,bitmap);
                contentViewLarge.setImageViewBitmap(R.id.image,bitmap);
                notificationManager.notify("MESSAGE_CLICK_TO_APPVIEW", notificationId, mBuilder.build());

            }

        } catch (Exception e) {
            // Any exception during setup, for example from imageHelper, falls back to the avatar
            // and posts at once.
            Timber.d(e);
            Bitmap bitmap = BitmapFactory.decodeResource(FacebookSdk.getApplicationContext().getResources(), image);
            contentView.setImageViewBitmap(R.id.image,bitmap);
            contentViewLarge.setImageViewBitmap(R.id.image,bitmap);
            Notification builder = mBuilder.build();

            notificationManager.notify("MESSAGE_CLICK_TO_APPVIEW", notificationId, builder);


        }

    }

    /**
     * Non-payment counterpart of loadPicturePAY. It sets the profile picture, or the device-type
     * avatar, as the large icon and posts under tag NEWAPP and the given id for every caller, so a
     * later cancel must use that tag and id together.
     */
    private void loadPicture(NotificationManager notificationManager, final NotificationCompat.Builder mBuilder, String deviceId, int notificationId) {
        int image = getImageResource(deviceId);
        try {
            String profileImageUUID = imageHelper.getProfileImageUuid(deviceId);
            if (profileImageUUID != null) {

                String imageUri = sharedPreferences.getString("profile_image_" + deviceId, null);

                // Same check against a stale stored URI as in loadPicturePAY.
                if (imageUri == null || !imageUri.contains(profileImageUUID)) {
                    imageUri = "https://api.sentrix.example:443/t/sentrix.example/parctrl/1.0.0/getProfileImage?fileUuid=" + profileImageUUID;
                }
                Timber.d("Picasso ImageUri: %s", imageUri);

                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Timber.d("Picasso loaded from:%s", from);
                        mBuilder.setLargeIcon(bitmap);
                        Notification builder = mBuilder.build();
                        // Posted under the tag NEWAPP whichever alert type called loadPicture.
                        notificationManager.notify("NEWAPP", notificationId, builder);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        Timber.d("Picasso failed to load");
                        mBuilder.setLargeIcon(BitmapFactory.decodeResource(FacebookSdk.getApplicationContext().getResources(), image));
                        Notification builder = mBuilder.build();
                        notificationManager.notify("NEWAPP", notificationId, builder);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };

                final String requestUri = imageUri;
                // Posted to the main looper because Picasso requires into() to run there,
                // whichever thread called loadPicture.
                new Handler(Looper.getMainLooper()).post(() -> loadProfilePictureImpl(requestUri, profileImageUUID, target));
            } else {
                Timber.d("profileImageUUID = null");
                mBuilder.setLargeIcon(BitmapFactory.decodeResource(FacebookSdk.getApplicationContext().getResources(), image));
                notificationManager.notify("NEWAPP", notificationId, mBuilder.build());

            }

        } catch (Exception e) {
            Timber.d(e);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(FacebookSdk.getApplicationContext().getResources(), image));
            Notification builder = mBuilder.build();

            notificationManager.notify("NEWAPP", notificationId, builder);


        }

    }

    /**
     * Runs on the main thread. It loads imageUri through the picasso field with an
     * OvalTransformation built from the UUID and no placeholder, and delivers the result to
     * target.
     */
    private void loadProfilePictureImpl(String imageUri, String profileImageUUID, Target target) {
        RequestCreator profilePictureRequest = picasso.load(imageUri);
        profilePictureRequest.transform(new OvalTransformation(profileImageUUID));
        profilePictureRequest.noPlaceholder();
        profilePictureRequest.into(target);
    }

    /**
     * Same request as loadProfilePictureImpl, used by the payment path.
     */
    private void loadPaymentPictureImpl(String imageUri, String profileImageUUID, Target target) {
        RequestCreator profilePictureRequest = picasso.load(imageUri);
        profilePictureRequest.transform(new OvalTransformation(profileImageUUID));
        profilePictureRequest.noPlaceholder();
        profilePictureRequest.into(target);
    }

    /**
     * Maps the device type stored for deviceId to an avatar drawable. Exact matches are tested
     * first, then substring matches in a fixed order, so a type containing both WATCH and PET gets
     * the watch avatar. Returns 0 when the type is missing or matches nothing.
     */
    private int getImageResource(String deviceId) {

        String deviceType = Utils.getDeviceTypeForId(sharedPreferences, deviceId);
        if (deviceType != null) {
            if ("AUTO_GPS".equals(deviceType))
                return R.drawable.avatar_car;
            else if ("BTTAG".equals(deviceType))
                return R.drawable.avatar_bt_tag;
            else if ("CHILD_APP".equals(deviceType))
                return R.drawable.avatar_pc;
            else if ("PARENT_APP".equals(deviceType))
                return R.drawable.avatar_parent;
            else if ("DEVICE_PARENT".equals(deviceType))
                return R.drawable.avatar_parent;
            else if (deviceType.contains("WATCH"))
                return R.drawable.avatar_watch;
            else if (deviceType.contains("PET"))
                return R.drawable.avatar_pet;
            else if (deviceType.contains("PENDANT"))
                return R.drawable.avatar_pendant;
            else if (deviceType.contains("BAND"))
                return R.drawable.avatar_band;
            else if (deviceType.contains("SENIOR_APP")) {
                return R.drawable.avatar_sl;
            }

        }
        return 0;
    }


    /**
     * Entry point for push messages. It parses message according to action, returns at once when
     * nothing was parsed or context is null, picks a channel name from the presentation group, and
     * then dispatches by model type. Several branches prepare a channel here and the prepare
     * method prepares one again; the last call before the builder decides channelId.
     */
    public void createNotification(String message, String action, NotificationManager notificationManager, Context context, String packageName) {
        BaseNotification request = this.convertJSONtoObject(message, action);
        Timber.d("Received: " + message + " " + action);
        if (request == null)
            return;
        if (context != null) {
            FirebaseAnalytics.sendNotificationShowed(context);
            String presentationGroup = request.presentationGroup;
            // Exact group names are checked before substring matches. A null or unmatched group
            // leaves nameChannel as it was from an earlier message, or at its initial value.
            // Example: a group SMART_WATCH contains WATCH and selects the name assigned in that
            // branch.
            if (presentationGroup != null) {
                if ("AUTO_GPS".equals(presentationGroup))
                    nameChannel = "Sentrix Vehicle";
                else if ("BTTAG".equals(presentationGroup))
                    nameChannel = "TAGI BT";
                else if ("CHILD_APP".equals(presentationGroup))
                    nameChannel = "Parental Control";
                else if ("PARENT_APP".equals(presentationGroup))
                    nameChannel = "Zaproszeni znajomi";
                else if (presentationGroup.contains("WATCH"))
                    nameChannel = "Zegarki";
                else if (presentationGroup.contains("PET"))
                    nameChannel = "Pet tracker";
                else if (presentationGroup.contains("PENDANT"))
                    nameChannel = "Lokalizatory";
                else if (presentationGroup.contains("BAND"))
                    nameChannel = "Opaski";
                else if (presentationGroup.contains("SENIOR_APP"))
                    nameChannel = "Senior Care";
            }
            if (request instanceof AlertNotification) {
                // Alerts first prepare suffix 1 (PRIORITY_HIGH), and most handlers in
                // prepareAlertNotification then switch channelId to suffix 2.
                prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_HIGH, nameChannel);
                prepareAlertNotification(notificationManager, (AlertNotification) request, context);
            } else if (request instanceof CallNotification) {
                // Call notifications prepare their own channel through the compat overload.
                prepareCallNotification(notificationManager, (CallNotification) request, context);
            } else if (request instanceof ChatNotification) {
                prepareChatMptofocation(notificationManager, (ChatNotification) request, context, packageName);
            } else if (request instanceof SurveyNotification) {
                prepareSurveyNotification(notificationManager, (SurveyNotification) request, context);
            } else if (request instanceof NoChildsNotification) {
                prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
                prepareNoChildsNotification(notificationManager, (NoChildsNotification) request, context);
            } else if (request instanceof PaymentNotification) {
                prepareNotificationChannel(notificationManager, 4, "Płatności");
                preparePaymentNotification(notificationManager, (PaymentNotification) request, context);
                FirebaseCrashlytics.getInstance().log("NOTIFICATION SHOW");
            } else if (request instanceof HelpNotification) {
                prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
                createHelpPhoneNotification(notificationManager, (HelpNotification) request, context);
            } else if (request instanceof RequestPurchaseNotification) {
                // Purchase requests prepare the payment channel themselves, and only when a
                // product code is present.
                prepareRequestPurchaseNotification(notificationManager, (RequestPurchaseNotification) request, context);
            } else if (request instanceof RegisterNotification) {
                prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
                prepareRegisterNotification(notificationManager, (RegisterNotification) request, context);
            } else if (request instanceof LicenseNotification) {
                prepareNotificationChannel(notificationManager, 3, nameChannel);
                prepareLicenseNotification(notificationManager, (LicenseNotification) request, context);
            } else if (request instanceof NewAppNotification) {
                prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
                prepareNewAppNotification(notificationManager, (NewAppNotification) request, context);
            } else if (request instanceof ProfileUserNotification) {
                prepareProfileNameNotification(notificationManager, (ProfileUserNotification) request, context);
            }
        }

    }

    /**
     * Posts under the fixed REQUEST_PURCHASE_NOTIFICATION_ID with no tag, so a new call replaces
     * the previous notification instead of adding another. Request code 0 with FLAG_UPDATE_CURRENT
     * makes the tap intent carry the latest package name.
     */
    public void createPurchaseAppNotification(NotificationManager notificationManager, InfoNotification info, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        Intent purchaseIntent = new Intent(context, NotificationActivity.class);
        purchaseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("PACKAGE_NAME", info.getPackageName());
        purchaseIntent.putExtras(bundle);
        PendingIntent purchasePendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        purchaseIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(false)
                        .setContentIntent(purchasePendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));
        notificationManager.notify(REQUEST_PURCHASE_NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Prompts the user to finish registration by opening SignInActivity with the action register.
     * All the text comes from string resources.
     */
    private void prepareRegisterNotification(NotificationManager notificationManager, RegisterNotification info, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        int id = getNotificationId();
        String channelName = context.getString(R.string.register_notif);
        Intent resultIntent = new Intent(context, SignInActivity.class);
        resultIntent.setAction("register");
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(channelName)
                        .setContentText(context.getString(R.string.registration_notification_string))
                        .setSmallIcon(R.drawable.brand_logo_flat)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, id, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(context.getString(R.string.registration_notification_string)));
        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(getNotificationId(), notification);

    }

    /**
     * Purchase request from the backend, ignored when there is no product code. Both the intent
     * action and the notification tag come from RequestPurchaseNotification.getTYPE().
     */
    private void prepareRequestPurchaseNotification(NotificationManager notificationManager, RequestPurchaseNotification request, Context context) {
        if (request.getProductCode() != null) {
            prepareNotificationChannel(notificationManager, 4, "Płatności");
            String notificationText = request.getTitle();
            String notificationBody = request.getContent();
            Intent notificationIntent = new Intent(context, NotificationActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.setAction(RequestPurchaseNotification.getTYPE());
            Bundle bundle = new Bundle();
            bundle.putString("PACKAGE_NAME", request.getProductCode());
            bundle.putString("deviceID", request.getDeviceId());
            notificationIntent.putExtras(bundle);
            // No sound or auto-cancel is set on this builder, so the sound follows the channel and
            // the notification is not removed when tapped.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(notificationText)

                            .setContentText(notificationBody)
                            .setSmallIcon(R.drawable.brand_logo_flat)

                            .setContentIntent(PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(notificationBody));

            Notification notification = mBuilder.build();
            // The tag plus the fixed id means each new request replaces the previous tagged one,
            // without colliding with the untagged post in createPurchaseAppNotification.
            notificationManager.notify(RequestPurchaseNotification.getTYPE(), REQUEST_PURCHASE_NOTIFICATION_ID, notification);
        }
    }

    /**
     * License expiry and change messages on suffix 3. With view code LICENSE_PAYMENT and a license
     * device id, it fetches the device list and defers to licenseResponseImpl. Otherwise it posts
     * at once, opening the device profile when there is a license device id and plain HomeActivity
     * when there is not. LICENSE_PAYMENT without a device id shows nothing.
     */
    private void prepareLicenseNotification(NotificationManager notificationManager, LicenseNotification info, Context context) {
        if (info == null)
            return;
        Timber.d("Notification start 0");

        Gson gson = new Gson();

        ArrayList<String> devices = gson.fromJson(sharedPreferences.getString("devicesIDs", "null"), new TypeToken<ArrayList<String>>() {
        }.getType());


        int id = getNotificationId();
        // A null title becomes the empty string, so both the builder and the deferred handler
        // receive a non-null value.
        String title = info.getTitle() != null ? info.getTitle() : "";
        prepareNotificationChannel(notificationManager, 3, nameChannel);
        if (info.getViewCode() != null && info.getViewCode().equals("LICENSE_PAYMENT")) {
            Timber.d("Notification start 1");

            if (info.getLicenseDeviceId() != null) {
                Timber.d("Notification start 2");

                // The device list is requested for the stored parent_device_id. subscribeOn(io)
                // runs the request off the main thread, the result is handled on the main thread,
                // and failures become the fallback response.
                endpointService.getAllDevicesViewBt(sharedPreferences.getString("parent_device_id", null))
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(NotificationCreator::licenseErrorResponseImpl)
                        .subscribeOn(Schedulers.io())

                        .subscribe(allDevicesResponse -> licenseResponseImpl(info, context, title, id, notificationManager, allDevicesResponse), NotificationCreator::logLicenseErrorImpl);
            }
        } else {
            Timber.d("Notification start 3");
            if (info.getLicenseDeviceId() != null) {
                Timber.d("Notification start 4");
                Intent itent = new Intent(context, HomeActivity.class);
                itent.setAction("openProfile");
                itent.putExtra("deviceId", info.getLicenseDeviceId());
                itent.putExtra("alertCode", info.getAlertCode());
                itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(context, channelId)
                                .setContentTitle(title)
                                .setContentText(info.getContent())
                                .setSmallIcon(R.drawable.brand_logo_flat1)

                                .setChannelId(channelId)
                                .setSound(notificationSound)
                                .setAutoCancel(true)
                                .setContentIntent(PendingIntent.getActivity(context, id, itent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                                .setStyle(new NotificationCompat.BigTextStyle()
                                        .bigText(info.getContent()))
                                .setColor(context.getResources().getColor(R.color.primary_dark));
                notificationManager.notify(id, mBuilder.build());
            } else {
                Timber.d("Notification start 5");
                Intent itent = new Intent(context, HomeActivity.class);
                itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(context, channelId)
                                .setContentTitle(title)
                                .setContentText(info.getContent())
                                .setSmallIcon(R.drawable.brand_logo_flat1)
                                .setChannelId(channelId)
                                .setSound(notificationSound)
                                .setAutoCancel(true)
                                .setContentIntent(PendingIntent.getActivity(context, id, itent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                                .setStyle(new NotificationCompat.BigTextStyle()
                                        .bigText(info.getContent()))
                                .setColor(context.getResources().getColor(R.color.primary_dark));

                Notification notification = mBuilder.build();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(getNotificationId(), notification);

            }

        }
    }

    /**
     * Posts a check-in request that opens HomeActivity; the collapsed text comes from getContent
     * and the expanded text from getAlertContent. With a device id, loadPicture posts it under tag
     * NEWAPP.
     */
    public void createRequestCheckinNotification(NotificationManager notificationManager, AlertNotification info, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        Intent resultIntent = new Intent(context, HomeActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 and an intent with no extras, so all such notifications share one
        // PendingIntent.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getColor(R.color.primary_dark));

        if (info.getDeviceId() != null) {
            loadPicture(notificationManager, mBuilder, info.getDeviceId(), getNotificationId());
        } else {
            Notification builder = mBuilder.build();
            notificationManager.notify(getNotificationId(), builder);
        }
    }

    /**
     * Shop notification from a raw map with title and body entries. Tapping it opens
     * NotificationActivity with SHOP_ACTION, and the notification is not auto-cancelled.
     */
    public void createShopNotification(NotificationManager notificationManager, Map<String, String> notification, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        getNotificationId();
        Intent shopIntent = new Intent(context, NotificationActivity.class);
        shopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shopIntent.setAction("SHOP_ACTION");
        PendingIntent shopPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        shopIntent,
                        PendingIntent.FLAG_IMMUTABLE);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(notification.get("title"))
                        .setContentText(notification.get("body"))
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(false)
                        .setContentIntent(shopPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(notification.get("body")))
                        .setColor(context.getResources().getColor(R.color.primary_dark));
        Notification builder = mBuilder.build();
        notificationManager.notify(getNotificationId(), builder);
    }

    /**
     * Reuses the HELP_PHONE action of NotificationActivity as its tap target, on the PRIORITY_HIGH
     * suffix, and stays after a tap.
     */
    public void createServiceShutdownNotification(NotificationManager notificationManager, AlertNotification info, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_HIGH, nameChannel);
        getNotificationId();
        Intent resultIntent = new Intent(context, NotificationActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.setAction("HELP_PHONE");
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_IMMUTABLE);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getAlertContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(false)
                        .setContentIntent(resultPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));
        Notification builder = mBuilder.build();
        notificationManager.notify(getNotificationId(), builder);
    }

    /**
     * Time request notification. The body tap sends ALLOW_TIME_OPEN, and three buttons send
     * ALLOW_TIME_30, ALLOW_TIME_60 and DISALLOW_TIME to NotificationActivity; each intent carries
     * the device id and the notification id.
     */
    public void createAskForPermission(NotificationManager notificationManager, AlertNotification info, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_HIGH, nameChannel);
        int notificationId = getNotificationId();

        Intent actionIntent = new Intent(context, NotificationActivity.class);
        actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        actionIntent.setAction("ALLOW_TIME_OPEN");
        actionIntent.putExtra("deviceId", info.getDeviceId());
        actionIntent.putExtra("notificationId", notificationId);

        // All four PendingIntents share request code notificationId and component and differ only
        // in action, which is enough for the system to keep them apart.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        notificationId,
                        actionIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        Intent actionIntent30 = new Intent(context, NotificationActivity.class);
        actionIntent30.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        actionIntent30.setAction("ALLOW_TIME_30");
        actionIntent30.putExtra("deviceId", info.getDeviceId());
        actionIntent30.putExtra("notificationId", notificationId);

        PendingIntent resultPendingIntent30 =
                PendingIntent.getActivity(
                        context,
                        notificationId,
                        actionIntent30,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        Intent actionIntent60 = new Intent(context, NotificationActivity.class);
        actionIntent60.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        actionIntent60.setAction("ALLOW_TIME_60");
        actionIntent60.putExtra("notificationId", notificationId);

        actionIntent60.putExtra("deviceId", info.getDeviceId());

        PendingIntent resultPendingIntent60 =
                PendingIntent.getActivity(
                        context,
                        notificationId,
                        actionIntent60,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        Intent actionIntentDisalow = new Intent(context, NotificationActivity.class);
        actionIntentDisalow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        actionIntentDisalow.setAction("DISALLOW_TIME");
        actionIntentDisalow.putExtra("deviceId", info.getDeviceId());
        actionIntentDisalow.putExtra("notificationId", notificationId);

        PendingIntent resultPendingIntentDisalow =
                PendingIntent.getActivity(
                        context,
                        notificationId,
                        actionIntentDisalow,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getAlertContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .addAction(R.drawable.ico_check, "30 min", resultPendingIntent30)
                        .addAction(R.drawable.ico_lock_white, "60 min", resultPendingIntent60)
                        .addAction(R.drawable.ico_delete, context.getString(R.string.nie), resultPendingIntentDisalow)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(false)
                        .setContentIntent(resultPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getResources().getColor(R.color.primary_dark));
        // Posted under the same id that every intent carries in its extras.
        notificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Same flow as createAskForAppUnlock, but for an app permission request, handled by
     * askForAppPermissionResponseImpl with its own error fallbacks.
     */
    public void createAskForAppPermission(NotificationManager notificationManager, AlertNotification info, Context context, String packageName) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_HIGH, nameChannel);
        int notificationId = getNotificationId();

        Timber.d("getConfiguration start");

        if (info.getDeviceId() != null) {
            endpointService.getConfiguration(info.getDeviceId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(NotificationCreator::permissionConfigurationErrorImpl)
                    .subscribe(configurationResponse -> askForAppPermissionResponseImpl(packageName, context, notificationId, info, notificationManager, configurationResponse), NotificationCreator::logPermissionErrorImpl);
        }
    }

    /**
     * Posts the Bluetooth tag notification for deviceId from fixed string resources; tapping opens
     * that device's profile. The id serves as both the request code and the notification id.
     */
    public void prepareBtInactivity(NotificationManager notificationManager, String deviceId, Context context) {
        int id = getNotificationId();
        Intent itent = new Intent(context, HomeActivity.class);
        itent.putExtra("deviceId", deviceId);
        itent.setAction("openProfile");
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(context.getString(R.string.bt_tag_notification_title))
                        .setContentText(context.getString(R.string.bt_connection_body))
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setChannelId(channelId)
                        .setSound(notificationSound)
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, id, itent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                        .setColor(context.getResources().getColor(R.color.primary_dark));


        notificationManager.notify(id, mBuilder.build());
    }


    /**
     * Survey push from a raw map. With a deviceId it fetches the device list and defers to
     * showSurveyDeviceImpl. Without one it posts at once, with a single button that, like the body
     * tap, fires an intent with action open_url and the url as its data.
     */
    public void createSurveyNotification(NotificationManager notificationManager, Map<String, String> info, Context context) {

        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        int notificationId = getNotificationId();
        if (info.get("deviceId") != null) {
            endpointService.getAllDevicesViewBt(sharedPreferences.getString("parent_device_id", null))
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(NotificationCreator::surveyErrorResponseImpl)
                    .subscribeOn(Schedulers.io())
                    .subscribe(allDevicesResponse -> showSurveyDeviceImpl(info, context, notificationId, notificationManager, allDevicesResponse), NotificationCreator::logSurveyErrorImpl);
        } else {

            Intent openURL = new Intent("open_url");
            // Uri.parse throws NullPointerException when the url entry is missing.
            openURL.setData(Uri.parse(info.get("url")));
            openURL.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent openLink =
                    PendingIntent.getActivity(
                            context,
                            0,
                            openURL,
                            PendingIntent.FLAG_IMMUTABLE);

            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(info.get("title"))
                            .setContentText(info.get("body"))
                            .setSmallIcon(R.drawable.brand_logo_flat1)
                            .setSound(notificationSound)
                            .setChannelId(channelId)
                            .setAutoCancel(true)
                            .addAction(0, info.get("button1"), openLink)
                            .setContentIntent(openLink)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(info.get("body")))
                            .setColor(context.getResources().getColor(R.color.primary_dark));

            Notification builder = mBuilder.build();
            builder.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(getNotificationId(), builder);
        }

    }

    /**
     * Rating prompt that shows body with no title and opens the device profile; id serves as both
     * the request code and the notification id.
     */
    public void createAllegroRateNotification(NotificationManager notificationManager, String body, String deviceId, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        int id = getNotificationId();
        Intent resultIntent = new Intent(context, HomeActivity.class);
        resultIntent.putExtra("deviceId", deviceId);
        resultIntent.setAction("openProfile");
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        id /* Request code */,
                        resultIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentText(body)
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setChannelId(channelId)
                        .setSound(notificationSound)
                        .setAutoCancel(true)
                        .setColor(context.getResources().getColor(R.color.primary_dark))
                        .setContentIntent(resultPendingIntent);

        notificationManager.notify(id, mBuilder.build());
    }

    /**
     * Check-in notification, skipped when the device id equals Utils.getParentDeviceId(context).
     * The title is the profile name, a colon and the status name; for example, profile Kid with
     * status Home gives "Kid: Home".
     */
    public void createCheckinNotification(NotificationManager notificationManager, AlertNotification info, Context context) {
        if (info.getDeviceId() == null || !info.getDeviceId().equals(Utils.getParentDeviceId(context))) {
            prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
            Intent resultIntent = new Intent(context, HomeActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resultIntent.putExtra("deviceId", info.getDeviceId());
            resultIntent.setAction("openProfile");
            String title = info.getProfileName() + ": " + info.getStatusName();
            // A request code from getNotificationId keeps the PendingIntents of different devices
            // apart, since extras do not count when matching.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, getNotificationId(), resultIntent, PendingIntent.FLAG_IMMUTABLE);
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, channelId)
                            .setContentTitle(title)
                            .setContentText(info.getContent())
                            .setSmallIcon(R.drawable.brand_logo_flat1)
                            .setSound(notificationSound)
                            .setChannelId(channelId)
                            .setAutoCancel(true)
                            .setContentIntent(resultPendingIntent)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(info.getAlertContent()))
                            .setColor(context.getColor(R.color.primary_dark));

            if (info.getDeviceId() != null) {
                loadPicture(notificationManager, mBuilder, info.getDeviceId(), getNotificationId());
            } else {
                Notification builder = mBuilder.build();
                notificationManager.notify(getNotificationId(), builder);
            }
        }
    }

    /**
     * Location reminder. The body tap opens HomeActivity plainly, and the action button opens it
     * with the action checkin. Both PendingIntents use request code id, yet they stay separate
     * because their actions differ.
     */
    public void createCheckinReminderNotification(NotificationManager notificationManager, Context context) {
        prepareNotificationChannel(notificationManager,NotificationCompat.PRIORITY_MAX, nameChannel);
        int id = getNotificationId();
        Intent resultDontIntent = new Intent(context, HomeActivity.class);
        resultDontIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent resultIntent = new Intent(context, HomeActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        resultIntent.setAction("checkin");

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentText("Twoi bliscy już dawno nie widzieli, gdzie jesteś. Chcesz im wysłać swoje położenie?")
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setChannelId(channelId)
                        .setSound(notificationSound)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(context, R.color.primary_dark))
                        .addAction(R.drawable.ic_baseline_gps_fixed_24, "Tak, jestem tutaj!",PendingIntent.getActivity(context,
                                id, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE))
                        .setContentIntent(PendingIntent.getActivity(context,
                                id, resultDontIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE));

        notificationManager.notify(id, mBuilder.build());
    }

    /**
     * Account event notification that opens HomeActivity through a PendingIntent with request code
     * 0, shared by every such notification.
     */
    public void createAccountNotification(NotificationManager notificationManager, AlertNotification info, Context context) {
        prepareNotificationChannel(notificationManager, NotificationCompat.PRIORITY_MAX, nameChannel);
        Intent resultIntent = new Intent(context, HomeActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(info.getTitle())
                        .setContentText(info.getContent())
                        .setSmallIcon(R.drawable.brand_logo_flat1)
                        .setSound(notificationSound)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(info.getAlertContent()))
                        .setColor(context.getColor(R.color.primary_dark));

        Notification builder = mBuilder.build();
        notificationManager.notify(getNotificationId(), builder);
        Timber.d("FirebaseMessagingService notify");
    }

    /**
     * After posting the profile name notification, it posts a sticky ReloadConfigurationAndViews
     * so that views reload even if they subscribe later.
     */
    public void prepareProfileNameNotification(NotificationManager manager, ProfileUserNotification info, Context context) {
        prepareNotificationChannel(manager, NotificationCompat.PRIORITY_MAX, nameChannel);
        Intent chatIntent = new Intent(context, NotificationActivity.class);
        chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent replyIntent = PendingIntent.getActivity(context,
                0, chatIntent, PendingIntent.FLAG_IMMUTABLE);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context, channelId)
                .setContentTitle(info.getTitle())
                .setContentText(info.getContent())
                .setSmallIcon(R.drawable.brand_logo_flat1)
                .setSound(notificationSound)
                .setChannelId(channelId)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.primary_dark))
                .setContentIntent(replyIntent);

        Notification builder = mBuilder.build();
        manager.notify(getNotificationId(), builder);
        EventBus.getDefault().postSticky(new ReloadConfigurationAndViews());
    }

    /**
     * Broadcast receiver that sends an analytics event and then opens the incoming intent's data
     * URI with ACTION_VIEW.
     */
    public static class openUrlReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            FirebaseAnalytics.send(context, "notify_open_btn_url");
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, intent.getData());
            // A receiver's context has no activity task, so FLAG_ACTIVITY_NEW_TASK is required to
            // start an activity from it.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browserIntent);

        }
    }

    /**
     * Error consumer for updateVideoCall. It only logs, so a failed request leaves the call with
     * no notification and no ringtone.
     */
    private static void logCallUpdateErrorImpl(Throwable throwable) {
        Timber.e(throwable, "updateVideoCall error");
    }

    /**
     * Shows the incoming-call notification once the backend accepts the CALLING update; the
     * response itself is only logged. It starts the ringtone before posting, offers Answer and
     * Reject actions, and stores the id on playRingtone.
     */
    private void callVideoResponseImpl(Context context, CallNotification info, int notificationId, NotificationManagerCompat notificationManagerCompat, UpdateVideoCallResponse res) {

        Timber.d("UpdateVideoCallResponse %s", gson.toJson(res));
        String contentText = context.getString(R.string.incoming_video_call);
        String contentTitle = info.getVideoContact().getName();

        Intent androidIntent = createIntent(context, IncomingCallActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        androidIntent.setAction("INCOMING_VIDEO_CALL");
        androidIntent.putExtra("status", "ANSWER");
        // status is put on each intent before putExtras(bundle). The bundle has no status key, so
        // merging it leaves ANSWER and REJECT intact.
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", Utils.getParentDeviceId(context));
        bundle.putString("name", info.getVideoContact().getName());
        bundle.putString("roomId", info.getRoomId());
        bundle.putString("callerId", info.getVideoContact().getId());
        bundle.putInt("notificationId", notificationId);
        androidIntent.putExtras(bundle);


        Intent notificationRejectIntent = createIntent(context, IncomingCallActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationRejectIntent.setAction("INCOMING_VIDEO_CALL");
        notificationRejectIntent.putExtra("status", "REJECT");
        notificationRejectIntent.putExtras(bundle);

        Intent cancelIntent = createIntent(context, IncomingCallActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        cancelIntent.putExtras(bundle);
        // The ringtone starts before the notification is built, so it plays even if building or
        // posting fails afterwards.
        playRingtone.playRingtone();
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId);

        mBuilder.setContentTitle(contentTitle);

        mBuilder.setContentText(contentText);
        mBuilder.setSmallIcon(R.drawable.brand_logo_flat);

        // Answer and Reject share component and action and differ only in extras, which matching
        // ignores; request codes 0 and 1 are what make them two PendingIntents.
        mBuilder.addAction(R.drawable.ic_check_blue_24dp, "Answer", PendingIntent.getActivity(context, 0, androidIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));


        mBuilder.addAction(R.drawable.ico_blocked_app, "Reject", PendingIntent.getActivity(context, 1, notificationRejectIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        mBuilder.setVibrate(new long[]{0, 400, 1000});
        mBuilder.setAutoCancel(true);
        // The body tap uses request code 2 and the full-screen intent request code 3 on the same
        // intent, so each is its own PendingIntent even though the intents match.
        mBuilder.setContentIntent(PendingIntent.getActivity(context, 2, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        // The compact view shows actions 0 and 1, Answer and Reject.
        mBuilder.setStyle(new MediaStyle().setShowActionsInCompactView(0, 1));

        mBuilder.setCategory(NotificationCompat.CATEGORY_CALL);

        if (notificationManagerCompat.canUseFullScreenIntent()) {
            mBuilder.setFullScreenIntent(PendingIntent.getActivity(context, 3, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);
        }
        Notification notification = mBuilder.build();
        notificationManagerCompat.notify(notificationId, notification);
        playRingtone.setNotificationId(notificationId);
    }
}
