/*
 * Shows a device's app usage for the past week as a list of day headers, each followed by that
 * day's app sessions, and lets the user filter and re-sort it. downloadStats requests the stats
 * over RxJava, and onAppDownloadSuccess caches the raw response. It then flattens the response
 * into the stats list of TypedApp rows, sorts them newest first, tallies counts onto each header
 * and binds a RecyclerView adapter. The activity-scoped DashboardViewModel keeps the last response
 * and configuration, so a recreated view or a configuration event can rebuild the list without a
 * new request. search and sort build filtered views of stats and swap the adapter, so stats must
 * be filled before they are called.
 */
package com.galteto.control.fragments.actions.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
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
import com.galteto.control.views.adapters.AppsStatisticAdapterUsage;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Implements the pull-to-refresh listener so that a swipe re-runs the download; binding is created
 * in onCreateView and used by every method that touches views.
 */
public class AppsUsageStatisticFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument keys shared by newInstance and onCreate; the value under CONFIG_KEY is a
     * Configuration serialized to JSON with Gson.
     */
    protected static final String MAIN_VIEW = "mainView";
    protected static final String CONFIG_KEY = "deviceId";
    Configuration config;
    @Inject
    ConfigurationHelper configurationHelper;
    Boolean mainView;
    /**
     * Captured once in onCreate; the TODATE sort treats rows on the same day of year as this
     * instant as today.
     */
    DateTime now;
    private FragmentAppsInstalledBinding binding;
    /**
     * Passed unchanged to every adapter this fragment creates.
     */
    protected Map<String, InputStream> appIconList;
    /**
     * Looked up by package name to attach an Application to each session row; a package that isn't
     * in the map gives a null Application.
     */
    protected Map<String, Application> appsMap;
    /**
     * Flattened rows: type 2 is a day header, type 0 is one app session with an AppDTO, and type 1
     * is an install entry read through an Application; the download path here only creates types 0
     * and 2.
     */
    List<TypedApp> stats;
    DashboardViewModel model;
    public static final String TAG = "AppsInstalledFragment";
    protected List<Application> applicationsTemp;
    protected boolean isSort;
    protected List<Application> applications;
    protected AppsInstalledFragment.SortType last_sort;
    /**
     * Holds in-flight requests so that onDestroyView can drop them before the binding is released.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Stores the arguments in a Bundle so they survive fragment recreation; config must be the
     * JSON form of a Configuration.
     */
    public static AppsUsageStatisticFragment newInstance(Boolean mainView, String config, Boolean sort) {
        Bundle args = new Bundle();
        args.putBoolean(MAIN_VIEW, mainView);
        args.putString(CONFIG_KEY, config);
        args.putBoolean("sort", sort);
        AppsUsageStatisticFragment fragment = new AppsUsageStatisticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the window from 6 days back plus 10 seconds up to now, covering seven calendar
     * days; e.g. a call at 12:00:00 on day 7 starts at 12:00:10 on day 1. The network call runs on
     * the io scheduler and the result arrives on the main thread, where views are touched.
     */
    public void downloadStats(){
        String now, weekBefore;
        DateTime weekDateTime = new DateTime().minusDays(6);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        now = fmt.print(new DateTime());
        weekBefore = fmt.print(weekDateTime.plus(10000L));
        subscriptions.add(endpointService.getAppUsageStats(weekBefore, now, "0", "50", "desc", config.getProfile().getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onAppDownloadSuccess, this::onCommonDownloadError));
    }

    /**
     * Caches the raw response as JSON in shared preferences under a key built from the device ID,
     * then rebuilds stats from scratch and binds it; reloadStatsAfterConfig reuses this path with
     * the cached DTO.
     */
    public void onAppDownloadSuccess(AppStatResponse response){
        sharedPreferences.edit()
                .putString("APP_STAT_ACTIVITY" + config.getProfile().getDeviceId(), new Gson().toJson(response))
                .apply();
        if(binding.logRecyclerView == null){
            return;
        }

        // Kept in the activity-scoped model so that onCreateView and onEvent can rebuild the list
        // without a network call.
        model.setAppStatDTO(response.getCommStatDTO());
        // Shows the empty state when there is no data or the first day has no details; building
        // continues, and visibility is set again from stats.isEmpty() once the list is bound.
        if(response.getCommStatDTO() == null || response.getCommStatDTO().getUsageByDate().isEmpty() || ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response, 0)).getDetails().isEmpty()){
            binding.noLogsTextView.setVisibility(View.VISIBLE);
        }
        if(response.getCommStatDTO() == null){
            return;
        }
        List<String> groupDateApp = new ArrayList<>();
        applicationsTemp = new ArrayList<>();
        stats = new ArrayList<>();
        // The model's configuration takes priority over the one from the arguments, and whichever
        // remains is written back so both agree.
        if(model.getConfiguration() != null){ config = model.getConfiguration();}
        if(config != null){ model.setConfiguration(config); }
        // Index of the header that counts are credited to in the tally loop; it starts at 0
        // because a header is expected to sort first.
        int indexWeek =  0;
        for(int groupDate = 0; groupDate < response.getCommStatDTO().getUsageByDate().size(); groupDate++){

            // Number of detail records for this day; it is stored on the header and on each
            // session row of that day.
            int groupApp =  ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getDetails().size();
            // One header entry per calendar day, placed at the end of that day
            if(!groupDateApp.contains(String.valueOf(new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getDate())
                    .getYear()  + " " + new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getDate()).getDayOfYear()))){
                // The header timestamp is 23:59:59 of its day, so the descending sort places it
                // above that day's sessions. The dedupe key is the year plus the day of year, e.g.
                // 2 February gives "<year> 33", so two date groups on the same day share one
                // header.
                stats.add(new TypedApp(null, null,
                        new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getDate()).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59),groupApp, 2, 0d));

                groupDateApp.add(String.valueOf(new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getDate()).getYear()
                        + " " +new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getDate()).getDayOfYear()));
            }

            for(int n = 0; n<((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getTimelineApp().size(); n++) {

                // Only the name, package and total are filled in; the remaining string fields are
                // empty and the flag is false.
                AppDTO app = new AppDTO(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getTimelineApp().get(n).getName(),
                        ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getTimelineApp().get(n).getAppPackage(),
                        ((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getTimelineApp().get(n).getTotal(), "",
                        "", "", "", false);


                // Sessions without a total are dropped; kept rows use the session start time as
                // their date.
                if(app.getTotal() != null) {
                    stats.add(new TypedApp(app, appsMap.get(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getTimelineApp().get(n).getAppPackage()),
                            new DateTime(((DateAppUsageDTO) BundleBuilder.getUsageByDate(response,groupDate)).getTimelineApp().get(n).getStartDate()), groupApp, 0, 0d));
                }

            }
        }

                    // Adds 20 px of top padding when the fragment is shown in the main view.
                    if(mainView){
                        binding.logRecyclerView.setPadding(0,20,0,0);
                    }

                    // Newest entries first
                    Collections.sort(stats, (first, second) -> {
                        // Type 0 and type 2 rows compare by their own date, and type 1 rows by the
                        // Application's install time; returning second minus first puts later
                        // times first.
                        BaseDateTime firstDate;
                        BaseDateTime secondDate = null;
                        if(first.getType() == 0){
                            firstDate = first.getDate();
                        }else if(first.getType() == 1){
                            firstDate = new DateTime(first.getApp().getInstallDateTime().getTime());
                        }else if(first.getType() == 2){
                            firstDate = first.getDate();
                        }else{
                            firstDate = null;
                        }
                        if(second.getType() == 0){
                            secondDate = second.getDate();
                        }else if(second.getType() == 1){
                            secondDate = new DateTime(second.getApp().getInstallDateTime());
                        }else if(second.getType() == 2){
                            secondDate = second.getDate();
                        }
                        Timber.d("compare ->" + first.getType() + ":" + firstDate.getMillis() + ", " + second.getType() + " " + secondDate.getMillis());
                        return (int) (secondDate.getMillis() - firstDate.getMillis());
                    });
                    // Count downloads and usages under the preceding date header
                    for(int i = 0; i < stats.size(); i++){
                        // Walking the sorted list, each header becomes current, and each following
                        // install or session increments its downloaded or used count; e.g. header,
                        // session, session, header, install gives used 2 on the first header and
                        // downloaded 1 on the second.
                        if(stats.get(i).getType() == 1){
                            stats.get(indexWeek).setDownloaded(stats.get(indexWeek).getDownloaded() + 1);
                        }else if(stats.get(i).getType() == 0){
                            stats.get(indexWeek).setUsed(stats.get(indexWeek).getUsed() + 1);
                        }else if(stats.get(i).getType() == 2){
                            indexWeek = i;
                        }
                    }
                    // Views are bound only while attached, because the adapter needs the
                    // activity's fragment manager.
                    if(getActivity() != null) {
                        binding.noLogsTextView.setVisibility(stats.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        DividerItemDecoration dividerItemDecoration =
                                new DividerItemDecoration(binding.logRecyclerView.getContext(), linearLayoutManager.getOrientation());
                        // Refreshes call this again, so the divider is added only once to stop
                        // dividers from stacking.
                        if(binding.logRecyclerView.getItemDecorationCount() == 0) {
                            binding.logRecyclerView.addItemDecoration(dividerItemDecoration);
                        }
                        binding.logRecyclerView.setLayoutManager(linearLayoutManager);
                        binding.logRecyclerView.setAdapter(new AppsStatisticAdapterUsage(stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), false));
                        // When sorting was requested through the arguments, the adapter just set
                        // is replaced by the LAST_GET view.
                        if(isSort){
                            sort(AppsInstalledFragment.SortType.LAST_GET);
                        }
                    }
    }


    /**
     * A failed download leaves the list and the empty-state view as they were.
     */
    public void onCommonDownloadError(Throwable throwable){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before configurationHelper is used in onResume.
        App.getInstance().getAppComponent().inject(this);
        if(getArguments() != null){
            mainView = getArguments().getBoolean(MAIN_VIEW, false);
            // Parses the configuration JSON that newInstance stored.
            config = new Gson().fromJson(getArguments().getString(CONFIG_KEY), Configuration.class);
            isSort = getArguments().getBoolean("sort", false);
        }
        // These collections are created fresh for each fragment instance; stats keeps its rows
        // across view recreation, which onCreateView relies on.
        appsMap = new HashMap<>();
        appIconList = new HashMap<>();
        stats = new ArrayList<>();
        now = new DateTime();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        binding = FragmentAppsInstalledBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        applications = new ArrayList<>();
        // Scoped to the activity, so the cached response and configuration outlive this view and
        // are shared with other fragments of that activity.
        model = new ViewModelProvider(getActivity()).get(DashboardViewModel.class);
        // Reuses the existing rows when both the model and this instance still hold data, e.g.
        // when the view is recreated from the back stack; otherwise it fetches.
        if(model.getAppStatDTO() != null && stats != null && !stats.isEmpty()){
            binding.noLogsTextView.setVisibility(View.INVISIBLE);
            binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), true, false));
        }else{
            downloadStats();
        }
        binding.swipeContainer.setOnRefreshListener(this);
        binding.swipeContainer.setColorSchemeResources(R.color.accent, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes pending requests so that no callback touches a released binding; clear
        // leaves the composite usable for the next view.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Rows are rebuilt by the download; the spinner is hidden after a fixed 1000 ms whether or
        // not the request has finished.
        stats = new ArrayList<>();
        downloadStats();
        binding.swipeContainer.postDelayed(() -> {
            binding.swipeContainer.setRefreshing(false);
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the helper for this device's configuration on every resume, passing 0 as is.
        if(config.getProfile().getDeviceId() != null) { configurationHelper.getConfiguration(config.getProfile().getDeviceId(), 0);  }
    }

    @Subscribe
    public void onEvent(GetSingleConfigurationEvent event) {
        // Only a "SUCCESS" status replaces config. The rebuild is posted to the UI thread because
        // an EventBus subscriber runs on the posting thread by default. It also needs a cached
        // response; without one, stats is emptied but the bound adapter keeps its old list until
        // the next download.
        if ("SUCCESS".equals(event.getStatus())) {
            Timber.d("DOWNLOADED REFRESH");
            config = event.getConfiguration();
            model.setConfiguration(config);
            stats = new ArrayList<>();
            if(model != null && model.getAppStatDTO() != null && getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    reloadStatsAfterConfig();
                });
            }
        }
    }

    private void reloadStatsAfterConfig(){
        // Replays the cached DTO through the normal success path, so it is also written back to
        // shared preferences.
        onAppDownloadSuccess(new AppStatResponse(model.getAppStatDTO(), "SUCCESS"));
        if(isSort){
            sort(AppsInstalledFragment.SortType.LAST_GET);}
    }


    /**
     * Case-insensitive substring match on the display name for installs and the AppDTO name for
     * sessions. Headers never match, so the result is a flat list, and an empty query matches
     * every non-header row. Results go to a new adapter and stats itself is left unchanged.
     */
    public void search(String query){
        ArrayList<TypedApp> temp = new ArrayList<>();
        for(int i = 0; i < stats.size(); i++){
            if(stats.get(i).getType() == 1) {
                if (stats.get(i).getApp().getDisplayName().toLowerCase().contains(query.toLowerCase())) {
                    temp.add(stats.get(i));
                }
            }else if(stats.get(i).getType() == 0) {
                if (stats.get(i).getAppDTO().getName().toLowerCase().contains(query.toLowerCase())) {
                    temp.add(stats.get(i));
                }
            }
        }
        binding.noLogsTextView.setVisibility(temp.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.logRecyclerView.setAdapter(new AppsStatisticAdapterUsage(temp, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), true, false));

    }

    /**
     * Each mode except USAGE builds a view from stats and installs a new adapter.
     * show_only_downloaded is set on the shared row objects, so it stays on those rows in stats
     * until BYDATE or TODATE clears it.
     */
    public void sort(AppsInstalledFragment.SortType sort){
        ArrayList<TypedApp> temp = new ArrayList<>();
        last_sort = sort;
        switch (sort){
            case BYDATE:
                for(int i = 0; i < stats.size(); i++){
                    stats.get(i).setShow_only_downloaded(false);
                }
                binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), false));
                break;
            case LAST_GET:
                for(int i = 0; i < stats.size(); i++){
                    // Keeps install rows plus headers with at least one download, flagging those
                    // headers to show only the download count; session rows are left out.
                    if(stats.get(i).getType() == 1 || stats.get(i).getType() == 2){
                        if(stats.get(i).getType() == 1) {

                            temp.add(stats.get(i));
                        }else{
                            if(stats.get(i).getDownloaded() != 0) {
                                TypedApp typedApp = stats.get(i);
                                typedApp.setShow_only_downloaded(true);
                                temp.add(typedApp);
                            }
                        }
                    }
                }
                binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(temp, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), false));
                break;
            case TODATE:
                for(int i = 0; i < stats.size(); i++){
                    // Only the day of year is compared with now; rows without a date fall back to
                    // the Application's install time. Headers have dates, so today's header is
                    // kept too.
                    if(stats.get(i).getDate() != null){
                        if( stats.get(i).getDate().getDayOfYear() == now.getDayOfYear()){
                            TypedApp typedApp = stats.get(i);
                            typedApp.setShow_only_downloaded(false);
                            temp.add(typedApp);
                        }
                    }else if(stats.get(i).getApp() != null){
                        if( new DateTime(stats.get(i).getApp().getInstallDateTime()).getDayOfYear() == now.getDayOfYear()){
                            TypedApp typedApp = stats.get(i);
                            typedApp.setShow_only_downloaded(false);
                            temp.add(typedApp);
                        }
                    }
                }

                binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(temp, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), false));
                break;
            case ALPHABETICAL:
                for(int i = 0; i < stats.size(); i++){
                    // Day headers are built with neither an AppDTO nor an Application, so they
                    // drop out here.
                    if(stats.get(i).getAppDTO() != null || stats.get(i).getApp() != null){
                        temp.add(stats.get(i));
                    }
                }
                // String.compareTo is case-sensitive, so "Zoom" sorts before "apple" because
                // uppercase code points are lower.
                Collections.sort(temp, (first, second) -> {
                    String firstName = first.getType() == 0 ? first.getAppDTO().getName() : first.getType() == 1 ? first.getApp().getDisplayName() : "";
                    String secondName = "";
                    if(second.getType() == 0){
                        secondName = second.getAppDTO().getName();
                    }else if(second.getType() == 1){
                        secondName = second.getApp().getDisplayName();
                    }
                    return firstName.compareTo(secondName);
                });

                binding.logRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.logRecyclerView.setAdapter(new AppsStatisticAdapter(temp, appIconList, getContext(), true, config, getActivity().getSupportFragmentManager(), false));
                break;
            case USAGE:
                // Reorders only the applications list, newest install first; the adapter and stats
                // stay as they were.
                Collections.sort(applications, (first, second) -> second.getInstallDateTime().compareTo(first.getInstallDateTime()));
                break;
            default:
                break;
        }
    }


}
