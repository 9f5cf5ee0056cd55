/*
 * Shows a screen that switches off the device linked to a profile. The configuration arrives as a
 * JSON string in the fragment arguments and is parsed with Gson in onCreate; it later supplies the
 * title text and the device id. Tapping the image opens a yes/no dialog. Choosing yes calls
 * endpointService.shutdownDevice on an IO thread, and when the status is SUCCESS the result
 * handler dismisses the prompt and opens a success dialog on the main thread. Analytics events
 * mark the view, the tap, the confirmation and the success.
 */
package com.galteto.control.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.databinding.FragmentTurnOffBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.utils.FirebaseAnalytics;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TurnOffFragment extends BaseFragment {
    public static final String TAG = "TurnOffFragment";
    private FragmentTurnOffBinding binding;
    /**
     * Holds the raw JSON exactly as received; configuration is its parsed form and stays null when
     * no arguments were set.
     */
    private String originalConfiguration;
    private Configuration configuration;

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Pops the back stack only while the fragment is attached, because
        // getParentFragmentManager throws when no manager is associated.
        if (isAdded() && getParentFragmentManager() != null) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            originalConfiguration = getArguments().getString("configuration");
            configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
        }
        FirebaseAnalytics.send(getContext(), "wylacz_zegarek_widok");
    }

    public TurnOffFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the JSON under the same key that onCreate reads, so the value comes back through the
     * arguments Bundle when the fragment is recreated.
     */
    public static Fragment newInstance(String configuration) {
        Fragment fragment = new TurnOffFragment();
        Bundle args = new Bundle();
        args.putString("configuration", configuration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentTurnOffBinding.inflate(getLayoutInflater());
        LinearLayout root = binding.getRoot();

        // The profile name is appended to the title only when configuration, profile and name are
        // all non-null; otherwise the layout's default text stays.
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getName() != null)
            binding.geofencesTitle.setText(getString(R.string.turnOffDevice) + ": " + configuration.getProfile().getName());

        setToolbar(binding.toolbar);
        binding.image.setOnClickListener(v -> onFinishClick(v));
        return root;
    }

    public void onFinishClick(View view) {
        FirebaseAnalytics.send(getContext(), "wylacz_zegarek_przycisk");
        showConfirmationDialog(getString(R.string.confirmation_shut_off));
    }

    private void showConfirmationDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.Dialog_Alert);
        builder.setMessage(message);

        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            FirebaseAnalytics.send(getContext(), "wylacz_zegarek_potwierdz");
            // Reads the device id with no null checks, so confirming needs a parsed configuration
            // that has a profile. subscribeOn(io) keeps the request off the UI thread, and
            // observeOn(mainThread) lets the handler below show dialogs.
            endpointService.shutdownDevice(configuration.getProfile().getDeviceId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(res -> {
                        // Only the exact status string SUCCESS leads to the success event and
                        // dialog.
                        if (res.getStatus().equals("SUCCESS")) {
                            FirebaseAnalytics.send(getContext(), "wylacz_zegarek_metoda");
                            dialog.dismiss();
                            showSuccessDialog();
                        } else {
                            Throwable e = new Throwable("Failed: " + res.toString());
                        }
                    }, throwable -> {
                    });
        });

        builder.setNegativeButton(android.R.string.no, (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows a message with a single yes button that only closes the dialog; the fragment stays on
     * screen afterwards.
     */
    private void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.Dialog_Alert);
        builder.setMessage(R.string.device_shut_off);

        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            dialog.dismiss();
        });

        builder.show();
    }
}
