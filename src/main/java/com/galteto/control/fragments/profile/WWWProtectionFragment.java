package com.galteto.control.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.models.configuration.elements.ConfigurationHateSpeechElement;
import com.galteto.control.responses.StatusResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/** Web protection of a child's device: the harmful-content detector, on or off, kept in its HATE_SPEECH configuration element. */
public class WWWProtectionFragment extends BaseFragment {

    private Configuration configuration;
    private SwitchCompat protectionSwitch;
    private ProgressBar progressBar;

    public static Fragment newInstance(String configuration) {
        Fragment fragment = new WWWProtectionFragment();
        Bundle args = new Bundle();
        args.putString("configuration", configuration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            configuration = new Gson().fromJson(getArguments().getString("configuration"), Configuration.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_www_protection, container, false);
        setToolbar((Toolbar) root.findViewById(R.id.toolbar));
        protectionSwitch = root.findViewById(R.id.www_protection_switch);
        progressBar = root.findViewById(R.id.progress_bar);
        ((TextView) root.findViewById(R.id.toolbar_title)).setText(R.string.option_www_protection);
        ArrayList<String> elements = new ArrayList<>();
        elements.add(ConfigurationElement.ConfigurationElementKey.HATE_SPEECH.toString());
        endpointService.getConfigurationElements(elements, configuration.getProfile().getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new WwwProtectionCallback(this, 2), new WwwProtectionCallback(this, 3));
        return root;
    }

    private void onSwitchChanged(boolean enabled) {
        progressBar.setVisibility(View.VISIBLE);
        ConfigurationHateSpeechElement element =
                new ConfigurationHateSpeechElement(ConfigurationElement.ConfigurationElementKey.HATE_SPEECH, enabled);
        if (enabled) {
            element.setHateStopLanguage(Locale.getDefault().getLanguage());
        }
        HashMap<String, ConfigurationElement> map = new HashMap<>();
        map.put("configurationHateSpeechElement", element);
        endpointService.setConfigurationElements(map, configuration.getProfile().getDeviceId(), parentDeviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new WwwProtectionCallback(this, enabled ? 0 : 4), new WwwProtectionCallback(this, enabled ? 1 : 5));
    }

    public static void dispatchConfigurationElements(WWWProtectionFragment fragment, ConfigurationElementsResponse response) {
        fragment.progressBar.setVisibility(View.GONE);
        boolean enabled = false;
        if (response.getElements() != null) {
            for (ConfigurationElement element : response.getElements().getList()) {
                if (element instanceof ConfigurationHateSpeechElement) {
                    enabled = Boolean.TRUE.equals(((ConfigurationHateSpeechElement) element).ishateSpeechDetectorEnabled());
                }
            }
        }
        fragment.protectionSwitch.setChecked(enabled);
        fragment.protectionSwitch.setOnCheckedChangeListener((v, isChecked) -> fragment.onSwitchChanged(isChecked));
    }

    public static void dispatchConfigurationElementsError(WWWProtectionFragment fragment, Throwable throwable) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.showSnackBarError(fragment.getString(R.string.error_unknow_network_error));
    }

    /** Protection turned on. */
    public static void dispatchStatusResponse(WWWProtectionFragment fragment, StatusResponse response) {
        fragment.onSaved(response, true);
    }

    public static void dispatchStatusError(WWWProtectionFragment fragment, Throwable throwable) {
        fragment.onSaveError(throwable, true);
    }

    /** Protection turned off. */
    public static void dispatchOtherStatusResponse(WWWProtectionFragment fragment, StatusResponse response) {
        fragment.onSaved(response, false);
    }

    public static void dispatchOtherStatusError(WWWProtectionFragment fragment, Throwable throwable) {
        fragment.onSaveError(throwable, false);
    }

    private void onSaved(StatusResponse response, boolean enabled) {
        progressBar.setVisibility(View.GONE);
        if (!"SUCCESS".equals(response.getStatus())) {
            onSaveError(new Throwable(response.getStatus()), enabled);
        }
    }

    private void onSaveError(Throwable throwable, boolean enabled) {
        Timber.d(throwable);
        progressBar.setVisibility(View.GONE);
        protectionSwitch.setOnCheckedChangeListener(null);
        protectionSwitch.setChecked(!enabled);
        protectionSwitch.setOnCheckedChangeListener((v, isChecked) -> onSwitchChanged(isChecked));
        showSnackBarError(getString(R.string.error_unknow_network_error));
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }
}
