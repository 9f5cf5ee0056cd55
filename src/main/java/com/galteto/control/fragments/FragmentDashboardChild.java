/*
 * Shows one child device's dashboard: a scrolling list of tiles (a refresh header, weekly stats,
 * map, app statistics, app usage, websites and YouTube) backed by ViewsAdapter, with an in-app
 * message banner above it and pull-to-refresh. onCreate reads the profile from the arguments and
 * starts configuration and statistics downloads through ConfigurationHelper. The activity-scoped
 * DashboardViewModel holds the downloaded configuration, statistics and activity list, and when
 * its showDashboard flag turns true the observer copies them and startFragments builds the tiles.
 * EventBus events drive the rest: a successful configuration event fills the model and sets that
 * flag, activity downloads update the active profile, and refresh events rebuild or redraw the
 * adapter.
 */
package com.galteto.control.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.ProfileActionActivity;
import com.galteto.control.databinding.FragmentDashboardChildBinding;
import com.galteto.control.enums.LicenseStatus;
import com.galteto.control.enums.MenuItemType;
import com.galteto.control.events.DeactivateMap;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.HideLoading;
import com.galteto.control.events.ShowLoading;
import com.galteto.control.fragments.actions.stats.AppsStatisticFragment;
import com.galteto.control.fragments.actions.stats.AppsUsageStatisticFragment;
import com.galteto.control.fragments.actions.stats.DefaultStatisticWWWFragment;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.ChangeScreen;
import com.galteto.control.models.DashboardViewModel;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.DeviceActivity;
import com.galteto.control.models.InAppMessageText;
import com.galteto.control.models.RefreshMap;
import com.galteto.control.models.RefreshMessagingValues;
import com.galteto.control.models.RefreshViewsAdapter;
import com.galteto.control.models.billing.Payment;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.stats.Statistic;
import com.galteto.control.responses.DeviceActivityResponse;
import com.galteto.control.utils.ChangeName;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.DeviceActivityResponseEvent;
import com.galteto.control.utils.DeviceInfo;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.PaymentHelper;
import com.galteto.control.utils.PreloadLinearLayoutManager;
import com.galteto.control.utils.ShowActivities;
import com.galteto.control.views.adapters.DragItemTouchHelper;
import com.galteto.control.views.adapters.ViewsAdapter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FragmentDashboardChild extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created together with the adapter in startFragments and cleared in onDestroyView; onRefresh
     * and onRefreshWithoutNotif read scroll positions from it, so it is null until the tiles
     * exist.
     */
    LinearLayoutManager llm;
    /**
     * Root view, kept so onDestroyView can detach all of its children.
     */
    View viewGlobal;

    @Inject
    public ConfigurationHelper configurationHelper;

    private DatebaseHelper databaseHelper;
    /**
     * Copied from the model when the dashboard is shown; while it is null, showTileContents
     * returns without adding any tile bodies.
     */
    Configuration config;
    /**
     * Rebuilt from the "activeProfile" JSON argument; onCreate and onCreateView read its device id
     * without a null check, so the fragment has to be created through newInstance or with that
     * argument set.
     */
    private BasicConfigurationInfo activeProfile;
    List<Statistic> statistics;
    /**
     * From the "FromBuyScreen" argument; when true, onViewCreated asks for a refresh straight
     * away.
     */
    private boolean fromBuy = false;
    /**
     * One-shot flag from the "openMap" argument; onViewCreated resets it before opening the map,
     * so the map opens once and not again on every view recreation.
     */
    private boolean openMap = false;
    /**
     * Set when the device status reports protection off or missing; from then on, taps on any tile
     * except MAP show the no-protection dialog instead.
     */
    private boolean noProtection = false;
    /**
     * Makes the device status request in onViewCreated run once per fragment instance, not once
     * per view recreation.
     */
    private boolean dialogWasShown = false;

    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment and is shared
     * with other fragments of the same activity; that is why cached data is reset when the device
     * id changes.
     */
    DashboardViewModel model;

    /**
     * Null means the tiles have not been built; startFragments only builds a new adapter while
     * this is null, and notifyParentAdapter and onDestroyView null it to force a rebuild.
     */
    ViewsAdapter adapterViews = null;
    private FragmentDashboardChildBinding binding;

    /**
     * Unsubscribed in onPause and onStop if it is set and still active.
     */
    Subscription subscription;

    /**
     * Created empty in onCreate and handed to every ViewsAdapter this fragment builds.
     */
    List<View> refreshL;

    /**
     * Built right after the adapter; the drag callback given to ViewsAdapter calls startDrag on
     * it, so rows can be reordered by dragging.
     */
    protected ItemTouchHelper mItemTouchHelper;
    /**
     * Collects the Rx requests and the progress animation. onDestroyView uses clear rather than
     * unsubscribe, so the composite stays usable for requests made by the next view.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public DeviceInfo deviceInfo;

    @Inject
    public PaymentHelper paymentHelper;

    /**
     * Last no-protection dialog shown; notifyParentAdapter dismisses it before rebuilding the
     * tiles.
     */
    private AlertDialog globalDialog;

    private static final String TAG = "FragmentDashboardChild";

    /**
     * ViewModels created with this fragment as owner get empty creation extras, so no arguments
     * bundle or saved state is offered to their factories.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Although this is an instance method, it returns a new fragment whose profile is serialized
     * to JSON under the "activeProfile" key that onCreate reads back. The "FromBuyScreen" and
     * "openMap" flags are not set here, so both default to false.
     */
    public FragmentDashboardChild newInstance(BasicConfigurationInfo param1) {
        FragmentDashboardChild fragment = new FragmentDashboardChild();
        Bundle args = new Bundle();
        String json = new Gson().toJson(param1);
        args.putString("activeProfile", json);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only once the tiles exist. It closes any open dialog, then drops the adapter so that
     * startFragments builds a fresh one from the current profile, configuration and statistics.
     */
    public void notifyParentAdapter() {
        if (adapterViews != null) {
            Timber.d("reload notify");
            if (globalDialog != null) globalDialog.dismiss();
            adapterViews = null;
            startFragments();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreateTest");
        // Injection has to happen before the configurationHelper calls below, which would
        // otherwise run on a null field.
        App.getInstance().getAppComponent().inject(this);
        if (getArguments() != null) {
            Gson gson = new Gson();
            String json = getArguments().getString("activeProfile");
            activeProfile = gson.fromJson(json, BasicConfigurationInfo.class);
            fromBuy = getArguments().getBoolean("FromBuyScreen", false);
            openMap = getArguments().getBoolean("openMap", false);
        }
        // Starts the statistics and configuration downloads for this device as soon as the
        // fragment is created, before any view exists.
        configurationHelper.getDevicesAppStats(activeProfile.getDeviceId());
        configurationHelper.getConfiguration(activeProfile.getDeviceId(), 3);
        refreshL = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentDashboardChildBinding.inflate(getLayoutInflater());
        View frameLayout = binding.getRoot();

        if (getActivity() != null) {
            // Scoped to the activity, so a dashboard shown again for the same device reuses what
            // was already downloaded.
            model = new ViewModelProvider(getActivity()).get(DashboardViewModel.class);
            binding.progress.bringToFront();

            // When the model last served another device, its cached statistics, app and
            // communication data and icon attempts are cleared and the new id is stored. For
            // example, after showing device A and then opening device B, the tiles for B do not
            // read A's cached data.
            if (model != null && model.getDeviceID() == null || model != null && !activeProfile.getDeviceId().equals(model.getDeviceID())) {
                model.setStatistics(null);
                model.setAppStatDTO(null);
                model.setCommStatDTO(null);
                model.setIconsTryedToDownload(null);
                model.setDeviceID(activeProfile.getDeviceId());
            }

            binding.swipeContainer.setOnRefreshListener(this);
            binding.swipeContainer.setNestedScrollingEnabled(false);

            binding.swipeContainer.setColorSchemeResources(R.color.accent,
                    android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark);

            if (model != null) {
                // When the flag becomes true, the configuration and statistics are copied from the
                // model, the tiles are built if the fragment is visible, and cached device
                // activity details are applied to the profile.
                model.getshowDashboard().observe(getViewLifecycleOwner(), showDashBoard -> {
                    if (showDashBoard != null && showDashBoard) {
                        config = model.getConfiguration();
                        statistics = model.getStatistics();
                        initSMSandCallPermissions();
                        if (configurationHelper.getDevicesActivityDetails(2) != null) {
                            onDeviceActivityDownloadSuccess(configurationHelper.getDevicesActivityDetails(3));
                        }
                    }
                });
            }
        }

        // Starts the short location progress bar animation each time the view is created.
        showProgressRefresh();
        viewGlobal = frameLayout;
        return frameLayout;
    }

    @Override
    public void onDestroyView() {
        // Releases the views and the adapter, so the next onCreateView builds a new adapter
        // against the new binding rather than reusing one tied to destroyed views.
        if (llm != null) {
            llm.removeAllViews();
            llm = null;
        }
        if (adapterViews != null) {
            adapterViews = null;
        }
        if (viewGlobal != null) {
            ((ViewGroup) viewGlobal).removeAllViews();
            viewGlobal = null;
        }
        if (subscriptions.hasSubscriptions() && !subscriptions.isUnsubscribed()) {
            subscriptions.clear();
        }
        super.onDestroyView();
    }


    /**
     * Sticky, so a loading request posted before this fragment registered still arrives; removing
     * it stops it from being delivered again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final ShowLoading event) {
        eventBus.removeStickyEvent(event);
        showLoadingEv();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Does nothing until the tiles are built. The timeout is kept in shared preferences, so it
     * holds across fragment recreations. For example, a pull at time t stores t+30000 ms, and a
     * second pull 10 seconds later skips the request but still stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (adapterViews != null && model != null && binding.mainViews != null && binding.swipeContainer != null) {
            // status updates are requested at most once every 30 seconds
            long lastApiUpdate = sharedPreferences.getLong("INIT_UPDATE_TIMEOUT", 0);
            if (lastApiUpdate <= DateTime.now().getMillis()) {
                sharedPreferences.edit().putLong("INIT_UPDATE_TIMEOUT", DateTime.now().plusSeconds(30).getMillis()).apply();
                // The parent device id comes from preferences and falls back to parentDeviceId. On
                // success, the cached statistics in the model are cleared and fresh activity
                // details and app statistics are forced, so the tiles reload from new data.
                Subscription subscription = endpointService.initUpdateDeviceStatus(activeProfile.getDeviceId(), sharedPreferences.getString("parent_device_id", parentDeviceId))
                        .subscribeOn(Schedulers.io())
                        .subscribe((response) -> {
                            model.setStatistics(null);
                            model.setAppStatDTO(null);
                            model.setCommStatDTO(null);
                            model.setIconsTryedToDownload(null);
                            configurationHelper.forceGetDevicesActivityDetails(22);
                            if (activeProfile != null && activeProfile.getDeviceId() != null)
                                configurationHelper.forceGetDevicesAppStats(activeProfile.getDeviceId());
                        }, (e) -> {
                            Timber.e(e, "initUpdateDeviceStatus");
                        });
                subscriptions.add(subscription);
            }
            llm.findFirstVisibleItemPosition();
            // The spinner is stopped after 500 ms whether or not a request was sent; the results
            // arrive later through the download events.
            binding.swipeContainer.postDelayed(() -> {
                binding.swipeContainer.setRefreshing(false);
            }, 500);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (fromBuy)
            onRefresh();
        if (!dialogWasShown) {
            dialogWasShown = true;
            // Reads the device status once. A response reporting one particular device version is
            // ignored; otherwise a null or false protection status marks the device as unprotected
            // for the tile click handler.
            Subscription subscription = endpointService.getDeviceStatusParams(activeProfile.getDeviceId()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(response -> {
                        if (response != null && response.getDeviceVersion() != null
                                && response.getDeviceVersion().contains("Huawei Parental Control")) {
                            return;
                        }
                        if (response.getProtectionStatus() != null && response.getProtectionStatus()) {
                            response.getMonitoringStatus().contains("0");
                        } else {
                            noProtection = true;
                        }
                    }, e -> {
                        Timber.d("test response monitor status" + e);
                    });
            subscriptions.add(subscription);
        }
        // The banner is filled on every view creation, because the binding and its listeners are
        // new each time.
        setupInAppMessages();
        if (openMap) {
            openMap = false;
            launchHomeMap();
        }
    }

    protected void showLoadingEv() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    /**
     * Tiles are listed in a fixed order: the refresh header (only if a context exists), seven-day
     * stats, map, app usage, last apps, apps, websites and YouTube. Each view's tag is how the
     * click handler below tells the tiles apart.
     */
    public void startFragments() {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, 20, 20);
        FrameLayout frame = null;
        if (getContext() != null) {
            frame = new FrameLayout(getContext());
        } else if (getActivity() != null) {
            frame = new FrameLayout(getActivity());
        }

        List<View> fragments = new ArrayList<>();
        binding.childFragmentMAP.setTag("MAP");
        binding.childFragmentAPP.setTag("APP");
        binding.childFragmentWWW.setTag("WWW");
        binding.childFragmentYT.setTag("YT");
        binding.childFragmentAPPMAIN.setTag("APP_MAIN");
        binding.childFragmentAPPSTATS.setTag("APP_USAGE");
        binding.childFragmentSTATS.setTag("STATS");
        binding.childFragmentSEVENDAYS.setTag("STATS_SEVEN");
        if (frame != null)
            frame.setTag("REFRESH");
        if (frame != null)
            fragments.add(frame); // refresh header
        fragments.add(binding.childFragmentSEVENDAYS);
        fragments.add(binding.childFragmentMAP);
        fragments.add(binding.childFragmentAPPSTATS);
        fragments.add(binding.childFragmentAPP);
        fragments.add(binding.childFragmentAPPMAIN);
        fragments.add(binding.childFragmentWWW);
        fragments.add(binding.childFragmentYT);
        // Tile bodies are added on every call, even when the adapter already exists.
        showTileContents();
        if (adapterViews == null) {
            // The adapter is built only after a fresh device status response arrives, on the main
            // thread, and that response is passed into the adapter.
            Subscription subscription = endpointService.getDeviceStatusParams(activeProfile.getDeviceId()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(response -> {
                        adapterViews = new ViewsAdapter(fragments, getActivity(), holder -> mItemTouchHelper.startDrag(holder),
                                getChildFragmentManager(), view -> {
                            // The click handler first checks protection. If protection is on, it
                            // lets the tile open when the license type is known and at least one
                            // of these holds: the license is not MISSING, a payment exists for the
                            // device, the "SHOW_BLURRY" flag for this device is not set, or there
                            // is no context. For example, a MISSING license with no payment and
                            // the flag set leads to the buy screen instead.
                            if (noProtection && !view.getTag().toString().equals("MAP")) {
                                showDialogAboutNoProtection();
                            } else if (view != null && view.getTag() != null && activeProfile.getLicense(sharedPreferences) != null) {
                                Payment payment = paymentHelper.getPayment(activeProfile.getDeviceId());
                                if (activeProfile.getLicense(sharedPreferences).getLicenseType() != null &&
                                        (activeProfile.getLicense(sharedPreferences).getLicenseType() != LicenseStatus.MISSING || payment != null ||
                                                !sharedPreferences.getBoolean("SHOW_BLURRY" + activeProfile.getDeviceId(), false) || getContext() == null)) {
                                    String viewTag = view.getTag().toString();
                                    // Each tile tag maps to one action: MAP opens the map in
                                    // place, REFRESH runs a pull refresh, and the other tags post
                                    // a ShowActivities event with the matching action type for the
                                    // host to open.
                                    switch (viewTag) {
                                        case "MAP":
                                            launchHomeMap();
                                            break;
                                        case "APP":
                                            eventBus.post(new ShowActivities(ProfileActionActivity.ActionType.APPSLASTTIME));
                                            break;
                                        case "WWW":
                                            eventBus.post(new ShowActivities(ProfileActionActivity.ActionType.WWW));
                                            break;
                                        case "YT":
                                            eventBus.post(new ShowActivities(ProfileActionActivity.ActionType.YT));
                                            break;
                                        case "APP_USAGE":
                                            eventBus.post(new ShowActivities(ProfileActionActivity.ActionType.APPS_USAGE));
                                            break;
                                        case "APP_MAIN":
                                            eventBus.post(new ShowActivities(ProfileActionActivity.ActionType.APPS));
                                            break;
                                        case "REFRESH":
                                            onRefresh();
                                            break;
                                        case "MAPREFRESH":
                                            for (int i = 0; i < fragments.size(); i++) {
                                                adapterViews.notifyDataSetChanged();
                                            }
                                            break;
                                    }
                                } else {
                                    // The buy screen receives the profile as JSON, the first ten
                                    // characters of the license's validTo as the expiry, and trial
                                    // set to false.
                                    Gson gson = new Gson();
                                    Intent intent = new Intent(getContext(), BuySubscriptionActivity.class);
                                    intent.putExtra("configuration_key", gson.toJson(activeProfile));
                                    intent.putExtra("expireDate", activeProfile.getLicense().getValidTo().substring(0, 10));
                                    intent.putExtra("trial", false);
                                    getContext().startActivity(intent);
                                }
                            }
                        }, activeProfile,
                                configurationHelper, config, endpointService, statistics,
                                refreshL, getActivity(), response);

                        // Prefetches three rows ahead so tiles below the screen are laid out
                        // before they scroll into view.
                        llm = new PreloadLinearLayoutManager(getContext());
                        llm.setItemPrefetchEnabled(true);
                        llm.setInitialPrefetchItemCount(3);
                        binding.mainViews.setLayoutManager(llm);
                        binding.mainViews.setAdapter(adapterViews);
                        // DragItemTouchHelper wraps the adapter so that drag gestures on the list
                        // reorder its tiles.
                        mItemTouchHelper = new ItemTouchHelper(new DragItemTouchHelper(adapterViews));
                        mItemTouchHelper.attachToRecyclerView(binding.mainViews);
                        // Sets the host's title to the summary once the list is in place.
                        eventBus.post(new ChangeName(getString(R.string.summary_title)));
                    }, e -> {
                        Timber.d("test response monitor status" + e);
                    });
            subscriptions.add(subscription);
        }
    }

    // The tiles' bodies, while they are still in the layout: the statistic screens in their dashboard form (mainView),
    // each showing what it downloads for the child: the week's app statistics with the configuration's apps (the last
    // installed first for "last apps"), the apps' use, the week's websites and YouTube films.
    private void showTileContents() {
        if (config == null || getView() == null || getView().findViewById(R.id.child_fragment_APP) == null
                || getChildFragmentManager().findFragmentById(R.id.child_fragment_APP) != null) {
            return;
        }
        String configuration = new Gson().toJson(config);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.child_fragment_APP, AppsStatisticFragment.newInstance(true, configuration, true))
                .replace(R.id.child_fragment_APP_MAIN, AppsStatisticFragment.newInstance(true, configuration, false))
                .replace(R.id.childFragmentAPPSTATS, AppsUsageStatisticFragment.newInstance(true, configuration, false))
                .replace(R.id.child_fragment_WWW, DefaultStatisticWWWFragment.newInstance(true, configuration, false, "app_usage_web"))
                .replace(R.id.child_fragment_YT, DefaultStatisticWWWFragment.newInstance(true, configuration, false, "app_usage_yt"))
                .replace(R.id.child_fragment_SEVEN_DAYS, AppsStatisticFragment.newInstance(true, configuration, false))
                .commitNow();
    }

    /**
     * Same sticky handling as ShowLoading: it is removed so it does not hide the progress again on
     * a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final HideLoading event) {
        eventBus.removeStickyEvent(event);
        hideLoadingEv();
    }

    private void hideLoadingEv() {
        binding.progress.setVisibility(View.GONE);
    }

    /**
     * Builds the tiles only while the fragment is visible and hides the loading indicator first.
     */
    private void initSMSandCallPermissions() {
        if (isVisible()) {
            binding.progress.setVisibility(View.GONE);
            startFragments();
        }
    }

    /**
     * Runs on the posting thread. Only a successful event with a configuration is used, and only
     * while the fragment is attached. The configuration is stored, the statistics are reset to an
     * empty list, and the matching cached device activity is reapplied to the profile.
     */
    @Subscribe
    public void onEvent(GetSingleConfigurationEvent event) {
        if (isAdded() && event.getStatus().equals("SUCCESS") && event.getConfiguration() != null) {
            model.setConfiguration(event.getConfiguration());
            model.setStatistics(new ArrayList<>());
            if (model.getActivityList() != null) {
                Timber.d("device activity not null");
                for (DeviceActivity activity : model.getActivityList()) {
                    if (activity != null && activity.getDeviceId() != null && activeProfile != null && activeProfile.getDeviceId().equals(activity.getDeviceId())) {
                        Timber.d("update activity dashboard %s", activity);
                        activeProfile.setDeviceActivity(activity);
                    }
                }
            }
            if (model != null && model.getConfiguration() != null && model.getshowDashboard() == null ||
                    !model.getshowDashboard().getValue()) {
                // Setting the flag triggers the observer from onCreateView, which builds the
                // tiles.
                model.setshowDashboard(true);
            }
            // An existing adapter gets the new profile and configuration in place, and the spinner
            // is stopped without sending another status request.
            if (adapterViews != null) {
                adapterViews.setActiveProfile(activeProfile);
                adapterViews.setConfiguration(model.getConfiguration());
                onRefreshWithoutNotif();
            }
        }
    }

    @Subscribe
    public void onEvent(RefreshViewsAdapter message) {
        // Builds tiles only if no adapter exists, but always tries to add the tile bodies.
        startFragments();
    }

    /**
     * Posted by the banner itself after a message is dismissed, so the banner is shown again and
     * filled with the next stored message, or hidden if none is left.
     */
    @Subscribe
    public void onEvent(RefreshMessagingValues message) {
        binding.push.getRoot().setVisibility(View.VISIBLE);
        setupInAppMessages();
    }

    /** The family's activity as downloaded again (pull to refresh, a device status update). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceActivityResponseEvent event) {
        if (model != null && "SUCCESS".equals(event.getDeviceActivityResponse().getStatus())) {
            onDeviceActivityDownloadSuccess(event.getDeviceActivityResponse());
        }
    }

    /**
     * Any activity entry whose device id matches the profile is applied to it; if several match,
     * the last one wins. The whole list is also stored in the model so a later configuration event
     * can reapply it.
     */
    private void onDeviceActivityDownloadSuccess(DeviceActivityResponse response) {

        for (DeviceActivity activity : response.getDeviceActivityList()) {
            if (activity != null && activity.getDeviceId() != null && activeProfile != null &&
                    activeProfile.getDeviceId().equals(activity.getDeviceId())) {
                Timber.d("update activity dashboard %s", activity);
                activeProfile.setDeviceActivity(activity);
            }
        }
        model.setActivityList(response.getDeviceActivityList());
        if (adapterViews != null)
            adapterViews.notifyDataSetChanged();
    }

    /**
     * Like onRefresh, but it sends no status request and stops the spinner only after a one-second
     * delay.
     */
    private void onRefreshWithoutNotif() {
        if (adapterViews != null && model != null && binding.mainViews != null && binding.swipeContainer != null) {
            int firstVisiblePosition = llm.findFirstVisibleItemPosition();
            // only stop the refresh indicator when the list is scrolled to the very top
            if (firstVisiblePosition == 0 && llm.findViewByPosition(firstVisiblePosition) != null
                    && llm.findViewByPosition(firstVisiblePosition).getTop() == 0) {
                binding.swipeContainer.postDelayed(() -> {
                    binding.swipeContainer.setRefreshing(false);
                }, 1000);
            }
        }
    }

    @Subscribe
    public void onEvent(DeactivateMap message) {
        // Pops the child fragment back stack when the map is deactivated.
        getChildFragmentManager().popBackStack();
    }

    @Subscribe
    public void onEvent(RefreshMap message) {
        // Redraws every tile so the map tile shows new data.
        adapterViews.notifyDataSetChanged();
    }

    /**
     * Reads the stored message for this device from DatebaseHelper as a JSON map with "content",
     * "icon", "action" and "actionValue" keys, and shows its text and optional icon, loaded from
     * its URL with Picasso. Localized texts from the remote config key "in_app_messages_text" are
     * picked by an upper-case language code: the "selected_language" preference, else the device
     * language, else "PL". For example, with no preference and a German device, "DE" is looked up.
     * When no message is stored, the banner is hidden.
     */
    private void setupInAppMessages() {

        Type apiType = new TypeToken<Map<String, String>>() {
        }.getType();
        databaseHelper = new DatebaseHelper(getContext());
        if (databaseHelper.getData(activeProfile.getDeviceId()) != null) {
            Map<String, String> messageMap = new Gson().fromJson(databaseHelper.getData(activeProfile.getDeviceId()), apiType);
            Timber.d("get value messaging" + messageMap.get("deviceId") + " " + messageMap.get("content") + activeProfile.getDeviceId());
            binding.push.pushTextValue0.setText(messageMap.get("content"));

            if (messageMap.get("icon") != null)
                Picasso.get().load(messageMap.get("icon")).into(binding.push.pushIcon);

            Type inAppMessageTextType = new TypeToken<Map<String, InAppMessageText>>() {
            }.getType();
            Map<String, InAppMessageText> inappMessageTextMap = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("in_app_messages_text"), inAppMessageTextType);

            String defaultLocale = Locale.getDefault().getLanguage();
            if (defaultLocale.isEmpty())
                defaultLocale = "PL";
            InAppMessageText currentText = null;
            String locale = sharedPreferences.getString("selected_language", defaultLocale).toUpperCase();
            if (inappMessageTextMap != null)
                currentText = inappMessageTextMap.get(locale);

            // Known actions swap in a fixed icon and the localized text when one exists for that
            // language. black_week switches the banner to an image-only promo with its own close
            // button.
            switch (messageMap.get("action")) {
                case "limits":
                    binding.push.pushIcon.setImageResource(R.drawable.m2);
                    if (currentText != null)
                        binding.push.pushTextValue0.setText(currentText.getLimit());
                    break;
                case "qr": {
                    if (currentText != null)
                        binding.push.pushTextValue0.setText(currentText.getAdmin());
                    break;
                }
                case "buy": {
                    binding.push.pushIcon.setImageResource(R.drawable.m1);
                    if (currentText != null)
                        binding.push.pushTextValue0.setText(currentText.getBuy());
                    break;
                }
                case "zones": {
                    binding.push.pushIcon.setImageResource(R.drawable.m3);
                    if (currentText != null)
                        binding.push.pushTextValue0.setText(currentText.getZones());
                    break;
                }
                case "profile": {
                    binding.push.pushIcon.setImageResource(R.drawable.m4);
                    if (currentText != null)
                        binding.push.pushTextValue0.setText(currentText.getProfile());
                    break;
                }

                case "black_week": {
                    binding.push.pushIcon.setImageResource(R.drawable.ic_outline_cancel_24);
                    binding.push.texts.setVisibility(View.GONE);
                    binding.push.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.promo_banner_background));
                    binding.push.imagesOnly.setVisibility(View.VISIBLE);
                    binding.push.imageContent.setImageResource(R.drawable.promo_banner);
                    // The close button deletes the stored promo, hides the banner and asks for the
                    // next message.
                    binding.push.pushIcon.setOnClickListener(v -> {
                        databaseHelper.removeOnEnter(activeProfile.deviceId, "black_week");
                        binding.push.getRoot().setVisibility(View.GONE);
                        EventBus.getDefault().post(new RefreshMessagingValues());
                        FirebaseAnalytics.send(getContext(), "black_week_message_cancel");
                    });
                    break;
                }
            }
            // Logs an analytics event whose name ends with the action, for example
            // in_app_message_show_zones.
            FirebaseAnalytics.send(getContext(), "in_app_message_show_" + messageMap.get("action"));
            // Swiping to the clamp point dismisses the message for good: it is hidden, its stored
            // entry is deleted, and a refresh event brings up the next message.
            binding.push2.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                @Override
                public void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight) {

                }

                @Override
                public void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight) {
                    binding.push.getRoot().setVisibility(View.GONE);
                    databaseHelper.removeOnEnter(activeProfile.getDeviceId(), messageMap.get("action"));
                    EventBus.getDefault().post(new RefreshMessagingValues());
                }

                @Override
                public void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {

                }

                @Override
                public void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {

                }
            });
            // Tapping the banner opens the screen for the action. Screen changes are posted
            // sticky, so a screen that subscribes later still receives them. "qr" opens the share
            // dialog, and "url" opens the message's actionValue in a browser.
            binding.push.getRoot().setOnClickListener(v -> {
                String action = messageMap.get("action");
                switch (action) {
                    case "alarms":
                        eventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.ALARMS));
                        break;
                    case "contacts":
                        eventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.CONTACTS));
                        break;
                    case "notifications":
                        eventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.NOTIFICATIONS));
                        break;
                    case "limits":
                        eventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.LIMITS));
                        break;
                    case "qr":
                        showQrScreen();
                        break;
                    case "buy": {
                        eventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.BUY_LICENSE));
                        break;
                    }
                    case "applications": {
                        eventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.APPLICATIONS));
                        break;
                    }
                    case "profile": {
                        eventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.PROFILE));
                        break;
                    }
                    case "add_profile": {
                        eventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.ADDPROFILE));
                        break;
                    }
                    case "zones": {
                        eventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.ZONES));
                        break;
                    }
                    case "black_week": {
                        String url = FirebaseRemoteConfig.getInstance().getString("black_week_url");
                        // Falls back to a fixed shop page when the remote URL is empty or is not a
                        // web URL.
                        if (url.isEmpty() || !Patterns.WEB_URL.matcher(url).matches())
                            url = "https://www.shop.example/sklep/";
                        openURL(url);
                        FirebaseAnalytics.send(getContext(), "black_week_message_click");
                        break;
                    }
                    case "url": {
                        String url = messageMap.get("actionValue");
                        openURL(url);
                        break;
                    }
                }
                // After the action, the banner is hidden and the stored message is deleted, except
                // for black_week and one other action, whose entries stay. A refresh event then
                // loads the next message.
                FirebaseAnalytics.send(getContext(), "in_app_message_click_" + messageMap.get("action"));
                binding.push.getRoot().setVisibility(View.GONE);
                if (!"allegro".equals(messageMap.get("action")) && !"black_week".equals(messageMap.get("action")))
                    databaseHelper.removeOnEnter(activeProfile.getDeviceId(), messageMap.get("action"));
                EventBus.getDefault().post(new RefreshMessagingValues());
            });
        } else {
            binding.push.getRoot().setVisibility(View.GONE);
        }
    }

    private void openURL(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void showDialogAboutNoProtection() {
        Timber.d("try to show dialog about protection 1");
        // Stays silent for a device whose license type is unknown or MISSING, so unlicensed
        // devices are not warned about protection.
        if (activeProfile != null && activeProfile.getLicense(sharedPreferences) != null && (activeProfile.getLicense(sharedPreferences).getLicenseType() == null ||
                activeProfile.getLicense(sharedPreferences).getLicenseType() == LicenseStatus.MISSING)) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = null;
        if (inflater != null) {
            dialogLayout = inflater.inflate(R.layout.dialog_permission_info, null);
        }
        if (dialogLayout != null) {
            ImageView image = dialogLayout.findViewById(R.id.image);
            TextView title = dialogLayout.findViewById(R.id.mapInfoDialogTitleText);
            TextView message = dialogLayout.findViewById(R.id.message);
            image.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.prot_off));
            message.setText(R.string.no_protection_enabled_message);
            title.setText(R.string.no_protection);
            // The dialog reuses the permission info layout with the protection-off image and
            // texts; OK only closes it. It is kept so notifyParentAdapter can dismiss it.
            globalDialog = alertDialogBuilder.setView(dialogLayout)
                    .setNegativeButton(android.R.string.ok, (dialogInterface, i) -> {})
                    .show();
        }
    }

    private void showProgressRefresh() {
        binding.locationUpdateProgress.setVisibility(View.VISIBLE);
        binding.locationUpdateProgress.setProgress(0);
        // The counter sits in a one-element array so the lambdas can change it. It grows by 5
        // every 150 ms, so it reaches 100 after 20 ticks, about 3 seconds; the bar is then hidden
        // and takeWhile ends the interval.
        int[] counter = {0};
        Subscription subscription = Observable.interval(150, TimeUnit.MILLISECONDS)
                .takeWhile(progress -> counter[0] < 100)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureBuffer(1000L)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.newThread())
                .subscribe(i1 -> {
                    counter[0] += 5;
                    binding.locationUpdateProgress.setProgress(counter[0]);
                    if (counter[0] >= 100) {
                        binding.locationUpdateProgress.setVisibility(View.GONE);
                    }
                }, e -> {
                });
        subscriptions.add(subscription);
    }

    private void showQrScreen() {
        // The share dialog is only available when the host is HomeActivity; under any other host
        // the tap does nothing.
        if (requireActivity() instanceof HomeActivity) {
            ((HomeActivity) requireActivity()).showShareAccountDialog();
        }
    }

    private void launchHomeMap() {
        // The map replaces the activity's main view and goes on the back stack as "MAP_BACK", so
        // pressing back returns to this dashboard. The title is changed to the map's.
        Fragment fragment = new FragmentMapChild().newInstance(activeProfile, true, 0);
        if (!fragment.isAdded()) {
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_view_layout, fragment, "MAP_BACK");
            transaction.addToBackStack("MAP_BACK");
            transaction.commit();
            eventBus.post(new ChangeName(getString(R.string.map_main)));
        }
    }
}
