/*
 * Collects static helpers: preference-backed per-device state (welcome tips, hidden profiles,
 * holter end times), cached configuration and device-type lookups, locale and country detection,
 * QR bitmap rendering, sharing, clipboard and app restart. Two static fields cache JSON parsed
 * from SharedPreferences; the configuration map is loaded once and written back in full on every
 * update, while the device-type list is re-parsed for as long as it is empty. Relaunch runs in
 * steps: applicationClearAndRelaunch wipes preferences and deletes the messaging token, and
 * onRebirthComplete then starts HomeActivity in a fresh task and kills the app's processes.
 */
package com.galteto.control.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.bridge.AdvertisingIdCallable;

import app.init.InitHelper;

import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.DialogCancelListener;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicProfileInfo;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.DeviceType;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OnSubscribeFromCallable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class Utils {

    public static String Promo_Key = "isBackToSchool2024";

    /**
     * Thirty colour strings in #RRGGBB form, the format Color.parseColor accepts.
     */
    public static String[] DrugReminderColors = {"#880E4F" ,"#C2185B" ,"#E91E63" ,"#F9A825" ,"#FDD835" ,"#FFEE58" ,"#B71C1C" ,"#D32F2F" ,"#F44336" ,"#FF6F00" ,"#FFA000" ,"#FFC107" ,"#6200EA" ,"#7C4DFF" ,"#B388FF" ,"#01579B" ,"#0288D1" ,"#03A9F4" ,"#2E7D32" ,"#43A047" ,"#66BB6A" ,"#827717" ,"#AFB42B" ,"#CDDC39" ,"#00695C" ,"#00897B" ,"#26A69A" ,"#000000" ,"#999999" ,"#634D4C" };

    private Utils() {}

    /**
     * In-memory copy of the stored configuration map, keyed by device id; it stays null until
     * first loaded or rebuilt and is then shared by every later call, whichever preferences object
     * is passed.
     */
    private static LinkedHashMap<String, BasicConfigurationInfo> basicConfigurationsMap;
    /**
     * Device types parsed from stored JSON; they are re-read on each lookup while the list is null
     * or empty and reused after that.
     */
    private static List<DeviceType> deviceTypeList;


    public static boolean isDebug() {
        return false;
    }

    /**
     * Fixed false, so isPromoTimeToday always uses the release start date.
     */
    public static boolean isDebugDevelop() {
        return false;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        // Each provider is queried in its own try, so an exception from one still lets the other
        // count; a failed query counts as disabled.
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {Timber.d(ex);}
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {Timber.d(ex);}

        return gps_enabled || network_enabled;
    }

    public static boolean showWelcomeTips(String deviceId, SharedPreferences preferences) {
        // The key is the prefix plus the device id, so each device keeps its own flag; a device
        // never stored reads false.
        return preferences.getBoolean("show_pc_welcome_tips" + deviceId, false);
    }

    public static void setShowPcWelcomeTips(String deviceId, boolean showWelcomeTips, SharedPreferences preferences) {
        preferences.edit().putBoolean("show_pc_welcome_tips" + deviceId, showWelcomeTips).apply();
    }

    public static boolean hasWatchProfile(SharedPreferences preferences) {
        List<BasicProfileInfo> basicProfileInfos = getBasicProfileInfoList(preferences);

        // A null list (nothing stored or unparseable) or an empty list means there is no watch.
        if (basicProfileInfos != null && !basicProfileInfos.isEmpty()) {
            for (BasicProfileInfo profile : basicProfileInfos) {
                // Case-insensitive substring match, so any device type whose name contains watch
                // in any case counts.
                if (profile.getDeviceType().toLowerCase().contains("watch")) {
                    return true;
                }
            }
        }

        return false;
    }

    public static void hideProfile(SharedPreferences preferences, String deviceId) {
        if (deviceId != null) {
            // Only the per-device key is set here; storeBasicProfileInfoList later writes this key
            // from each profile's own isHiddenProfile value, replacing what is set here.
            preferences.edit().putBoolean("is_hidden_" + deviceId, true).apply();
        } else {
            Timber.d("Hide profile: empty basicConfig");
        }
    }

    public static void appRebirth(Context context) {
        // Deleting the token is asynchronous, and any further work is left to the InitHelper
        // passed as the completion listener.
        FirebaseMessaging.getInstance().deleteToken()
                .addOnCompleteListener(new InitHelper(context));
    }

    public static boolean isHolterOn(String deviceId, SharedPreferences preferences) {
        // The stored value is an end time in epoch milliseconds and a missing key reads 0, so an
        // end time one hour ahead gives true while any past or unset time gives false.
        return deviceId != null && getActiveHolterTime(deviceId, preferences) > System.currentTimeMillis();
    }

    public static long getActiveHolterTime(String deviceId, SharedPreferences preferences) {
        return preferences.getLong("holter_to_" + deviceId, 0l);
    }

    public static void storeHolterState(String deviceId, SharedPreferences preferences, Long holterTo) {
        // Passing null stores 0, which isHolterOn treats as off.
        preferences.edit().putLong("holter_to_" + deviceId, holterTo != null ? holterTo : 0l).apply();
    }

    public static boolean isPromoTimeToday() {
        // Both bounds are exclusive, so exactly at the start or end instant the result is false.
        return DateTime.now().isAfter(isDebugDevelop() ? Const.PromoTimeStartDateDebug : Const.PromoTimeStartDate) && DateTime.now().isBefore(Const.PromoTimeEndDate);
    }

    public static void showEnableLocationDialog(final Activity activity) {
        // The negative button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.localization_off_message)
                .setPositiveButton(R.string.settings, new DialogCancelListener(activity, 3))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void onEnableLocationClicked(Activity activity, DialogInterface dialog, int which) {
        openLocationSettings(activity, dialog, which);
    }

    private static void openLocationSettings( Activity activity, DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void applicationClearAndRelaunch(SharedPreferences preferences, final Context context) {
        // The language is read first because the clear below can wipe it when preferences is the
        // default file; it is written back at the end.
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("selected_language", null);
        // The clear must come before the puts below: edits applied to the same file take effect in
        // call order, so reversing them would erase the two flags.
        preferences.edit().clear().apply();
        // The token lives in the file named preferences, which may differ from the cleared
        // preferences object, so it is blanked there explicitly.
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit().putString("token", "").apply();
        preferences.edit().putBoolean("LoggedBefore", true).apply();
        preferences.edit().putBoolean("referrer_flow_shown", true).apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("selected_language", language).apply();
        Utils.appRebirth(context);
    }

    public static void onRebirthComplete(final Context context, final Task useless) {
        // The task result is not inspected, so the restart happens whether or not token deletion
        // succeeded.
        restartAppAfterRebirth(context,useless);
    }

    public static DeviceType getDeviceType(BasicConfigurationInfo basicConfig, SharedPreferences preferences) {
        // An empty list is treated like a missing one, so parsing repeats on every call until a
        // non-empty list is stored.
        if (deviceTypeList == null || deviceTypeList.isEmpty()) {
            Type deviceTypes = new TypeToken<List<DeviceType>>() {
            }.getType();
            // With no stored JSON, Gson returns null for the empty default, so the list stays null
            // and the method returns null.
            deviceTypeList = new Gson().fromJson(preferences.getString("deviceTypes", ""), deviceTypes);
        }
        if (deviceTypeList != null && !deviceTypeList.isEmpty()) {
            DeviceType deviceType = null;
            // The loop does not stop at a match, so with duplicate names the last one wins; no
            // match returns null.
            for (DeviceType type : deviceTypeList) {
                if (type.getName().equals(basicConfig.getDeviceType())) {
                    deviceType = type;
                }
            }
            if (deviceType != null) {
                Timber.d("deviceType picked: %s", deviceType.getName());
            }
            return deviceType;
        } else {
            Timber.d("deviceType is null");
            return null;
        }
    }

    public static DeviceType getDeviceType(Configuration basicConfig, SharedPreferences preferences) {
        if (deviceTypeList == null || deviceTypeList.isEmpty()) {
            Type deviceTypes = new TypeToken<List<DeviceType>>() {}.getType();
            deviceTypeList = new Gson().fromJson(preferences.getString("deviceTypes", ""), deviceTypes);
        }
        if (deviceTypeList != null && !deviceTypeList.isEmpty()) {
            DeviceType deviceType = null;
            // The try covers the getProfile() lookup, so a failure there is logged and whatever
            // match was found before it is returned.
            try {
                for (DeviceType type : deviceTypeList) {
                    if (type.getName().equals(basicConfig.getProfile().getDeviceType())) {
                        deviceType = type;
                    }
                }
            } catch (Exception e) {
                Timber.d(e);
            }

            if (deviceType != null) {
                Timber.d("deviceType picked: %s", deviceType.getName());
            }
            return deviceType;
        } else {
            Timber.d("deviceType is null");
            return null;
        }
    }

    public static void logAdvertisingId(Context context) {
        AdvertisingIdCallable callable = new AdvertisingIdCallable(context,1);

        // The callable runs on the io scheduler and its result is delivered on the main thread to
        // ErrorLogAction.
        Observable.create(new OnSubscribeFromCallable<>(callable))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorLogAction(7));
    }

    public static void onAdvertisingIdFetched(String advertisingId) {
        logGaidMessage(advertisingId);
    }

    private static void logGaidMessage(String advertisingId) {
        Timber.d("GAID: " + advertisingId);
    }

    public static String getAdvertisingId(Context context) {
        try {
            return fetchAdvertisingId(context);
        } catch (Exception e) {
            // propagate rethrows the caught exception as is, without wrapping it, even when it is
            // checked, so callers see the original type.
            throw Utils.propagate(e);
        }
    }

    private static String fetchAdvertisingId(Context context) throws Exception {
        String advId;

        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            advId = adInfo.getId();
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
            e.printStackTrace();
            advId = null;
        }

        return advId;
    }

    public static void updateBasicConfigurationsMap(List<BasicConfigurationInfo> configs, SharedPreferences preferences) {
        // A null or empty list leaves both the cached map and the stored JSON unchanged.
        if (configs != null && !configs.isEmpty()) {
            // The map is replaced, not merged, so devices absent from configs drop out; with
            // duplicate ids the last config wins but keeps the first id's position.
            basicConfigurationsMap = new LinkedHashMap<>();
            for (BasicConfigurationInfo basicConfig: configs) {
                basicConfigurationsMap.put(basicConfig.getDeviceId(), basicConfig);
            }
            SharedPreferences.Editor editor = preferences.edit();
            Type mapType = new TypeToken<LinkedHashMap<String, BasicConfigurationInfo>>() {
            }.getType();
            // The whole map is written back as JSON so getBasicConfigurationsMap can restore it in
            // a new process.
            editor.putString("stored_basic_configs_map", new Gson().toJson(basicConfigurationsMap, mapType));
            editor.apply();
        }
    }

    public static void updateBasicConfigurationsMapLight(List<BasicConfigurationInfo> configs, SharedPreferences preferences) {
        // Works only on a map already in memory and never loads from preferences, so before any
        // load or rebuild it does nothing.
        if (configs != null && !configs.isEmpty() && basicConfigurationsMap != null && !basicConfigurationsMap.isEmpty()) {
            for (BasicConfigurationInfo basicConfig: configs) {
                // Unknown or null device ids are skipped; matching entries are updated in place
                // for these five fields, and their other fields are kept.
                if (basicConfig.getDeviceId() != null && basicConfigurationsMap.containsKey(basicConfig.getDeviceId())) {
                    BasicConfigurationInfo basicInfo = basicConfigurationsMap.get(basicConfig.getDeviceId());
                    if (basicInfo != null) {
                        basicInfo.setActive(basicConfig.isActive());
                        basicInfo.setBattery(basicConfig.getBattery());
                        basicInfo.setLastActivityDate(basicConfig.getLastActivityDate());
                        basicInfo.setProfileImageUUID(basicConfig.getProfileImageUUID());
                        basicInfo.setName(basicConfig.getName());
                    }
                }
            }
            SharedPreferences.Editor editor = preferences.edit();
            Type mapType = new TypeToken<LinkedHashMap<String, BasicConfigurationInfo>>() {
            }.getType();
            editor.putString("stored_basic_configs_map", new Gson().toJson(basicConfigurationsMap, mapType));
            editor.apply();
        }
    }

    public static Map<String, BasicConfigurationInfo> getBasicConfigurationsMap(SharedPreferences preferences) {
        // Loaded once per process; after that the preferences argument is ignored and the cached
        // map is returned.
        if (basicConfigurationsMap == null) {
            try {
                Type mapType = new TypeToken<LinkedHashMap<String, BasicConfigurationInfo>>() {
                }.getType();
                // With nothing stored, the default {} parses to an empty map.
                String basicConfigurationsMapSerialized = preferences.getString("stored_basic_configs_map", "{}");
                basicConfigurationsMap = new Gson().fromJson(basicConfigurationsMapSerialized, mapType);
            } catch (Exception e) {
                Timber.d(e);
                // Unparseable JSON falls back to an empty map, which updateBasicConfigurationsMap
                // can later replace on disk.
                basicConfigurationsMap = new LinkedHashMap<>();
            }
        }
        return basicConfigurationsMap;
    }

    public static BasicConfigurationInfo getBasicConfigurationInfo(String deviceId, SharedPreferences preferences) {
        // Returns null for an unknown device id.
        return getBasicConfigurationsMap(preferences).get(deviceId);
    }

    public static ArrayList<BasicProfileInfo> getBasicProfileInfoList(SharedPreferences preferences) {
        ArrayList<BasicProfileInfo> basicProfileInfos = null;
        String basicProfileInfosString = preferences.getString("hidden_profiles_prefs", null);
        // Null means no list was ever stored; a parse failure is logged and also returns null.
        if (basicProfileInfosString == null) {
            return null;
        } else {
            Type basicProfileInfosType = new TypeToken<ArrayList<BasicProfileInfo>>() {}.getType();
            try {
                basicProfileInfos = new Gson().fromJson(basicProfileInfosString, basicProfileInfosType);
            } catch (Exception e) {
                Timber.d(e);
            }
        }
        return basicProfileInfos;
    }

    public static void updateBasicProfileImageUUid(String deviceId, String imageUuid, SharedPreferences preferences) {
        // A null id, a null uuid or no stored list makes this a no-op; otherwise every profile
        // with a matching id is changed and the whole list is written back.
        if (deviceId != null && imageUuid != null) {
            ArrayList<BasicProfileInfo> basicProfileInfoList = getBasicProfileInfoList(preferences);
            if (basicProfileInfoList != null && !basicProfileInfoList.isEmpty()) {
                for (BasicProfileInfo basicProfileInfo : basicProfileInfoList) {
                    if (basicProfileInfo.getDeviceId().equals(deviceId)) {
                        basicProfileInfo.setProfileImageUuid(imageUuid);
                    }
                }
                storeBasicProfileInfoList(basicProfileInfoList, preferences);
            }
        }
    }

    public static void storeBasicProfileInfoList(ArrayList<BasicProfileInfo> profiles, SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        for (BasicProfileInfo basicProfileInfo : profiles) {
            // Each profile's hidden flag is mirrored into its own per-device key alongside the
            // list, all in one editor apply.
            editor.putBoolean("is_hidden_" + basicProfileInfo.getDeviceId(), basicProfileInfo.isHiddenProfile());
        }
        editor.putString("hidden_profiles_prefs", new Gson().toJson(profiles)).apply();
    }

    public static String getLanguage() {
        String locale = Locale.getDefault().getLanguage();
        // An empty default language falls back to PL.
        if (locale == null || locale.isEmpty()) {
            locale = "PL";
        }
        return locale;
    }

    public static String getCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Network country comes first, then the locale country, then PL; an exception such as
            // a missing telephony service is logged and treated as empty.
            countryCode = tm.getNetworkCountryIso();
        } catch (Exception ex) {Timber.d(ex);}
        if (countryCode == null || countryCode.isEmpty()) {
            countryCode = Locale.getDefault().getCountry();
        }
        if (countryCode == null || countryCode.isEmpty()) {
            countryCode = "PL";
        }
        return countryCode;
    }

    public static Bitmap encodeAsQRCodeBitmap(String contentsToEncode, int width, int height) throws WriterException {
        Timber.d("Creating QR code with value: %s", contentsToEncode);
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;

        try {
            // Invalid input such as empty contents makes encode throw IllegalArgumentException,
            // which is returned as null; WriterException still propagates to the caller.
            result = writer.encode(contentsToEncode, BarcodeFormat.QR_CODE,width, height, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }

        int imageWidth = result.getWidth();
        int imageHeight = result.getHeight();
        int[] pixels = new int[imageWidth * imageHeight];
        for (int y = 0; y < imageHeight; y++) {
            // Row-major layout puts pixel (x, y) at y * width + x; in a 200-wide matrix, (3, 2) is
            // index 403.
            int offset = y * imageWidth;
            for (int x = 0; x < imageWidth; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // The bitmap size comes from the matrix, which may differ from the requested width and
        // height.
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);

        return bitmap;
    }

    public static String getParentDeviceId(Context context) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences("preferences",Context.MODE_PRIVATE);
            String parentControlDeviceId = preferences.getString("parent_device_id", null);
            // Once stored, the id is returned unchanged, so it stays stable across calls.
            if (parentControlDeviceId != null) {
                return parentControlDeviceId;
            } else {
                String android_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (android_id == null) {
                    // Without ANDROID_ID a random UUID is hashed, so the id stays stable only
                    // through the stored copy.
                    android_id = UUID.randomUUID().toString();
                }
                // The result is the SHA-1 hex of the source id plus a fixed suffix, handed to
                // BundleBuilder under the key read above.
                parentControlDeviceId = Hashing.sha1().hashString(android_id, Charsets.UTF_8).toString() +"PARENT_APP";
                BundleBuilder.putStringPreference("parent_device_id",parentControlDeviceId,preferences);
                return parentControlDeviceId;
            }
        }
        // A null context yields null.
        return null;
    }

    public static String getSelectedLocale(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("preferences",Context.MODE_PRIVATE);
        // Reads the file named preferences, not the default preferences that
        // applicationClearAndRelaunch restores the language into.
        return preferences.getString("selected_language",Utils.getLanguage());
    }

    public static String isMarketingPermission(SharedPreferences preferences) {
        return preferences.getString("MARKETING_CONSENT_PERMISSION", null);
    }

    public static void shareAppLink(Context context , AppType appType) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.galteto_family_invitation));
        String shareLink = "";
        // Each app type pairs its own invitation string resource with its own link, and the same
        // text serves as both body and chooser title.
        switch (appType) {
            case APP_PC:
                shareLink = context.getResources().getString(R.string.inv_value) + " https://app.galteto.com";
                break;
            case APP_CTM:
                shareLink = context.getString(R.string.invite_message_ctm) + " https://ctm.galteto.com";
                break;
            case APP_SL:
                shareLink = context.getString(R.string.witamy_w_galteto_silver_link_pobierz_aplikacj_na_telefon_seniora) + " https://sl.galteto.com";
                break;
            default:
                shareLink = "";
                Timber.d("Unknown");
        }
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
        context.startActivity(Intent.createChooser(sharingIntent, shareLink));
    }


    private static RuntimeException propagate(Throwable throwable) {
        // Declared to return RuntimeException so callers can write throw propagate(e) and need no
        // return statement after it.
        throw Utils.<RuntimeException>propagateImpl(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T propagateImpl(Throwable throwable) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged even when it is a checked exception.
        throw (T)throwable;
    }

    private static void restartAppAfterRebirth(final Context context, final Task useless) {
        // Requests a fresh messaging token after the old one was deleted; the result is not
        // awaited.
        FirebaseMessaging.getInstance().getToken();
        Intent mStartActivity = new Intent(context, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK starts HomeActivity as the root of a new task and discards
        // existing activities before the processes are killed.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(mStartActivity);
        // The calling process is among those killed, so nothing after this call should be relied
        // on.
        killPid(context.getApplicationContext());
    }

    public static void copyToClipboard(String text, Context mContext) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        if (clipboard != null && clip != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    public static void killPid(Context context) {
        Timber.d("KillPID killing");
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> pids = am.getRunningAppProcesses();
        for (int i = 0; i < pids.size(); i++) {
            // The substring match catches the main process and any named sub-processes of the
            // package; each is sent SIGKILL and then killProcess.
            if (pids.get(i).processName.contains(context.getPackageName())) {
                Timber.d("PID process name: %s", pids.get(i).processName);
                Process.sendSignal(pids.get(i).pid, Process.SIGNAL_KILL);
                Process.killProcess(pids.get(i).pid);
            }
        }
    }

    public static boolean isAiAssistantSupportedLanguage(Context context) {
        final SharedPreferences pref = context.getSharedPreferences("preferences",Context.MODE_PRIVATE);
        String language = pref.getString("selected_language",null);
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        // Substring check, so any language code containing pl, such as pl or pl-PL, qualifies.
        return language.toLowerCase().contains("pl");
    }

    public static boolean isHateSpeechSupportedLanguage(Context context) {
        final SharedPreferences pref = context.getSharedPreferences("preferences",Context.MODE_PRIVATE);
        String language = pref.getString("selected_language",null);
        if (language == null) {
            language = Locale.getDefault().getLanguage();
        }
        // Accepts any language code containing pl or en, in any case.
        return language.toLowerCase().contains("pl") || language.toLowerCase().contains("en");
    }

    public enum AppType {
        /**
         * Selects which invitation text and link shareAppLink builds.
         */
        APP_PC,APP_SL,APP_CTM,
    }

    public static double convertPixelsToDp(float px, Context context) {
        // densityDpi over 160 gives the scale factor, so at 320 dpi the factor is 2 and 100 px
        // gives 50 dp.
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160d);
    }

    public static String getDeviceTypeForId(SharedPreferences preferences, String deviceId) {
        List<BasicProfileInfo> basicProfileInfos = getBasicProfileInfoList(preferences);
        String deviceType = null;
        // The result is null when nothing is stored, the id is null or no profile matches; with
        // several matches the last one wins.
        if (basicProfileInfos != null && deviceId != null) {
            for (BasicProfileInfo profile : basicProfileInfos) {
                if (profile.getDeviceId().equals(deviceId)) {
                    deviceType = profile.getDeviceType();
                }
            }
        }
        return deviceType;
    }
}
