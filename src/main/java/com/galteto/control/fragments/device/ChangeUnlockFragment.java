package com.galteto.control.fragments.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.enums.AccessType;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.responses.AppsResponse;
import com.galteto.control.utils.Const;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * A child asks to unlock a blocked app (the "appUnlock" notification: "configuration" and "app"):
 * allow unlocks it on the device, cancel and finish leave it blocked.
 */
public class ChangeUnlockFragment extends BaseFragment {

    private static final String CONFIGURATION_KEY = "configuration";
    private static final String APP_KEY = "app";

    TextView appName;
    TextView title;
    ImageView imageView;
    ProgressBar progressBar;

    @Inject
    public Picasso picasso;

    private Unbinder unbinder;
    private Configuration configuration;
    private Application application;

    public static ChangeUnlockFragment newInstance(String configuration, String app) {
        ChangeUnlockFragment fragment = new ChangeUnlockFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        args.putString(APP_KEY, app);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        Gson gson = new Gson();
        configuration = gson.fromJson(requireArguments().getString(CONFIGURATION_KEY), Configuration.class);
        application = gson.fromJson(requireArguments().getString(APP_KEY), Application.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_unlock, container, false);
        unbinder = ButterKnife.bind(this, view);
        title.setText(configuration.getProfile().getName());
        appName.setText(application.getDisplayName());
        picasso.load(Const.DOWNLOAD_APPLIACTION_ICON + application.getName()).into(imageView);
        progressBar.setVisibility(View.GONE);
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

    public void finish() {
        close();
    }

    public void allow() {
        application.setAccessType(AccessType.ENABLED);
        progressBar.setVisibility(View.VISIBLE);
        endpointService.updateApp(configuration.getProfile().getDeviceId(), application)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateAppResponse, this::onUpdateAppError);
    }

    private void onUpdateAppResponse(AppsResponse response) {
        if (!isAdded() || progressBar == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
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
