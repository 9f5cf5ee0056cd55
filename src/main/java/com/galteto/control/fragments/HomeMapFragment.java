package com.galteto.control.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.App;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.R;
import com.galteto.control.events.ui.GetBasicConfigurationsEvent;
import com.galteto.control.events.ui.ReloadConfigurationAndViews;
import com.galteto.control.fragments.device.AddDeviceFragment;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.services.BluetoothConnectionService;
import com.galteto.control.utils.ConfigurationHelper;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The signed-in home: one entry per device of the family not hidden in the settings; choosing one opens its screen. */
public class HomeMapFragment extends BaseFragment {
    @Inject
    public ConfigurationHelper configurationHelper;

    RelativeLayout mainMap;
    Button mapType;
    ImageButton show_toolbar;
    RecyclerView mainViews;
    RelativeLayout progressView;
    RelativeLayout buyView;
    ProgressBar locationUpdateProgress;
    HorizontalScrollView profileScroll;
    LinearLayout profileLayout;
    FlexboxLayout profileOptionLayout;
    RelativeLayout main;

    private Unbinder unbinder;
    private List<BasicConfigurationInfo> configurationInfos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new HomeMapRunnable(this, 0));
        view.post(new HomeMapRunnable(this, 4));
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /** The button over the devices shows or hides their bar (nothing once the screen has given way, e.g. to "no internet"). */
    public void setupBottomToolbar() {
        if (show_toolbar == null) {
            return;
        }
        show_toolbar.setOnClickListener(v -> profileScroll.setVisibility(
                profileScroll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    /** An account without devices goes on to adding one. */
    public void checkAccountStatus() {
        if (isAdded() && configurationInfos != null && configurationInfos.isEmpty()) {
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.container, AddDeviceFragment.newInstance(true, true)).commit();
        }
    }

    public static void closeCheckinOptions2(HomeMapFragment fragment) {
        if (fragment.profileOptionLayout != null) {
            fragment.profileOptionLayout.setVisibility(View.GONE);
        }
    }

    public static void handleEventRefresh(HomeMapFragment fragment) {
        onViewCreatedAction(fragment);
    }

    /** Downloads the family's devices; they come back as a {@link GetBasicConfigurationsEvent}. */
    public static void onViewCreatedAction(HomeMapFragment fragment) {
        if (fragment.progressView != null) {
            fragment.showMainLoading(fragment.progressView);
            fragment.configurationHelper.downloadConfigurationsInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetBasicConfigurationsEvent event) {
        if (profileLayout == null) {
            return;
        }
        hideMainLoading(progressView);
        if (!"SUCCESS".equals(event.getStatus()) || event.getConfigurationInfos() == null) {
            showSnackBarError(event.getStatus());
            return;
        }
        showDevices(event.getConfigurationInfos());
        profileLayout.post(new HomeMapRunnable(this, 1));
        // the family's BT tags (stored in BLE_LIST with the devices) are kept connected by the service
        if (event.getConfigurationInfos().stream().anyMatch(BasicConfigurationInfo::isBtTag)) {
            ContextCompat.startForegroundService(requireContext(), new Intent(requireContext(), BluetoothConnectionService.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ReloadConfigurationAndViews event) {
        eventBus.removeStickyEvent(event);
        if (getView() != null) {
            getView().post(new HomeMapRunnable(this, 3));
        }
    }

    void showDevices(List<BasicConfigurationInfo> infos) {
        configurationInfos = infos;
        profileLayout.removeAllViews();
        for (BasicConfigurationInfo info : infos) {
            if (sharedPreferences.getBoolean("is_hidden_" + info.getDeviceId(), false)) {
                continue;
            }
            TextView entry = new TextView(requireContext());
            entry.setText(info.getName());
            entry.setOnClickListener(v -> openDevice(info));
            profileLayout.addView(entry);
        }
    }

    /** The device's map screens read it from the "activeProfile" argument, as FragmentMapWatch.newInstance puts it. */
    public static Fragment withProfile(Fragment screen, BasicConfigurationInfo info) {
        screen.setArguments(new FragmentMapWatch().newInstance(info).getArguments());
        return screen;
    }

    /** A child phone opens its dashboard, an invited parent the parent map, a BT tag or a car its own map, any other device the watch map. */
    void openDevice(BasicConfigurationInfo info) {
        closeCheckinOptions2(this);
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setActiveProfile(info);
        }
        Fragment screen = info.isChildApp() ? new FragmentDashboardChild().newInstance(info)
                : info.isParentApp() ? new FragmentMapParent().newInstance(info)
                : info.isBtTag() ? withProfile(new FragmentMapBle(), info)
                : "AUTO_GPS".equals(info.getPresentationGroup()) ? withProfile(new FragmentMapAuto(), info)
                : new FragmentMapWatch().newInstance(info);
        getParentFragmentManager().beginTransaction().replace(R.id.container, screen).addToBackStack(null).commit();
    }
}
