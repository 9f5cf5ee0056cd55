/*
 * Runs a sticky foreground service that keeps Bluetooth connections to saved devices open and
 * shows their states in notification 1. onStartCommand reads the address list from preferences,
 * asks BluetoothHelper to connect each enabled address and then promotes the service to the
 * foreground. BluetoothHelper reports its service state back through the listener set in onCreate,
 * which redraws the notification and updates the SERVICE_BT_WORKING preference. EventBus events
 * from elsewhere in the app redraw the notification, reconnect a device, stop the service, or arm
 * and disarm a delayed disconnect alarm that plays a sound and posts notification 2. The
 * notification is built from the helper's state map, filtered by the DEVICES_ADDED_BT preference,
 * using either a custom three-slot layout or, for device models listed in remote config, plain
 * action buttons. SharedPreferences, keyed by device address or id, is the state that all these
 * paths share.
 */
package com.galteto.control.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.models.ConnectedToBleDevice;
import com.galteto.control.models.DisableBleAlarm;
import com.galteto.control.models.EnableBleAlarm;
import com.galteto.control.models.ReconnectBt;
import com.galteto.control.models.StopBtService;
import com.galteto.control.models.UpdateNotification;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.BluetoothHelper;
import com.galteto.control.utils.Const;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.honorato.multistatetogglebutton.ToggleButton;

import app.text.TextHelpers;
import timber.log.Timber;

/**
 * Provides no binder; the static getInstance gives direct access to the object last created or
 * started.
 */
public class BluetoothConnectionService extends Service {

    /**
     * Nothing in this class assigns this field or sharedPreferences, so both must be filled by the
     * inject call in onCreate before any other method uses them.
     */
    BluetoothHelper bluetoothHelper;
    SharedPreferences sharedPreferences;
    /**
     * Address from the latest start intent; it is handled apart from the BLE_LIST entries, so an
     * address the helper already tracks is only observed and not connected again.
     */
    String macAddress;
    /**
     * Channel of the connection-status notification built by the custom-layout path.
     */
    public static final String CHANNEL_ID = "BLE_FOREGROUND_SERVICE";
    /**
     * Channel used by the alarm notification and also by the action-button notification for listed
     * models.
     */
    public static final String CHANNEL_ID_ALARM = "BLE_ALARM";
    static final private String TAG = BluetoothConnectionService.class.getName();
    /**
     * Set in onCreate and again in each onStartCommand; it stays null until the service is first
     * created.
     */
    private static BluetoothConnectionService instance = null;
    EndpointService endpointService;
    ToggleButton.OnValueChangedListener listener;
    /**
     * Alarm player; each startAlarm replaces it with a new instance, so stopAlarm can only reach
     * the latest one.
     */
    MediaPlayer player;
    /**
     * Device model strings read from remote config; getNotification calls contains on it, which is
     * why it starts as an empty list rather than null.
     */
    private ArrayList<String> HUAWEIP9 = null;


