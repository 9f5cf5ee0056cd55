package com.galteto.control.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galteto.control.R;
import com.galteto.control.fragments.ChatFragment;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.utils.OnDirectorySelected;
import com.galteto.control.utils.Utils;
import com.google.gson.Gson;

/** Hosts the chat with a device ("deviceId", one of the family's stored devices; the chat opens its own session); picks the folder a picture is saved to. */
public class ChatActivity extends BaseActivity {
    private ActivityResultLauncher<Intent> directoryResult;
    private OnDirectorySelected onDirectorySelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        directoryResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onActivityResultReceived(this, result));
        if (savedInstanceState == null) {
            String deviceId = getIntent().getStringExtra("deviceId");
            BasicConfigurationInfo info = Utils.getBasicConfigurationInfo(deviceId, sharedPreferences);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ChatFragment.newInstance(deviceId, new Gson().toJson(info), null, null, null,
                            info.getName(), info.getProfileImageUUID(), false, info.isChildApp()))
                    .commit();
        }
    }

    public void selectDirectory(OnDirectorySelected onDirectorySelected) {
        this.onDirectorySelected = onDirectorySelected;
        directoryResult.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE));
    }

    public static void onActivityResultReceived(ChatActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null && activity.onDirectorySelected != null) {
            activity.onDirectorySelected.onClick(result.getData().getData());
        }
    }
}
