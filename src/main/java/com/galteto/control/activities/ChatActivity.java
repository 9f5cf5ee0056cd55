package com.galteto.control.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galteto.control.R;
import com.galteto.control.fragments.ChatFragment;
import com.galteto.control.utils.OnDirectorySelected;

/** Hosts the chat with a device ("deviceId"; the chat opens its own session); picks the folder a picture is saved to. */
public class ChatActivity extends BaseActivity {
    private ActivityResultLauncher<Intent> directoryResult;
    private OnDirectorySelected onDirectorySelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        directoryResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onActivityResultReceived(this, result));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ChatFragment.newInstance(getIntent().getStringExtra("deviceId"), null, null, null, null, null, null, false, false))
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
