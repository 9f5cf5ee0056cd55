package com.galteto.control.fragments.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galteto.control.R;
import com.galteto.control.enums.AccessType;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.AccessTime;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.responses.AppsResponse;
import com.google.gson.Gson;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * A child asks for more time in an app ("configuration", "appName"): the slider picks the minutes,
 * allow adds them to the app's time limit on the device, cancel leaves the limit as it is.
 */
public class ChangeAccessTimeFragment extends BaseFragment {

    private static final String CONFIGURATION_KEY = "configuration";
    private static final String APP_NAME_KEY = "appName";

    TextView appName;
    TextView title;
    ImageView imageView;
    TextView blockType;
    TextView minutes;
    SeekBarCompat slider;

    private Unbinder unbinder;
    private Configuration configuration;
    private Application application;

    public static ChangeAccessTimeFragment newInstance(String configuration, String appName) {
        ChangeAccessTimeFragment fragment = new ChangeAccessTimeFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        args.putString(APP_NAME_KEY, appName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = new Gson().fromJson(requireArguments().getString(CONFIGURATION_KEY), Configuration.class);
        String name = requireArguments().getString(APP_NAME_KEY);
        for (Application app : configuration.getProfile().getApplicationControl().getApplication()) {
            if (app.getName() != null && app.getName().equals(name)) {
                application = app;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_access_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        title.setText(configuration.getProfile().getName());
        if (application != null) {
            appName.setText(application.getDisplayName());
            imageHelper.loadApplicationIcon(application.getName(), imageView);
            blockType.setText(application.getAccessType() == AccessType.DISABLED ? R.string.app_blocked : R.string.app_scheduled);
        }
        minutes.setText(String.valueOf(slider.getProgress()));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minutes.setText(String.valueOf(progress));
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
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    public void cancel() {
        close();
    }

    public void allow() {
        if (application == null || application.getAccessTime() == null || slider.getProgress() == 0) {
            close();
            return;
        }
        AccessTime accessTime = application.getAccessTime();
        accessTime.setDuration(accessTime.getDuration() + slider.getProgress() * 60);
        endpointService.updateApp(configuration.getProfile().getDeviceId(), application)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateAppResponse, this::onUpdateAppError);
    }

    private void onUpdateAppResponse(AppsResponse response) {
        if (!isAdded()) {
            return;
        }
        if ("SUCCESS".equals(response.getStatus())) {
            close();
        } else {
            showSnackBar(getString(R.string.configuration_not_send));
        }
    }

    private void onUpdateAppError(Throwable throwable) {
        Timber.d(throwable);
        onUpdateAppResponse(new AppsResponse());
    }

    /** The screen is the only one of its activity when a notification opened it. */
    private void close() {
        if (getParentFragmentManager().getBackStackEntryCount() > 1) {
            getParentFragmentManager().popBackStack();
        } else {
            requireActivity().finish();
        }
    }
}
