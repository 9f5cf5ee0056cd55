package com.galteto.control.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.ActivityHomeBinding;
import com.galteto.control.databinding.ChangeNameDialogBinding;
import com.galteto.control.fragments.HomeMapFragment;
import com.galteto.control.fragments.device.AddDeviceFragment;
import com.galteto.control.responses.SetProfileImageResponse;
import com.galteto.control.workers.PurchaseWorker;

/**
 * The signed-in home of the app: the family's devices. Notifications open it with "openProfile"
 * (a device's options), "CHAT" + device id (the chat) or "ADD_NEW_DEVICE_ACTION" (what to add).
 */
public class HomeActivity extends BaseActivity {
    private ActivityHomeBinding binding;
    private ActivityResultLauncher<Intent> emailIntentResult;

    /** Told about a name changed in the change-name dialog. */
    public interface OnChangeNameCallback {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.accountEmail.setText(sharedPreferences.getString("login", ""));
        emailIntentResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> hideProgressBar(this));
        if (savedInstanceState == null) {
            // device types and Play purchases are synced in the background on each start (as on logout)
            WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(PurchaseWorker.class).build());
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeMapFragment()).commit();
            handleAction(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAction(intent);
    }

    private void handleAction(Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        String deviceId = intent.getStringExtra("deviceId");
        if (action.equals("openProfile") && deviceId != null) {
            startActivity(new Intent(this, ProfileActivity.class).putExtra("device_id_key", deviceId));
        } else if (action.startsWith("CHAT") && deviceId != null) {
            startActivity(new Intent(this, ChatActivity.class).putExtra("deviceId", deviceId));
        } else if (action.equals("ADD_NEW_DEVICE_ACTION")) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, AddDeviceFragment.newInstance(false, true)).addToBackStack(null).commit();
        }
    }

    public ActivityResultLauncher<Intent> getEmailIntentResult() {
        return emailIntentResult;
    }

    /** Back to the home content: closes the screens opened over it. */
    public void selectHomeMapFragment(int position) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /** Invites another parent to the account (the QR invitation). */
    public void showShareAccountDialog() {
        startActivity(new Intent(this, HealthActivity.class).putExtra("qrInvite", true));
    }

    /** Adds a device by its QR code. */
    public void showQrScanner() {
        startActivity(new Intent(this, RegisterDeviceActivity.class));
    }

    public static void showProgressBar(HomeActivity activity) {
        activity.binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    public static void hideProgressBar(HomeActivity activity) {
        activity.binding.progressBarLayout.setVisibility(View.GONE);
    }

    public static void onChangeNameConfirm(HomeActivity activity, ChangeNameDialogBinding binding, OnChangeNameCallback callback,
                                           boolean enabled, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    public static void handleProfileImageResponse(HomeActivity activity, SetProfileImageResponse response) {
        hideProgressBar(activity);
        if (!"SUCCESS".equals(response.getStatus())) {
            activity.showErrorSnackBar(response.getStatus());
        }
    }
}
