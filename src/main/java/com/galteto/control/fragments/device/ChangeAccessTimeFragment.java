package com.galteto.control.fragments.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.AccessTime;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.responses.ConfigurationResponse;
import com.galteto.control.responses.StatusResponse;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * A child asks for more time on the phone (NotificationCreator.createAskForPermission: "deviceId", ALLOW_TIME_OPEN
 * or the 30 / 60 minutes of ALLOW_TIME_30 / ALLOW_TIME_60): the slider picks the minutes, allow adds them to
 * today's limit of the phone (its global access time) and sends the configuration, cancel leaves the limit as it is.
 */
public class ChangeAccessTimeFragment extends BaseFragment {

    private static final String DEVICE_ID_KEY = "deviceId";
    private static final String MINUTES_KEY = "minutes";

    TextView appName;
    TextView title;
    ImageView imageView;
    TextView blockType;
    TextView minutes;
    SeekBarCompat slider;

    private Unbinder unbinder;
    private Configuration configuration;
    private int addedMinutes;

    public static ChangeAccessTimeFragment newInstance(String deviceId, int minutes) {
        ChangeAccessTimeFragment fragment = new ChangeAccessTimeFragment();
        Bundle args = new Bundle();
        args.putString(DEVICE_ID_KEY, deviceId);
        args.putInt(MINUTES_KEY, minutes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_access_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        slider.setProgress(requireArguments().getInt(MINUTES_KEY));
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
        endpointService.getConfiguration(requireArguments().getString(DEVICE_ID_KEY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfiguration, this::onUpdateError);
        return view;
    }

    private void onConfiguration(ConfigurationResponse response) {
        configuration = response.getConfiguration();
        addedMinutes = 0;
        if (configuration != null && title != null) {
            title.setText(configuration.getProfile().getName());
        }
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
        if (configuration == null || configuration.getProfile().getApplicationControl() == null
                || configuration.getProfile().getApplicationControl().getGlobalAccessTime() == null || slider.getProgress() == 0) {
            close();
            return;
        }
        int today = 1 << (DateTime.now().getDayOfWeek() - 1);
        for (AccessTime accessTime : configuration.getProfile().getApplicationControl().getGlobalAccessTime()) {
            if ((accessTime.getWeekDay() & today) != 0) {
                accessTime.setDuration(accessTime.getDuration() + (slider.getProgress() - addedMinutes) * 60);
            }
        }
        addedMinutes = slider.getProgress();
        endpointService.setConfiguration(sharedPreferences.getString("login", ""),
                        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ").print(DateTime.now()), configuration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateResponse, this::onUpdateError);
    }

    private void onUpdateResponse(StatusResponse response) {
        if (!isAdded()) {
            return;
        }
        if ("SUCCESS".equals(response.getStatus())) {
            close();
        } else {
            showSnackBar(getString(R.string.configuration_not_send));
        }
    }

    private void onUpdateError(Throwable throwable) {
        Timber.d(throwable);
        onUpdateResponse(new StatusResponse("ERROR"));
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
