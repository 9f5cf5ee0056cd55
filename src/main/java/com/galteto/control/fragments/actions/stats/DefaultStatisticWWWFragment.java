/*
 * Shows one device's usage statistics for a single entry subtype as a dated list in a
 * RecyclerView, with search, a sort dialog and pull-to-refresh. onCreate reads the arguments (the
 * "deviceId" argument holds a Configuration as JSON) and creates empty containers. onCreateView
 * either replays a response cached in the activity-scoped DashboardViewModel or requests the last
 * week of stats. onAppDownloadSuccess turns each day of the response into a day header (type 2)
 * followed by its usage entries (type 0) in the `stats` list, sorts the list newest first, counts
 * distinct URLs per header and binds a new adapter. sort and search build filtered copies of
 * `stats` and bind them without replacing the master list.
 */
package com.galteto.control.fragments.actions.stats;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.databinding.FragmentWwwBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.DashboardViewModel;
import com.galteto.control.models.TypedApp;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.stats.AppDTO;
import com.galteto.control.responses.AppStatResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.CustomLayoutManager;
import com.galteto.control.views.adapters.MainWWWStatisticAdapter;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class DefaultStatisticWWWFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = DefaultStatisticWWWFragment.class.getSimpleName();
    private static final String MAIN_VIEW = "mainView";
    private static final String CONFIG_KEY = "deviceId";
    /**
     * True only when type is "app_usage_web"; this flag is passed to every adapter this class
     * creates.
     */
    boolean search;
    Boolean mainView;
    /**
     * Parsed from the JSON stored under the "deviceId" argument; its profile's device id is used
     * for requests and for the settings screen.
     */
    Configuration config;
    @Inject
    ConfigurationHelper configurationHelper;
    DashboardViewModel model;
    private FragmentWwwBinding binding;
    /**
     * Starts empty and this class never adds to it, so the lookup in onAppDownloadSuccess hands
     * each entry whatever the map holds for its package, here null.
     */
    private Map<String, Application> appsMap;
    /**
     * Shared by reference with every adapter built here; this class itself only creates it.
     */
    private Map<String, InputStream> appIconList;
    /**
     * Master list: type 2 rows are day headers, type 0 rows carry an AppDTO, and type 1 rows carry
     * an Application, which sort, search and the comparators also handle.
     */
    List<TypedApp> stats;
    /**
     * Date shown in the sort dialog and matched by the TODATE filter; it starts at fragment
     * creation, moves with the dialog's arrow buttons and is not reset when the dialog reopens.
     */
    DateTime now;
    TextView day;
    TextView month;
    TextView year;
    /**
     * Last sort applied through sort(); the dialog uses it to preselect a radio button.
     */
    private AppsInstalledFragment.SortType last_sort;
    String type;
    /**
     * Cleared in onDestroyView so a response arriving after the view is gone does not reach
     * handlers that touch the binding.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The deviceId parameter must be a JSON-serialized Configuration, because onCreate parses it
     * with Gson rather than using it as a plain id.
     */
    public static DefaultStatisticWWWFragment newInstance(Boolean mainView, String deviceId, Boolean sort, String type) {

        DefaultStatisticWWWFragment fragment = new DefaultStatisticWWWFragment();
        Bundle args = new Bundle();

        args.putBoolean(MAIN_VIEW, mainView);
        args.putString(CONFIG_KEY, deviceId);
        args.putBoolean("sort", sort);
        args.putString("type", type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so the injected helper is ready before any other setup.
        App.getInstance().getAppComponent().inject(this);
        search = false;
        if (getArguments() != null) {
            mainView = getArguments().getBoolean(MAIN_VIEW, false);
            Gson gson = new Gson();
            config = gson.fromJson(getArguments().getString(CONFIG_KEY), Configuration.class);
            // When no type is given the default "app_usage_web" is used, which also turns search
            // on.
            type = getArguments().getString("type", "app_usage_web");
            if(type.equals("app_usage_web")) search = true;
        }
        // Created once per fragment instance, so appsMap and appIconList outlive view recreation
        // while stats is rebuilt whenever data is loaded.
        appsMap = new HashMap<String, Application>();
        appIconList = new HashMap<String, InputStream>();
        stats = new ArrayList<TypedApp>();
        now = new DateTime();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWwwBinding.inflate(getLayoutInflater());
        RelativeLayout view = binding.getRoot();

        // Scoped to the activity, so the cached response survives this fragment's view being
        // destroyed and recreated.
        model = new ViewModelProvider(this.getActivity()).get(DashboardViewModel.class);

        // Filtering happens only on submit; text changes are ignored, and returning false lets
        // SearchView run its default submit handling.
        binding.searchButton.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                applySearch(DefaultStatisticWWWFragment.this, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // Closing the search box restores the full list through the BYDATE branch of sort.
        binding.searchButton.setOnCloseListener(() -> onSearchClosed(this));

        // A cached response is replayed through the same success path, which avoids a network call
        // when the view is recreated.
        if (model.getAppStatDTO() != null) {
            stats = new ArrayList<TypedApp>(); // the list kept from an earlier view is built again
            onAppDownloadSuccess(new AppStatResponse(model.getAppStatDTO(), "SUCCESS"));
        } else {
            downloadStats();
        }

        binding.sortButton.setOnClickListener(v -> showSortDialog());

        binding.settButt.setOnClickListener(v -> settings());

        binding.swipeContainer.setOnRefreshListener(this);
        binding.swipeContainer.setColorSchemeResources(R.color.accent, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        return view;
    }

    @Override
    public void onRefresh() {
        // Emptied first because onAppDownloadSuccess appends to stats; without this every refresh
        // would duplicate all rows.
        stats = new ArrayList<TypedApp>();
        downloadStats();
        // The spinner is hidden after a fixed 1000 ms, independent of when the request finishes.
        binding.swipeContainer.postDelayed(() -> stopRefreshing(this), 1000);
    }

    private static void stopRefreshing(DefaultStatisticWWWFragment fragment) {
        fragment.binding.swipeContainer.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes any request still in flight before the binding's views go away.
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * Opens HealthActivity for this device with profile editing turned off and the "apps" extra
     * set.
     */
    public void settings() {
        Intent i = new Intent(getActivity(), HealthActivity.class);
        Bundle extras = new Bundle();
        extras.putString("device_id_key", config.getProfile().getDeviceId());
        extras.putBoolean("profile_edit_flag", false);
        extras.putBoolean("apps", true);
        i.putExtras(extras);
        startActivity(i);
    }

    /**
     * Requests the usage window ending now and starting six days earlier plus 10 seconds, e.g. now
     * at 12:00:00 on day D gives a start at 12:00:10 on day D-6, both printed with a numeric zone
     * offset. The page, size and order values are passed as literal strings. Work runs on the io
     * scheduler and results arrive on the main thread, so the handlers may touch views.
     */
    public void downloadStats() {

        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

        String to = fmt.print(new DateTime());

        // plus(10000) adds 10,000 milliseconds to the start of the window.
        String from = fmt.print(new DateTime().minusDays(6).plus(10000));

        subscriptions.add(endpointService.getAppUsageStats(from, to, "0", "50", "desc", config.getProfile().getDeviceId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                response -> handleAppDownloadSuccess(this, response),
                e -> handleDownloadError(this, e)));
    }

    private static void handleAppDownloadSuccess(DefaultStatisticWWWFragment fragment, AppStatResponse response) {
        fragment.onAppDownloadSuccess(response);
    }

    private void onAppDownloadSuccess(AppStatResponse response) {

        // Everything below depends on the view binding, so the response is only processed while
        // the list view exists.
        if (binding.logRecyclerView != null) {

            // Caches the response so a recreated view can rebuild the list without another
            // request.
            model.setAppStatDTO(response.getCommStatDTO());

            // Shows the empty message when there is no response, no days, or the first day has no
            // details; visibility is set again from stats once the list is built.
            if (((response.getCommStatDTO() == null || response.getCommStatDTO().getUsageByDate().isEmpty() || response.getCommStatDTO().getUsageByDate().get(0).getDetails().isEmpty()))) {
                binding.noLogsTextView.setVisibility(View.VISIBLE);
            }

            // Holds "year dayOfYear" keys, so each calendar day gets at most one header even if
            // the response lists that day more than once.
            List<String> dates = new ArrayList<>();

            for (int i = 0; response.getCommStatDTO() != null && i < response.getCommStatDTO().getUsageByDate().size(); i++) {

                // Counts all of the day's detail entries, of every subtype, and is stored on the
                // header and on each entry as the day's size.
                int length = response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().size();

                // one date header per day that has entries of the current type
                if (response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().size() > 0 && !dates.contains(new DateTime(response.getCommStatDTO().getUsageByDate().get(i).getDate()).getYear() + " " + new DateTime(response.getCommStatDTO().getUsageByDate().get(i).getDate()).getDayOfYear())) {
                    for (int k = 0; k < response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().size(); k++) {
                        if (response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().get(k).getSubtype().equals(type)) {
                            // A header is added only when at least one entry of the current type
                            // exists, and it is dated one second after the day's timestamp.
                            // Entries are dated day + k milliseconds, so with fewer than 1000
                            // entries the header stays newest: day T with entries at T+0..T+4 and
                            // header at T+1000 puts the header first in the descending sort.
                            stats.add(new TypedApp(null, null, new DateTime(response.getCommStatDTO().getUsageByDate().get(i).getDate()).plus(1000), length, 2, 0.0));
                            dates.add(new DateTime(response.getCommStatDTO().getUsageByDate().get(i).getDate()).getYear() + " " + new DateTime(response.getCommStatDTO().getUsageByDate().get(i).getDate()).getDayOfYear());
                            break;
                        }
                    }
                }

                // Starts at 1 so the division below never divides by zero. It ends as the largest
                // matching total, e.g. totals 30, 120 and 60 give max 120 and relative values
                // 0.25, 1.0 and 0.5.
                Long max = 1L;

                for(int k = 0; k < response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().size(); k++) {

                    if((response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().get(k).getTotal() != null && response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().get(k).getTotal() > max && response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().get(k).getSubtype().equals(type))){
                        max = response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().get(k).getTotal();
                    }

                }

                if (response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().size() > 0) {

                    for (int k = 0; k < length; k++) {

                        AppDTO app = response.getCommStatDTO().getUsageByDate().get(i).getDetailsSubType().get(k);

                        if (app.getSubtype().equals(type) && app.getTotal() != null) {

                            double usedRelative = ((double) app.getTotal() / max.longValue());

                            stats.add(new TypedApp(app, appsMap.get(app.getAppPackage()),
                                    new DateTime(response.getCommStatDTO().getUsageByDate().get(i).getDate() + (long) k),
                                    length, 0, usedRelative));

                            // Icons are requested only for entries with a URL whose subtype is
                            // "app_usage_www", and since entries are kept only when their subtype
                            // equals type, this happens only when type is "app_usage_www".
                            if (app.getUrl() != null) {
                                if (app.getSubtype().equals("app_usage_www")) {
                                    downloadIcon(app.getUrl(), getContext());
                                }
                            }
                        }
                    }

                    // The whole list is re-sorted after each day, so it is in newest-first order
                    // once the loop ends.
                    Collections.sort(stats, (a1, a2) -> compareByDate(a1, a2));
                }
            }

        }

        //count used

        List<String> www = new ArrayList<>();

        int parent = 0;

        for (int i = 0; i < stats.size(); i++) {
            if (stats.get(i).getType() == 0 && stats.get(i).getAppDTO().getSubtype().equals(type)
                    && !(www.contains(stats.get(i).getAppDTO().getUrl()))) {
                stats.get(parent).setUsed(stats.get(parent).getUsed() + 1);
                www.add(stats.get(i).getAppDTO().getUrl());
            } else if (stats.get(i).getType() == 2) {
                parent = i;
                www = new ArrayList<>();
            }

        }

        // The empty message depends only on whether any rows were built, overriding the earlier
        // check.
        binding.progressView.setVisibility(View.GONE);

        binding.noLogsTextView.setVisibility(stats.isEmpty() ? View.VISIBLE : View.INVISIBLE);

        CustomLayoutManager mLayoutManager = new CustomLayoutManager(getContext());

        binding.logRecyclerView.setLayoutManager(mLayoutManager);
        binding.logRecyclerView.setHasFixedSize(true);
        // A fresh layout manager and adapter are bound on every load, so the list shows the
        // rebuilt stats from the top.
        MainWWWStatisticAdapter mAdapter = new MainWWWStatisticAdapter(stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), search, false);
        binding.logRecyclerView.setAdapter(mAdapter);

    }

    private static void handleDownloadError(DefaultStatisticWWWFragment fragment, Throwable e) {
        fragment.onCommonDownloadError(e);
    }

    /**
     * On failure the current list stays in place, and the empty message shows only when nothing
     * has been loaded.
     */
    private void onCommonDownloadError(Throwable e) {

        binding.noLogsTextView.setVisibility(stats.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Builds and shows the sort dialog. sortChoice is a one-element array so the lambdas can
     * record the selection, which the positive button later applies. The preselected option
     * follows last_sort and falls back to BYDATE.
     */
    public void showSortDialog() {

        AppsInstalledFragment.SortType[] sortChoice = new AppsInstalledFragment.SortType[]{AppsInstalledFragment.SortType.DEFAULT};

        // The month name is formatted in the device's default locale.
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.getDefault());

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.Dialog_Alert);

        final View titleView = getActivity().getLayoutInflater().inflate(R.layout.sort_label_apps, null);

        // These fields are reassigned on each dialog opening, so setDateUI always writes into the
        // current dialog; setDateUI relies on them being set here first.
        day = titleView.findViewById(R.id.cal_day);
        month = titleView.findViewById(R.id.cal_month);
        year = titleView.findViewById(R.id.cal_year);

        TextView positive = titleView.findViewById(R.id.positive);
        TextView exit = titleView.findViewById(R.id.exit);

        RadioButton radioButton = titleView.findViewById(R.id.alphabetical);
        RadioButton last_get = titleView.findViewById(R.id.last_get);
        // The last-get option is hidden, though it is still preselected when last_sort is
        // LAST_GET.
        last_get.setVisibility(View.GONE);
        RadioButton date = titleView.findViewById(R.id.date);
        RadioButton from_date = titleView.findViewById(R.id.from_date);

        ImageButton increment_day = titleView.findViewById(R.id.increment_day);
        ImageButton increment_month = titleView.findViewById(R.id.increment_month);
        ImageButton increment_year = titleView.findViewById(R.id.increment_year);
        ImageButton decrement_day = titleView.findViewById(R.id.decrement_day);
        ImageButton decrement_month = titleView.findViewById(R.id.decrement_month);
        ImageButton decrement_year = titleView.findViewById(R.id.decrement_year);

        if (last_sort != null && last_sort == AppsInstalledFragment.SortType.TODATE) {
            radioButton.setChecked(false);
            from_date.setChecked(true);
            last_get.setChecked(false);
            date.setChecked(false);
            sortChoice[0] = AppsInstalledFragment.SortType.TODATE;
        } else if (last_sort != null && last_sort == AppsInstalledFragment.SortType.LAST_GET) {
            radioButton.setChecked(false);
            from_date.setChecked(false);
            last_get.setChecked(true);
            date.setChecked(false);
            sortChoice[0] = AppsInstalledFragment.SortType.LAST_GET;
        } else {
            radioButton.setChecked(false);
            from_date.setChecked(false);
            last_get.setChecked(false);
            date.setChecked(true);
            sortChoice[0] = AppsInstalledFragment.SortType.BYDATE;
        }

        // The handlers keep the choice exclusive by unchecking the other buttons themselves;
        // onAlphabeticalChecked receives the alphabetical button third and re-checks it.
        radioButton.setOnCheckedChangeListener((compoundButton, b) -> onAlphabeticalChecked(date, from_date, radioButton, last_get, sortChoice, compoundButton, b));
        last_get.setOnCheckedChangeListener((compoundButton, b) -> onLastGetCheckedChanged(date, from_date, radioButton, sortChoice, compoundButton, b));
        date.setOnCheckedChangeListener((compoundButton, b) -> onByDateCheckedChanged(radioButton, from_date, last_get, sortChoice, compoundButton, b));
        from_date.setOnCheckedChangeListener((compoundButton, b) -> onToDateCheckedChanged(radioButton, date, last_get, sortChoice, compoundButton, b));

        increment_day.setOnClickListener(v -> incrementDay(this, month_date, v));
        increment_month.setOnClickListener(v -> incrementMonth(this, month_date, v));
        increment_year.setOnClickListener(v -> incrementYear(this, month_date, v));
        decrement_day.setOnClickListener(v -> decrementDay(this, month_date, v));
        decrement_month.setOnClickListener(v -> decrementMonth(this, month_date, v));
        decrement_year.setOnClickListener(v -> decrementYear(this, month_date, v));

        setDateUI(month_date);

        builder.setView(titleView);
        // Click handlers are attached after show() because they need the AlertDialog it returns.
        AlertDialog alertDialog = builder.show();
        positive.setOnClickListener(v -> sortAndDismiss(this, sortChoice, alertDialog, v));
        exit.setOnClickListener(v -> dismissDialog(alertDialog, v));
    }

    /**
     * Each step helper moves `now` and redraws the dialog's date; Joda's month and year arithmetic
     * clamps the day, e.g. the 31st of January plus one month gives the last day of February.
     */
    public static void incrementDay(DefaultStatisticWWWFragment fragment, SimpleDateFormat month_date, View v) {
        fragment.now = fragment.now.plusDays(1);
        fragment.setDateUI(month_date);
    }

    public static void decrementDay(DefaultStatisticWWWFragment fragment, SimpleDateFormat month_date, View v) {
        fragment.now = fragment.now.minusDays(1);
        fragment.setDateUI(month_date);
    }

    public static void incrementYear(DefaultStatisticWWWFragment fragment, SimpleDateFormat month_date, View v) {
        fragment.now = fragment.now.plusYears(1);
        fragment.setDateUI(month_date);
    }

    public static void decrementYear(DefaultStatisticWWWFragment fragment, SimpleDateFormat month_date, View v) {
        fragment.now = fragment.now.minusYears(1);
        fragment.setDateUI(month_date);
    }

    public static void incrementMonth(DefaultStatisticWWWFragment fragment, SimpleDateFormat month_date, View v) {
        fragment.now = fragment.now.plusMonths(1);
        fragment.setDateUI(month_date);
    }

    public static void decrementMonth(DefaultStatisticWWWFragment fragment, SimpleDateFormat month_date, View v) {
        fragment.now = fragment.now.minusMonths(1);
        fragment.setDateUI(month_date);
    }

    /**
     * Writes the day number, the localized month name and the year of `now` into the dialog's
     * three text views.
     */
    public void setDateUI(SimpleDateFormat month_date) {
        day.setText(String.valueOf(now.getDayOfMonth()));
        month.setText(month_date.format(now.getMillis()));
        year.setText(String.valueOf(now.getYear()));
    }

    /**
     * The local list shadows the field, so each branch builds a filtered copy while this.stats
     * stays the master list. The only changes to shared rows are their show-only-downloaded flags.
     */
    private void sort(AppsInstalledFragment.SortType type) {

        ArrayList<TypedApp> stats = new ArrayList<TypedApp>();

        CustomLayoutManager mLayoutManager = new CustomLayoutManager(getContext());

        last_sort = type;

        switch (type) {
            case ALPHABETICAL:

                // Keeps rows that carry an AppDTO or an Application, which drops the day headers
                // before sorting by name.
                for (int i = 0; i < this.stats.size(); i++) {
                    if (this.stats.get(i).getAppDTO() != null || this.stats.get(i).getApp() != null) {
                        stats.add(this.stats.get(i));
                    }
                }

                //sorting apps list by name in alphabetical order
                Collections.sort(stats, (a1, a2) -> compareByName(a1, a2));
                Timber.d("set adapter www4");
                binding.logRecyclerView.setLayoutManager(mLayoutManager);
                MainWWWStatisticAdapter mAdapter = new MainWWWStatisticAdapter(stats, appIconList, getContext(), true, config, getActivity().getSupportFragmentManager(), search, false);
                binding.logRecyclerView.setAdapter(mAdapter);
                break;
            case BYDATE:

                // Shows the full master list again and clears the show-only-downloaded flag that
                // LAST_GET may have set on headers.
                for (int i = 0; i < this.stats.size(); i++) {

                    this.stats.get(i).setShow_only_downloaded(false);
                }

                binding.logRecyclerView.setLayoutManager(mLayoutManager);
                binding.logRecyclerView.setHasFixedSize(true);
                MainWWWStatisticAdapter mAdapter2 = new MainWWWStatisticAdapter(this.stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), search, false);
                binding.logRecyclerView.setAdapter(mAdapter2);

                break;
            case LAST_GET:

                // Keeps Application rows and the headers with a nonzero downloaded count, flagging
                // those headers on the shared objects; BYDATE and TODATE clear the flag again.
                for (int i = 0; i < this.stats.size(); i++) {
                    if (this.stats.get(i).getType() == 1 || this.stats.get(i).getType() == 2) {
                        if (this.stats.get(i).getType() == 1) {
                            stats.add(this.stats.get(i));
                        } else if (this.stats.get(i).getDownloaded() != 0) {
                            TypedApp typed = this.stats.get(i);
                            typed.setShow_only_downloaded(true);
                            stats.add(typed);
                        }

                    }
                }

                Timber.d("set adapter www3");
                binding.logRecyclerView.setLayoutManager(mLayoutManager);
                binding.logRecyclerView.setHasFixedSize(true);
                MainWWWStatisticAdapter mAdapter3 = new MainWWWStatisticAdapter(stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), search, false);
                binding.logRecyclerView.setAdapter(mAdapter3);

                break;
            case TODATE:

                // Matching compares day of year only, e.g. any row dated on day 45 of a year
                // matches when `now` is on day 45. Headers and entries match their own day, since
                // their offsets are at most a few seconds.
                for (int i = 0; i < this.stats.size(); i++) {

                    if (this.stats.get(i).getDate() != null) {
                        if (this.stats.get(i).getDate().getDayOfYear() == now.getDayOfYear()) {
                            TypedApp typed = this.stats.get(i);
                            typed.setShow_only_downloaded(false);
                            stats.add(typed);
                        }
                    } else if (this.stats.get(i).getApp() != null) {
                        if (new DateTime(this.stats.get(i).getApp().getInstallDateTime()).getDayOfYear() == now.getDayOfYear()) {
                            TypedApp typed = this.stats.get(i);
                            typed.setShow_only_downloaded(false);
                            stats.add(typed);
                        }
                    }

                }

                Timber.d("set adapter www2");
                binding.logRecyclerView.setLayoutManager(mLayoutManager);
                binding.logRecyclerView.setHasFixedSize(true);
                MainWWWStatisticAdapter mAdapter4 = new MainWWWStatisticAdapter(stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), search, false);
                binding.logRecyclerView.setAdapter(mAdapter4);

                break;
            default:
                break;
        }

    }

    /**
     * Applies the recorded choice and then closes the dialog.
     */
    private static void sortAndDismiss(DefaultStatisticWWWFragment fragment, AppsInstalledFragment.SortType[] sortChoice, AlertDialog alertDialog, View v) {
        fragment.sort(sortChoice[0]);
        alertDialog.dismiss();
    }

    /**
     * Makes sure the "calmeanfavicons" folder exists under the app's external files directory,
     * then queues a DownloadManager request that saves the file there as the destination name plus
     * ".jpg". The request allows Wi-Fi or mobile data, no roaming, and shows no notification.
     * enqueue returns at once and the download runs asynchronously.
     */
    public static void downloadFavIcon(Context context, String url, String destination) {

        File file = new File(context.getExternalFilesDir(null) + "/calmeanfavicons");

        if (!file.exists()) {
            file.mkdirs();
        }

        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setAllowedOverRoaming(false)
                .setDestinationInExternalFilesDir(context, "calmeanfavicons", destination + ".jpg"
                );

        mgr.enqueue(request);
    }

    public enum SortType {ALPHABETICAL, BYDATE, TODATE, USAGE, DEFAULT}

    public void downloadIcon(String app, Context context) {

        try {

            File dest = new File(context.getExternalFilesDir(null) + "/calmeanfavicons" + "/" + app + ".jpg");

            if (!sharedPreferences.getBoolean(app, false)) {

                if (app.contains("www")) {
                    downloadFavIcon(context, new URL("http", app, "/favicon.ico").toString(), app);
                } else {
                    downloadFavIcon(context, new URL("http", "www." + app, "/favicon.ico").toString(), app);
                }

                SharedPreferences.Editor ed = sharedPreferences.edit();

                ed.putBoolean(app, true);

                ed.apply();
            }

        } catch (MalformedURLException e) {

        }
    }

    /**
     * Returning false lets SearchView run its default close behavior.
     */
    private static boolean onSearchClosed(DefaultStatisticWWWFragment fragment) {
        fragment.sort(AppsInstalledFragment.SortType.BYDATE);
        return false;
    }

    private static void applySearch(DefaultStatisticWWWFragment fragment, String newText) {
        fragment.search(newText);
    }

    /**
     * Case-insensitive substring filter over the master list: Application rows match on display
     * name, and entry rows match on a non-null URL, detail URL or title. Headers never match, e.g.
     * the query "News" keeps an entry whose URL is "mynews.com" but drops all day headers.
     */
    private void search(String newText) {

        ArrayList<TypedApp> stats = new ArrayList<TypedApp>();

        for (int i = 0; i < this.stats.size(); i++) {

            if (this.stats.get(i).getType() == 1) {
                if (this.stats.get(i).getApp().getDisplayName().toLowerCase().contains(newText.toLowerCase())) {
                    stats.add(this.stats.get(i));
                }
            } else if (this.stats.get(i).getType() == 0 && ((this.stats.get(i).getAppDTO().getUrl() != null && this.stats.get(i).getAppDTO().getUrl().toLowerCase().contains(newText.toLowerCase())) || (this.stats.get(i).getAppDTO().getDetailUrl() != null && this.stats.get(i).getAppDTO().getDetailUrl().toLowerCase().contains(newText.toLowerCase()))
                    || (this.stats.get(i).getAppDTO().getTitle() != null && this.stats.get(i).getAppDTO().getTitle().toLowerCase().contains(newText.toLowerCase())))) {
                stats.add(this.stats.get(i));
            }
        }

        Timber.d("set adapter www5");

        binding.progressView.setVisibility(View.GONE);

        binding.noLogsTextView.setVisibility(stats.isEmpty() ? View.VISIBLE : View.INVISIBLE);

        CustomLayoutManager mLayoutManager = new CustomLayoutManager(getContext());

        binding.logRecyclerView.setLayoutManager(mLayoutManager);
        binding.logRecyclerView.setHasFixedSize(true);

        MainWWWStatisticAdapter mAdapter = new MainWWWStatisticAdapter(stats, appIconList, getContext(), false, config, getActivity().getSupportFragmentManager(), search, false);

        binding.logRecyclerView.setAdapter(mAdapter);
    }

    private static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    /**
     * Each radio handler acts only when its button becomes checked: it unchecks the three buttons
     * passed in and records its sort type.
     */
    public static void onLastGetCheckedChanged(RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, AppsInstalledFragment.SortType[] sortChoice, CompoundButton compoundButton, boolean b) {
        if (b) {
            firstButton.setChecked(false);
            secondButton.setChecked(false);
            thirdButton.setChecked(false);
            sortChoice[0] = AppsInstalledFragment.SortType.LAST_GET;
        }
    }

    private static void onToDateCheckedChanged(RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, AppsInstalledFragment.SortType[] sortChoice, CompoundButton compoundButton, boolean b) {
        if (b) {
            firstButton.setChecked(false);
            secondButton.setChecked(false);
            thirdButton.setChecked(false);
            sortChoice[0] = AppsInstalledFragment.SortType.TODATE;
        }
    }

    private static void onByDateCheckedChanged(RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, AppsInstalledFragment.SortType[] sortChoice, CompoundButton compoundButton, boolean b) {
        if (b) {
            firstButton.setChecked(false);
            secondButton.setChecked(false);
            thirdButton.setChecked(false);
            sortChoice[0] = AppsInstalledFragment.SortType.BYDATE;
        }
    }

    private static void onAlphabeticalChecked(RadioButton firstButton, RadioButton secondButton, RadioButton thirdButton, RadioButton fourthButton, AppsInstalledFragment.SortType[] sortChoice, CompoundButton compoundButton, boolean b) {

        if (b) {
            firstButton.setChecked(false);
            secondButton.setChecked(false);
            thirdButton.setChecked(true);
            fourthButton.setChecked(false);
            sortChoice[0] = AppsInstalledFragment.SortType.ALPHABETICAL;
        }
    }

    /**
     * Names come from the URL for "app_usage_web" entries, from the title for other entries, and
     * from the display name for Application rows. Headers and null names compare as the empty
     * string. String.compareTo is case-sensitive, so "Zeta" sorts before "alpha".
     */
    public static int compareByName(TypedApp a1, TypedApp a2) {
        String appName1 = "";
        String appName2 = "";

        if (a1.getType() == 0) {
            if (a1.getAppDTO().getSubtype().equals("app_usage_web")) {
                appName1 = a1.getAppDTO().getUrl();
            } else {
                appName1 = a1.getAppDTO().getTitle();
            }
        } else if (a1.getType() == 1) {
            appName1 = a1.getApp().getDisplayName();
        }

        if (a2.getType() == 0) {
            if (a2.getAppDTO().getSubtype().equals("app_usage_web")) {
                appName2 = a2.getAppDTO().getUrl();
            } else {
                appName2 = a2.getAppDTO().getTitle();
            }
        } else if (a2.getType() == 1) {
            appName2 = a2.getApp().getDisplayName();
        }

        return (appName1 != null ? appName1 : "").compareTo(appName2 != null ? appName2 : "");
    }

    /**
     * The arguments are reversed so newer dates come first, e.g. a1 at 10:00 and a2 at 11:00 gives
     * a positive result and a2 is placed first. Entries and headers use their own dates, and
     * Application rows use their install time.
     */
    public static int compareByDate(TypedApp a1, TypedApp a2) {

        Date date1 = null;
        Date date2 = null;

        if (a1.getType() == 0) {
            date1 = a1.getDate().toDate();
        } else if (a1.getType() == 1) {
            date1 = a1.getApp().getInstallDateTime();
        } else if (a1.getType() == 2) {
            date1 = a1.getDate().toDate();
        }

        if (a2.getType() == 0) {
            date2 = a2.getDate().toDate();
        } else if (a2.getType() == 1) {
            date2 = a2.getApp().getInstallDateTime();
        } else if (a2.getType() == 2) {
            date2 = a2.getDate().toDate();
        }

        // If either date is missing, the pair counts as equal and keeps its relative order in the
        // stable sort.
        if (date2 != null && date1 != null) {
            return date2.compareTo(date1);
        }

        return 0;
    }

}
