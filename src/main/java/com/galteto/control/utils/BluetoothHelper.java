/*
 * Tracks and drives Bluetooth LE tags by MAC address. It scans for tags whose names match, opens
 * and watches connections through RxAndroidBle, writes alarm levels, reads battery, and keeps a
 * per-tag state code in STATE that is persisted to SharedPreferences as JSON. Connection results,
 * state watchers and a 20-second keep-alive tick all feed changeState, which records the requested
 * code only while the link is really up and posts EventBus events so screens and the notification
 * refresh. When a connected tag drops, the stored bed-time window decides whether an alarm event
 * is posted.
 */
package com.galteto.control.utils;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galteto.control.models.BedTime;
import com.galteto.control.models.ConnectionBTError;
import com.galteto.control.models.DisableConnectingDialog;
import com.galteto.control.models.EnableBleAlarm;
import com.galteto.control.models.RefreshActivityStateBT;
import com.galteto.control.models.ShowConnectingDialog;
import com.galteto.control.models.UpdateNotification;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableDoFinally;
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.honorato.multistatetogglebutton.ToggleButton;
import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BluetoothHelper {
    public static final String TAG = "com.galteto.control.utils.BluetoothHelper";

    /**
     * Standard Battery Level characteristic; readBatteryService reads it as a characteristic, and
     * storeBatteryState keeps its first byte.
     */
    public static final UUID UUID_SERVICE_BATTERY = UUID
            .fromString("00002A19-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_SERVICE_BUTTON = UUID
            .fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * Alert Level characteristic that sendData writes; in the GATT Alert Level definition 0 means
     * no alert and 2 high alert, the two values turnOffAlarm and turnOnAlarm send.
     */
    public static final UUID UUID_LINK_LOSS_ALERT_LEVEL = UUID
            .fromString("00002a06-0000-1000-8000-00805f9b34fb");
    public static final UUID LINK_LOSS_SERVICE = UUID.fromString("00001802-0000-1000-8000-00805f9b34fb");


    /**
     * State codes stored per MAC in STATE; together with the instance fields below they form the 0
     * to 5 scale that getStateName turns into text.
     */
    public static int CONNECTED = 3;
    public static int DISCONNECTED = 4;


    public int INIT = 0;
    public int CONNECTING = 2;
    public int DISALLOWED_RECONNECTION = 5;
    public int SCANNING = 1;
    RxBleDevice deviceGlobal;
    // 0= "INIT", 1= "SCANNING", 2= "CONNECTING", 3= "CONNECTED", 4= "DISCONNECTED", 5 = "DISALLOWED TO RECONNECT"
    private Map<String, Integer> STATE = Collections.synchronizedMap(new HashMap<>());
    /**
     * Keyed by the label "name : (mac)" shown to the user and valued by the bare MAC, so repeat
     * sightings of a tag overwrite the same entry.
     */
    private Map<String, String> devicesMap = new HashMap<>();//name and mac
    private SharedPreferences sharedPreferences;
    RxBleClient rxBleClient;


    /**
     * Live scan, disposed by stopScanning or by the doFinally hook once the scan ends.
     */
    Disposable scanSubscription;
    Disposable di;
    /**
     * Per-MAC subscription from sendDataConnection; disposing it ends the connection opened by
     * connect().
     */
    Map<String, Disposable> disposableConnection = new HashMap<>();
    private final Map<String, RxBleConnection> connections = new HashMap<>(); // the open connection of each tag connect() holds
    /**
     * One connection-state watcher per MAC, replaced each time observeConnectionState runs.
     */
    Map<String, Disposable> disposableStateWatcher = new HashMap<>();
    /**
     * RxJava 1 keep-alive timer; null means no loop is running, which lets initBluetooth start it
     * again.
     */
    private Subscription intervalSubscription;
    /**
     * Only ever INIT or SCANNING; it stops startScan from opening a second scan while one is live.
     */
    private Integer SEARCHING_STATE;
    /**
     * Holds the bed-time config last loaded by checkAndRunBedTimeForBT; getBedTime and
     * isTodayTheDay read this shared field, not a per-tag copy.
     */
    BedTime bedTime = new BedTime(0, 24 * 60 * 60, 0);
    /**
     * Receives 1 when a tag connects or a matching tag is scanned, and 0 just before the
     * keep-alive tick retries a dropped tag.
     */
    private ToggleButton.OnValueChangedListener onValueChangedListener;
    NotificationCreator notificationCreator;


    public BluetoothHelper(SharedPreferences sharedPreferences, Context context) {
        this.sharedPreferences = sharedPreferences;
        try {
            // Restores the per-MAC state codes saved by changeState; malformed JSON is ignored and
            // STATE then starts empty.
            STATE.putAll(new Gson().fromJson(sharedPreferences.getString("DEVICES_LIST_BT", "[]"), new TypeToken<Map<String, Integer>>() {
            }.getType()));
            Timber.i("Current BL devices: %s", STATE);
        } catch (JsonSyntaxException ignored) {
        }

        SEARCHING_STATE = INIT;

        // The RxJava 2 error handler is process-wide, so every new instance replaces it; it
        // receives errors no subscriber took, such as those routed by Functions.ERROR_CONSUMER in
        // observeConnectionState.
        RxJavaPlugins.setErrorHandler(BluetoothHelper::handleUndeliverableError);
        if (rxBleClient == null) {
            rxBleClient = RxBleClient.create(context);
        }
    }

    public static void handleUndeliverableError(Throwable throwable) {
        // An undeliverable error wraps the real failure, so its cause is checked instead;
        // SocketException is itself an IOException.
        if (throwable instanceof UndeliverableException) {
            throwable = throwable.getCause();
        }
        // I/O and interruption errors are ignored
        if ((throwable instanceof IOException) || (throwable instanceof SocketException)) {
            return;
        }
        if (throwable instanceof InterruptedException) {
            return;
        }
        Timber.e(throwable, "Undeliverable exception received, not sure what to do");
    }


    public void clearSuggestedDevices() {
        // A new map is swapped in rather than the old one cleared, so a map handed out earlier by
        // getMapOfSuggestedDevices keeps its entries.
        this.devicesMap = new HashMap<>();
    }

    public void connect(String address) {
        // Reconnection is allowed unless "CONNECTION_BT" plus the MAC was stored as false; a
        // missing key counts as allowed.
        if (sharedPreferences.getBoolean("CONNECTION_BT" + address, true)) {
            changeState(address, CONNECTING);
            // The watcher is set up before the connection opens so the transition to connected
            // reaches onConnectionStateChanged.
            observeConnectionState(address);
            // The byte array is not written to the tag; sendDataConnection only opens the
            // connection and passes the array on to its success log line.
            sendDataConnection(new byte[]{(byte) 0}, address);
        } else {
            Timber.d(" cannot connect %s", address);
            changeState(address, DISALLOWED_RECONNECTION);
        }
    }

    public void disconnect(String address) {
        // Without a held connection, later reads and writes open their own; disposing the
        // subscription closes the link RxAndroidBle keeps while subscribed.
        connections.remove(address);
        if (disposableConnection != null && disposableConnection.get(address) != null)
            disposableConnection.get(address).dispose();
    }

    public Boolean getBedTime(String address) {
        DateTime dateNow = new DateTime();
        // Window inside one day: now must lie between both bounds inclusive, e.g. from 3600 and to
        // 7200 match only 01:00 to 02:00.
        if (bedTime.getDayTimePeriodSecondsFrom() <= bedTime.getDayTimePeriodSecondsTo()) {
            if (bedTime.getDayTimePeriodSecondsFrom() <= dateNow.getSecondOfDay() &&
                    bedTime.getDayTimePeriodSecondsTo() >= dateNow.getSecondOfDay()) {
                return true;
            }  else return false;
        } else {
            // Window wrapping midnight: from 79200 (22:00) and to 25200 (07:00) match 23:00 (82800
            // ≥ from) and 06:00 (21600 ≤ to) but not 12:00 (43200).
            if (bedTime.getDayTimePeriodSecondsFrom() <=  dateNow.getSecondOfDay()) {
                return true;
            } else if (bedTime.getDayTimePeriodSecondsTo() >=  dateNow.getSecondOfDay()) {
                return true;
            } else return false;
        }
    }


    public Map<String, String> getMapOfSuggestedDevices() {
        return devicesMap;
    }

    /**
     * Returns the live synchronized map, so callers see, and can change, the same codes
     * changeState writes.
     */
    public Map<String, Integer> getSTATE() {
        return STATE;
    }

    public String getStateName(String key) {
        // The key must be in STATE, since a missing entry yields a null Integer that cannot be
        // unboxed for the switch.
        switch (STATE.get(key)) {
            case 0:
                return "INIT";
            case 1:
                return "SCANNING";
            case 2:
                return "CONNECTING";
            case 3:
                return "CONNECTED";
            case 4:
                return "DISCONNECTED";
            case 5:
                return "DISALLOWED_TO_RECONNECT";
            case 6:
                return "SILENT";

            default:
                return "UNKNOWN";
        }

    }

    public void initBluetooth(Context context, Boolean permissionRequest) {
        if (rxBleClient == null) {
            rxBleClient = RxBleClient.create(context);
        }
        // With the flag set it only asks for permissions; each missing one gets its own request,
        // with codes counting up from 101, e.g. the second recommended permission uses 102.
        if (permissionRequest) {
            int i = 100;
            for (String permissions :
                    rxBleClient.getRecommendedScanRuntimePermissions()) {
                i++;
                if (ContextCompat.checkSelfPermission(context, permissions) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{permissions}, i);
                }
            }
        } else {
            // Without the flag it starts the keep-alive loop once; keepAliveTick then runs every
            // 20 seconds on the io scheduler until the inactivity check stops it.
            if (intervalSubscription == null) {
                intervalSubscription = Observable.interval(20L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io()).subscribe(aLong -> keepAliveTick(context, aLong), throwable -> reportKeepAliveError(throwable));
            }
        }
    }

    public boolean isTodayTheDay() {
        int days = bedTime.getWeekDay();
        // Joda numbers Monday 1 through Sunday 7, so the bit tested is 2 for Monday up to 128 for
        // Sunday; a mask of 6 (binary 110) marks Monday and Tuesday, and on Tuesday 6 & 4 equals
        // 4, giving true.
        int dayOfWeek = 1 << (DateTime.now().getDayOfWeek());
        Timber.d("Candidate: %s today: %s", Integer.toBinaryString(days), Integer.toBinaryString(dayOfWeek));
        boolean result = ((days & dayOfWeek) == dayOfWeek);
        Timber.d("Result: %s", result);
        return result;
    }

    public void observeConnectionState(String address) {
        if (disposableStateWatcher != null) {
            // The previous watcher for this MAC is disposed so state changes are not delivered
            // twice.
            if (disposableStateWatcher.get(address) != null)
                disposableStateWatcher.get(address).dispose();
            {
                RxBleDevice device = rxBleClient.getBleDevice(address);
                deviceGlobal = device;
                Timber.d("test watch for state change %s", device.getMacAddress());
                // This block runs whether or not an old watcher existed; changes arrive on a new
                // thread, and errors go to the global handler set in the constructor.
                disposableStateWatcher.put(address, rxBleClient.getBleDevice(address)
                        .observeConnectionStateChanges()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .subscribe(
                                change -> onConnectionStateChanged(address, change),
                                Functions.ERROR_CONSUMER
                        ));
            }
        }
    }

    public void readBatteryState(String address) {
        // take(1) stops after one reading; when no held connection exists, that disposal also
        // closes the connection opened just for this read.
        connection(address).flatMapSingle(
                (connection) -> BluetoothHelper.readBatteryService(connection))
                .take(1)
                .subscribe(
                        bytes -> storeBatteryState(address, bytes),
                        throwable -> logBatteryStateError(throwable)
                );
    }

    /** The connection connect() holds to the tag, else a new one: a second connection to a connected tag is refused. */
    private io.reactivex.Observable<RxBleConnection> connection(String address) {
        RxBleConnection held = connections.get(address);
        // A held connection is emitted once and completes, while establishConnection keeps its
        // link open for as long as it is subscribed.
        return held != null ? io.reactivex.Observable.just(held) : rxBleClient.getBleDevice(address).establishConnection(false);
    }

    public void removeFromState(String address) {
        Timber.d("remove from state %s", address);
        // Only the in-memory map changes; the JSON under "DEVICES_LIST_BT" is rewritten at the
        // next changeState that records a state.
        STATE.remove(address);
    }

    public void sendData(byte[] data, String address) {
        // Success marks the tag connected and allows reconnection; on failure onAlarmDataError
        // chooses between connected and disconnected.
        connection(address).flatMapSingle(
                (connection) -> writeLinkLossAlert(data, connection))
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(
                        bytes -> onAlarmDataSent(data, address, bytes),
                        throwable -> onAlarmDataError(data, address, throwable)
                );
    }

    public void setConnectionTime(String mac) {
        // Read back by getConnectionTime for the seven-day inactivity check in keepAliveTick,
        // which refreshes it for connected tags on each tick.
        sharedPreferences.edit().putLong("BT_CONNECTION_DATE" + mac, DateTime.now().getMillis()).apply();
    }

    public void setOnValueChangedListener(ToggleButton.OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    public void startScan(Activity context) {
        Timber.d("start scan");
        // On Android 12 and later this needs BLUETOOTH_CONNECT; the method asks for it with
        // request code 133 and returns, so the caller must call startScan again once it is
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(context,
                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            Timber.d("start scan permission check");
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 133);
            return;
        }

        // Either location permission is enough; only when both are missing are both requested,
        // with code 123, and nothing is scanned on this call.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Timber.d("start scan permission 2");
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, 123);
            return;
        }
        if (SEARCHING_STATE != SCANNING) {
            Timber.d("start scan1");
            SEARCHING_STATE = SCANNING;
            // Low-latency mode with an empty filter reports every nearby device; onScanResult does
            // the name filtering.
            ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            ScanFilter scanFilter = new ScanFilter.Builder().build();

            // doFinally runs disposeScan when the scan ends by error or disposal; results and
            // errors arrive on a new thread.
            scanSubscription = new ObservableDoFinally<>(rxBleClient.scanBleDevices(scanSettings, scanFilter)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread()), BluetoothHelper.this::disposeScan)
                    .subscribe(BluetoothHelper.this::onScanResult, BluetoothHelper.this::onScanError);
        } else {
            Timber.d("Already scanning");
        }
    }

    public void stopScanning() {
        if (scanSubscription != null && !scanSubscription.isDisposed())
            scanSubscription.dispose();
        // Resetting to INIT lets the next startScan open a fresh scan.
        SEARCHING_STATE = INIT;
    }

    public void turnOffAlarm(String address) {
        // Writes 0 through sendData, which also marks the tag connected on success.
        sendData(new byte[]{(byte) 0}, address);
    }

    public void turnOnAlarm(String address) {
        sendData(new byte[]{(byte) 2}, address);
    }


    // ---------------------------------- private methods ----------------------------------
    private void addDeviceToSuggestedMap(RxBleDevice newDevice) {
        // The already added MACs are read from "DEVICES_ADDED_BT" on every hit, so a tag added
        // meanwhile stops being suggested at once.
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> addedDevices = new Gson().fromJson(sharedPreferences.getString("DEVICES_ADDED_BT", "[]"), listType);
        Timber.d("scan found, then adding %s", !addedDevices.contains(newDevice.getMacAddress()));
        if (!addedDevices.contains(newDevice.getMacAddress()))
            devicesMap.put(newDevice.getName() + " : (" + newDevice.getMacAddress() + ")", newDevice.getMacAddress());
    }

    private void changeState(String address, int state) {
        // Any exception is swallowed by the catch below, so a failing step leaves whatever earlier
        // steps already changed.
        try {
            // A tag the user just removed is dropped instead of updated, so late callbacks cannot
            // put it back.
            if (address.equals(sharedPreferences.getString("LAST_REMOVED_DEVICE", ""))) {
                STATE.remove(address);
                return;
            }
            // Only a CONNECTED to DISCONNECTED transition can raise the link-loss alarm; other
            // transitions skip the bed-time check.
            if (STATE != null && STATE.get(address) != null && STATE.get(address) == CONNECTED && state == DISCONNECTED) {
                checkAndRunBedTimeForBT(address);
            }
            {
                Timber.d("change state notify");
                // The requested code is stored and persisted only while RxAndroidBle reports the
                // link up; otherwise DISCONNECTED is stored without saving, so connect() asking
                // for CONNECTING on a tag not yet linked records 4, not 2.
                if (isDeviceInRange(address)) {
                    STATE.put(address, state);
                    sharedPreferences.edit().putString("DEVICES_LIST_BT", new Gson().toJson(STATE)).apply();
                    // CONNECTED and DISALLOWED_RECONNECTION both close the connecting dialog;
                    // DISCONNECTED opens it.
                    if (state == CONNECTED || state == DISALLOWED_RECONNECTION) {
                        EventBus.getDefault().post(new DisableConnectingDialog(address));
                    } else if (state == DISCONNECTED) {
                        EventBus.getDefault().post(new ShowConnectingDialog(address));
                    }
                } else {
                    STATE.put(address, DISCONNECTED);
                }
                // Both events are posted whichever branch ran, including the out-of-range one.
                EventBus.getDefault().post(new RefreshActivityStateBT());
                EventBus.getDefault().post(new UpdateNotification());
            }
        } catch (Exception e) {

        }
    }

    private void checkAndRunBedTimeForBT(String address) {
        // With no stored config for the tag, the alarm event is always posted.
        if (!sharedPreferences.getString("BED_TIME_BT" + address, "").isEmpty()) {
            // Overwrites the shared bedTime field, so the checks below and later calls use this
            // tag's config.
            bedTime = new Gson().fromJson(sharedPreferences.getString("BED_TIME_BT" + address, ""), BedTime.class);
            Timber.d("ALARM CHECK BT" + isTodayTheDay() + " " + getBedTime(address));
            // The alarm is held back only when today is a selected weekday and the time is inside
            // the window; a Monday-only config on a Tuesday always raises it.
            if (!isTodayTheDay()) {
                EventBus.getDefault().post(new EnableBleAlarm(address));
                Timber.d("turn on alarm");
            } else if (!getBedTime(address)) {
                EventBus.getDefault().post(new EnableBleAlarm(address));
                Timber.d("turn on alarm - today set, but out of time");
            } else {
                Timber.d("dont turn on alarm");
            }
        } else {
            EventBus.getDefault().post(new EnableBleAlarm(address));
            Timber.d("turn on alarm - empty config");
        }
    }

    /**
     * Falls back to now, so a tag with no stored time never counts as seven days inactive.
     */
    private Long getConnectionTime(String device) {
        // defaults to the current time when no connection time is stored
        return sharedPreferences.getLong("BT_CONNECTION_DATE" + device,
                DateTime.now().getMillis());
    }

    private boolean isDeviceInRange(String address) {
        RxBleDevice device = rxBleClient.getBleDevice(address);
        // Compared by enum name; only CONNECTED counts as in range, so CONNECTING and
        // DISCONNECTING count as out.
        return device.getConnectionState().name().equals(RxBleConnection.RxBleConnectionState.CONNECTED.name());
    }

    private void keepAliveTick(Context context, Long aLong) {
        Timber.d("interval sub %s", new DateTime().toString());
        // A removed tag is purged once and its marker cleared, after which changeState no longer
        // ignores that MAC.
        if (STATE.containsKey(sharedPreferences.getString("LAST_REMOVED_DEVICE", ""))) {
            STATE.remove(sharedPreferences.getString("LAST_REMOVED_DEVICE", ""));
            sharedPreferences.edit().remove("LAST_REMOVED_DEVICE").apply();
        }
        for (String key : STATE.keySet()) {

            Timber.d("connection bt keep alive device ->" + key + ":  " + getStateName(key));
            // Reconnect handling runs only for tags whose "SHOW_CONNECTION_BT" entry was stored as
            // false; a missing entry skips it.
            if (!sharedPreferences.getBoolean("SHOW_CONNECTION_BT" + key, true)) {
                if (sharedPreferences.getBoolean(("CONNECTION_BT" + key), true)) {
                    // A connected tag refreshes its connection time, then reaches the last branch
                    // below, which clears its alarmed flag.
                    if (STATE.get(key) == CONNECTED) {
                        setConnectionTime(key);
                    }
                    if (STATE.get(key) == DISCONNECTED) {
                        if (onValueChangedListener != null)
                            onValueChangedListener.onValueChanged(0);
                        // A dropped tag gets a new connect() each tick until its link returns.
                        connect(key);
                    } else if (STATE.get(key) == DISALLOWED_RECONNECTION) {
                        // changeState stores CONNECTED only if the link is really up; otherwise it
                        // stores DISCONNECTED and the next tick reconnects.
                        changeState(key, CONNECTED);
                    }
                    else {
                        // Reached for INIT, SCANNING, CONNECTING and CONNECTED.
                        sharedPreferences.edit().putBoolean(Const.ALARMED_BT_DEVICE + key, false).apply();
                    }
                } else {
                    // With reconnection switched off the tag is marked and its connection
                    // subscription disposed, which closes the link.
                    changeState(key, DISALLOWED_RECONNECTION);

                    if (disposableConnection != null && disposableConnection.get(key) != null)
                        disposableConnection.get(key).dispose();
                }
            }
            // Checked for every tag on each tick: a last connection eight days ago plus seven days
            // lies one day in the past, so the loop stops and an inactivity notification is raised
            // for that tag.
            if (new DateTime(getConnectionTime(key)).plusDays(7).isBeforeNow()) {
                intervalSubscription.unsubscribe();
                intervalSubscription = null;
                NotificationManager manager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationCreator.prepareBtInactivity(manager, key, context);
                Timber.d("connection time log 0: %s", new DateTime(getConnectionTime(key)).toString());
            }
        }
    }

    public static void reportKeepAliveError(Throwable throwable) {
        Timber.e(throwable, "error keeping  connection!");
    }

    void onConnectionStateChanged(String address, RxBleConnection.RxBleConnectionState state) throws Exception {
        Timber.d("state change :" + address + " " + state.name());

        // Names are compared; CONNECTING and DISCONNECTING changes are ignored.
        if (state.name().equals(RxBleConnection.RxBleConnectionState.CONNECTED.name())) {
            changeState(address, CONNECTED);
            if (onValueChangedListener != null)
                onValueChangedListener.onValueChanged(1);
        } else if (state.name().equals(RxBleConnection.RxBleConnectionState.DISCONNECTED.name())) {
            changeState(address, DISCONNECTED);
        }
    }

    static SingleSource<byte[]> readBatteryService(RxBleConnection connection) throws Exception {
        return connection.readCharacteristic(UUID_SERVICE_BATTERY);
    }

    void storeBatteryState(String address, byte[] bytes) throws Exception {
        Timber.d("Battery state bt = %s", bytes[0]);
        // Only the first byte is kept, as a signed Java byte under "BATTERY_BT" plus the MAC.
        sharedPreferences.edit().putInt("BATTERY_BT" + address, bytes[0]).apply();
    }

    public static void logBatteryStateError(Throwable throwable) {
        Timber.e(throwable, "error read battery state");
    }


    private static SingleSource<byte[]> writeLinkLossAlert(byte[] data, RxBleConnection connection) throws Exception {
        return connection.writeCharacteristic(UUID_LINK_LOSS_ALERT_LEVEL, data);
    }

    private void onAlarmDataSent(byte[] data, String address, byte[] bytes) throws Exception {
        // The written value is only logged here.
        Timber.d("alarm data pass success: %s", data[0]);
        changeState(address, CONNECTED);
        // changeState saves STATE only in its in-range branch, so it is saved again here either
        // way.
        sharedPreferences.edit().putString("DEVICES_LIST_BT", new Gson().toJson(STATE)).apply();
        sharedPreferences.edit().putBoolean("CONNECTION_BT" + address, true).apply();
    }

    private void onAlarmDataError(byte[] data, String address, Throwable error) throws Exception {
        byte errorByte = data[0];
        Objects.toString(error);
        // An "Already connected" failure means the tag is linked, so it is recorded as connected;
        // any other error as disconnected.
        if (error.getMessage() != null && error.getMessage().contains("Already connected")) {
            changeState(address, CONNECTED);
        } else {
            changeState(address, DISCONNECTED);
        }
    }

    /**
     * Runs when establishConnection emits; the connection is kept so later reads and writes reuse
     * it instead of opening a second one.
     */
    private void onAlarmDataConnectionSent(byte[] bytes, String address, RxBleConnection connection) throws Exception {
        Timber.d("alarm data pass success: %s", bytes[0]);
        connections.put(address, connection);
        changeState(address, CONNECTED);
        sharedPreferences.edit().putString("DEVICES_LIST_BT", new Gson().toJson(STATE)).apply();
        sharedPreferences.edit().putBoolean("CONNECTION_BT" + address, true).apply();
    }

    private void onAlarmDataConnectionError(byte[] data, String address, Throwable error) throws Exception {
        // A failed or dropped connection must not be handed out again by connection().
        connections.remove(address);
        byte errorByte = data[0];
        Objects.toString(error);
        if (error.getMessage() != null && error.getMessage().contains("Already connected")) {
            changeState(address, CONNECTED);
        } else {
            changeState(address, DISCONNECTED);
        }
        // The error text is also posted so the screen can show it.
        EventBus.getDefault().post(new ConnectionBTError("" + error));
    }

    private void disposeScan() throws Exception {
        // Runs from doFinally after the scan ends or is disposed.
        scanSubscription.dispose();
    }

    void onScanResult(ScanResult newDevice) throws Exception {
        String nameOfDevice = newDevice.getBleDevice().getName();
        RxBleDevice device = newDevice.getBleDevice();

        if (nameOfDevice != null) {
            Timber.d("scan found device: " + device.getName() + device.getMacAddress());
        }
        // The name match is case-insensitive on three substrings, and unnamed devices are skipped.
        if (device.getName() != null && (device.getName().toLowerCase().contains("ifind") || (device.getName().toLowerCase().contains("itag")) || device.getName().toLowerCase().contains("amisl"))) {
            addDeviceToSuggestedMap(device);
            deviceGlobal = device;
            if (onValueChangedListener != null)
                onValueChangedListener.onValueChanged(1);
        }
    }

    void onScanError(Throwable throwable) throws Exception {
        Timber.d("error scan");
        // Resetting to INIT lets startScan try again after a failed scan.
        SEARCHING_STATE = INIT;
        Objects.toString(throwable);
    }

    private void sendDataConnection(byte[] data, String address) {
        RxBleDevice device = rxBleClient.getBleDevice(address);
        // autoConnect false asks for a direct connection; the link lasts while temp stays
        // subscribed, until disconnect() or keepAliveTick disposes it.
        Disposable temp = device.establishConnection(false)
                .subscribe(
                        connection -> onAlarmDataConnectionSent(data, address, connection),
                        throwable -> onAlarmDataConnectionError(data, address, throwable)
                );
        disposableConnection.put(address, temp);
    }
}
