package com.galteto.control.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.ActivityRegisterDeviceBleBinding;
import com.galteto.control.responses.ActivateDeviceResponse;
import com.galteto.control.services.BluetoothConnectionService;
import com.galteto.control.utils.BluetoothHelper;
import com.galteto.control.utils.Const;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.TimeZone;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds a Bluetooth tag: scans for tags, the user picks one from the list and names it; the tag is
 * activated on the account by its address and kept connected ("DEVICES_ADDED_BT").
 */
public class BleTagRegisterActivity extends BaseActivity {
    @Inject
    public BluetoothHelper bluetoothHelper;
    private ActivityRegisterDeviceBleBinding binding;
    private ArrayAdapter<String> adapter;
    private String selectedAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        binding = ActivityRegisterDeviceBleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, new ArrayList<>());
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) ->
                selectedAddress = bluetoothHelper.getMapOfSuggestedDevices().get(adapter.getItem(position)));
        binding.finish.setOnClickListener(v -> registerTag());
        bluetoothHelper.clearSuggestedDevices();
        bluetoothHelper.setOnValueChangedListener(value -> onToggleValueChanged(this, value));
        bluetoothHelper.initBluetooth(this, true);
        bluetoothHelper.startScan(this);
    }

    @Override
    public void onDestroy() {
        bluetoothHelper.setOnValueChangedListener(null);
        bluetoothHelper.stopScanning();
        super.onDestroy();
    }

    /** The helper found a tag (1): the list shows every tag found so far. */
    public static void onToggleValueChanged(BleTagRegisterActivity activity, int value) {
        if (value == 1) {
            activity.runOnUiThread(() -> {
                activity.adapter.clear();
                activity.adapter.addAll(activity.bluetoothHelper.getMapOfSuggestedDevices().keySet());
            });
        }
    }

    private void registerTag() {
        String name = binding.tagName.getText() == null ? "" : binding.tagName.getText().toString();
        if (selectedAddress == null) {
            binding.chooseFromList.setError(getString(R.string.this_field_cannot_be_empty));
            return;
        }
        if (name.isEmpty()) {
            binding.tagName.setError(getString(R.string.this_field_cannot_be_empty));
            return;
        }
        binding.progress.setVisibility(View.VISIBLE);
        endpointService.activateDevice(selectedAddress, name, TimeZone.getDefault().getID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTagActivated, throwable -> {
                    binding.progress.setVisibility(View.GONE);
                    showErrorSnackBar(getString(R.string.error_unknow_network_error));
                });
    }

    private void onTagActivated(ActivateDeviceResponse response) {
        binding.progress.setVisibility(View.GONE);
        if (!"SUCCESS".equals(response.getStatus())) {
            showErrorSnackBar(response.getStatus());
            return;
        }
        ArrayList<String> added = new Gson().fromJson(sharedPreferences.getString("DEVICES_ADDED_BT", "[]"),
                new TypeToken<ArrayList<String>>() {}.getType());
        added.add(selectedAddress);
        sharedPreferences.edit().putString("DEVICES_ADDED_BT", new Gson().toJson(added)).apply();
        ContextCompat.startForegroundService(this, new Intent(this, BluetoothConnectionService.class).putExtra(Const.DEVICE_BLE_MAC, selectedAddress));
        finish();
    }
}
