package com.galteto.control.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galteto.control.R;
import com.galteto.control.activities.RoutesListActivity;
import com.galteto.control.databinding.FilterAutoLayoutBinding;
import com.galteto.control.databinding.FragmentMapAutoBinding;
import com.galteto.control.enums.MenuItemType;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.ChangeScreen;
import com.galteto.control.models.LocalizationReport;
import com.galteto.control.models.LocalizationReportRespons;
import com.galteto.control.responses.LastLocationsResponse;
import com.galteto.control.utils.Const;
import com.galteto.control.utils.MapHelper;
import com.galteto.control.utils.SnackbarUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The vehicle tracker's map: the watch map plus a replay of the day's route and speed filters; from a trip list
 * (HealthActivity "GALTETO_AUTO") the map of a trip or a day of trips with its figures.
 */
public class FragmentMapAuto extends FragmentMapWatch {

    private static final long[] ANIMATION_SPEEDS = {1000, 500, 250};

    private FragmentMapAutoBinding binding;
    private BasicConfigurationInfo activeProfile;
    private GoogleMap map;
    private Unbinder unbinder;

    private boolean shouldStop = true;
    private boolean firstTimeZoom = true;
    private boolean animationsWork;
    private boolean restartTrackAfterEnd = true;
    private LatLng latLngEvaluate;
    private int progerssMax;
    private int lastAnimation;
    private int animationSpeed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activeProfile = new Gson().fromJson(getArguments().getString("activeProfile"), BasicConfigurationInfo.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        MapView mapView = view.findViewById(R.id.map_origin);
        mapView.getMapAsync(googleMap -> map = googleMap);
        binding = FragmentMapAutoBinding.inflate(inflater, (ViewGroup) view, true);
        unbinder = ButterKnife.bind(this, view);
        binding.playLocation.setOnClickListener(v -> playClick());
        binding.seekBarAnimation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    setPointToAnimate(progerssMax - progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        showPeriod(view);
        return view;
    }

    // RoutesFragment's trip ("pickedDateFrom"/"pickedDateTo") or day of trips ("pickedDate"): that period's history
    // (not the live websocket) with the trip's figures (GALTETO_AUTO_*).
    private void showPeriod(View view) {
        Bundle args = getArguments();
        if (args == null || !args.getBoolean(Const.GALTETO_AUTO, false)) {
            return;
        }
        updateDateTime(new DateTime(args.getLong("pickedDateFrom", args.getLong("pickedDate"))));
        FragmentMapWatch.Companion.setCurrentLocationProvider(this, LocationsProvider.CLASSIC);
        int[] ids = {R.id.distance_text_auto_bottom, R.id.avg_speed_text_auto_bottom, R.id.max_speed_text_auto_bottom, R.id.start_end_date};
        String[] figures = {Const.AUTO_DISTANCE, Const.AUTO_AVG_SPEED, Const.AUTO_MAX_SPEED, Const.AUTO_TIME};
        for (int i = 0; i < ids.length; i++) {
            if (args.getString(figures[i]) != null) {
                ((TextView) view.findViewById(ids[i])).setText(args.getString(figures[i]));
            }
        }
    }

    // A trip shows only its own part of the day.
    @Override
    public void onLocationsSuccess(LastLocationsResponse response) {
        Bundle args = getArguments();
        if (args != null && args.containsKey("pickedDateTo") && response.getList() != null) {
            long from = args.getLong("pickedDateFrom");
            long to = args.getLong("pickedDateTo");
            response.getList().removeIf(location -> location.getTimestamp() != null && (location.getTimestamp() < from || location.getTimestamp() > to));
        }
        super.onLocationsSuccess(response);
    }

    @Override
    public void onDestroyView() {
        shouldStop = true;
        animator.cancel();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    // Starts or stops the replay of the day's route, one point after another: the route the map shows, the live
    // websocket's points unless a time filter or the history put their own in locationsMap (newest first).
    private void playClick() {
        TreeMap<Long, BasicLocationInfo> live = FragmentMapWatch.Companion.getWebsocketBasicLocations(this);
        if (!animationsWork && !FragmentMapWatch.Companion.isTimeFilterActive(this) && !live.isEmpty()) {
            getLocationsMap().put(activeProfile.getDeviceId(), new ArrayList<>(live.descendingMap().values()));
        }
        List<BasicLocationInfo> list = getLocationsMap().get(activeProfile.getDeviceId());
        if (list == null || list.size() < 2) {
            return;
        }
        if (animationsWork) {
            shouldStop = true;
            return;
        }
        if (restartTrackAfterEnd) {
            restartTrackAfterEnd = false;
            firstTimeZoom = true;
            setPointToAnimate(list.size() - 1);
            progerssMax = list.size() - 1;
            binding.seekBarAnimation.setMax(progerssMax);
            binding.seekBarAnimation.setProgress(0);
        }
        lastAnimation = list.size();
        shouldStop = false;
        animateNextPoint();
    }

    // Moves a marker from the point pointToAnimate to the next one; the listener steps on.
    private void animateNextPoint() {
        List<BasicLocationInfo> list = getLocationsMap().get(activeProfile.getDeviceId());
        if (map == null || list == null || getPointToAnimate() <= 0 || getPointToAnimate() >= list.size()) {
            return;
        }
        BasicLocationInfo from = list.get(getPointToAnimate());
        BasicLocationInfo to = list.get(getPointToAnimate() - 1);
        Marker marker = map.addMarker(new MarkerOptions().position(from.getPosition())
                .icon(customMarkerIconCreator.createMainMarkerIcon(activeProfile, false)).visible(false));
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(marker, "position",
                new FragmentMapAutoMarkerEvaluator(this, marker), to.getPosition());
        objectAnimator.setDuration(ANIMATION_SPEEDS[animationSpeed]);
        objectAnimator.addListener(new FragmentMapAutoReplayListener(this));
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                marker.remove();
                if (!shouldStop && isAdded()) {
                    animateNextPoint();
                }
            }
        });
        animator = objectAnimator;
        objectAnimator.start();
    }

    public void animationChange() {
        animationSpeed = (animationSpeed + 1) % ANIMATION_SPEEDS.length;
        if (animator.isRunning()) {
            animator.setDuration(ANIMATION_SPEEDS[animationSpeed]);
        }
    }

    public void profileImageClick() {
        eventBus.postSticky(new ChangeScreen(MenuItemType.PROFILE));
    }

    public void clickFiltersText() {
        clickFilter();
    }

    // The vehicle's routes of the picked day.
    public void activitiesShow() {
        DateTime date = new DateTime(sharedPreferences.getLong("pickedDate", DateTime.now().getMillis()));
        Intent intent = new Intent(getActivity(), RoutesListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("activeProfile", new Gson().toJson(activeProfile));
        bundle.putString("deviceId", activeProfile.getDeviceId());
        bundle.putString("PROFILE_NAME", activeProfile.getName());
        bundle.putLong("pickedDateFrom", date.withTimeAtStartOfDay().getMillis());
        bundle.putLong("pickedDateTo", date.withTimeAtStartOfDay().withTime(23, 59, 59, 999).getMillis());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // Speed thresholds T1-T4 that colour the route.
    public void clickFilter() {
        FilterAutoLayoutBinding filterBinding = FilterAutoLayoutBinding.inflate(getLayoutInflater());
        setupFilter(filterBinding.t1Checkbox, filterBinding.seekbar1, filterBinding.speed1, speedAlertT1);
        setupFilter(filterBinding.t2Checkbox, filterBinding.seekbar2, filterBinding.speed2, speedAlertT2);
        setupFilter(filterBinding.t3Checkbox, filterBinding.seekbar3, filterBinding.speed3, speedAlertT3);
        setupFilter(filterBinding.t4Checkbox, filterBinding.seekbar4, filterBinding.speed4, speedAlertT4);
        new AlertDialog.Builder(requireContext())
                .setView(filterBinding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onFilterDialogClick(this, filterBinding, dialog, which))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void setupFilter(android.widget.CheckBox checkBox, SeekBar seekBar, android.widget.TextView speed, Integer level) {
        checkBox.setChecked(level != null);
        seekBar.setProgress(level != null ? level : 0);
        speed.setText(String.valueOf(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                speed.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    static void onFilterDialogClick(FragmentMapAuto fragment, FilterAutoLayoutBinding filterBinding, DialogInterface dialog, int which) {
        fragment.speedAlertT1 = filterBinding.t1Checkbox.isChecked() ? filterBinding.seekbar1.getProgress() : null;
        fragment.speedAlertT2 = filterBinding.t2Checkbox.isChecked() ? filterBinding.seekbar2.getProgress() : null;
        fragment.speedAlertT3 = filterBinding.t3Checkbox.isChecked() ? filterBinding.seekbar3.getProgress() : null;
        fragment.speedAlertT4 = filterBinding.t4Checkbox.isChecked() ? filterBinding.seekbar4.getProgress() : null;
        fragment.binding.valAutoAnimation.setText(String.format(Locale.getDefault(), "%d/%d", fragment.getPointToAnimate(), fragment.progerssMax));
        fragment.createMarkers();
    }

    // --- localization report (maps service) ---

    private Map<String, LocalizationReport> createLocalizationReport(long reportId) {
        Map<String, LocalizationReport> result = new HashMap<>();
        result.put("Localization", new LocalizationReport(reportId));
        return result;
    }

    private void requestReportStep(long reportId, LocalizationReportRespons report, Boolean confirmed) {
        subscriptions.add(calemanMapsApiService.reportLocalization(createLocalizationReport(reportId), activeProfile.getDeviceId(),
                        report.getFormCode(), confirmed)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLocalizationReportResponse(response, reportId), this::onReportError));
    }

    // The point the map is centred on is sent as the right position.
    private void sendReportPosition(long reportId, LocalizationReportRespons report, Snackbar snackbar) {
        LatLng position = map.getCameraPosition().target;
        snackbar.dismiss();
        subscriptions.add(calemanMapsApiService.reportLocalizationWithCode(createLocalizationReport(reportId), activeProfile.getDeviceId(),
                        report.getFormCode(), position.latitude, position.longitude)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLocalizationReportResponse(response, reportId), this::onReportError));
    }

    private void onReportError(Throwable throwable) {
        Timber.d(throwable);
        showSnackBar(getString(R.string.service_unavailable));
    }

    private void onLocalizationReportResponse(LocalizationReportRespons respons, long reportId) {
        if (!"SUCCESS".equals(respons.getStatus()) || respons.getFormCode() == null) {
            return;
        }
        switch (respons.getFormCode()) {
            case GPS1:
                SnackbarUtils.getInstance().showSnackBarWithTime(this, getString(R.string.GPS1),
                        new ReportSnackbarClickListener(this, reportId, respons, 0), v -> { });
                break;
            case WIFI1:
                SnackbarUtils.getInstance().showSnackBarWithTime(this, getString(R.string.WIFI1),
                        new ReportSnackbarClickListener(this, reportId, respons, 1), v -> { });
                break;
            case GPS2:
            case WIFI2:
                showReportDialog(getString(R.string.WIFI2), reportId, respons, 0, 1);
                break;
            case GPS3:
                showReportDialog(getString(R.string.LBS_GPS3), reportId, respons, 2, 1);
                break;
            case LBS_L1:
                showReportDialog(getString(R.string.LBS_L1), reportId, respons, 3, 1);
                break;
            case LBS_LG1:
                showReportDialog(getString(R.string.LBS_LG1), reportId, respons, 5, 1);
                break;
            case LBS_LGW1:
                showReportDialog(getString(R.string.LBS_LGW1), reportId, respons, 5, 4);
                break;
            case Q1:
                showReportDialog(getString(R.string.Q1), reportId, respons, 6, 4);
                break;
            case R1:
                showReportDialog(getString(R.string.R1), reportId, respons, 0, 1);
                break;
        }
    }

    private void showReportDialog(String message, long reportId, LocalizationReportRespons respons, int positiveKind, int negativeKind) {
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new FragmentMapAutoDialogClickListener(this, reportId, respons, positiveKind))
                .setNegativeButton(android.R.string.cancel, new FragmentMapAutoDialogClickListener(this, reportId, respons, negativeKind))
                .show();
    }

    static void onLocalizationReportDialogClick(FragmentMapAuto fragment, long reportId, LocalizationReportRespons report, DialogInterface dialog, int which) {
        fragment.requestReportStep(reportId, report, null);
    }

    static void onLocalizationReportDialogDismiss(FragmentMapAuto fragment, long reportId, LocalizationReportRespons report, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void onLocalizationReportDialogRetry(FragmentMapAuto fragment, long reportId, LocalizationReportRespons report, DialogInterface dialog, int which) {
        fragment.requestReportStep(reportId, report, null);
    }

    static void onLocalizationReportDialogNeutral(FragmentMapAuto fragment, long reportId, LocalizationReportRespons report, DialogInterface dialog, int which) {
        fragment.requestReportStep(reportId, report, false);
    }

    static void onLocalizationReportCancelClick(FragmentMapAuto fragment, long reportId, LocalizationReportRespons report, DialogInterface dialog, int which) {
        dialog.cancel();
    }

    static void handleLocalizationReportDialog(FragmentMapAuto fragment, long reportId, LocalizationReportRespons report, DialogInterface dialog, int which) {
        fragment.requestReportStep(reportId, report, null);
    }

    static void invokeLocalizationReportDialog(FragmentMapAuto fragment, long reportId, LocalizationReportRespons report, DialogInterface dialog, int which) {
        fragment.requestReportStep(reportId, report, true);
    }

    static void invokeLocalizationReportSnackbar(FragmentMapAuto fragment, long reportId, LocalizationReportRespons report, Snackbar snackbar) {
        fragment.sendReportPosition(reportId, report, snackbar);
    }

    static void showLocalizationReportSnackbarAction(FragmentMapAuto fragment, long reportId, LocalizationReportRespons report, Snackbar snackbar) {
        fragment.sendReportPosition(reportId, report, snackbar);
    }

    // Camera idle: keep the zoom the user chose.
    static void onMapReadyForSetupAlt(FragmentMapAuto fragment, GoogleMap googleMap) {
        float zoom = googleMap.getCameraPosition().zoom;
        if (zoom != 2.0f) {
            MapHelper.setZoom(zoom, fragment.sharedPreferences);
        }
    }

    // --- state the replay closures read and write ---

    static FragmentMapAutoBinding getBinding(FragmentMapAuto fragment) {
        return fragment.binding;
    }

    static GoogleMap getMap(FragmentMapAuto fragment) {
        return fragment.map;
    }

    static ConcurrentHashMap<String, Marker> getMarkersGlobal(FragmentMapAuto fragment) {
        return fragment.getMarkersGlobal();
    }

    static ConcurrentHashMap<String, List<BasicLocationInfo>> getLocationsMap(FragmentMapAuto fragment) {
        return fragment.getLocationsMap();
    }

    static BasicConfigurationInfo getActiveProfile(FragmentMapAuto fragment) {
        return fragment.activeProfile;
    }

    static boolean isShouldStop(FragmentMapAuto fragment) {
        return fragment.shouldStop;
    }

    static void setShouldStop(FragmentMapAuto fragment, boolean shouldStop) {
        fragment.shouldStop = shouldStop;
    }

    static boolean isFirstTimeZoom(FragmentMapAuto fragment) {
        return fragment.firstTimeZoom;
    }

    static void resetFirstTimeZoom(FragmentMapAuto fragment) {
        fragment.firstTimeZoom = false;
    }

    static LatLng getLatLngEvaluate(FragmentMapAuto fragment) {
        return fragment.latLngEvaluate;
    }

    static void setLatLngEvaluate(FragmentMapAuto fragment, LatLng latLng) {
        fragment.latLngEvaluate = latLng;
    }

    static void setAnimationsWork(FragmentMapAuto fragment, boolean animationsWork) {
        fragment.animationsWork = animationsWork;
    }

    static int getProgerssMax(FragmentMapAuto fragment) {
        return fragment.progerssMax;
    }

    static int getLastAnimation(FragmentMapAuto fragment) {
        return fragment.lastAnimation;
    }

    static void setLastAnimation(FragmentMapAuto fragment, int lastAnimation) {
        fragment.lastAnimation = lastAnimation;
    }

    static void setRestartTrackAfterEnd(FragmentMapAuto fragment, boolean restartTrackAfterEnd) {
        fragment.restartTrackAfterEnd = restartTrackAfterEnd;
    }
}
