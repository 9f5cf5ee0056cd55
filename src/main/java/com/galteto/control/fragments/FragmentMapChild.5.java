package com.galteto.control.fragments;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import at.blogc.android.views.ExpandableTextView;
import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.databinding.FragmentMapChildBinding;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.InAppMessageText;
import com.galteto.control.models.LocalizationReport;
import com.galteto.control.models.LocalizationReportRespons;
import com.galteto.control.models.RefreshMessagingValues;
import com.galteto.control.models.configuration.DeviceType;
import com.galteto.control.responses.LastLocationsResponse;
import com.galteto.control.responses.OrderSourceResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.SnackbarUtils;
import com.galteto.control.utils.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import ru.rambler.libs.swipe_layout.SwipeLayout;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class FragmentMapChild extends BaseFragment {

    protected BasicConfigurationInfo activeProfile;
    protected FragmentMapChildBinding binding;
    protected DateTime dateTimeToRefresh;
    DeviceType deviceType;

    protected ConcurrentHashMap<String, List<BasicLocationInfo>> locationsMap = new ConcurrentHashMap<>();
    CompositeSubscription subscriptions = new CompositeSubscription();
    private int locMin = 80;
    protected int locationValue;
    private DatebaseHelper databaseHelper;

    int[] exit = {60 * 9 + 30};

    private LocationsProvider currentLocationPrivider = LocationsProvider.WEBSOCKET;

    protected GoogleMap map;

    protected boolean isReportedMode = false;
    Marker tempMarker;
    Marker nearestMarker;

    private String explanationReport = "";

    private void _lambda$showAllegroRateDialog$9(String externalOrderId, OrderSourceResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            if (response.getReminderClicked() != null && response.getReminderClicked()) {
                userRatedProductFromExternalSource(null);
            } else if (response.getExternalOrderId() != null && response.getOrderSource() != null) {
                // Ask for a rating only when the order of this device came from the external shop
                if (externalOrderId.equals(response.getExternalOrderId())) {
                    androidx.appcompat.app.AlertDialog.Builder builder =
                            new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
                    View dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.rate_dialog, null);
                    ((TextView) dialogView.findViewById(R.id.rate_dialogTextView))
                            .setText(FirebaseRemoteConfig.getInstance().getString("allegro_dialog_title"));
                    ((TextView) dialogView.findViewById(R.id.rate_dialogSubTextView))
                            .setText(new StringBuilder()
                                    .append(FirebaseRemoteConfig.getInstance().getString("allegro_dialog_content"))
                                    .append(deviceType == null ? activeProfile.deviceId
                                            : deviceType.getProductName() + " ?").toString());
                    dialogView.findViewById(R.id.allegro_logo).setVisibility(View.VISIBLE);
                    builder.setView(dialogView);
                    String positiveText = FirebaseRemoteConfig.getInstance().getString("allegro_dialog_positive");
                    String negativeText = FirebaseRemoteConfig.getInstance().getString("allegro_dialog_negative");
                    String subDialogTitle = FirebaseRemoteConfig.getInstance().getString("allegro_subdialog_title");
                    String subDialogContent = new StringBuilder()
                            .append(FirebaseRemoteConfig.getInstance().getString("allegro_subdialog_content"))
                            .append(" ")
                            .append(deviceType == null ? activeProfile.deviceId : deviceType.getProductName())
                            .toString();
                    String neutralText = FirebaseRemoteConfig.getInstance().getString("dont_show_again_pl");
                    builder.setPositiveButton(positiveText,
                            (dialogInterface, which) -> _lambda$showAllegroRateDialog$4(externalOrderId, dialogInterface, which));
                    builder.setNegativeButton(negativeText,
                            (dialogInterface, which) -> _lambda$showAllegroRateDialog$6(subDialogTitle, subDialogContent,
                                    externalOrderId, dialogInterface, which));
                    builder.setNeutralButton(neutralText,
                            (dialogInterface, which) -> _lambda$showAllegroRateDialog$7(dialogInterface, which));
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(dialogInterface -> _lambda$showAllegroRateDialog$8(dialog, dialogInterface));
                    if (!requireActivity().isFinishing()) {
                        dialog.show();
                        FirebaseAnalytics.send(requireActivity(), "allegro_rate_dialog_open");
                    }
                } else {
                    userRatedProductFromExternalSource(null);
                }
            } else {
                userRatedProductFromExternalSource(null);
            }
        } else {
            showSnackBar(requireActivity().getString(R.string.error_unknow_network_error));
        }
    }

    private static void _lambda$showDialog$104(TextView expandButton, ExpandableTextView expandableTextView, View view) {
        expandButton.setVisibility(View.GONE);
        expandableTextView.h();
    }

    private void _lambda$showDialog$106(EditText explanationInput, MaterialAlertDialogBuilder builder,
                                        DialogInterface.OnClickListener onClickListener,
                                        androidx.appcompat.app.AlertDialog dialog, View view) {
        if (explanationInput.getText().toString().isEmpty()) {
            builder.setCancelable(false);
            explanationInput.setError(getContext().getString(R.string.this_field_cannot_be_empty));
        } else {
            explanationInput.setError(null);
            explanationReport = explanationInput.getText().toString();
            onClickListener.onClick(dialog, 0);
            dialog.dismiss();
        }
    }

    private void _lambda$showHolterDialogOff$27(String deviceId, DialogInterface dialogInterface, int which) {
        turnOffHolterMode(deviceId);
    }

    private void _lambda$showLoading$40(Integer aLong) {
        if (binding.locationUpdateProgress != null) {
            binding.locationUpdateProgress.setVisibility(View.VISIBLE);
            if (currentLocationPrivider.equals(LocationsProvider.WEBSOCKET) && getActivity() != null && activeProfile != null) {
                SnackbarUtils.getInstance().downloadLocationsSnackbar(getActivity());
            }
        }
    }

    private static void _lambda$showLoading$41(Throwable throwable) {
        Timber.e(throwable, "Cannot turn on location progressbar");
    }

    private Boolean _lambda$showProgressRefresh$98(Long d) {
        return locationValue < 100;
    }

    private void _lambda$showProgressRefresh$99(Long d) {
        locationValue += 10;
        binding.locationUpdateProgress.setProgress(locationValue);
        if (locationValue >= 100) {
            binding.locationUpdateProgress.setVisibility(View.GONE);
        }
    }

    private void _lambda$startReportLocation$61(long deviceId, LocalizationReportRespons response) {
        isReportedMode = true;
        onLocalizationReportResponse(response, deviceId);
    }

    private void _lambda$startReportLocation$62(Throwable throwable) {
        showError();
    }

    private void _lambda$turnOffHolterMode$28(final String deviceId, StatusResponse holterModeResponse) {
        Utils.storeHolterState(deviceId, sharedPreferences, null);
        hideActiveHolterIcon();
        showSnackBar(getString(R.string.wy_czone));
    }

    private void _lambda$turnOffHolterMode$29(Throwable throwable) {
        Timber.d(throwable);
        showSnackBarError(throwable.getMessage() + "\n" + getString(R.string.error_service_not_responding));
    }

    private void _lambda$updateLocations$101(LastLocationsResponse response, Integer loadedTo) {
        if (activeProfile != null) {
            List<BasicLocationInfo> locations = response.getList();
            if (!locations.isEmpty()) {
                binding.typeLink.setVisibility(View.VISIBLE);
                locationsMap.put(response.getDeviceId(), locations);
                sharedPreferences.edit().putString("lastloc" + response.getDeviceId(), response.getList().get(0).getDate()).apply();
                createMarkers();
                zoomMapToLocation();
            }
        }
    }

    private static void _lambda$updateLocations$102(Throwable throwable) {
        Timber.e(throwable, "error showing locations");
    }

    private void _lambda$updateLocations$103() {
        afterUpdateLocationAuto();
    }

    private static void _lambda$userRatedProductFromExternalSource$11(StatusResponse response) {
        Timber.a("updateReminder result: %s", response.getStatus());
    }

    private static void _lambda$userRatedProductFromExternalSource$12(Throwable throwable) {
        Timber.e(throwable, "updateReminder error");
    }

    private void onLocalizationReportResponse(LocalizationReportRespons localizationReportResponse, long deviceId) {
        reportLocalizationLoading(View.GONE);
        if (localizationReportResponse.getStatus().equals("SUCCESS")) {
            switch (localizationReportResponse.getFormCode()) {
                case Q1:
                    showDialog(getResources().getString(R.string.Q1), 10, false, true, (dialog, which) -> {
                        _lambda$onLocalizationReportResponse$78(deviceId, localizationReportResponse, dialog, which);
                    });
                    binding.reportLocationButton.setVisibility(View.GONE);
                    if (nearestMarker != null)
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2);
                    break;
                case R1:
                    showDialog(getResources().getString(R.string.R1), 10, false, false, (dialog, which) -> {
                        _lambda$onLocalizationReportResponse$79(deviceId, localizationReportResponse, dialog, which);
                    });
                    binding.reportLocationButton.setVisibility(View.GONE);
                    if (nearestMarker != null)
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2);

                    break;
                case WIFI1:
                    setOnMapClickListener();
                    SnackbarUtils.getInstance().showSnackBarWithTime(this,
                            getResources().getString(R.string.WIFI1),
                            snackbar -> {
                                _lambda$onLocalizationReportResponse$71(deviceId, localizationReportResponse, snackbar);
                            }, view -> {
                                _lambda$onLocalizationReportResponse$72(view);
                            });
                    break;
                case WIFI2:
                case GPS2:
                    showDialog(getResources().getString(R.string.WIFI2), 15, false, false, (dialog, which) -> {
                        _lambda$onLocalizationReportResponse$69(deviceId, localizationReportResponse, dialog, which);
                    });
                    break;
                case GPS3:
                    showDialog(getResources().getString(R.string.LBS_GPS3), 12, true, false, (dialog, which) -> {
                        _lambda$onLocalizationReportResponse$70(deviceId, localizationReportResponse, dialog, which);
                    });
                    break;
                case GPS1:
                    setOnMapClickListener();
                    SnackbarUtils.getInstance().showSnackBarWithTime(this,
                            getResources().getString(R.string.GPS1),
                            snackbar -> {
                                _lambda$onLocalizationReportResponse$67(deviceId, localizationReportResponse, snackbar);
                            }, view -> {
                                _lambda$onLocalizationReportResponse$68(view);
                            });
                    break;
                case LBS_LG1:
                    showDialog(getResources().getString(R.string.LBS_LG1), 8, true, false, (dialog, which) -> {
                        _lambda$onLocalizationReportResponse$74(deviceId, localizationReportResponse, dialog, which);
                    });
                    break;
                case LBS_LGW1:
                    showDialog(getResources().getString(R.string.LBS_LGW1), 14, true, false, (dialog, which) -> {
                        _lambda$onLocalizationReportResponse$75(deviceId, localizationReportResponse, dialog, which);
                    });
                    break;
                case LBS_L1:
                    showDialog(getResources().getString(R.string.LBS_L1), 15, false, false, (dialog, which) -> {
                        _lambda$onLocalizationReportResponse$73(deviceId, localizationReportResponse, dialog, which);
                    });
                    break;
                default:
                    isReportedMode = false;
                    binding.reportLocationButton.setVisibility(View.GONE);
                    if (nearestMarker != null)
                        setMarketIcon(R.drawable.ic_orion_remove_marker_2);
            }
        } else {
            isReportedMode = false;
            binding.reportLocationButton.setVisibility(View.GONE);
            if (nearestMarker != null)
                setMarketIcon(R.drawable.ic_orion_remove_marker_2);
        }
    }

    private void openInviteToShareAccountDialog() {
        if (requireActivity() instanceof HomeActivity) {
            ((HomeActivity) requireActivity()).showShareAccountDialog();
        }
    }

    private void openURL(String url) {
        Timber.a("Open url: " + url);
        try {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            startActivity(viewIntent);
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    private void reportLocalizationLoading(int visibility) {
        if (binding.progressBarLayout != null)
            binding.progressBarLayout.setVisibility(visibility);
    }

    private void resetDateTime() {
        dateTimeToRefresh = DateTime.now().withMinuteOfHour(1).withSecondOfMinute(59);
        exit[0] = 60 * 9 + 30;
    }

    private void sendNewLocalization(long deviceId, LocalizationReportRespons.CODE code) {
        reportLocalizationLoading(View.VISIBLE);
        HashMap<String, LocalizationReport> map = createLocalizationReportJson(deviceId);
        Subscription subscription = calemanMapsApiService.reportLocalizationWithCode(map, activeProfile.getDeviceId(), code,
                tempMarker.getPosition().latitude,
                tempMarker.getPosition().longitude)
                .K(Schedulers.c())
                .u(AndroidSchedulers.b())
                .I(respons -> _lambda$sendNewLocalization$63(deviceId, respons),
                        throwable -> _lambda$sendNewLocalization$64(throwable));
        subscriptions.a(subscription);
    }

    // Gives the map's zoom buttons fixed view ids
    private void setIdZoomControls() {
        if (binding.mapOrigin != null) {
            View zoomControls = binding.mapOrigin.findViewWithTag("GoogleMapZoomInButton");
            View zoomControlsOut = binding.mapOrigin.findViewWithTag("GoogleMapZoomOutButton");

            if (zoomControls != null)
                zoomControls.setId(R.id.zoomIn);

            if (zoomControlsOut != null)
                zoomControlsOut.setId(R.id.zoomOut);
        }
    }

    private void setOnMapClickListener() {
        map.setOnMapClickListener(latLng -> _lambda$setOnMapClickListener$60(latLng));
    }

    private void setRightButtonClicked(ImageButton setActive, ImageButton inactive1, ImageButton inactive2) {
        if (getActivity() != null) {
            setActive.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.primary));
            inactive1.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.finestBlack));
            inactive2.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.finestBlack));
        }
    }

    private void setupInAppMessages() {
        databaseHelper = new DatebaseHelper(getContext());
        java.lang.reflect.Type map = new TypeToken<Map<String, String>>() {
        }.getType();
        if (databaseHelper != null && databaseHelper.getData(
                activeProfile.getDeviceId()) != null) {
            Map<String, String> messageValues = new Gson().fromJson(
                    databaseHelper.getData(
                            activeProfile.getDeviceId()
                    ), map
            );
            Timber.a("DatebaseHelper   %s", messageValues);
            binding.push.pushTextValue0.setText(messageValues.get("content"));
            if (messageValues.get("icon") != null)
                Picasso.h().m(messageValues.get("icon")).e(binding.push.pushIcon);
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            java.lang.reflect.Type map2 = new TypeToken<Map<String, InAppMessageText>>() {
            }.getType();
            Map<String, InAppMessageText> messagesTexts = new Gson().fromJson(remoteConfig.getString("in_app_messages_text"), map2);
            String lang = Locale.getDefault().getLanguage();
            if (lang == null || lang.isEmpty()) {
                lang = "PL";
            }
            String langLocale = sharedPreferences.getString(
                    "selected_language", lang
            ).toUpperCase();
            InAppMessageText messageText = null;
            if (messagesTexts != null) {
                messageText = messagesTexts.get(langLocale);

            }
            switch (messageValues.get("action")) {
                case "temp": {
                    binding.push.pushIcon.setImageResource(R.drawable.thermo_48_reg);
                    if (this.getContext() != null) {
                        binding.push.pushIcon.setColorFilter(ContextCompat.getColor(
                                this.getContext(),
                                R.color.text_white
                        ), PorterDuff.Mode.SRC_IN);
                    }

                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getTemp());
                    }
                    break;
                }
                case "black_week":
                    binding.push.main.setVisibility(View.GONE);
                    if (Utils.isMarketingPermission(sharedPreferences) == null) {
                        endpointService.getConsents().u(AndroidSchedulers.b())
                                .K(Schedulers.c())
                                .I(consents -> _lambda$setupInAppMessages$1(consents), Timber::d);
                    } else if (Boolean.parseBoolean(Utils.isMarketingPermission(sharedPreferences))) {
                        binding.push.main.setVisibility(View.VISIBLE);
                        binding.push.pushIcon.setImageResource(R.drawable.ic_outline_cancel_24);
                        binding.push.texts.setVisibility(View.GONE);
                        binding.push.getRoot_2().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.promo_banner_background));
                        binding.push.imagesOnly.setVisibility(View.VISIBLE);
                        binding.push.imageContent.setImageResource(R.drawable.promo_banner);
                        binding.push.pushIcon.setOnClickListener(view -> _lambda$setupInAppMessages$2(view));
                    }
                    break;
                case "limits":
                    binding.push.pushIcon.setImageResource(R.drawable.m2);
                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getLimit());
                    }
                    break;
                case "allegro":
                    binding.push.pushIcon.setImageResource(R.drawable.m1);
                    binding.push.allegroLogo.setVisibility(View.VISIBLE);
                    break;
                case "profile":
                    binding.push.pushIcon.setImageResource(R.drawable.m4);
                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getProfile());
                    }
                    break;
                case "qr":
                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getAdmin());
                    }
                    break;
                case "buy":
                    binding.push.pushIcon.setImageResource(R.drawable.m1);
                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getBuy());
                    }
                    break;
                case "zones":
                    binding.push.pushIcon.setImageResource(R.drawable.m3);
                    if (messageText != null) {
                        binding.push.pushTextValue0.setText(messageText.getZones());
                    }
                    break;
                default:
                    break;
            }
            FirebaseAnalytics.send(this.getContext(), "in_app_message_show_" + messageValues.get("action"));
            binding.push2.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                @Override
                public void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight) {

                }

                @Override
                public void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight) {
                    binding.push.getRoot_2().setVisibility(View.GONE);
                    databaseHelper.removeOnEnter(
                            activeProfile.getDeviceId(), messageValues.get("action")
                    );
                    EventBus.c().m(new RefreshMessagingValues());
                }

                @Override
                public void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {

                }

                @Override
                public void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {

                }
            });
            binding.push.getRoot_2().setOnClickListener(view -> _lambda$setupInAppMessages$3(messageValues, view));

        } else {
            Timber.a("DatebaseHelper no meesages");
            binding.push.getRoot_2().setVisibility(View.GONE);
        }
    }

    private int setupMinMaxSeekBar(List<BasicLocationInfo> points) {
        int maxRange = 0;
        if (points != null) {
            for (BasicLocationInfo info : points) {
                if (info.getRadius() > maxRange) {
                    maxRange = info.getRadius();
                }
                if (!(info.getRadius() <= 0 || info.getRadius() >= locMin)) {
                    locMin = info.getRadius();
                }
            }
        }
        return maxRange;
    }

    private void showAllegroRateDialog() {
        String externalOrderId = sharedPreferences.getString("external_order_id" + activeProfile.deviceId, null);
        if (externalOrderId != null) {
            endpointService.getOrderSource4Device(activeProfile.deviceId)
                    .u(AndroidSchedulers.b())
                    .K(Schedulers.c())
                    .I(response -> _lambda$showAllegroRateDialog$9(externalOrderId, response),
                            throwable -> _lambda$showAllegroRateDialog$10(throwable));
        } else {
            userRatedProductFromExternalSource(null);
        }
    }
}
