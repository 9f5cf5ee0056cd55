/*
 * Shows a vehicle's driven routes for a sliding window of days, grouped under one summary row per
 * day. Users can merge, unmerge, hide or unhide selected routes, and export routes to an .xls
 * workbook. onViewCreated refreshes vehicle data, then loadAfterSetup builds the adapter and calls
 * loadRoutesData, whose response goes through handleRoutesLoaded, processData and updateViews. The
 * strings currentDateFrom and currentDateTo are the shared window state: the arrows shift them,
 * every merge, unmerge or visibility result reloads them, and the plain export reads them. Export
 * runs in one of two ways: the listed routes (prepareDataForExport ending in
 * generateXlsWorkbook(false)), or a custom range fetched in 7-day chunks (ending in
 * generateXlsWorkbook(true)). Both then hand the workbook to activityResult, which writes it into
 * a folder the user picks.
 */
package com.galteto.control.fragments.profile;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.CallbackDispatcher;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.databinding.FragmentRoutesListBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.Route;
import com.galteto.control.network.RouteDetailsResponse;
import com.galteto.control.network.RoutesResponse;
import com.galteto.control.utils.AutoUnitsUtils;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.views.adapters.RoutesAdapter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Actions;
import rx.internal.operators.OnSubscribeDoOnEach;
import rx.internal.operators.OperatorTakeUntilPredicate;
import rx.internal.util.ActionObserver;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RoutesFragment extends BaseFragment {

    /**
     * Read from the arguments; sent with every endpoint request and appended to each per-device
     * shared preference key.
     */
    private String deviceId;
    /**
     * Profile name shown in the title, put in export file names and used in the share subject and
     * text.
     */
    private String name;

    /**
     * Built by generateXlsWorkbook and written later in the activityResult callback, so it must be
     * assigned before the folder picker returns.
     */
    private HSSFWorkbook workbook;
    /**
     * The "activeProfile" argument, passed unchanged to HealthActivity when a route or day row is
     * tapped.
     */
    private String originalConfiguration;
    /**
     * Records which export path built the workbook, so the result callback names the file after
     * the custom dates or the current window.
     */
    private boolean isCustomRange;

    /**
     * Request format with seconds and zone offset but no milliseconds; currentDateFrom and
     * currentDateTo hold strings in this format and are parsed back with new DateTime(String)
     * whenever the window moves.
     */
    private final DateTimeFormatter dateTimeRequestFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    /**
     * Day-only format for the header text, the export dialog and file names.
     */
    private final DateTimeFormatter dateTimeViewFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
    /**
     * Used to print durations in milliseconds as a clock time; the UTC zone keeps the local offset
     * out, so 5400000 ms prints as 01:30:00, and only the time of day is printed, so 24 hours or
     * more wraps around.
     */
    private final DateTimeFormatter dateTimeFormatterTime = DateTimeFormat.forPattern("HH:mm:ss").withZone(DateTimeZone.UTC);
    /**
     * US symbols fix the decimal separator to a dot; 12345 m becomes 12.345 km and prints as 12.3.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("##0.0", new DecimalFormatSymbols(Locale.US));

    /**
     * loadedRouteList holds a copy of the last window's raw routes; loadedRouteListCustomPeriod
     * collects every chunk of a custom-range export and is the list that generateXlsWorkbook(true)
     * writes.
     */
    private ArrayList<Route> loadedRouteList, loadedRouteListCustomPeriod;
    /**
     * Request-format bounds of the window on screen; loadRoutesData sets them before the request
     * is answered.
     */
    private String currentDateFrom, currentDateTo;

    /**
     * Custom export bounds from the date pickers: the start is set to 00:00:00.000 and the end to
     * 23:59:59.999 of the chosen days.
     */
    private DateTime customDateFrom, customDateTo;

    /**
     * Non-null only while the contextual selection bar is showing; onDestroyActionMode resets it
     * so the next selection starts a new mode.
     */
    private ActionMode actionMode;
    private ActionModeCallback actionModeCallback;

    private RoutesAdapter routesAdapter;

    /**
     * Consumption per 100 distance units, read per device in setupViews; 0 when no value is
     * stored, which makes every computed fuel figure 0.
     */
    float fuelConsumption;
    /**
     * Unit flags read in setupViews; they choose the spreadsheet units and conversions and which
     * conversion countDailyFuelConsumption applies.
     */
    private boolean isMetric, isElectric;

    /**
     * Window length and arrow step in days: 7 by default, 1 when the fragment was opened for
     * picked dates.
     */
    private int DEFAULT_DAYS_FILTER_INTERVAL = 7;

    /**
     * View binding set in onCreateView; every view access in this class goes through it.
     */
    private FragmentRoutesListBinding binding;

    /**
     * Holds only the plain export's progress ticker, so that onDestroy can stop it.
     */
    private Subscription exportSubscription;

    /**
     * Arguments for the default window, which is the 7 days ending today.
     */
    public static RoutesFragment newInstance(String deviceId, String name, String activeProfileSetting) {
        RoutesFragment routesFragment = new RoutesFragment();

        Bundle arguments = BundleBuilder.ofStrings(
                "deviceId", deviceId,
                "PROFILE_NAME", name);
        arguments.putString("activeProfile", activeProfileSetting);
        // onCreate sets the interval again from the arguments, so this assignment only holds until
        // then.
        routesFragment.DEFAULT_DAYS_FILTER_INTERVAL = 7;

        routesFragment.setArguments(arguments);
        return routesFragment;
    }

    /**
     * dateFrom and dateTo are epoch milliseconds; the window opens on that span and each arrow
     * then moves it by one day.
     */
    public static RoutesFragment newInstance(String deviceId, String name, String activeProfile, long dateFrom, long dateTo) {
        RoutesFragment routesFragment = new RoutesFragment();

        Bundle arguments = BundleBuilder.ofStrings(
                "deviceId", deviceId,
                "PROFILE_NAME", name);
        arguments.putString("activeProfile", activeProfile);
        arguments.putLong("pickedDateFrom", dateFrom);
        arguments.putLong("pickedDateTo", dateTo);
        routesFragment.DEFAULT_DAYS_FILTER_INTERVAL = 1;

        routesFragment.setArguments(arguments);
        return routesFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the arguments are read and before any view code, so injected members are
        // available to the later lifecycle methods.
        App.getInstance().getAppComponent().inject(this);

        // Without arguments deviceId and name stay unset and the window falls back to the
        // defaults.
        if (getArguments() != null) {
            originalConfiguration = getArguments().getString("activeProfile");
            deviceId = getArguments().getString("deviceId", null);
            name = getArguments().getString("PROFILE_NAME", "");
            // The presence of the pickedDateFrom key picks the 1-day step again; arguments survive
            // fragment recreation, which the field assignment in newInstance does not.
            DEFAULT_DAYS_FILTER_INTERVAL = getArguments().containsKey("pickedDateFrom") ? 1 : 7;
            // -1 marks a value that was not supplied; that leaves the bound null, and
            // loadAfterSetup then uses the default window.
            if (getArguments().getLong("pickedDateFrom", -1) != -1) {
                // The epoch milliseconds are printed in the default zone, in request format.
                currentDateFrom = dateTimeRequestFormatter.print(getArguments().getLong("pickedDateFrom", -1));
            }
            if (getArguments().getLong("pickedDateTo", -1) != -1) {
                currentDateTo = dateTimeRequestFormatter.print(getArguments().getLong("pickedDateTo", -1));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The binding is inflated with the fragment's own inflater rather than the one passed in,
        // and is not attached to the parent view group.
        binding = FragmentRoutesListBinding.inflate(getLayoutInflater());

        RelativeLayout view = binding.getRoot();

        // The title takes the profile name from onCreate, which always runs before this method.
        String title = getString(R.string.routes_title) + ": " + name;
        binding.title.setText(title);

        // The arrows only shift the window; the right-arrow handler clamps it so it cannot pass
        // the end of today.
        binding.routesArrowRight.setOnClickListener(v -> clickRight());

        binding.routesArrowLeft.setOnClickListener(v -> clickLeft());

        binding.toolbarRoutes.setNavigationOnClickListener(v -> toolbarBack());

        // get vehicle data and show vehicle info
        AutoUnitsUtils.updateVehicleDataInfo(deviceId, sharedPreferences, endpointService, this::setupAutoInfoNow);

        // The first vehicle-data refresh (setupAutoInfoNow) only fills the info bar; route loading
        // waits for the second refresh started in onViewCreated.
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logs an open event before any data is requested.
        FirebaseAnalytics.send(getContext(), "routes_open");

        // The full-screen progress overlay stays up until handleRoutesLoaded or
        // handleLoadRoutesError hides it.
        binding.progressBarLayoutRoutes.setVisibility(View.VISIBLE);

        // get vehicle data and load routes data
        AutoUnitsUtils.updateVehicleDataInfo(deviceId, sharedPreferences, endpointService, this::loadAfterSetup);
    }

    @Override
    public void onDestroy() {
        // Stops the plain export's progress ticker, so its completion cannot build a workbook for
        // a destroyed fragment.
        if (exportSubscription != null) {
            exportSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /*
    clicks from binding
     */
    public void toolbarBack() {
        // Back navigation is left to the hosting activity.
        requireActivity().onBackPressed();
    }

    /**
     * Moves both bounds back by the interval: with 7, a window from day 8 to day 14 becomes day 1
     * to day 7. Passing true makes updateViews scroll the list to the top.
     */
    public void clickLeft() {
        loadRoutesData(
                dateTimeRequestFormatter.print(new DateTime(currentDateFrom).minusDays(DEFAULT_DAYS_FILTER_INTERVAL)),
                dateTimeRequestFormatter.print(new DateTime(currentDateTo).minusDays(DEFAULT_DAYS_FILTER_INTERVAL)),
                true
        );
    }

    public void clickRight() {
        // If moving forward would reach or pass the end of today, the window snaps to the default
        // one. Example with interval 7: an end 3 days before the end of today plus 7 days passes
        // it, so the default window loads and its end string matches getDefaultDateTo, which hides
        // the right arrow.
        if (new DateTime(currentDateTo).plusDays(DEFAULT_DAYS_FILTER_INTERVAL).isAfter(new DateTime(getDefaultDateTo()))
                || new DateTime(currentDateTo).plusDays(DEFAULT_DAYS_FILTER_INTERVAL).isEqual(new DateTime(getDefaultDateTo()))) {
            loadRoutesData(
                    getDefaultDateFrom(),
                    getDefaultDateTo(),
                    true
            );
        } else {
            // Otherwise both bounds move forward by the interval.
            loadRoutesData(
                    dateTimeRequestFormatter.print(new DateTime(currentDateFrom).plusDays(DEFAULT_DAYS_FILTER_INTERVAL)),
                    dateTimeRequestFormatter.print(new DateTime(currentDateTo).plusDays(DEFAULT_DAYS_FILTER_INTERVAL)),
                    true
            );
        }
    }

    /*
    main actions
     */
    private void loadAfterSetup() {
        // setupViews creates routesAdapter and reads the unit flags, so it must run before any
        // load; handleRoutesLoaded and processData use both.
        setupViews();
        // Both bounds are set here only when onCreate received picked dates.
        if (currentDateFrom != null && currentDateTo != null) {
            loadRoutesData(currentDateFrom, currentDateTo, false);
        } else {
            loadRoutesData(getDefaultDateFrom(), getDefaultDateTo(), false);
        }
    }

    /**
     * Callback of the first vehicle-data refresh; it only updates the info bar.
     */
    private void setupAutoInfoNow() {
        setupAutoInfoView();
    }

    /**
     * Makes the given span the current window and requests its routes. dateTo must not be null,
     * because equals is called on it. The request runs on the io scheduler and its result is
     * handled on the main thread.
     */
    private void loadRoutesData(String dateFrom, String dateTo, boolean updateDate) {
        binding.progressBarLayoutRoutes.setVisibility(View.VISIBLE);

        // The right arrow is hidden only when the end string equals getDefaultDateTo exactly; both
        // have whole-second precision, so the end of today matches all day long.
        if (dateTo.equals(getDefaultDateTo())) {
            binding.routesArrowRight.setVisibility(View.GONE);
        } else {
            binding.routesArrowRight.setVisibility(View.VISIBLE);
        }

        // A null start is replaced only after the arrow check, which reads dateTo alone.
        if (dateFrom == null) {
            dateFrom = getDefaultDateFrom();
        }

        // The header shows the new window at once, while the request is still running.
        setHeaderDate(dateFrom, dateTo);

        // The new bounds become current before the response arrives, so after a failed request the
        // header and the arrows reflect the window that did not load.
        currentDateFrom = dateFrom;
        currentDateTo = dateTo;

        // The device's zone ID is sent with the bounds, which carry a numeric offset.
        endpointService.getLocalizationPeriods(deviceId, dateFrom, dateTo, TimeZone.getDefault().getID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> handleRoutesLoaded(updateDate, response),
                        this::handleLoadRoutesError
                );
    }

    /**
     * A status other than SUCCESS is shown as raw snackbar text and leaves the list as it was; the
     * overlay is hidden in both cases.
     */
    void handleRoutesLoaded(boolean updateDate, RoutesResponse response) {
        if (! "SUCCESS".equals(response.getStatus())) {
            showSnackBar(response.getStatus());
        } else {
            // Keeps a separate copy of the raw array; processData builds its own list and adds the
            // section rows to that list.
            loadedRouteList = new ArrayList<>(Arrays.asList(response.getRoutes()));
            processData(response.getRoutes(), updateDate);
        }

        binding.progressBarLayoutRoutes.setVisibility(View.GONE);
    }

    /*
    click item interface callbacks for RoutesAdapter
     */
    private void enableActionMode(int position) {
        // Only the first selection starts a mode; later taps reuse it. startSupportActionMode
        // calls onCreateActionMode before toggleSelection marks the tapped row.
        if (actionMode == null) {
            actionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(actionModeCallback);
        }

        toggleSelection(position);
    }

    /**
     * The selected count drives the bar. 0 finishes the mode, and onDestroyActionMode restores the
     * toolbar. 1 shows hide and removes merge, and 2 or more do the reverse; with a count of 2 the
     * title reads "2" and only merge is visible.
     */
    private void toggleSelection(int position) {
        routesAdapter.toggleSelection(position);
        int count = routesAdapter.getSelectedItemCount();

        if (count == 0) {
            actionMode.finish();
        } else {
            // hide fragments toolbar
            hideFragmentToolbar();
            actionMode.setTitle(String.valueOf(count));

            // findItem returns null when the menu inflated in onCreateActionMode has no such item,
            // which is why both items are checked for null.
            MenuItem visibility = actionMode.getMenu().findItem(R.id.action_hide);
            MenuItem merge = actionMode.getMenu().findItem(R.id.action_merge);

            if (count > 1) {
                if (visibility != null) {
                    visibility.setVisible(false);
                }
                if (merge != null) {
                    merge.setVisible(true);
                }
            }

            if (count == 1) {
                if (visibility != null) {
                    visibility.setVisible(true);
                }
                if (merge != null) {
                    merge.setVisible(false);
                }
            }

            // Asks the mode to redraw with the changed item visibility; onPrepareActionMode itself
            // makes no changes.
            actionMode.invalidate();
        }
    }

    /*
    action mode actions
     */
    public class ActionModeCallback implements ActionMode.Callback {
        /**
         * The menu is picked once, when the mode is created: the merged menu if a merged route is
         * selected, else the hidden menu if a hidden route is selected, else the default menu.
         */
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            if (routesAdapter.isMergedRouteSelected()) {
                // merged route selected
                mode.getMenuInflater().inflate(R.menu.routes_menu_merged, menu);
            } else if (routesAdapter.isHiddenRouteSelected()) {
                // hidden route selected
                mode.getMenuInflater().inflate(R.menu.routes_menu_hidden, menu);
            } else {
                mode.getMenuInflater().inflate(R.menu.routes_menu, menu);
            }

            return true;
        }

        /**
         * Returning false reports that the menu was not changed here; toggleSelection changes item
         * visibility directly instead.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        /**
         * Each handled action first starts its request, which reads the selected routes, and then
         * finishes the mode; onDestroyActionMode clears the selection only after that read.
         */
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.action_merge) {
                mergeRoutes();
                mode.finish();
                return true;
            }
            if (itemId == R.id.action_unmerge) {
                unMergeRoutes();
                mode.finish();
                return true;
            }
            if (itemId == R.id.action_hide) {
                updateRouteVisibility(true);
                mode.finish();
                return true;
            }
            if (itemId == R.id.action_unhide) {
                updateRouteVisibility(false);
                mode.finish();
                return true;
            }
            return false;
        }

        /**
         * Clears the selection, drops the mode reference so the next selection starts a new mode,
         * and brings back the header, arrows and toolbar.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            routesAdapter.clearSelections();
            actionMode = null;
            showFragmentToolbar();
        }
    }

    /*
    merge and unmerge
     */
    private void mergeRoutes() {
        // The span runs from the last selected route's start to the first selected route's end; it
        // covers the whole selection when the adapter lists routes newest first. Merge is shown
        // only with two or more selected.
        binding.progressBarLayoutRoutes.setVisibility(View.VISIBLE);
        FirebaseAnalytics.send(getContext(), "routes_merge");
        Date dateFrom = (routesAdapter.getSelectedRoutes().get(routesAdapter.getSelectedRoutes().size() - 1).getTimeFrom());
        Date dateTo = (routesAdapter.getSelectedRoutes().get(0).getTimeTo());

        // handleMergeResponse reloads the current window whatever the status; a failure only hides
        // the overlay.
        endpointService.concatLocalizationPeriods(deviceId,
                dateTimeRequestFormatter.print(new DateTime(dateFrom)),
                dateTimeRequestFormatter.print(new DateTime(dateTo)),
                TimeZone.getDefault().getID()
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::handleMergeResponse,
                        this::handleMergeError
                );
    }

    /**
     * Builds the same span as mergeRoutes, but sends it to catLocalizationPeriods;
     * handleUnMergeResponse then reloads the window.
     */
    private void unMergeRoutes() {
        binding.progressBarLayoutRoutes.setVisibility(View.VISIBLE);
        FirebaseAnalytics.send(getContext(), "routes_unmerge");
        Date dateFrom = (routesAdapter.getSelectedRoutes().get(routesAdapter.getSelectedRoutes().size() - 1).getTimeFrom());
        Date dateTo = (routesAdapter.getSelectedRoutes().get(0).getTimeTo());

        endpointService.catLocalizationPeriods(deviceId,
                dateTimeRequestFormatter.print(new DateTime(dateFrom)),
                dateTimeRequestFormatter.print(new DateTime(dateTo)),
                TimeZone.getDefault().getID()
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::handleUnMergeResponse,
                        this::handleUnMergeError
                );
    }

    /*
    toggle visibility
     */
    private void updateRouteVisibility(boolean visibility) {
        // true hides and false unhides. Only the first selected route's start is sent to identify
        // the period, and hide is offered only when exactly one route is selected.
        binding.progressBarLayoutRoutes.setVisibility(View.VISIBLE);
        FirebaseAnalytics.send(getContext(), visibility ? "routes_hide" : "routes_unhide");
        Date firstDate = (routesAdapter.getSelectedRoutes().get(0).getTimeFrom());

        endpointService.updateLocalizationPeriod(deviceId,
                dateTimeRequestFormatter.print(new DateTime(firstDate)),
                TimeZone.getDefault().getID(),
                visibility
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> handleVisibilityUpdated(visibility, response),
                        this::handleUpdateVisibilityError
                );
    }

    /*
    export data
     */
    private void prepareDataForExport() {
        // add missing addresses (up to 15 routes), then save data to excel sheet
        // and let the user pick a directory to save it
        ArrayList<Integer> indexes = new ArrayList<>();
        // Positions refer to the adapter's list, which mixes route rows (type 0) with the day
        // section rows (type 1) that processData adds.
        List<Route> routesList = routesAdapter.getRoutesList();

        for (int i = 0; i < routesList.size(); i++) {
            Route r = routesList.get(i);
            // Only route rows count; a row qualifies when either of its addresses is still null.
            if (r.getTypeView() == 0 && (r.getStartAddress() == null || r.getEndAddress() == null)) {
                indexes.add(i);
            }
        }

        // Missing addresses are fetched one at a time before export; with none missing, the
        // workbook path starts at once.
        if (indexes.size() > 0) {
            showProgressPercBar();
            Timber.d("Sequence found routes with no address: %s", indexes.size());

            // load addresses one at the time and wait
            loadAddressDataSequence(indexes, 0);
        } else {
            generateDataExport();
        }
    }

    /**
     * Fills addresses recursively: the next position is requested only after the previous response
     * or error, so requests never overlap. At most 15 are fetched; with 20 rows missing, positions
     * 0 to 14 are requested and the other 5 are exported with their addresses still null.
     */
    private void loadAddressDataSequence(List<Integer> indexes, int position) {
        if (position < indexes.size() && position < 15) {
            int index = indexes.get(position);
            // Same adapter position as index; the route is updated in place and written back
            // below.
            Route r = routesAdapter.getRoutesList().get(indexes.get(position));

            Timber.d("Sequence request for address for route: %s", position);

            endpointService.getLocalizationPeriodDetails(deviceId,
                    dateTimeRequestFormatter.print(r.getTimeFrom().getTime()),
                    TimeZone.getDefault().getID()
            ).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> {
                                // A status other than SUCCESS leaves the route as it was, but the
                                // chain still moves on.
                                if ("SUCCESS".equals(response.getStatus())) {
                                    // A missing route or a missing start or end address sets both
                                    // addresses to the unknown-address text, so the row is not
                                    // fetched again.
                                    if (response.getRoute() == null || response.getRoute().getStartAddress() == null || response.getRoute().getEndAddress() == null) {
                                        r.setStartAddress(getString(R.string.address_unknown));
                                        r.setEndAddress(getString(R.string.address_unknown));
                                    } else {
                                        r.setStartAddress(response.getRoute().getStartAddress());
                                        r.setEndAddress(response.getRoute().getEndAddress());
                                    }

                                    // A failing write-back, for example when the adapter list has
                                    // been replaced by a shorter one, is only logged.
                                    try {
                                        routesAdapter.getRoutesList().set(index, r);
                                        // Sets the adapter's request-for-address entry for this
                                        // position to false.
                                        routesAdapter.getRequestForAddressItems().put(index, false);

                                        Timber.d("Sequence request for address for position success: %s", index);
                                    } catch (Exception e) {
                                        Timber.d(e);
                                    }
                                }

                                // Advances on every response, whatever the status.
                                loadAddressDataSequence(indexes, position + 1);
                            },
                            error -> {
                                Timber.e(error, "getLocalizationPeriodDetailsSequnece error");
                                loadAddressDataSequence(indexes, position + 1);
                            }
                    );
        } else {
            // A single full refresh after the chain ends, then the workbook is built from the
            // adapter's list.
            routesAdapter.notifyDataSetChanged();
            generateDataExport();
        }
    }

    /**
     * The bar max of 50 matches the tick at which isExportDone stops the ticker, so the last tick
     * shows 100%.
     */
    private void generateDataExport() {
        setExportProgress(0);

        binding.progressBarPerc.setMax(50);
        showProgressPercBar();

        // advance the progress bar every 100 ms until it reaches 50, then build the workbook
        Observable ticks = Observable.interval(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(
                        new CallbackDispatcher(3));
        // Ticks start at 0 and come every 100 ms; takeUntil with a predicate passes the tick that
        // meets it and then completes, so ticks 0 to 50 arrive over about 5.1 s.
        Observable ticksUntilDone = ticks.lift(new OperatorTakeUntilPredicate<Long>(RoutesFragment::isExportDone));
        Action0 emptyAction = Actions.empty();
        // Only the next-value action does work; the error and completion actions are empty.
        ActionObserver progressObserver = new ActionObserver<Long>(this::applyExportProgress, Actions.empty(), emptyAction);
        // Each tick is passed to the observer; on completion the workbook is built from the listed
        // routes. The subscription is kept for onDestroy.
        exportSubscription = Observable.create(new OnSubscribeDoOnEach<>(ticksUntilDone, progressObserver))
                .doOnCompleted(() -> generateXlsWorkbook(false)).subscribe();
    }

    /*
    custom date range
     */
    private void showExportDataDialog(DateTime customDateFrom, DateTime customDateTo) {
        // Both dates are non-null only when the dialog is reopened by showDatePickerDialogTo; the
        // toolbar menu passes two nulls and the current window is used. Custom dates are stored in
        // fields that the download and the file name read later.
        boolean customRange = customDateFrom != null && customDateTo != null;

        if (customRange) {
            this.customDateFrom = customDateFrom;
            this.customDateTo = customDateTo;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        // Without an inflater the view stays null and no dialog is shown.
        if (inflater != null) {
            view = inflater.inflate(R.layout.info_auto_dialog_layout, null);
        }

        if (view != null) {
            TextView title = view.findViewById(R.id.info_dialog_title);
            TextView message = view.findViewById(R.id.message);
            ImageView icon = view.findViewById(R.id.image);

            icon.setBackgroundResource(R.drawable.icon_metro_file_excel);

            // profile name, start date and end date
            String messageData = String.format(
                    getString(R.string.export_data_message),
                    name,
                    dateTimeViewFormatter.print(new DateTime(customRange ? this.customDateFrom : currentDateFrom)),
                    dateTimeViewFormatter.print(new DateTime(customRange ? this.customDateTo : currentDateTo))
            );
            // Rendered as HTML, so markup in the message resource is shown as formatting.
            message.setText(Html.fromHtml(
                            messageData
                    )
            );

            title.setText(R.string.export_data_title);

            builder.setView(view);
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

            builder.setPositiveButton(R.string.export_data_download, (dialog, which) -> {
                dialog.dismiss();

                // The stored custom dates choose the chunked custom download; otherwise the routes
                // already listed are exported.
                if (customRange) {
                    prepareForCustomPeriodDownload();
                } else {
                    prepareDataForExport();
                }
            });

            // Starts the date-picker flow; once both dates are chosen, this dialog opens again
            // with them.
            builder.setNeutralButton(R.string.auto_stats_custom_period, this::handleCustomPeriodSelected);

            builder.show();
        }
    }

    private void showDatePickerDialogFrom() {
        // The picker's month is zero-based and Joda's is one-based, hence the +1; the start is
        // midnight in the default zone.
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            customDateFrom = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0);
            Timber.d("Picked day from: %s", dateTimeViewFormatter.print(customDateFrom));
            showDatePickerDialogTo(customDateFrom);
        }
        );

        dpd.setTitle(getString(R.string.export_data_start_time));
        // Only last year and this year appear in the picker.
        dpd.setYearRange(DateTime.now().getYear() - 1, DateTime.now().getYear());

        // disable dates after today and before 1 year ago
        ArrayList<Calendar> disabledDays = new ArrayList<>();

        // Disables the rest of this year: if today is day 100, days 101 to 365 are disabled.
        for (int i = DateTime.now().getDayOfYear() + 1; i <= 365; i++) {
            disabledDays.add(new DateTime().withDayOfYear(i).toCalendar(Locale.getDefault()));
        }

        // Disables last year's days from 1 up to today's day number, capped at last year's length;
        // with today on day 100, last year's days 1 to 100 are disabled and day 101 onward stays
        // open.
        for (int i = 1; i < DateTime.now().getDayOfYear() + 1 && i <= DateTime.now().minusYears(1).dayOfYear().getMaximumValue(); i++) {
            disabledDays.add(new DateTime().withYear(DateTime.now().getYear() - 1).withDayOfYear(i).toCalendar(Locale.getDefault()));
        }

        dpd.setDisabledDays(
                disabledDays.toArray(new Calendar[disabledDays.size()])
        );

        dpd.show(requireActivity().getSupportFragmentManager(), "Pick a date");
    }

    private void showDatePickerDialogTo(DateTime initialDate) {
        DatePickerDialog dpd = new DatePickerDialog();
        // Built in the picker's own time zone, so the picker opens on the chosen start date.
        Calendar initialCalendar = Calendar.getInstance(dpd.getTimeZone());
        initialCalendar.set(Calendar.YEAR, initialDate.getYear());
        // Calendar months are zero-based
        initialCalendar.set(Calendar.MONTH, initialDate.getMonthOfYear() - 1);
        initialCalendar.set(Calendar.DAY_OF_MONTH, initialDate.dayOfMonth().get());
        dpd.initialize((view, year, monthOfYear, dayOfMonth) -> {
                    // The end is the last millisecond of the chosen day, which makes the end day
                    // inclusive.
                    customDateTo = new DateTime(year, monthOfYear + 1, dayOfMonth, 23, 59, 59, 999);
                    Timber.d("Picked day to: %s", dateTimeViewFormatter.print(customDateTo));
                    // Passes the start that was given to this method together with the new end, so
                    // the reopened dialog takes the custom path.
                    showExportDataDialog(initialDate, customDateTo);
                },
                initialCalendar);
        dpd.setTitle(getString(R.string.export_data_end_time));

        // only days up to a month after the start date and before now are selectable
        ArrayList<Calendar> selectableDays = new ArrayList<>();

        // Checks 31 candidate days from the start day on, keeping those whose midnight is before
        // now: today stays selectable and tomorrow does not. A start 5 days ago gives 6 selectable
        // days.
        for (int i = 0; i < 31; i++) {
            if (initialDate.plusDays(i).isBefore(DateTime.now())) {
                selectableDays.add(initialDate.plusDays(i).toCalendar(Locale.getDefault()));
            }
        }

        dpd.setSelectableDays(
                selectableDays.toArray(new Calendar[selectableDays.size()])
        );

        dpd.show(requireActivity().getSupportFragmentManager(), "Pick a date");
    }

    /**
     * Clears the chunk list from any earlier export and shows the bar at 0 while the chunks
     * download; the tick animation starts only after the last chunk.
     */
    private void prepareForCustomPeriodDownload() {
        loadedRouteListCustomPeriod = new ArrayList<>();
        setExportProgress(0);

        binding.progressBarPerc.setMax(50);
        showProgressPercBar();

        getDataForExport(customDateFrom, customDateTo);
    }

    /**
     * Requests at most 7 days per call. With a start at midnight of day 1 and an end at day 20
     * 23:59:59.999, the chunks end at day 7 and day 14 23:59:59.999; the third chunk would end at
     * day 21, which is after the end, so it is cut to day 20 and the chain stops.
     */
    private void getDataForExport(DateTime dateFrom, DateTime dateTo) {
        DateTime saveDate;

        // ask for 7 days max
        if (dateFrom
                .plusDays(7)
                .minusMillis(1)
                .isBefore(dateTo)) {
            // 7 days minus one millisecond keeps each chunk inside 7 whole days, up to
            // 23:59:59.999.
            saveDate = dateFrom.plusDays(7).minusMillis(1);
        } else {
            saveDate = dateTo;
        }

        // Both bounds lose their milliseconds in request format; handleExportPeriod still compares
        // the full DateTime values to decide when to stop.
        endpointService.getLocalizationPeriods(deviceId,
                        dateTimeRequestFormatter.print(dateFrom),
                        dateTimeRequestFormatter.print(saveDate),
                        TimeZone.getDefault().getID()
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> handleExportPeriod(dateTo, saveDate, response),
                        this::handleExportPeriodError
                );
    }

    /**
     * An empty list ends the export with a no-data message and writes no file. Otherwise the same
     * timed animation as the plain export runs and then prepares the routes; this ticker is not
     * kept in exportSubscription.
     */
    private void prepareDataForExportCustomRange(List<Route> routes) {
        if (routes.isEmpty()) {
            hideProgressPercBar();
            showSnackBar(getString(R.string.no_data));
        } else {
            // advance the progress bar every 100 ms until it reaches 50, then process the routes
            Observable ticks = Observable.interval(100L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(
                            new CallbackDispatcher(3));
            Observable ticksUntilDone = ticks.lift(new OperatorTakeUntilPredicate<Long>(RoutesFragment::isExportDoneCustom));
            Action0 emptyAction = Actions.empty();
            ActionObserver progressObserver = new ActionObserver<Long>(this::applyCustomExportProgress, Actions.empty(), emptyAction);
            Observable.create(new OnSubscribeDoOnEach<>(ticksUntilDone, progressObserver))
                    .doOnCompleted(() -> processRoutesDataBeforeExport(routes)).subscribe();

            Timber.d("full list: %s", routes.size());
        }
    }

    /**
     * The fuel figure is computed per route from that route's distance alone, then missing
     * addresses are filled before the workbook is built.
     */
    private void processRoutesDataBeforeExport(List<Route> routes) {
        for (Route r : routes) {
            r.setRouteFuelConsumption(countDailyFuelConsumption(r));
        }

        // routes is loadedRouteListCustomPeriod itself, so the address changes made below reach
        // the list that generateXlsWorkbook(true) writes.
        updateRoutesDetailsBeforeExport(routes, 0);
    }

    /**
     * Walks the list recursively and ends in the custom-range workbook. Routes that already have
     * both addresses are skipped with no request; unlike the plain export, there is no cap of 15.
     */
    private void updateRoutesDetailsBeforeExport(List<Route> routes, int position) {
        if (position >= routes.size()) {
            generateXlsWorkbook(true);
        } else {
            Route r = routes.get(position);

            if (r.getStartAddress() != null && r.getEndAddress() != null) {
                updateRoutesDetailsBeforeExport(routes, position + 1);
            } else {
                endpointService.getLocalizationPeriodDetails(deviceId,
                        dateTimeRequestFormatter.print(r.getTimeFrom().getTime()),
                        TimeZone.getDefault().getID()
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                response -> {
                                    // A status other than SUCCESS leaves the route as it was;
                                    // errors go to handleExportDetailsError, which also moves on
                                    // to the next position.
                                    if ("SUCCESS".equals(response.getStatus())) {
                                        if (response.getRoute() == null || response.getRoute().getStartAddress() == null || response.getRoute().getEndAddress() == null) {
                                            r.setStartAddress(getString(R.string.address_unknown));
                                            r.setEndAddress(getString(R.string.address_unknown));
                                        } else {
                                            r.setStartAddress(response.getRoute().getStartAddress());
                                            r.setEndAddress(response.getRoute().getEndAddress());
                                            Timber.d("Updated route details: " + position);
                                        }
                                        routes.set(position, r);
                                    }

                                    updateRoutesDetailsBeforeExport(routes, position + 1);
                                },
                                error -> handleExportDetailsError(routes, position, error)
                        );
            }
        }
    }

    /**
     * Returns when the fragment is detached. For a plain export it also returns when there is no
     * adapter or adapter list, since && binds tighter than ||.
     */
    private void generateXlsWorkbook(boolean fullList) {
        if (!isAdded() || (routesAdapter == null || routesAdapter.getRoutesList() == null) && !fullList) {
            return;
        }

        Timber.d("generating xls data");
        // A new workbook each time replaces any earlier one that was not saved.
        workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet(getString(R.string.routes_title));
        HSSFRow row;

        // Header row of ten columns, with unit suffixes set by the metric and electric flags.
        row = sheet.createRow(0);
        row.createCell(0).setCellValue(getString(R.string.export_data_start_time));
        row.createCell(1).setCellValue(getString(R.string.export_data_start_address));
        row.createCell(2).setCellValue(getString(R.string.export_data_end_time));
        row.createCell(3).setCellValue(getString(R.string.export_data_end_address));
        row.createCell(4).setCellValue(getString(R.string.distance) + (isMetric ? " (km)" : " (mi)"));
        row.createCell(5).setCellValue(getString(R.string.auto_stats_travel_time) + " (min)");
        row.createCell(6).setCellValue(getString(R.string.auto_stats_break_time) + " (min)");
        row.createCell(7).setCellValue(getString(R.string.auto_stats_fuel) + (isElectric ? " (kWh)" : " (l)"));
        row.createCell(8).setCellValue(getString(R.string.export_data_avg_speed) + (isMetric ? " (km/h)" : " (mph)"));
        row.createCell(9).setCellValue(getString(R.string.auto_stats_vmax_total) + (isMetric ? " (km/h)" : " (mph)"));

        ArrayList<Route> contents = new ArrayList<>();

        // The custom path writes the chunk list as received from the endpoint; the plain path
        // keeps only route rows (type 0), which drops the day rows.
        if (fullList) {
            contents = loadedRouteListCustomPeriod;
        } else {
            for (Route r : routesAdapter.getRoutesList()) {
                if (r.getTypeView() == 0) {
                    contents.add(r);
                }
            }
        }

        // Data rows start at row 1, below the header.
        for (int i = 0, size = contents.size(); i < size; i++) {
            row = sheet.createRow(i + 1);

            // Start and end times use the request format, including the zone offset.
            row.createCell(0).setCellValue(dateTimeRequestFormatter.print(contents.get(i).getTimeFrom().getTime()));
            row.createCell(1).setCellValue(contents.get(i).getStartAddress());
            row.createCell(2).setCellValue(dateTimeRequestFormatter.print(contents.get(i).getTimeTo().getTime()));
            row.createCell(3).setCellValue(contents.get(i).getEndAddress());

            if (isMetric) {
                // Distances are stored in metres: 10000 m is written as 10.0 km in metric, or as
                // 10 × 0.621371 = 6.21 mi in imperial. Maximum speed is converted but not rounded.
                row.createCell(4).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(contents.get(i).getDistanceMeters() / 1000.0));
                row.createCell(8).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(contents.get(i).getAverageSpeed()));
                row.createCell(9).setCellValue(contents.get(i).getMaxSpeed());
            } else {
                row.createCell(4).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(contents.get(i).getDistanceMeters() / 1000.0 * 0.621371));
                row.createCell(8).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(contents.get(i).getAverageSpeed() * 0.621371));
                row.createCell(9).setCellValue(contents.get(i).getMaxSpeed() * 0.621371);
            }

            // Whole minutes between start and end, rounded down: 125 s gives 2. Joda's Interval
            // throws if the end is before the start.
            long travelMinutes = Minutes.minutesIn(new Interval(contents.get(i).getTimeFrom().getTime(), contents.get(i).getTimeTo().getTime())).getMinutes();
            // Stop time in milliseconds, cut down to whole minutes: 179999 ms gives 2.
            long breakMinutes = contents.get(i).getStopTime() / 1000 / 60;

            // travel time and break time - minutes
            row.createCell(5).setCellValue(travelMinutes);
            row.createCell(6).setCellValue(breakMinutes);

            // The fuel figure was set earlier by processData or processRoutesDataBeforeExport.
            row.createCell(7).setCellValue(AutoUnitsUtils.roundToTwoDecimalPlaces(contents.get(i).getRouteFuelConsumption()));
        }

        // The external storage path, parsed as a Uri, is offered to the folder picker as its
        // starting location.
        File documentFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .setFlags(
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                .putExtra(
                        DocumentsContract.EXTRA_INITIAL_URI,
                        Uri.parse(documentFile.toString())
                );

        // Also put in the intent, but the result callback reads the isCustomRange field.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCustomRange", fullList);
        intent.putExtras(bundle);

        isCustomRange = fullList;

        // let the user pick the save location
        if (isAdded()) {
            hideProgressPercBar();
            activityResult.launch(intent);
        }
    }

    /*
    when location is picked
     */
    private final ActivityResultLauncher<Intent> activityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Registered in a field initializer, so registration happens when the fragment is
                // constructed. A cancelled pick does nothing and leaves the workbook unsaved.
                if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
                    Intent resultIntent = result.getData();
                    if (resultIntent != null && resultIntent.getData() != null) {
                        Uri treeUri = resultIntent.getData();
                        ContentResolver resolver = requireActivity().getContentResolver();

                        // Grants read and write access to the tree URI, then makes it persistable
                        // so the app keeps access to the folder after a restart.
                        requireActivity().grantUriPermission(requireActivity().getPackageName(), treeUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        resolver.takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        DocumentFile pickedDir = DocumentFile.fromTreeUri(requireActivity(), treeUri);
                        Timber.d("isCustomRange: %s", isCustomRange);
                        // The name is profile name, routes title, start day and end day joined by
                        // dashes, ending in .xls.
                        String fileName = String.format("%s-%s-%s-%s.xls",
                                name,
                                getString(R.string.routes_title),
                                dateTimeViewFormatter.print(isCustomRange ? customDateFrom : new DateTime(currentDateFrom)),
                                dateTimeViewFormatter.print(isCustomRange ? customDateTo : new DateTime(currentDateTo)));

                        // createFile returns null when the file cannot be made; that case shows a
                        // service error snackbar.
                        DocumentFile newFile = pickedDir.createFile(
                                "application/vnd.ms-excel",
                                fileName);

                        try {
                            if (newFile != null) {
                                // save workbook
                                OutputStream out = requireActivity().getContentResolver().openOutputStream(newFile.getUri());
                                workbook.write(out);

                                showSummaryExportDataDialog(fileName, pickedDir.getName(), newFile);
                            } else {
                                showSnackBar(getString(R.string.error_service_not_responding));
                            }
                        } catch (Exception e) {
                            Timber.d(e);
                        }
                    }
                }
            });

    /**
     * Per-device settings, keyed by the device ID: metric defaults to true, electric to false, and
     * consumption to 0.
     */
    private void setupViews() {
        isMetric = sharedPreferences.getBoolean("is_metric_key" + deviceId, true);
        isElectric = sharedPreferences.getBoolean("is_electric_key" + deviceId, false);
        fuelConsumption = sharedPreferences.getFloat("fuel_consumption_key" + deviceId, 0f);

        // The toolbar's export item opens the export dialog for the current window.
        binding.toolbarRoutes.inflateMenu(R.menu.export_data_routes_menu);

        binding.toolbarRoutes.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.export_xlsx) {
                            showExportDataDialog(null, null);
                        }

                        // false is returned for every item, including the export item.
                        return false;
                    }
                }
        );

        binding.recyclerViewRoutes.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter takes the unit flags at construction and starts empty; updateViews fills it.
        routesAdapter = new RoutesAdapter(getContext(), new ArrayList<>(), isMetric, isElectric);
        binding.recyclerViewRoutes.setAdapter(routesAdapter);

        routesAdapter.setOnClickListener(new RoutesAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, Route obj, int pos) {
                // While any row is selected, a tap changes the selection instead of opening the
                // details screen.
                if (routesAdapter.getSelectedItemCount() > 0) {
                    enableActionMode(pos);
                } else {
                    Intent intent = new Intent(getActivity(), HealthActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("activeProfile", originalConfiguration);
                    bundle.putBoolean("GALTETO_AUTO", true);
                    // Distance and speeds are formatted in kilometres and km/h, with no unit
                    // conversion.
                    bundle.putString("GALTETO_AUTO_DISTANCE", decimalFormat.format(obj.getDistanceMeters() / 1000.0) + " km");
                    bundle.putString("GALTETO_AUTO_AVG_SPEED", Math.round(obj.getAverageSpeed()) + " km/h");
                    bundle.putString("GALTETO_AUTO_MAX_SPEED", Math.round(obj.getMaxSpeed()) + " km/h");
                    // Route duration in milliseconds, printed as a clock time through the UTC
                    // formatter.
                    bundle.putString("GALTETO_AUTO_TIME", "" + dateTimeFormatterTime.print(obj.getTimeTo().getTime() - obj.getTimeFrom().getTime()));
                    bundle.putLong("pickedDateFrom", obj.getTimeFrom().getTime());
                    bundle.putLong("pickedDateTo", obj.getTimeTo().getTime());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, Route obj, int position) {
                enableActionMode(position);
            }
        });

        routesAdapter.setOnSectionClickListener(
                new RoutesAdapter.OnSectionClickListener() {
                    @Override
                    public void onItemClick(View view, Route obj, int pos) {
                        // Taps on day rows are ignored while the selection bar is up; otherwise
                        // the details screen opens for midnight of that day.
                        if (actionMode == null) {
                            Intent intent = new Intent(getActivity(), HealthActivity.class);
                            Bundle bundle = new Bundle();
                            Timber.d("picked: " + originalConfiguration);
                            bundle.putString("activeProfile", originalConfiguration);
                            bundle.putBoolean("GALTETO_AUTO", true);
                            bundle.putLong("pickedDate", new DateTime(obj.getTimeFrom()).withTimeAtStartOfDay().getMillis());
                            bundle.putString("GALTETO_AUTO_TIME", "" + dateTimeFormatterTime.print(obj.getDailyTotalDriveTime()));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, Route obj, int pos) {

                    }
                }
        );

        // The adapter asks for a row's addresses through this callback, and loadAddressData
        // refreshes that one row.
        routesAdapter.setOnRequestRouteAddressCallback(
                (obj, position) -> loadAddressData(obj, position)
        );

        // Created after the adapter because onCreateActionMode reads its selection state.
        actionModeCallback = new ActionModeCallback();
    }

    /**
     * One request per row asked for by the adapter; errors are only logged, and the row keeps its
     * missing address.
     */
    private void loadAddressData(Route myObj, int position) {
        Timber.d("Request for address for position %s", position);

        endpointService.getLocalizationPeriodDetails(deviceId,
                dateTimeRequestFormatter.print(myObj.getTimeFrom().getTime()),
                TimeZone.getDefault().getID()
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> handleAddressDetails(myObj, position, response),
                        RoutesFragment::logAddressDetailsError
                );
    }

    /**
     * Builds the display list: all routes plus one section row per distinct day. Three routes over
     * two days give five rows. Section rows carry that day's visible distance, drive time and
     * fuel; route rows carry their own fuel. The list is then sorted with Route's natural order.
     */
    private void processData(Route[] newLoadedRouteList, boolean updateDate) {
        ArrayList<Route> dataList = new ArrayList<>(Arrays.asList(newLoadedRouteList));
        ArrayList<Date> rawSections = new ArrayList<>();

        // get unique dates and create sections
        for (Route o : dataList) {
            // The section key is the route's start moved to 23:59:59.999 of its day; Date.equals
            // compares milliseconds, so routes on the same day share one key.
            Date res = new DateTime(o.getTimeFrom()).withTime(23, 59, 59, 999).toDate();
            if (! rawSections.contains(res)) {
                rawSections.add(res);
            }
        }

        // add section to list
        for (Date date : rawSections) {
            // Type 1 marks a section row; the adapter and the export filters use this to tell
            // sections from routes.
            dataList.add(new Route(date, 1));
        }

        for (Route o : dataList) {
            if (o.getTypeView() == 1) {
                // The section's distance field stores the day's total, so
                // countDailyFuelConsumption below turns that total into daily fuel.
                o.setDistanceMeters(countDailyDistance(o, dataList));
                o.setDailyTotalDriveTime(countDailyTotalDriveTime(o, dataList));
                o.setDailyFuelConsumption(countDailyFuelConsumption(o));
            } else {
                o.setRouteFuelConsumption(countDailyFuelConsumption(o));
            }
        }

        Collections.sort(dataList);

        updateViews(dataList, updateDate);
    }

    /**
     * Consumption per 100 × km / 100: 6.5 per 100 km over 25000 m gives 6.5 × 25 / 100 = 1.625.
     * Outside metric, the stored figure is converted first, with kwhToMetric for electric or
     * mpgToKm otherwise.
     */
    private double countDailyFuelConsumption(Route obj) {
        if (isMetric) {
            return (fuelConsumption * obj.getDistanceMeters() / 1000 / 100);
        } else {
            double consumption = (isElectric ? AutoUnitsUtils.kwhToMetric((double) fuelConsumption) : AutoUnitsUtils.mpgToKm((double) fuelConsumption));
            return (consumption * obj.getDistanceMeters() / 1000 / 100);
        }
    }

    /**
     * Sums the distance of routes that are not sections, not hidden, and start on the section's
     * day; the match is by day of year alone.
     */
    private double countDailyDistance(Route sectionItem, ArrayList<Route> items) {
        int day = (new DateTime(sectionItem.getTimeFrom())).getDayOfYear();
        double distance = 0;

        for (Route o : items) {
            if (o.getTypeView() != 1 && (new DateTime(o.getTimeFrom().getTime())).getDayOfYear() == day && ! o.isHidden()) {
                distance += o.getDistanceMeters();
            }
        }

        return distance;
    }

    /**
     * Same matching as countDailyDistance, summing durations in milliseconds: visible routes of 20
     * and 40 minutes give 3600000, which prints as 01:00:00.
     */
    private long countDailyTotalDriveTime(Route sectionItem, ArrayList<Route> items) {
        int day = (new DateTime(sectionItem.getTimeFrom())).getDayOfYear();
        long time = 0;

        for (Route o : items) {
            if (o.getTypeView() != 1 && (new DateTime(o.getTimeFrom().getTime())).getDayOfYear() == day && ! o.isHidden()) {
                time += o.getTimeTo().getTime() - o.getTimeFrom().getTime();
            }
        }

        return time;
    }

    /**
     * A failed chunk shows its status and the chain goes on with the next one. The chain stops
     * when the chunk end equals the requested end to the millisecond, which getDataForExport
     * ensures for the last chunk.
     */
    private void handleExportPeriod(DateTime dateTo, DateTime periodEnd, RoutesResponse response) {
        if (! "SUCCESS".equals(response.getStatus())) {
            showSnackBar(response.getStatus());
        } else {
            loadedRouteListCustomPeriod.addAll(new ArrayList<>(Arrays.asList(response.getRoutes())));
            Timber.d("custom range routes list size: %s", loadedRouteListCustomPeriod.size());
        }

        if (dateTo.isEqual(periodEnd.getMillis())) {
            prepareDataForExportCustomRange(loadedRouteListCustomPeriod);
        } else {
            // A chunk ending at day 7 23:59:59.999 moves to day 8 23:59:59.999, then back to
            // midnight, so the next chunk starts at day 8 00:00.
            getDataForExport(periodEnd.plusDays(1).withTimeAtStartOfDay(), dateTo);
        }
    }

    /**
     * Success and failure both reload the current window without scrolling; that reload hides the
     * overlay.
     */
    private void handleMergeResponse(RoutesResponse response) {
        if (! "SUCCESS".equals(response.getStatus())) {
            showSnackBar(response.getStatus());
        } else {
            showSnackBar(getString(R.string.routes_toast_merged));
        }

        loadRoutesData(currentDateFrom, currentDateTo, false);
    }

    /**
     * Same flow as handleMergeResponse, with the unmerged message.
     */
    private void handleUnMergeResponse(RoutesResponse response) {
        if (! "SUCCESS".equals(response.getStatus())) {
            showSnackBar(response.getStatus());
        } else {
            showSnackBar(getString(R.string.routes_toast_unmerged));
        }

        loadRoutesData(currentDateFrom, currentDateTo, false);
    }

    /**
     * The message depends on whether the request hid or unhid the route; the window is then
     * reloaded as after a merge.
     */
    void handleVisibilityUpdated(boolean visibility, RoutesResponse response) {
        if (! "SUCCESS".equals(response.getStatus())) {
            showSnackBar(response.getStatus());
        } else {
            showSnackBar(getString(visibility ? R.string.routes_toast_hide : R.string.routes_toast_unhide));
        }

        loadRoutesData(currentDateFrom, currentDateTo, false);
    }

    /**
     * Neutral button of the export dialog; the start picker leads on to the end picker and then
     * back to the dialog.
     */
    private void handleCustomPeriodSelected(DialogInterface dialog, int which) {
        dialog.dismiss();
        showDatePickerDialogFrom();
    }

    /**
     * On request errors in this group only the log and the overlay change; the list, the selection
     * bar and the window stay as they were.
     */
    private void handleUpdateVisibilityError(Throwable error) {
        Timber.e(error, "updateLocalizationPeriod error");
        binding.progressBarLayoutRoutes.setVisibility(View.GONE);
    }

    private void handleUnMergeError(Throwable error) {
        Timber.e(error, "catLocalizationPeriods error");
        binding.progressBarLayoutRoutes.setVisibility(View.GONE);
    }

    private void handleMergeError(Throwable error) {
        Timber.e(error, "concatLocalizationPeriods error");
        binding.progressBarLayoutRoutes.setVisibility(View.GONE);
    }

    private void handleLoadRoutesError(Throwable error) {
        Timber.e(error, "getLocalizationPeriods error");
        binding.progressBarLayoutRoutes.setVisibility(View.GONE);
    }

    /**
     * A failed chunk ends the whole custom export: no later chunk is requested and no file is
     * written.
     */
    private void handleExportPeriodError(Throwable error) {
        Timber.e(error, "getLocalizationPeriods error");
        showSnackBar(getString(R.string.download_failed));
        hideProgressPercBar();
    }

    /**
     * The tick count is used directly as the bar value, 0 through 50.
     */
    private void applyExportProgress(Long progress) {
        setExportProgress(progress.intValue());
    }

    private void applyCustomExportProgress(Long progress) {
        setExportProgress(progress.intValue());
    }

    /**
     * Percent = progress × 100 / 50 in integer maths: 1 gives 2%, 25 gives 50% and 50 gives 100%.
     * The isAdded check skips ticks that arrive after the fragment is detached.
     */
    private void setExportProgress(int progress) {
        if (isAdded()) {
            binding.progressBarPerc.setProgress(progress);

            String percentage = progress * 100 / 50 + "%";
            binding.progressBarPercText.setText(percentage);
        }
    }

    /**
     * Handles a single row the same way as the export chain, then redraws just that row. A failed
     * write-back, for example after the list was replaced by a shorter one, or a detached
     * activity, is only logged.
     */
    private void handleAddressDetails(Route obj, int index, RouteDetailsResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            if (response.getRoute() == null || response.getRoute().getStartAddress() == null || response.getRoute().getEndAddress() == null) {
                obj.setStartAddress(getString(R.string.address_unknown));
                obj.setEndAddress(getString(R.string.address_unknown));
            } else {
                obj.setStartAddress(response.getRoute().getStartAddress());
                obj.setEndAddress(response.getRoute().getEndAddress());
            }

            try {
                routesAdapter.getRoutesList().set(index, obj);
                routesAdapter.getRequestForAddressItems().put(index, false);
                Timber.d("Request for address for position success %s", index);
                requireActivity().runOnUiThread(
                        () -> routesAdapter.notifyItemChanged(index)
                );
            } catch (Exception e) {
                Timber.d(e);
            }
        }
    }

    /**
     * Restores the header and arrows hidden during selection, hiding the right arrow by the same
     * end-of-today rule as loadRoutesData.
     */
    private void showFragmentToolbar() {
        setHeaderDate(currentDateFrom, currentDateTo);
        binding.routesArrowLeft.setVisibility(View.VISIBLE);

        if (currentDateTo.equals(getDefaultDateTo())) {
            binding.routesArrowRight.setVisibility(View.GONE);
        } else {
            binding.routesArrowRight.setVisibility(View.VISIBLE);
        }

        binding.toolbarRoutes.setVisibility(View.VISIBLE);
    }

    /**
     * While routes are selected, the header shows a selection prompt and the window cannot be
     * moved.
     */
    private void hideFragmentToolbar() {
        binding.routesArrowRight.setVisibility(View.GONE);
        binding.routesArrowLeft.setVisibility(View.GONE);
        binding.routesHeaderText.setText(R.string.select_routes_title);
        binding.toolbarRoutes.setVisibility(View.GONE);
    }

    /**
     * Shows the stored make and model for the device, or a prompt to complete vehicle data when no
     * make is stored; tapping it opens the vehicle data screen.
     */
    private void setupAutoInfoView() {
        if (isAdded()) {
            String ready = getString(R.string.complete_auto_data);
            if (sharedPreferences.getString("auto_make_key" + deviceId, null) != null) {
                ready = sharedPreferences.getString("auto_make_key" + deviceId, null) + " ";
                ready += sharedPreferences.getString("auto_model_key" + deviceId, null);
            }

            binding.statsAutoInfoText.setText(ready);
            binding.statsAutoInfoLayout.setOnClickListener(
                    v -> showAutoStatsFragment(v)
            );
        }
    }

    /**
     * Replaces the shared container and adds the change to the back stack, so back returns to this
     * list.
     */
    private void showAutoStatsFragment(View view) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(
                R.id.container,
                VehicleDataFragment.newInstance(deviceId, name),
                null
        );
        transaction.addToBackStack("autoStats");
        transaction.commit();
    }

    /**
     * Scrolls to the top only when the window was moved; the empty-state view appears when the
     * processed list has no rows.
     */
    private void updateViews(ArrayList<Route> loaded, boolean updateDate) {
        if (updateDate) {
            binding.recyclerViewRoutes.scrollToPosition(0);
        }
        routesAdapter.setRoutesList(loaded);
        routesAdapter.notifyDataSetChanged();

        if (loaded != null) {
            if (loaded.isEmpty()) {
                binding.noDataLayoutRoutes.setVisibility(View.VISIBLE);
            } else {
                binding.noDataLayoutRoutes.setVisibility(View.GONE);
            }
        }
    }

    private String getDefaultDateFrom() {
        // Goes back interval − 1 days, then subtracts the seconds elapsed today; printing drops
        // the milliseconds. At 14:30:15 with interval 7 this gives 00:00:00 six days ago, so the
        // window covers 7 calendar days including today.
        return dateTimeRequestFormatter.print(DateTime.now().minusDays(DEFAULT_DAYS_FILTER_INTERVAL - 1).minusSeconds(DateTime.now().getSecondOfDay()));
    }

    private String getDefaultDateTo() {
        // Adds a day, then subtracts today's elapsed seconds + 1; at 14:30:15 this gives 23:59:59
        // today, and it gives the same string at any moment of the day.
        return dateTimeRequestFormatter.print(DateTime.now().plusDays(1).minusSeconds(DateTime.now().getSecondOfDay() + 1));
    }

    private void setHeaderDate(String date, String toDate) {
        String title;
        title = dateTimeViewFormatter.print(new DateTime(date));

        // One date when both bounds fall on the same day of year, otherwise a "from - to" range.
        if (new DateTime(date).getDayOfYear() != new DateTime(toDate).getDayOfYear()) {
            title += "  -  " + dateTimeViewFormatter.print(new DateTime(toDate));
        }

        binding.routesHeaderText.setText(title);
    }

    /**
     * Offers to open, share or close the saved file. Open and share run only if the document still
     * exists. Open grants read access to the viewer; if no app can open the file, an error
     * snackbar is shown.
     */
    private void showSummaryExportDataDialog(String fileName, String location, DocumentFile newFile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        if (inflater != null) {
            view = inflater.inflate(R.layout.info_auto_dialog_layout, null);
        }

        if (view != null) {
            TextView title = view.findViewById(R.id.info_dialog_title);
            TextView message = view.findViewById(R.id.message);
            ImageView icon = view.findViewById(R.id.image);

            icon.setBackgroundResource(R.drawable.icon_metro_file_excel);

            // file name and save location
            String messageData = String.format(
                    getString(R.string.export_data_dialog_summary_message),
                    fileName,
                    location
            );
            message.setText(messageData);

            title.setText(R.string.export_data_title);

            builder.setView(view);

            builder.setNegativeButton(R.string.open, (dialog, which) -> {
                dialog.dismiss();
                if (newFile.exists()) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(newFile.getUri(), "application/vnd.ms-excel");
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(intent);
                    } catch (Exception e) {
                        Timber.d(e);
                        showSnackBar(getString(R.string.export_data_no_intent_error));
                    }
                }
            });
            builder.setNeutralButton(R.string.share_file, (dialog, which) -> {
                dialog.dismiss();
                if (newFile.exists()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/vnd.ms-excel");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, newFile.getUri());
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.routes_title) + " - " + name);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.export_data_share_message) + " " + name);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_file)));
                }
            });
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());

            builder.show();
        }
    }

    /**
     * Both show and hide check isAdded, since export callbacks can arrive after the fragment is
     * detached.
     */
    private void showProgressPercBar() {
        if (isAdded()) {
            binding.progressBarLayoutRoutesPerc.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressPercBar() {
        if (isAdded()) {
            binding.progressBarLayoutRoutesPerc.setVisibility(View.GONE);
        }
    }

    /**
     * The failed route keeps its missing address, and the chain moves on so the export still
     * finishes.
     */
    private void handleExportDetailsError(List<Route> routes, int position, Throwable error) {
        Timber.e(error, "getLocalizationPeriodDetailsSequnece error");
        updateRoutesDetailsBeforeExport(routes, position + 1);
    }

    /**
     * True at tick 50, the bar's maximum; the ticker stops there and the workbook is built.
     */
    private static Boolean isExportDone(Long index) {
        return index == 25 * 2;
    }

    /**
     * Same limit of 50 ticks for the custom-range export.
     */
    private static Boolean isExportDoneCustom(Long index) {
        return index == 25 * 2;
    }

    /**
     * Address fetch errors for single rows are logged and nothing else happens.
     */
    private static void logAddressDetailsError(Throwable error) {
        Timber.e(error, "getLocalizationPeriodDetails error");
    }
}
