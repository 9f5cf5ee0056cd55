package com.galteto.control.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.room.Room;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.CallbackDispatcher;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.ConnectedToBleDevice;
import com.galteto.control.models.ConnectionBTError;
import com.galteto.control.models.DisableConnectingDialog;
import com.galteto.control.models.RefreshActivityStateBT;
import com.galteto.control.models.ShowConnectingDialog;
import com.galteto.control.room.BleDatabase;
import com.galteto.control.room.LocationBLE;
import com.galteto.control.utils.AccountStatusHelper;
import com.galteto.control.utils.BluetoothHelper;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.CustomMarkerIconCreator;
import com.galteto.control.utils.DeviceInfo;
import com.galteto.control.utils.MapHelper;
import com.galteto.control.utils.NotificationCreator;
import com.galteto.control.utils.PaymentHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Map of a Bluetooth tag: the positions where the phone saw the tag, picked with a slider. */
public class FragmentMapBle extends BaseFragment {

    public MapView mapView;
    public CardView mapBackgroundType;
    public CardView place0BackgroundType;
    public CardView place1BackgroundType;
    public CardView place2BackgroundType;
    public CardView satBackgroundType;
    public CardView mapTypeCardView;
    public ImageButton mapType;
    public ProgressBar progressBar;
    public ImageButton satButton;
    public ImageButton mapButton;
    public LinearLayout dateLayout;
    public Button dateButton;
    public ImageButton plac0;
    public ImageButton plac1;
    public ImageButton plac2;
    public ImageView imageLocation;
    public ImageView imageLocation1;
    public SeekBarCompat locationSeekBar;
    public View pushMessagesView;

    public ConfigurationHelper configurationHelper;
    public DeviceInfo deviceInfo;
    public PaymentHelper paymentHelper;
    public CustomMarkerIconCreator customMarkerIconCreator;
    public AccountStatusHelper accountStatusHelper;
    public NotificationCreator notificationCreator;
    public BluetoothHelper bluetoothHelper;

    private BasicConfigurationInfo activeProfile;
    private GoogleMap map;
    private Marker marker;
    private List<LocationBLE> locations = new ArrayList<>();
    private Unbinder unbinder;
    private Subscription locationsSubscription;
    private AlertDialog connectingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);

        if (getArguments() != null) {
            activeProfile = new Gson().fromJson(getArguments().getString("activeProfile"), BasicConfigurationInfo.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_ble, container, false);
        unbinder = ButterKnife.bind(this, view);
        pushMessagesView.setVisibility(View.GONE);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this::onMapReady);
        locationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < locations.size()) {
                    showLocation(FragmentMapBle.this, locations.get(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (locationsSubscription != null) {
            locationsSubscription.unsubscribe();
        }
        mapView.onDestroy();
        marker = null;
        map = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    private void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        checkAndSetMapType(map);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        loadLocations();
    }

    // The tag's stored positions, oldest first; the slider starts at the newest.
    private void loadLocations() {
        if (activeProfile == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        BleDatabase database = Room.databaseBuilder(requireContext().getApplicationContext(), BleDatabase.class, "ble_locations").build();
        locationsSubscription = Observable.fromCallable(() -> {
                    try {
                        return database.locationDao().loadAllByIds(activeProfile.getDeviceId());
                    } finally {
                        database.close();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationsLoaded, new CallbackDispatcher(3));
    }

    private void onLocationsLoaded(List<LocationBLE> loaded) {
        progressBar.setVisibility(View.GONE);
        locations = new ArrayList<>(loaded);
        locations.sort(Comparator.comparing(LocationBLE::getCreateTime));
        if (locations.isEmpty()) {
            dateLayout.setVisibility(View.GONE);
            return;
        }
        dateLayout.setVisibility(View.VISIBLE);
        locationSeekBar.setMax(locations.size() - 1);
        locationSeekBar.setProgress(locations.size() - 1);
        showLocation(this, locations.get(locations.size() - 1));
    }

    static void showLocation(FragmentMapBle fragment, LocationBLE location) {
        if (fragment.map == null || !fragment.isAdded()) {
            return;
        }
        LatLng position = new LatLng(location.getLat(), location.getLng());
        if (fragment.marker == null) {
            fragment.marker = fragment.map.addMarker(new MarkerOptions().position(position)
                    .icon(fragment.customMarkerIconCreator.createMainMarkerIcon(fragment.activeProfile, false)));
        } else {
            fragment.marker.setPosition(position);
        }
        fragment.dateButton.setText(DateFormat.getDateTimeInstance().format(new Date(location.getCreateTime())));
        fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, MapHelper.getZoom(fragment.activeProfile, fragment.sharedPreferences)));
    }

    /** BluetoothHelper: the tag, in range, lost its connection and is connected again; the dialog closes when it is back. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowConnectingDialog event) {
        if (activeProfile != null && activeProfile.getDeviceId().equals(event.getAddress()) && connectingDialog == null) {
            connectingDialog = new AlertDialog.Builder(requireContext()).setMessage(R.string.connecting).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DisableConnectingDialog event) {
        if (connectingDialog != null && activeProfile.getDeviceId().equals(event.getAddress())) {
            connectingDialog.dismiss();
            connectingDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectionBTError event) {
        showSnackBarError(getString(R.string.disconnected_with_device) + " " + activeProfile.getName());
    }

    /** The tag's connection changed (BluetoothHelper) or the service connected to it: its stored positions are shown anew. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshActivityStateBT event) {
        loadLocations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedToBleDevice event) {
        loadLocations();
    }

    public void satButtonClick() {
        if (map != null) {
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            sharedPreferences.edit().putBoolean("map_type_normal", false).apply();
        }
    }

    public void mapButtonClick() {
        if (map != null) {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            sharedPreferences.edit().putBoolean("map_type_normal", true).apply();
        }
    }
}
