package com.galteto.control.fragments.actions.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.BundleBuilder;
import com.galteto.control.databinding.FragmentAppsInstalledBinding;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.DashboardViewModel;
import com.galteto.control.models.TypedApp;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.stats.AppDTO;
import com.galteto.control.models.stats.DateAppUsageDTO;
import com.galteto.control.responses.AppStatResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.views.adapters.AppsStatisticAdapter;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Shows per-day rows of installed apps and app usage for one device's configuration, rebuilt from
 * the usage response on load, on refresh and when the configuration changes.
 */
public class AppsStatisticFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected static final String MAIN_VIEW = "mainView";
    protected static final String CONFIG_KEY = "deviceId";
    public static final String TAG = "AppsInstalledFragment";

    @Inject
    ConfigurationHelper configurationHelper;
    Boolean mainView;
    Configuration config;
    protected boolean isSort;
    protected Map<String, Application> appsMap;
    protected Map<String, InputStream> appIconList;
    List<TypedApp> stats;

    protected List<Application> applications;
    protected List<Application> applicationsTemp;
    private FragmentAppsInstalledBinding binding;
    DashboardViewModel model;
    DateTime now;
    protected AppsInstalledFragment.SortType last_sort;

    public AppsStatisticFragment() {
        // Required empty public constructor
    }

    /**
     * The configuration goes in as a JSON string under CONFIG_KEY, so despite the key name the
     * bundle holds the whole Configuration, not just a device id.
     */
    public static AppsStatisticFragment newInstance(Boolean mainView, String configuration, Boolean sort) {
        AppsStatisticFragment fragment = new AppsStatisticFragment();
        Bundle args = new Bundle();
        args.putBoolean(MAIN_VIEW, mainView);
        args.putString(CONFIG_KEY, configuration);
        args.putBoolean("sort", sort);
        fragment.setArguments(args);
        return fragment;
    }


    public void downloadStats() {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        String end = fmt.print(new DateTime());
        // The window runs from six days back plus ten seconds up to now. For example, if now is
        // 12:00:00 on day N, start is 12:00:10 on day N-6.
        String start = fmt.print(new DateTime().minusDays(6).plus(10000));

        endpointService.getAppUsageStats(start, end, "0", "50", "desc", config.getProfile().getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onAppDownloadSuccess, this::onCommonDownloadError);
    }

    public void onAppDownloadSuccess(AppStatResponse response) {
        // The response is cached per device id before the view check, so it is stored even when
        // the view is already gone.
        sharedPreferences.edit().putString("APP_STAT_ACTIVITY" + config.getProfile().getDeviceId(), new Gson().toJson(response)).apply();

        if (binding.logRecyclerView != null) {


            model.setAppStatDTO(response.getCommStatDTO());

            // The short-circuit keeps index 0 from being read when there are no days. Showing the
            // empty label does not stop the rest of the build.
            if (response.getCommStatDTO() == null || response.getCommStatDTO().getUsageByDate().isEmpty() || ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, 0)).getDetails().isEmpty()) {
                binding.noLogsTextView.setVisibility(View.VISIBLE);
            }
            List<String> dayTime = new ArrayList<>();
            applicationsTemp = new ArrayList<>();
            stats = new ArrayList<>();
            if (model.getConfiguration() != null) {
                this.config = model.getConfiguration();
            }

            if (config != null) {
                this.model.setConfiguration(config);


                // The main view lists at most the three newest installs, because the sort below
                // orders by install time, newest first.
                int maxSize = mainView ? Math.min(config.getProfile().getApplicationControl().getApplication().size(), 3) : config.getProfile().getApplicationControl().getApplication().size();

                applicationsTemp = config.getProfile().getApplicationControl().getApplication();
                // This sorts the configuration's own application list in place.
                Collections.sort(applicationsTemp, AppsStatisticFragment::compareApplicationsByInstallDateDesc);
                for (int i = 0; i < maxSize; i++) {

                    Application application = applicationsTemp.get(i);
                    // appsMap is keyed by Application.getName() and looked up below by usage
                    // package, so a usage row gets a null app unless those strings match.
                    this.appsMap.put(application.getName(), application);
                    // The "year dayOfYear" key allows one day header per calendar day in the
                    // default zone, whether install or usage adds it first.
                    if (!dayTime.contains(new DateTime(application.getInstallDateTime()).getYear() + " " + new DateTime(application.getInstallDateTime()).getDayOfYear())) {
                        // The header is dated one second after the newest install of the day, so
                        // the descending sort puts it ahead of that day's installs.
                        stats.add(new TypedApp(null, null, new DateTime(application.getInstallDateTime()).plus(1000), 1, 2, 0.0));
                        dayTime.add(new DateTime(application.getInstallDateTime()).getYear() + " " + new DateTime(application.getInstallDateTime()).getDayOfYear());
                    }

                    stats.add(new TypedApp(null, application, 1, 0.0));
                    if (mainView && i == maxSize - 1) {
                        binding.logRecyclerView.setPadding(0, 20, 0, 0);
                    }
                }
            } else {
                Timber.i("Config is null");
            }


            for (int j = 0; response.getCommStatDTO() != null && j < response.getCommStatDTO().getUsageByDate().size(); j++) {
                int appsUsedSize = ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDetails().size();


                if (!dayTime.contains(new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDate()).getYear() + " " + new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDate()).getDayOfYear())) {
                    stats.add(new TypedApp(null, null, new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDate()).plus(1000), appsUsedSize, 2, 0.0));
                    dayTime.add(new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDate()).getYear() + " " + new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDate()).getDayOfYear());
                }


                // A day with no details still gets its header. Skipping here also keeps
                // get(appsUsedSize - 1) from reading index -1.
                if (appsUsedSize == 0) {
                    continue;
                }
                // The divider is the larger of the first and last totals, so weights top out at
                // 1.0 whichever way the details are ordered. For totals 300, 120 and 60, the
                // weights are 1.0, 0.4 and 0.2.
                Long divider = ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDetails().get(0).getTotal() > ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDetails().get(appsUsedSize - 1).getTotal() ? ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDetails().get(0).getTotal() : ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDetails().get(appsUsedSize - 1).getTotal();
                for (int i = 0; i < appsUsedSize; i++) {
                    AppDTO obj = ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDetails().get(i);
                    if (obj.getTotal() != null) {
                        double weightPercentage = (obj.getTotal()) / (double) divider;
                        stats.add(new TypedApp(obj, this.appsMap.get(obj.getAppPackage()), new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, j)).getDate() + i), appsUsedSize, 0, weightPercentage));
                    }
                }
            }
            // Rows are only shown when the response has usage days. Installs alone are never
            // displayed.
            if (response.getCommStatDTO() != null && !response.getCommStatDTO().getUsageByDate().isEmpty()) {
                        if (mainView) {
                            binding.logRecyclerView.setPadding(0, 20, 0, 0);
                        }
                        // The sort is descending by date. Entries whose date cannot be resolved
                        // compare equal, and the stable sort leaves them in insertion order.
                        Collections.sort(stats, AppsStatisticFragment::compareTypedAppsByDate);
                        // Count downloaded and used apps under the day header that precedes them
                        int downloadedIndex = 0;
                        for (int k = 0; k < stats.size(); k++) {
                            if (stats.get(k).getType() == 1) {
                                stats.get(downloadedIndex).setDownloaded(stats.get(downloadedIndex).getDownloaded() + 1);
                            } else if (stats.get(k).getType() == 0) {
                                stats.get(downloadedIndex).setUsed(stats.get(downloadedIndex).getUsed() + 1);
                            } else if (stats.get(k).getType() == 2) {
                                downloadedIndex = k;
                            }
                        }
                        // The fragment may have been detached while the request ran.
                        if (getActivity() != null) {
                            binding.noLogsTextView.setVisibility(stats.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                            binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), false));
                            if (isSort) {
                                sort(AppsInstalledFragment.SortType.LAST_GET);
                            }
                        }

                    }
        }


    }


    public void onCommonDownloadError(Throwable t) {
        binding.noLogsTextView.setVisibility(stats.isEmpty() ? View.VISIBLE : View.INVISIBLE);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        if (getArguments() != null) {
            mainView = getArguments().getBoolean(MAIN_VIEW, false);
            // A missing or null string leaves config null, and onResume reads it without a check.
            config = new Gson().fromJson(getArguments().getString(CONFIG_KEY), Configuration.class);
            isSort = getArguments().getBoolean("sort", false);

        }

        this.appsMap = new HashMap<>();
        this.appIconList = new HashMap<>();
        this.stats = new ArrayList<>();
        now = new DateTime();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAppsInstalledBinding.inflate(getLayoutInflater());
        RelativeLayout mView = binding.getRoot();

        applications = new ArrayList<>();

        model = new ViewModelProvider(getActivity()).get(DashboardViewModel.class);
        // On a fresh instance, stats is empty from onCreate. It is only non-empty when the view is
        // recreated for the same fragment, and then the rows are reused without downloading again.
        if (model.getAppStatDTO() != null && stats != null && !stats.isEmpty()) {
            binding.noLogsTextView.setVisibility(View.INVISIBLE);
            binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), true, false));
        } else {
            downloadStats();
        }

        binding.swipeContainer.setOnRefreshListener(this);
        binding.swipeContainer.setColorSchemeResources(R.color.accent,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);


        return mView;
    }

    @Subscribe
    public void onEvent(GetSingleConfigurationEvent event) {
        if ("SUCCESS".equals(event.getStatus())) {
            Timber.d("DOWNLOADED REFRESH");
            // The configuration changed, so the rows are rebuilt from the cached usage DTO instead
            // of being downloaded again.
            this.config = event.getConfiguration();
            this.model.setConfiguration(config);
            stats = new ArrayList<>();
            if (model != null && model.getAppStatDTO() != null && getActivity() != null) {
                // The rebuild touches views, so it is posted to the UI thread.
                getActivity().runOnUiThread(this::refreshStatsOnEvent);
            }
        }
    }

    private void refreshStatsOnEvent() {
        // Wrapping the cached DTO reuses the normal build path, which also rewrites the
        // shared-preferences cache.
        onAppDownloadSuccess(new AppStatResponse(model.getAppStatDTO(), "SUCCESS"));
        if (isSort) {
            sort(AppsInstalledFragment.SortType.LAST_GET);
        }
    }


    @Override
    public void onRefresh() {
        stats = new ArrayList<>();
        downloadStats();
        // The spinner stops after a fixed second, whether or not the request has finished.
        binding.swipeContainer.postDelayed(this::stopRefreshing, 1000);
    }

    private void stopRefreshing() {
        binding.swipeContainer.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result arrives through onEvent, which rebuilds the rows with the new configuration.
        if (config.getProfile().getDeviceId() != null) {
            configurationHelper.getConfiguration(config.getProfile().getDeviceId(), 0);
        }
    }


    public void search(String query) {
        // Only install rows (type 1) and usage rows (type 0) can match, so headers are dropped.
        // Matching is a case-insensitive substring check.
        List<TypedApp> filteredApps = new ArrayList<>();
        for (int i = 0; i < stats.size(); i++) {
            if (stats.get(i).getType() == 1) {
                if (stats.get(i).getApp().getDisplayName().toLowerCase().contains(query.toLowerCase())) {
                    filteredApps.add(stats.get(i));
                }
            } else if (stats.get(i).getType() == 0) {
                if (stats.get(i).getAppDTO().getName().toLowerCase().contains(query.toLowerCase())) {
                    filteredApps.add(stats.get(i));
                }
            }

        }

        binding.noLogsTextView.setVisibility(!filteredApps.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(filteredApps, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), true, false));
    }

    public void sort(AppsInstalledFragment.SortType type) {
        List<TypedApp> sortedApps = new ArrayList<>();
        last_sort = type;
        switch (type) {
            // This keeps install rows and only those headers that counted at least one install.
            // The show-only-downloaded flag is set on the shared objects and stays set until
            // TODATE or BYDATE clears it.
            case LAST_GET:
                for (int i = 0; i < stats.size(); i++) {
                    if (stats.get(i).getType() == 1 || stats.get(i).getType() == 2) {
                        if (stats.get(i).getType() == 1) {
                            sortedApps.add(stats.get(i));
                        } else {
                            if (stats.get(i).getDownloaded() != 0) {
                                TypedApp toAdd = stats.get(i);
                                toAdd.setShow_only_downloaded(true);
                                sortedApps.add(toAdd);
                            }
                        }

                    }

                }
                binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(sortedApps, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), false));
                break;
            case USAGE:
                Collections.sort(applications, AppsStatisticFragment::compareApplicationsByInstallDesc);
                break;
            case ALPHABETICAL:
                for (int i = 0; i < stats.size(); i++) {
                    // Headers carry neither an app nor a DTO, so they are excluded.
                    if (stats.get(i).getAppDTO() != null || stats.get(i).getApp() != null) {
                        sortedApps.add(stats.get(i));
                    }
                }
                Collections.sort(sortedApps, AppsStatisticFragment::compareTypedAppsByName);
                binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(sortedApps, appIconList, getContext(), true, config, getActivity().getSupportFragmentManager(), false));
                break;
            case TODATE:
                for (int i = 0; i < stats.size(); i++) {
                    if (stats.get(i).getDate() != null) {
                        // Only day-of-year is compared, and `now` is fixed in onCreate, so a
                        // fragment kept past midnight still matches the day it was created.
                        if (stats.get(i).getDate().getDayOfYear() == now.getDayOfYear()) {
                            TypedApp toAdd = stats.get(i);
                            toAdd.setShow_only_downloaded(false);
                            sortedApps.add(toAdd);
                        }

                    } else if (stats.get(i).getApp() != null) {
                        if (new DateTime(stats.get(i).getApp().getInstallDateTime()).getDayOfYear() == now.getDayOfYear()) {
                            TypedApp toAdd = stats.get(i);
                            toAdd.setShow_only_downloaded(false);
                            sortedApps.add(toAdd);
                        }

                    }

                }
                binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(sortedApps, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), false));
                break;
            case BYDATE:
                for (int i = 0; i < stats.size(); i++) {
                    // This clears flags left by LAST_GET before the full list is shown.
                    stats.get(i).setShow_only_downloaded(false);

                }

                binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), false));
                break;
        }

    }

    private static int compareApplicationsByInstallDesc(Application applicationA, Application applicationB) {
        return applicationB.getInstallDateTime().compareTo(applicationA.getInstallDateTime());
    }

    private static int compareTypedAppsByName(TypedApp obj1, TypedApp obj2) {
        // Rows that are neither usage nor install get an empty name and sort first.
        String name1 = obj1.getType() == 0 ? obj1.getAppDTO().getName() : obj1.getType() == 1 ? obj1.getApp().getDisplayName() : "";
        String name2 = obj2.getType() == 0 ? obj2.getAppDTO().getName() : obj2.getType() == 1 ? obj2.getApp().getDisplayName() : "";
        return name1.compareTo(name2);
    }

    private static int compareApplicationsByInstallDateDesc(Application applicationA, Application applicationB) {
        return applicationB.getInstallDateTime().compareTo(applicationA.getInstallDateTime());
    }

    /**
     * Usage rows and headers compare by their date, and install rows by install time. The result
     * is descending. Any other type compares as equal.
     */
    private static int compareTypedAppsByDate(TypedApp obj1, TypedApp obj2) {
        Date date2 = null;
        Date date1 = null;
        if (obj1.getType() == 0) {
            date1 = obj1.getDate().toDate();
        } else if (obj1.getType() == 1) {
            date1 = obj1.getApp().getInstallDateTime();
        } else if (obj1.getType() == 2) {
            date1 = obj1.getDate().toDate();
        }
        if (obj2.getType() == 0) {
            date2 = obj2.getDate().toDate();
        } else if (obj2.getType() == 1) {
            date2 = obj2.getApp().getInstallDateTime();
        } else if (obj2.getType() == 2) {
            date2 = obj2.getDate().toDate();
        }
        if (date1 != null && date2 != null) {
            return date2.compareTo(date1);
        } else {
            return 0;
        }

    }
}