    /**
     * Returning null means clients can only start this service and cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers before anything else so the @Subscribe handlers receive events for the whole
        // life of the service; onDestroy undoes this.
        EventBus.getDefault().register(this);
        // Injection has to come before the BluetoothHelper calls below, which would otherwise run
        // on an unset field.
        App.getInstance().getAppComponent().inject(this);

        this.HUAWEIP9 = new ArrayList<>();
        // Any exception, including malformed JSON, is swallowed and leaves HUAWEIP9 as the empty
        // list created just above.
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config);
            // The value is read right after defaults are requested; an empty string or the literal
            // text null leaves the empty list in place.
            String b = mFirebaseRemoteConfig.getString("brandsNotificationFault");
            if (!b.isEmpty() && !b.equals("null")) {
                Type listType = new TypeToken<ArrayList<String>>() {
                }.getType();
                // Parses a JSON array of strings; for example, ["A","B"] becomes a two-element
                // list.
                this.HUAWEIP9 = new Gson().fromJson(b, listType);
            }
        } catch (Exception e) {
        }

        // BluetoothHelper passes its overall state to this listener; handleServiceState acts only
        // on the values 0 and 1.
        listener = state -> handleServiceState(state);

        // The listener is attached first so it is already in place when initBluetooth runs.
        bluetoothHelper.setOnValueChangedListener(listener);
        bluetoothHelper.initBluetooth(getApplicationContext(), Boolean.FALSE);

        this.instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so a destroyed service no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Also refreshed here because start commands reach the existing object after onCreate. On
        // a sticky restart the intent is null and the whole block below is skipped.
        this.instance = this;
        if (intent != null) {

            String input = intent.getStringExtra("inputExtra");

            // A start intent without inputExtra empties the helper's state map, so the macAddress
            // check further down finds no entry and connects again.
            if (input == null) {
                Timber.d("input is null");
                bluetoothHelper.getSTATE().clear();
            }
            macAddress = intent.getStringExtra("MAC_ADRESS");
            // Channels have to exist before startForeground posts the notification; recreating an
            // existing channel id does not add a duplicate.
            createNotificationChannel();
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            // BLE_LIST holds a JSON array of addresses; the default [] gives an empty list, and
            // then no connections are made in the loop.
            ArrayList<String> listbox = new Gson().fromJson(sharedPreferences.getString("BLE_LIST", "[]"), listType);

            for (String adress : listbox) {
                // Skips null entries and entries spelled as the text null.
                if (adress != null && !adress.equals("null")) {
                    // macAddress is left to the check below so it is not handled twice in one
                    // call.
                    if (!adress.equals(macAddress)) {
                        Timber.d("selected devices: %s", adress);
                        // CONNECTION_BT plus the address holds a per-address switch; a missing key
                        // counts as on.
                        if (sharedPreferences.getBoolean("CONNECTION_BT" + adress, true)) {
                            bluetoothHelper.connect(adress);
                            bluetoothHelper.observeConnectionState(adress);
                        }
                    }
                }
            }

            if (macAddress != null) {

                // An existing state entry means the helper already tracks this address, so only
                // its state is observed. Otherwise it is connected if its switch is on; for
                // example, a fresh address with no CONNECTION_BT key connects.
                if(bluetoothHelper.getSTATE() != null && bluetoothHelper.getSTATE().get(macAddress) != null){
                    Timber.d("already connecting or connected to this device");
                    bluetoothHelper.observeConnectionState(macAddress);
                } else if( sharedPreferences.getBoolean("CONNECTION_BT" + macAddress, true)){
                    bluetoothHelper.connect(macAddress);
                }
            }
            Timber.d("create service Bluetooth");
            // Built after the connect calls, so the notification reflects whatever states the
            // helper already holds.
            Notification notification = getNotification();

            // From Android Q the connected-device foreground type is passed. Id 1 is the same id
            // that showNotification later reposts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(this, 1, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
            } else {
                startForeground(1, notification);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent.
        return START_STICKY;
    }


    /**
     * Exposes the map BluetoothHelper returns from getSTATE, keyed by device address with an
     * integer state value.
     */
    public Map<String, Integer> getAddedDevices() {


        return bluetoothHelper.getSTATE();
    }

    /**
     * Mirrors the helper's service state: 0 stores SERVICE_BT_WORKING as false, and 1 stores it as
     * true and posts ConnectedToBleDevice. Both values redraw notification 1, and any other value
     * is ignored.
     */
    private void handleServiceState(int SERVICE_STATE) {
        if(SERVICE_STATE == 0){

            showNotification();

            TextHelpers.putBooleanPreference("SERVICE_BT_WORKING", sharedPreferences, false);
        } else if( SERVICE_STATE == 1){
            showNotification();

            sharedPreferences.edit().putBoolean("SERVICE_BT_WORKING", true).apply();
            EventBus.getDefault().post(new ConnectedToBleDevice());
        }
    }

    /**
     * Reposts under id 1, replacing the foreground notification with one rebuilt from the current
     * states.
     */
    private void showNotification() {
        Notification notification = getNotification();

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(1, notification);
        }
    }
    /**
     * Id 2 keeps the alarm apart from the foreground notification, so hideNotificationAlarm and
     * the DisableBleAlarm handler can cancel it without touching id 1.
     */
    private void showNotificationAlarm(String id) {
        Notification notification = getNotificationAlarm(id);

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(2, notification);
        }
    }

    @Subscribe
    public void onEvent(UpdateNotification stopEvenet) {
        showNotification();
    }

    @Subscribe
    public void onEvent(StopBtService stopEvenet) {
        // stopForeground(true) removes notification 1 before stopSelf ends the service.
        stopForeground(true);
        stopSelf();
    }

    @Subscribe
    public void onEvent(EnableBleAlarm deviceId) {
        sharedPreferences.edit().putBoolean(Const.ALARMED_BT_DEVICE + deviceId.getDeviceId(), true).apply();
        Observable.just(1).delay(10, TimeUnit.SECONDS, Schedulers.computation()).subscribe(integer -> checkAlarm(deviceId, integer), throwable -> Objects.toString(throwable));

    }
    /**
     * Shows notification 2 first, then loads the bundled raw sound into a new MediaPlayer.
     * prepareAsync returns at once, and PlaybackStartListener is called when preparation
     * completes.
     */
    private void startAlarm(String deviceId) {
        try {
            showNotificationAlarm(deviceId);
            // An android.resource URI addresses a raw resource by package name and resource id.
            Uri selectedSoundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + com.galteto.control.R.raw.gsm_alarm_bluetooth);

            player      =   new MediaPlayer();
            // Media usage and STREAM_MUSIC send the sound through the music volume rather than the
            // alarm volume.
            AudioAttributes audioAttributes  =   new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build();

            player.setAudioAttributes(audioAttributes);
            player.setOnPreparedListener(new PlaybackStartListener());
            player.setDataSource(getBaseContext(), selectedSoundUri);

            player.prepareAsync();
            // When playback completes, notification 2 is cancelled.
            player.setOnCompletionListener(mp -> {
                hideNotificationAlarm();
            });
        }
        catch (Exception ignored){}
    }

    /**
     * Acts only on a player that exists and is currently playing; otherwise nothing changes.
     */
    private void stopAlarm() {
        Timber.d("try to turn off alarm");

        if(player != null ){
            if(player.isPlaying()) {
                player.stop();
                player.release();
            }
        }

    }

    /**
     * Converts the throwable to text and discards the result, so any error passed here is
     * swallowed.
     */
    public static void consumeError(Throwable throwable) {
        Objects.toString(throwable);
    }

    /**
     * Runs ten seconds after EnableBleAlarm. The alarm starts only when IS_IN_FOREGROUND is false
     * and the device's alarmed flag is still true at that moment, so clearing the flag during the
     * wait cancels it.
     */
    private void checkAlarm(EnableBleAlarm alarm, Integer deviceId) throws Exception {

        if(!sharedPreferences.getBoolean("IS_IN_FOREGROUND", false)) {
            if (sharedPreferences.getBoolean(Const.ALARMED_BT_DEVICE + alarm.getDeviceId(), false)) {
                startAlarm(alarm.getDeviceId());
            }
        } else {
            Timber.d("cannot run alarm. app in foreground");
        }
    }

    @Subscribe
    public void onEvent(ReconnectBt deviceId) {

        // Disconnect comes before connect so the helper starts a fresh connection; devices whose
        // CONNECTION_BT switch is off are left alone.
        if(sharedPreferences.getBoolean("CONNECTION_BT" + deviceId.getDeviceId(), true)) {
            bluetoothHelper.disconnect(deviceId.getDeviceId());
            bluetoothHelper.connect(deviceId.getDeviceId());
        }
    }

    @Subscribe
    public void onEvent(DisableBleAlarm deviceId) {
        // Cancels notification 2 and stops the sound. The ALARMED_BT_DEVICE flag set by
        // EnableBleAlarm is not cleared here.
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(2);
        }

        stopAlarm();
    }
    /**
     * Same cancel as the DisableBleAlarm handler, but without stopping the player; it runs when
     * playback ends.
     */
    private void hideNotificationAlarm() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(2);
        }
    }



    /**
     * Creates both channels with low importance and vibration off; both carry the same visible
     * name.
     */
    private void createNotificationChannel() {

        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID,
                "TAGI BT",
                NotificationManager.IMPORTANCE_LOW
        );

        serviceChannel.enableVibration(false);

        NotificationManager manager = getSystemService(NotificationManager.class);

        if (manager != null) {
            manager.createNotificationChannel(serviceChannel);
        }

        NotificationChannel serviceChannelAlarm = new NotificationChannel(
                CHANNEL_ID_ALARM,
                "TAGI BT",
                NotificationManager.IMPORTANCE_LOW
        );

        serviceChannelAlarm.enableVibration(false);

        NotificationManager managerAlarm = getSystemService(NotificationManager.class);

        if (managerAlarm != null) {
            managerAlarm.createNotificationChannel(serviceChannelAlarm);
        }
    }


    /**
     * Keeps only the entries of the helper's state map whose address is also in the
     * DEVICES_ADDED_BT list. For example, states {A=3, B=2} with the list [A, C] give {A=3}. The
     * loop iterates a copied list of keys, and preferences are parsed again on every call.
     */
    private Map<String, Integer> getConnectedAddedDevices() {


        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();

        ArrayList<String> listbox = new Gson().fromJson(sharedPreferences.getString("DEVICES_ADDED_BT", "[]"), listType);

        Map<String, Integer> connectedDevices = new HashMap<>();

        List<String> keys = new ArrayList<>(getAddedDevices().keySet());

        for (String adress : keys) {

            if (listbox.contains(adress)) {
                connectedDevices.put(adress, getAddedDevices().get(adress));
            }
        }
        return connectedDevices;
    }

    /**
     * Returns null before the first onCreate.
     */
    public static BluetoothConnectionService getInstance() {
        return instance;
    }

    /**
     * Builds notification 1 from getConnectedAddedDevices, which is recomputed at each check. Each
     * label joins the name stored under DEVICE_NAME_FOR_ID plus
     * BundleBuilder.getDeviceIds(this)[i] with a state text. Each button broadcasts openProfile to
     * PanicReceiver with that same id. At most three devices get a slot.
     */
    private Notification getNotification() {
        Notification notification;
        String model = Build.MODEL;

        Timber.d("test model"+model + new Gson().toJson(this.HUAWEIP9));
        // Models from the remote config list get action buttons instead of custom views
        if(this.HUAWEIP9.contains(model) && getConnectedAddedDevices().size() > 0){
            if(getConnectedAddedDevices().size() == 1){
                Intent deviceProfile0 = new Intent(this, PanicReceiver.class);
                deviceProfile0.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[0]));
                deviceProfile0.setAction("openProfile");

                Intent notificationIntent = new Intent(this, HomeActivity.class);
                // getStringForState receives the i-th key of the state map's key set for its
                // CONNECTION_BT lookup, but the state of getDeviceIds(this)[i]. Both sequences
                // must list devices in the same order for a label to be consistent. Request codes
                // 20, 21 and 22 keep the PendingIntents apart: with FLAG_UPDATE_CURRENT, intents
                // that differ only in extras and share a code collapse into one, and the last
                // deviceId wins.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_ALARM).setSmallIcon(R.drawable.brand_logo_flat)
                        .setContentTitle("Bluetooth Tag")
                        .addAction(R.drawable.bt_tag_profil_ico_24_bold, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[0], "") + ": " + getStringForState((String) getAddedDevices().keySet().toArray()[0], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[0])), PendingIntent.getBroadcast(this, 20, deviceProfile0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(this, 4211, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
                notification = builder.build();
            } else if(getConnectedAddedDevices().size() == 2){
                Intent deviceProfile0 = new Intent(this, PanicReceiver.class);
                deviceProfile0.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[0]));
                deviceProfile0.setAction("openProfile");

                Intent deviceProfile1 = new Intent(this, PanicReceiver.class);
                deviceProfile1.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[1]));
                deviceProfile1.setAction("openProfile");

                Intent notificationIntent = new Intent(this, HomeActivity.class);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_ALARM).setSmallIcon(R.drawable.brand_logo_flat)
                        .setContentTitle("Bluetooth Tag")
                        .addAction(R.drawable.bt_tag_profil_ico_24_bold, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[0], "") + ": " + getStringForState((String) getAddedDevices().keySet().toArray()[0], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[0])), PendingIntent.getBroadcast(this, 20, deviceProfile0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                        .addAction(R.drawable.bt_tag_profil_ico_24_bold, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[1], "") + ": " + getStringForState((String) getAddedDevices().keySet().toArray()[1], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[1])), PendingIntent.getBroadcast(this, 21, deviceProfile1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                        .setAutoCancel(true)

                        .setContentIntent(PendingIntent.getActivity(this, 4211, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
                notification = builder.build();
            } else {
                // Three or more devices: only the first three are shown. deviceProfile2 carries id
                // 0, deviceProfile0 carries id 1 and deviceProfile1 carries id 2, and they are
                // attached in that order, so each button still opens the device named on it.
                Intent deviceProfile0 = new Intent(this, PanicReceiver.class);
                deviceProfile0.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[1]));
                deviceProfile0.setAction("openProfile");

                Intent deviceProfile1 = new Intent(this, PanicReceiver.class);
                deviceProfile1.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[2]));
                deviceProfile1.setAction("openProfile");

                Intent deviceProfile2 = new Intent(this, PanicReceiver.class);
                deviceProfile2.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[0]));
                deviceProfile2.setAction("openProfile");

                Intent notificationIntent = new Intent(this, HomeActivity.class);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_ALARM).setSmallIcon(R.drawable.brand_logo_flat)
                        .setContentTitle("Bluetooth Tag")
                        .addAction(R.drawable.bt_tag_profil_ico_24_bold, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[0], "") + ": " + getStringForState((String) getAddedDevices().keySet().toArray()[0], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[0])), PendingIntent.getBroadcast(this, 20, deviceProfile2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                        .addAction(R.drawable.bt_tag_profil_ico_24_bold, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[1], "") + ": " + getStringForState((String) getAddedDevices().keySet().toArray()[1], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[1])), PendingIntent.getBroadcast(this, 21, deviceProfile0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                        .addAction(R.drawable.bt_tag_profil_ico_24_bold, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[2], "") + ": " + getStringForState((String) getAddedDevices().keySet().toArray()[2], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[2])), PendingIntent.getBroadcast(this, 22, deviceProfile1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE))
                        .setAutoCancel(true)

                        .setContentIntent(PendingIntent.getActivity(this, 4211, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
                notification = builder.build();
            }
            // Returns early so action buttons are never combined with the custom layout.
            return notification;
        }

        // The expanded layout starts with its default visibilities. The branches below reveal the
        // middle slot for one device, left and right for two, and all three for more, with ids 0,
        // 1 and 2 mapped to left, middle and right. With zero devices no branch runs.
        RemoteViews notificationLayoutExpanded = new RemoteViews(getPackageName(), R.layout.view_expanded_notification);
        if(getConnectedAddedDevices().size() == 1){

            notificationLayoutExpanded.setViewVisibility(R.id.middle_button_layout, View.VISIBLE);
            notificationLayoutExpanded.setTextViewText(R.id.middle_button, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[0], "")+ ": "  + getStringForState((String) getAddedDevices().keySet().toArray()[0], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[0])));
            // The on/off indicator pair is chosen by comparing the stored state with
            // BluetoothHelper.CONNECTED; any other state shows the off icon.
            if (getAddedDevices().get(BundleBuilder.getDeviceIds(this)[0]) == BluetoothHelper.CONNECTED) {
                notificationLayoutExpanded.setViewVisibility(R.id.status_middle_on, View.VISIBLE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_middle_off, View.GONE);

            } else{
                notificationLayoutExpanded.setViewVisibility(R.id.status_middle_on, View.GONE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_middle_off, View.VISIBLE);
            }
            Intent deviceProfile0 = new Intent(this, PanicReceiver.class);
            deviceProfile0.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[0]));
            deviceProfile0.setAction("openProfile");
            // Uses the same request-code scheme, 20 to 22, as the action-button path.
            notificationLayoutExpanded.setOnClickPendingIntent(R.id.middle_button, PendingIntent.getBroadcast(this, 20, deviceProfile0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
            Timber.d("set notification view for one tag");

        } else if(getConnectedAddedDevices().size() == 2){
            notificationLayoutExpanded.setViewVisibility(R.id.left_button_layout, View.VISIBLE);

            notificationLayoutExpanded.setViewVisibility(R.id.right_button_layout, View.VISIBLE);
            if (getAddedDevices().get(BundleBuilder.getDeviceIds(this)[0]) == BluetoothHelper.CONNECTED) {
                notificationLayoutExpanded.setViewVisibility(R.id.status_left_on, View.VISIBLE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_left_off, View.GONE);

            } else{
                notificationLayoutExpanded.setViewVisibility(R.id.status_left_on, View.GONE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_left_off, View.VISIBLE);
            }
            if (getAddedDevices().get(BundleBuilder.getDeviceIds(this)[1]) == BluetoothHelper.CONNECTED) {
                notificationLayoutExpanded.setViewVisibility(R.id.status_right_on, View.VISIBLE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_right_off, View.GONE);

            } else{
                notificationLayoutExpanded.setViewVisibility(R.id.status_right_on, View.GONE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_right_off, View.VISIBLE);
            }
            notificationLayoutExpanded.setTextViewText(R.id.left_button, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[0], "")+ ": " + getStringForState((String) getAddedDevices().keySet().toArray()[0], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[0])));
            notificationLayoutExpanded.setTextViewText(R.id.right_button, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[1], "")+ ": " + getStringForState((String) getAddedDevices().keySet().toArray()[1], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[1])));

            Intent deviceProfile0 = new Intent(this, PanicReceiver.class);
            deviceProfile0.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[0]));
            deviceProfile0.setAction("openProfile");
            notificationLayoutExpanded.setOnClickPendingIntent(R.id.left_button, PendingIntent.getBroadcast(this, 20, deviceProfile0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));

            Intent deviceProfile1 = new Intent(this, PanicReceiver.class);
            deviceProfile1.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[1]));
            deviceProfile1.setAction("openProfile");
            notificationLayoutExpanded.setOnClickPendingIntent(R.id.right_button, PendingIntent.getBroadcast(this, 21, deviceProfile1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
            Timber.d("set notification view for 2 tags");
        } else if(getConnectedAddedDevices().size() > 2){
            notificationLayoutExpanded.setViewVisibility(R.id.left_button_layout, View.VISIBLE);
            notificationLayoutExpanded.setViewVisibility(R.id.middle_button_layout, View.VISIBLE);
            notificationLayoutExpanded.setViewVisibility(R.id.right_button_layout, View.VISIBLE);
            if (getAddedDevices().get(BundleBuilder.getDeviceIds(this)[0]) == BluetoothHelper.CONNECTED) {
                notificationLayoutExpanded.setViewVisibility(R.id.status_left_on, View.VISIBLE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_left_off, View.GONE);

            } else{
                notificationLayoutExpanded.setViewVisibility(R.id.status_left_on, View.GONE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_left_off, View.VISIBLE);
            }
            if (getAddedDevices().get(BundleBuilder.getDeviceIds(this)[1]) == BluetoothHelper.CONNECTED) {
                notificationLayoutExpanded.setViewVisibility(R.id.status_middle_on, View.VISIBLE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_middle_off, View.GONE);

            } else{
                notificationLayoutExpanded.setViewVisibility(R.id.status_middle_on, View.GONE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_middle_off, View.VISIBLE);
            }
            if (getAddedDevices().get(BundleBuilder.getDeviceIds(this)[2]) == BluetoothHelper.CONNECTED) {
                notificationLayoutExpanded.setViewVisibility(R.id.status_right_on, View.VISIBLE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_right_off, View.GONE);

            } else{
                notificationLayoutExpanded.setViewVisibility(R.id.status_right_on, View.GONE);
                notificationLayoutExpanded.setViewVisibility(R.id.status_right_off, View.VISIBLE);
            }

            notificationLayoutExpanded.setTextViewText(R.id.left_button, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[0], "")+ ": " + getStringForState((String) getAddedDevices().keySet().toArray()[0], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[0])));
            notificationLayoutExpanded.setTextViewText(R.id.middle_button, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[1], "")+ ": " + getStringForState((String) getAddedDevices().keySet().toArray()[1], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[1])));
            notificationLayoutExpanded.setTextViewText(R.id.right_button, sharedPreferences.getString("DEVICE_NAME_FOR_ID" + BundleBuilder.getDeviceIds(this)[2], "")+ ": " + getStringForState((String) getAddedDevices().keySet().toArray()[2], getAddedDevices().get(BundleBuilder.getDeviceIds(this)[2])));


            Intent deviceProfile0 = new Intent(this, PanicReceiver.class);
            deviceProfile0.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[0]));
            deviceProfile0.setAction("openProfile");
            notificationLayoutExpanded.setOnClickPendingIntent(R.id.left_button, PendingIntent.getBroadcast(this, 20, deviceProfile0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));

            Intent deviceProfile1 = new Intent(this, PanicReceiver.class);
            deviceProfile1.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[1]));
            deviceProfile1.setAction("openProfile");
            notificationLayoutExpanded.setOnClickPendingIntent(R.id.middle_button, PendingIntent.getBroadcast(this, 21, deviceProfile1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));

            Intent deviceProfile2 = new Intent(this, PanicReceiver.class);
            deviceProfile2.putExtra("deviceId", String.valueOf(BundleBuilder.getDeviceIds(this)[2]));
            deviceProfile2.setAction("openProfile");
            notificationLayoutExpanded.setOnClickPendingIntent(R.id.right_button, PendingIntent.getBroadcast(this, 22, deviceProfile2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));

            Timber.d("set notification view for more than 2 tags");
        }

        // The collapsed view inflates the same layout without changes, so it shows only the
        // layout's default visibilities.
        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.view_expanded_notification);

        Intent notificationIntent = new Intent(this, HomeActivity.class);
        // Request code 4210 keeps this content intent separate from the 4211 PendingIntent used by
        // the other notifications.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.brand_logo_flat)
                .setContentTitle("")
                .setContentText("")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 4210, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        builder.setCustomContentView(notificationLayout);
        builder.setCustomBigContentView(notificationLayoutExpanded);
        // DecoratedCustomViewStyle wraps the custom views in the system's standard header with
        // icon and app name.
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        notification = builder.build();
        return notification;


    }
    /**
     * Builds notification 2 for a device id from the disconnected_with_device text plus the name
     * stored under DEVICE_NAME_FOR_ID, which is empty when none is stored. Tapping it opens
     * HomeActivity and dismisses it.
     */
    private Notification getNotificationAlarm(String id) {
        Notification notification;
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID_ALARM).setSmallIcon(R.drawable.brand_logo_flat)
                .setContentText(getString(R.string.disconnected_with_device) + " " + sharedPreferences.getString("DEVICE_NAME_FOR_ID" + id, ""))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 4211, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        notification = builder.build();
        return notification;
    }

    /**
     * Maps a state to display text. A CONNECTION_BT switch set to false takes priority and gives
     * the disconnected text. Otherwise 2 gives connecting, 5 gives disconnected, and every value
     * not listed gives lost. State 3 gives the localize text, or the platform cancel label when
     * ALARM_BT is false; with ALARM_BT unset it returns localize, since that flag defaults to
     * true.
     */
    private String getStringForState(String deviceId, Integer state) {
        if (!sharedPreferences.getBoolean("CONNECTION_BT" + deviceId, true)) {
            return getString(R.string.disconnected);
        } else {
            // The switch unboxes state, so a device missing from the state map must not reach this
            // point.
            switch (state) {
                case 2:
                    return getString(R.string.connecting);
                case 3:
                    if (sharedPreferences.getBoolean("ALARM_BT" + deviceId, true)) {
                        return getString(R.string.localize);
                    } else {
                        return getString(android.R.string.cancel);

                    }
                case 5:
                    return getString(R.string.disconnected);
                default:
                    return getString(R.string.lost);


            }
        }

    }


}
