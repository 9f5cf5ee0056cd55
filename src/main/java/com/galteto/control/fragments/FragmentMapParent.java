/*
 * Shows one monitored device on a Google Map. The device profile arrives as JSON fragment
 * arguments, and the device's last location is fetched from the endpoint service on every resume;
 * each result redraws the marker and status bubble and may move the camera. A follow flag, cleared
 * by user gestures and toggled by a button, decides whether new locations move the camera.
 * Check-ins use a button whose label doubles as its state, and event bus events can start a
 * check-in or a location reload. A promo banner is built from a per-device database record and
 * remote-config texts, and the MapView receives the fragment's lifecycle calls and delivers its
 * map asynchronously.
 */
package com.galteto.control.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.CallbackDispatcher;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.databinding.FragmentMapParentBinding;
import com.galteto.control.enums.MenuItemType;
import com.galteto.control.events.CheckinRequestEvent;
import com.galteto.control.events.Consents;
import com.galteto.control.events.RefreshProfileMap;
import com.galteto.control.events.UpdateBottomProfileView;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.ChangeScreen;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.InAppMessageText;
import com.galteto.control.models.RefreshMessagingValues;
import com.galteto.control.responses.LastLocationResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.CustomMarkerIconCreator;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.MapHelper;
import com.galteto.control.utils.Utils;
import com.galteto.control.views.BatteryIndicator;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FragmentMapParent extends BaseFragment {

    /**
     * Set in onCreateView; click listeners, map callbacks and network callbacks all dereference it
     * without a check, so they assume the view still exists.
     */
    private FragmentMapParentBinding binding;

    /**
     * Not assigned in this class; addMarker uses it for both the main marker and the status
     * bubble, so it must be set before a location with an active profile is drawn.
     */
    public CustomMarkerIconCreator customMarkerIconCreator;

    /**
     * True once the user has taken over the camera, by a gesture or the follow button; while true,
     * animateToMeters leaves the camera alone. Starts false, so the camera follows the device.
     */
    private boolean canEditCamera;
    /**
     * Latest location from the server; null until the first successful response. It feeds
     * navigateTo, the follow toggle and the LBS zoom choice in animateToMeters.
     */
    private BasicLocationInfo lastLocationInfo;
    /**
     * Parsed in onCreate from the "activeProfile" argument; many methods dereference it without a
     * null check.
     */
    private BasicConfigurationInfo activeProfile;

    /**
     * Null until getMapAsync delivers the map to onMapReady.
     */
    private GoogleMap map;
    public BatteryIndicator batteryIndicator;

    /**
     * Filled by the injection call in onCreate and used only there, to request the profile's
     * configuration.
     */
    public ConfigurationHelper configurationHelper;
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Redraws the whole device overlay for one location. It returns early while the map is not
     * ready or the fragment is detached, because later steps call requireContext. Both callers
     * pass activeProfile as the device.
     */
    private void addMarker(BasicConfigurationInfo device, BasicLocationInfo lastLocation) {
        if (map == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        // Removes every marker, the old status bubble included, so repeated calls replace the
        // drawing instead of stacking duplicates.
        map.clear();

        LatLng marker1Pos = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

        // longitudes of the points lying the radius and half the radius east of the location
        double topDirectionEast = lastLocation.getLongitude() + m * lastLocation.getRadius() / Math.cos(lastLocation.getLatitude() * (pi / 180));
        double topDirectionWest = lastLocation.getLongitude() + m * (lastLocation.getRadius() / 2.0) / Math.cos(lastLocation.getLatitude() * (pi / 180));

        LatLng topRadiusPointEastLatLng = new LatLng(lastLocation.getLatitude(), topDirectionEast);

        LatLng topRadiusPointWestLatLng = new LatLng(lastLocation.getLatitude(), topDirectionWest);

        MarkerOptions markerOptions2 = new MarkerOptions();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(marker1Pos);

        markerOptions2.position(topRadiusPointWestLatLng);

        // Without an active profile nothing is drawn, and the map stays empty after the clear
        // above.
        if (activeProfile != null) {

            // A per-device image id stored in preferences overrides the profile's own; "error" is
            // the default returned when no id was stored.
            String profileImageId = sharedPreferences.getString("profileImage" + device.getDeviceId(), "error");
            if (!profileImageId.equals("error")) {
                device.setProfileImageUUID(profileImageId);
            }
            markerOptions.icon(customMarkerIconCreator.createMainMarkerIcon(device, false));
            // A z-index of 6 keeps the main marker drawn above markers with a lower z-index.
            markerOptions.zIndex(6);
            lastLocation.setMainMarker(true);
            map.addMarker(markerOptions);


            // The bubble needs a check-in message on both the active profile and the device, plus
            // the "PARENT_APP" presentation group. Anchor values outside 0..1 put the anchor point
            // off the image: u = -0.4 places it 40% of the width left of the image, and v = 1.8
            // places it 80% of the height below it, so the bubble appears up and to the right of
            // the position.
            if (activeProfile.getCheckInMessage() != null && device.getPresentationGroup().equals("PARENT_APP") && device.getCheckInMessage() != null) {
                map.addMarker(
                        new MarkerOptions()
                                .position(marker1Pos)
                                .icon(customMarkerIconCreator.createStatusBubble(requireContext(), device.getCheckInMessage()))
                                .anchor(-0.4f, 1.8f)
                );
            }

            // The camera only moves here if the user has not taken control; animateToMeters checks
            // canEditCamera.
            animateToMeters(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));

        }
    }

    /**
     * getLastLocation can deliver null when no fix is cached, and then nothing happens. Otherwise
     * the camera jumps, without animation, to the stored zoom, even if the user has taken control
     * of the camera.
     */
    private void onMyLocationResult(Location location) {
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, MapHelper.getZoom(activeProfile, sharedPreferences));
            map.moveCamera(cu);
        }
    }

    /**
     * These view click adapters only forward to the public action methods, so the same actions can
     * also be called without a View, as onEvent does for check-ins.
     */
    private void onCheckinButtonClick(View view) {
        checkinRequest();
    }

    private void onNavigateButtonClick(View view) {
        navigateTo();
    }

    private void onMapsTypeButtonClick(View view) {
        mapsTypeClick();
    }

    private void onMyLocationButtonClick(View view) {
        myLocationClick();
    }

    private void onZoomInButtonClick(View view) {
        mapsZoomIn();
    }

    private void onZoomOutButtonClick(View view) {
        mapsZoomOut();
    }

    private void onFollowCameraButtonClick(View view) {
        changeFollowCamera();
    }

    private void onInfoMapButtonClick(View view) {
        showMapLegend();
    }

    /**
     * Logs the failure and shows its message to the user; the message text comes straight from the
     * throwable.
     */
    private void onCheckinError(Throwable error) {
        Timber.d(error);
        showSnackBar(error.getMessage());
    }

    /**
     * On "SUCCESS" the button turns to its filled "sent" look and is disabled, and the animation
     * then hides it and enables it again. Because the label is now the sent text, the next
     * checkinRequest call restores the request look instead of sending. Any other status string is
     * shown as a snackbar.
     */
    private void onCheckinResponse(StatusResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            binding.checkinIcon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_check_blue_24dp));
            binding.checkinTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_50));
            binding.checkinIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white_50), PorterDuff.Mode.SRC_IN);
            binding.checkinButton.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.checkin_button_background_filled));
            binding.checkinButton.setEnabled(false);
            binding.checkinTextView.setText(R.string.sent);
            showAfterRequestAnim();
        } else {
            showSnackBar(response.getStatus());
        }
    }

    /**
     * Returning false keeps the map's default marker click handling (centering and info window)
     * instead of consuming the event.
     */
    private static boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Runs each time the camera goes idle and saves the current zoom for later camera moves. A
     * zoom of exactly 2.0 is never saved: idling at 15.5 stores 15.5, while idling at 2.0 keeps
     * the zoom stored before.
     */
    void onMapReloaded(GoogleMap googleMap) {
        Timber.d("map reload start");
        float currentZoom = googleMap.getCameraPosition().zoom;

        float startZoom = 2.0f;
        if (currentZoom != startZoom) {
            MapHelper.setZoom(currentZoom, sharedPreferences);
        }
        VisibleRegion visibleRegion = this.map.getProjection().getVisibleRegion();
        LatLngBounds latLngBounds = visibleRegion.latLngBounds;
    }

    /**
     * Only user gestures switch following off. The fragment's own moveCamera calls report a
     * different reason, so they never disable following. Nothing here switches following back on;
     * only the follow button does that.
     */
    private void onCameraFollowStateChanged(int reason) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            canEditCamera = true;
            binding.rightMapMenu.followCamera.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.camera_not_following));
        }
    }

    /**
     * Listeners are registered before the first drawing. A location that arrived before the map
     * was ready is drawn here, since addMarker returned early at that time.
     */
    private void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        this.map.setBuildingsEnabled(false);
        this.map.setOnMarkerClickListener(FragmentMapParent::onMarkerClick);
        this.map.setOnCameraIdleListener(() -> onMapReloaded(googleMap));
        this.map.setOnCameraMoveStartedListener(this::onCameraFollowStateChanged);
        if (map != null) {
            setUpMap();
            if (lastLocationInfo != null) {
                addMarker(activeProfile, lastLocationInfo);
            }
            if (activeProfile != null) {
                if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // For a profile that is not auto, the built-in zoom controls and my-location
                    // button stay off while the blue my-location layer is shown. Clearing the
                    // click listener removes any custom handler from that button.
                    if (!activeProfile.isAuto()) {
                        this.map.getUiSettings().setZoomControlsEnabled(false);
                        this.map.getUiSettings().setMyLocationButtonEnabled(false);
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            this.map.setMyLocationEnabled(true);
                        }
                        this.map.setOnMyLocationButtonClickListener(null);
                    }
                }
            }
        }
    }

    /**
     * Only an event for the displayed device counts. Its status name becomes the profile's
     * check-in message, and a fresh location fetch then redraws the marker with the new bubble.
     * The sticky copy is removed so it is not delivered again. activeProfile must be non-null
     * here.
     */
    @Subscribe
    public void onEvent(RefreshProfileMap message) {
        if (message.getDeviceId() != null) {
            if (activeProfile.getDeviceId() != null) {
                if (message.getDeviceId().equals(activeProfile.getDeviceId())) {
                    activeProfile.setCheckInMessage(message.getStatusName());
                    eventBus.removeStickyEvent(message);
                    eventBus.unregister(message);
                    takeLastLocation();
                }
            }
        }
    }

    /**
     * Lets other screens press the check-in button through the event bus; the button's current
     * label still decides between sending and resetting.
     */
    @Subscribe
    public void onEvent(CheckinRequestEvent message) {
        checkinRequest();
    }

    /**
     * Stores the MARKETING consent as the string "true" or "false" and then rebuilds the banner. A
     * null or empty list stores nothing and does not redraw.
     */
    private void onConsentsLoaded(List<Consents> consents) {
        if (consents != null && !consents.isEmpty()) {
            for (Consents consent : consents) {
                if ("MARKETING".equals(consent.getConsent().getPermissionType())) {
                    boolean confirmed = consent.getConsent().getConfirmed();
                    sharedPreferences.edit().putString("MARKETING_CONSENT_PERMISSION", String.valueOf(confirmed)).apply();
                    setupInAppMessages();
                }
            }
        }
    }

    /**
     * Deletes this device's "black_week" record, so the banner does not return on the next setup.
     * It then hides the banner, tells listeners to refresh their messaging values and logs the
     * cancel event.
     */
    private void onBlackWeekCancelClick(DatebaseHelper datebaseHelper, View view) {
        datebaseHelper.removeOnEnter(activeProfile.deviceId, "black_week");

        binding.push.getRoot().setVisibility(View.GONE);
        EventBus.getDefault().post(new RefreshMessagingValues());
        FirebaseAnalytics.send(getContext(), "black_week_message_cancel");
    }

    /**
     * The record must hold "action", or requireNonNull throws. An unknown action matches no case,
     * but the banner is still hidden and the click is logged.
     */
    private void onInAppMessageClick(Map datas, DatebaseHelper datebaseHelper, View view) {
        switch ((String) Objects.requireNonNull(datas.get("action"))) {
            case "qr":
                openInviteToShareAccountDialog();
                break;
            case "url":
                openURL((String) datas.get("actionValue"));
                break;
            case "temp":
                // Screen changes are posted as sticky events, so a subscriber that registers after
                // the post still receives them.
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.TEMPERATURE));
                break;
            case "black_week":
                // Boolean.parseBoolean returns false for null, so when consent is missing or false
                // the tap opens nothing.
                if (Boolean.parseBoolean(Utils.isMarketingPermission(sharedPreferences))) {
                    String blackWeekUrlFromRemoteConfig = FirebaseRemoteConfig.getInstance().getString("black_week_url");
                    // Falls back to the built-in address when the remote value is empty, which is
                    // what remote config returns for a missing key, or is not a web URL.
                    if (blackWeekUrlFromRemoteConfig.isEmpty() || !Patterns.WEB_URL.matcher(blackWeekUrlFromRemoteConfig).matches()) {
                        blackWeekUrlFromRemoteConfig = "https://www.store.example/sklep/";
                    }
                    openURL(blackWeekUrlFromRemoteConfig);

                    FirebaseAnalytics.send(getContext(), "black_week_message_click");
                }

                break;
            case "limits":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.LIMITS));
                break;
            case "zones":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.ZONES));
                break;
            case "contacts":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.CONTACTS));
                break;
            case "applications":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.APPLICATIONS));
                break;
            case "buy":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.BUY_LICENSE));
                break;
            case "notifications":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.NOTIFICATIONS));
                break;
            case "alarms":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.ALARMS));
                break;
            case "profile":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.PROFILE));
                break;
            case "add_profile":
                EventBus.getDefault().postSticky(new ChangeScreen(MenuItemType.ADDPROFILE));
                break;
        }
        // "allegro" and "black_week" records survive a tap, so they can show again on the next
        // setup; every other action's record is deleted. A "black_week" record is removed only
        // through its cancel icon.
        binding.push.getRoot().setVisibility(View.GONE);
        if (!"allegro".equals(Objects.requireNonNull(datas.get("action")))) {
            if (!"black_week".equals(Objects.requireNonNull(datas.get("action")))) {
                datebaseHelper.removeOnEnter(activeProfile.getDeviceId(), (String) datas.get("action"));
            }
        }
        FirebaseAnalytics.send(getContext(), "in_app_message_click_" + datas.get("action"));
        EventBus.getDefault().post(new RefreshMessagingValues());
    }

    /**
     * A failed status or a null localization keeps the previous location and drawing. On success
     * the marker is redrawn and a bottom-view update carrying the device id, the date and the full
     * location is posted.
     */
    private void onLastLocationLoaded(LastLocationResponse response) {
        if ("SUCCESS".equals(response.getStatus())) {
            if (response.getLocalization() != null) {
                lastLocationInfo = response.getLocalization();

                addMarker(activeProfile, lastLocationInfo);

                UpdateBottomProfileView updateBottomProfileView = new UpdateBottomProfileView(activeProfile.getDeviceId(), lastLocationInfo.getDate());

                updateBottomProfileView.setBasicLocationInfo(lastLocationInfo);
                eventBus.post(updateBottomProfileView);
            }
        }
    }

    /**
     * Only acts when the host is a HomeActivity; in any other host the tap does nothing.
     */
    private void openInviteToShareAccountDialog() {
        if (requireActivity() instanceof HomeActivity) {
            ((HomeActivity)requireActivity()).showShareAccountDialog();
        }
    }

    /**
     * Any failure, such as no installed app handling the view intent, is logged and ignored, so a
     * bad link cannot crash the screen.
     */
    private void openURL(String url) {
        Timber.d("Open url: " + url);
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    /**
     * The request runs on the io scheduler and its result comes back on the main thread, because
     * both handlers touch views. Without a device id nothing is sent.
     */
    private void sendCheckinRequest() {
        if (activeProfile.getDeviceId() != null) {
            FirebaseAnalytics.send(requireContext(), "here_checkin_request");
            endpointService.localizationCheckInRequest(activeProfile.getDeviceId(), parentDeviceId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> onCheckinResponse(response), this::onCheckinError);
        }
    }

    /**
     * Serializes the profile into the arguments under "activeProfile", the same key onCreate
     * parses it back from.
     */
    public FragmentMapParent newInstance(BasicConfigurationInfo basicConfigurationInfo) {
        FragmentMapParent fragment = new FragmentMapParent();
        Bundle bundle = new Bundle();
        bundle.putString("activeProfile", new Gson().toJson(basicConfigurationInfo));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The banner starts hidden, and in this method only the consented "black_week" case makes it
     * visible. The stored record is a JSON object of strings, read here with keys such as
     * "content", "icon" and "action".
     */
    private void setupInAppMessages() {
        binding.push.getRoot().setVisibility(View.GONE);
        DatebaseHelper datebaseHelper = new DatebaseHelper(getContext());
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        if (datebaseHelper.getData(activeProfile.getDeviceId()) != null) {
            Map<String, String> datas = new Gson().fromJson(datebaseHelper.getData(activeProfile.getDeviceId()), type);
            Timber.d("DatebaseHelper   %s", datas);

            // The stored content is the default text; when remote config has a translation for the
            // action, the switch below replaces it.
            binding.push.pushTextValue0.setText(datas.get("content"));
            if (datas.get("icon") != null) {
                Picasso.get().load(datas.get("icon")).into(binding.push.pushIcon);
            }

            Type type1 = new TypeToken<Map<String, InAppMessageText>>() {
            }.getType();
            String texts = FirebaseRemoteConfig.getInstance().getString("in_app_messages_text");
            // Gson returns null for an empty string, which is what a missing remote key gives, so
            // textMap is checked before use.
            Map<String, InAppMessageText> textMap = new Gson().fromJson(texts, type1);

            // Lookup keys are upper-case language codes: a phone set to "en" with no
            // "selected_language" stored gives "EN", and an empty locale language falls back to
            // "PL".
            String phoneLanguage = Locale.getDefault().getLanguage();
            if (phoneLanguage == null || phoneLanguage.isEmpty()) {
                phoneLanguage = "PL";
            }
            String selectedLang = sharedPreferences.getString("selected_language", phoneLanguage).toUpperCase();

            InAppMessageText inAppMessageText = null;

            if(textMap != null){
                inAppMessageText = textMap.get(selectedLang);
            }

            // The same non-null "action" rule applies as in onInAppMessageClick. Actions without a
            // case here keep the stored text and icon.
            switch (Objects.requireNonNull(datas.get("action"))) {
                case "temp":
                    binding.push.pushIcon.setImageResource(R.drawable.thermo_48_reg);
                    if (getContext() != null) {
                        binding.push.pushIcon.setColorFilter(ContextCompat.getColor(getContext(), (R.color.text_white)), PorterDuff.Mode.SRC_IN);
                    }
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.setText(inAppMessageText.getTemp());
                    }
                    break;
                case "black_week":
                    // Three consent states. Unknown (null) fetches consents, and their handler
                    // stores the result and runs this method again. True shows an image-only
                    // banner with a cancel icon. False leaves the banner hidden.
                    if(Utils.isMarketingPermission(sharedPreferences) == null){
                        endpointService.getConsents()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe((r) -> this.onConsentsLoaded((List<Consents>) r), new CallbackDispatcher(3));
                    } else if(Boolean.parseBoolean(Utils.isMarketingPermission(sharedPreferences))){

                        binding.push.getRoot().setVisibility(View.VISIBLE);
                        binding.push.pushIcon.setImageResource(R.drawable.ic_outline_cancel_24);
                        binding.push.texts.setVisibility(View.GONE);
                        binding.push.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.promo_banner_background));
                        binding.push.imagesOnly.setVisibility(View.VISIBLE);
                        binding.push.imageContent.setImageResource(R.drawable.promo_banner);
                        binding.push.pushIcon.setOnClickListener((v) -> this.onBlackWeekCancelClick(datebaseHelper, v));
                    }
                    break;
                case "limits":
                    binding.push.pushIcon.setImageResource(R.drawable.m2);
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.setText(inAppMessageText.getLimit());
                    }
                    break;
                case "zones":
                    binding.push.pushIcon.setImageResource(R.drawable.m3);
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.setText(inAppMessageText.getZones());
                    }
                    break;
                case "allegro":
                    binding.push.pushIcon.setImageResource(R.drawable.m1);
                    binding.push.allegroLogo.setVisibility(View.VISIBLE);
                    break;
                case "profile":
                    binding.push.pushIcon.setImageResource(R.drawable.m4);
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.setText(inAppMessageText.getProfile());
                    }
                    break;
                case "buy":
                    binding.push.pushIcon.setImageResource(R.drawable.m1);
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.setText(inAppMessageText.getBuy());
                    }
                    break;
                case "qr":
                    if (inAppMessageText != null) {
                        binding.push.pushTextValue0.setText(inAppMessageText.getAdmin());
                    }
                    break;
            }

            // The show event is logged for every stored record, whether or not the banner became
            // visible.
            FirebaseAnalytics.send(getContext(), "in_app_message_show_" + datas.get("action"));
            // A tap on the cancel icon in the "black_week" banner goes to that icon's own listener
            // instead of this one.
            binding.push.getRoot().setOnClickListener((v) -> this.onInAppMessageClick(datas, datebaseHelper, v));
        } else {
            Timber.d("DatebaseHelper no meesages");
            binding.push.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Chains two animations: when scale_up ends, the scale animation starts, and when that ends
     * the button is hidden and enabled again, ready for the next reset by checkinRequest.
     */
    private void showAfterRequestAnim() {
        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_up);
        Animation animationDown = AnimationUtils.loadAnimation(requireContext(), R.anim.scale);
        binding.checkinButton.setAnimation(animation);

        animationDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FragmentMapParent.this.binding.checkinButton.setVisibility(View.GONE);
                FragmentMapParent.this.binding.checkinButton.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                FragmentMapParent.this.binding.checkinButton.setAnimation(animationDown);
                animationDown.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.start();
    }

    /**
     * Called on every resume and on matching RefreshProfileMap events; without a profile no
     * request is made.
     */
    private void takeLastLocation() {
        if (activeProfile != null) {
            endpointService.getLastLocation(activeProfile.getDeviceId()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((r) -> this.onLastLocationLoaded((LastLocationResponse) r), new CallbackDispatcher(3));
        }
    }

    /**
     * Visibility is set twice. Battery presence sets it first, then the active flag overrides it:
     * an inactive device with a battery value ends hidden, and an active device without one ends
     * visible.
     */
    private void updateBatteryLevel() {
        if (activeProfile.getBattery() != null) {
            if (batteryIndicator != null) {
                binding.batteryOnMap.setVisibility(View.VISIBLE);
                batteryIndicator.setBatteryLevel(activeProfile.getBattery());
            }
        } else {
            binding.batteryOnMap.setVisibility(View.GONE);
        }

        changeBatteryVisibility(activeProfile.isActive());
    }

    /**
     * Does nothing while the fragment is detached, the user controls the camera, the map is not
     * ready or no location is known. An LBS location with a positive radius always uses zoom 14.3,
     * for example radius 500 with a stored zoom of 17; otherwise the stored zoom is used.
     */
    public void animateToMeters(LatLng latLng) {
        if (isAdded()) {
            if (!canEditCamera) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, (float)MapHelper.getZoom(activeProfile, sharedPreferences));

                if (map != null && lastLocationInfo != null) {
                    if (lastLocationInfo.isLBSType() && lastLocationInfo.getRadius() > 0) {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.3f));
                        return;
                    }

                    map.moveCamera(cameraUpdate);
                }
            }
        }
    }

    public void changeBatteryVisibility(boolean isActive) {
        if (isActive) {
            binding.batteryOnMap.setVisibility(View.VISIBLE);
        } else {
            binding.batteryOnMap.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the follow flag. On switching back to following, the camera jumps at once to the last
     * known position and does not wait for the next location.
     */
    public void changeCanEditCamera() {
        canEditCamera = !canEditCamera;

        if (!canEditCamera) {
            if (lastLocationInfo != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(lastLocationInfo.getPosition(), (float) MapHelper.getZoom(activeProfile, sharedPreferences));
                map.moveCamera(cameraUpdate);
            }
        }
    }

    /**
     * The button background shows the new state: the not-following drawable while the user
     * controls the camera, the follow drawable otherwise.
     */
    public void changeFollowCamera() {
        this.changeCanEditCamera();
        if (canEditCamera) {
            binding.rightMapMenu.followCamera.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.camera_not_following));
        } else {
            binding.rightMapMenu.followCamera.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.follow_camera));
        }
    }

    /**
     * The label is the button's state. If it matches the request text, ignoring case, a check-in
     * is sent; any other label, such as the sent text after a success, restores the request look
     * and shows the button again without sending.
     */
    public void checkinRequest() {
        if (binding.checkinTextView.getText().toString().equalsIgnoreCase(getString(R.string.request_button))) {
            sendCheckinRequest();
        } else {
            binding.checkinIcon.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.baseline_gps_fixed_24));
            binding.checkinTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryDarkColor));
            binding.checkinTextView.setText(getString(R.string.request_button));
            binding.checkinIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primaryDarkColor), PorterDuff.Mode.SRC_IN);
            binding.checkinButton.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.checkin_button_background_white));
            binding.checkinButton.setVisibility(View.VISIBLE);
            binding.checkinButton.setEnabled(true);
        }
    }

    public void mapsTypeClick() {
        switchMapType(map);
    }

    /**
     * Each tap animates the zoom by two levels; the idle listener then saves the new zoom.
     */
    public void mapsZoomIn() {
        CameraUpdate zoom = CameraUpdateFactory.zoomBy(2);
        map.animateCamera(zoom);
    }

    public void mapsZoomOut() {
        CameraUpdate zoom = CameraUpdateFactory.zoomBy(-2);
        map.animateCamera(zoom);
    }

    /**
     * Both location permissions are needed before the last known fix is read. Otherwise both are
     * requested, and the code 2913 identifies this request in the permission result callback.
     */
    public void myLocationClick() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation().addOnSuccessListener(requireActivity(), this::onMyLocationResult);
        } else {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2913);
        }
    }

    /**
     * Builds a "lat,lng" place link from the last location, for example 52.1,21.0, and opens it
     * with a view intent. Without a location a snackbar message is shown.
     */
    public void navigateTo() {
        if (lastLocationInfo != null) {
            String coordinates = lastLocationInfo.getLatitude() + "," + lastLocationInfo.getLongitude();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/maps/place/" + coordinates));
            startActivity(intent);
        } else {
            showSnackBar("Brak ostatniej lokalizacji");
        }
    }

    /**
     * Injection runs first, so injected fields such as configurationHelper and sharedPreferences
     * exist for the steps below. The profile is then cached as JSON under "conf_" plus its device
     * id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);

        if (getArguments() != null) {
            activeProfile = new Gson().fromJson(getArguments().getString("activeProfile"), BasicConfigurationInfo.class);
        }

        if (activeProfile != null) {
            configurationHelper.getConfiguration(activeProfile.getDeviceId(), 37);
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());

        String profile = new Gson().toJson(activeProfile);

        sharedPreferences.edit().putString("conf_" + activeProfile.getDeviceId(), profile).apply();
    }

    /**
     * mapView.onCreate must run before getMapAsync. It receives a new empty Bundle, so no saved
     * map state is restored. The banner is hidden until setupInAppMessages decides.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapParentBinding.inflate(getLayoutInflater());
        binding.mapView.onCreate(new Bundle());
        setUpMapIfNeeded(binding.getRoot());
        batteryIndicator = binding.batteryOnMap.findViewById(R.id.battery_indicator);
        updateBatteryLevel();
        binding.push.getRoot().setVisibility(View.GONE);

        return binding.getRoot();
    }

    /**
     * MapView requires its host to forward lifecycle calls; here it is destroyed before the
     * fragment's view.
     */
    @Override
    public void onDestroyView() {
        binding.mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    /**
     * The map resumes first, then a fresh location is fetched, so the marker is updated each time
     * the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        takeLastLocation();
    }

    /**
     * Wires every button to its action, shows the check-in button and builds the banner for the
     * stored record.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.checkinButton.setOnClickListener((v)-> FragmentMapParent.this.onCheckinButtonClick(v));
        binding.rightMapMenu.mapsLink.setOnClickListener((v)-> FragmentMapParent.this.onNavigateButtonClick(v));
        binding.rightMapMenu.mapsType.setOnClickListener((v)-> FragmentMapParent.this.onMapsTypeButtonClick(v));
        binding.rightMapMenu.mapsMyLocation.setOnClickListener((v)-> FragmentMapParent.this.onMyLocationButtonClick(v));
        binding.rightMapMenu.mapsZoomIn.setOnClickListener((v)-> FragmentMapParent.this.onZoomInButtonClick(v));
        binding.rightMapMenu.mapsZoomOut.setOnClickListener((v)-> FragmentMapParent.this.onZoomOutButtonClick(v));
        binding.rightMapMenu.followCamera.setOnClickListener((v)-> FragmentMapParent.this.onFollowCameraButtonClick(v));
        binding.rightMapMenu.infoMap.setOnClickListener((v)-> FragmentMapParent.this.onInfoMapButtonClick(v));


        binding.checkinButton.invalidate();
        binding.checkinButton.setVisibility(View.VISIBLE);

        setupInAppMessages();
    }

    /**
     * The my-location layer is enabled only with both permissions, since enabling it without
     * permission throws a SecurityException. The built-in button and toolbar are hidden in favour
     * of the fragment's own map menu.
     */
    public void setUpMap() {
        if (map != null) {
            checkAndSetMapType(map);
            this.map.getUiSettings().setZoomControlsEnabled(false);

            if (ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.map.setMyLocationEnabled(true);
            }
            this.map.getUiSettings().setMyLocationButtonEnabled(false);
            this.map.getUiSettings().setMapToolbarEnabled(false);
        }
    }

    /**
     * The map arrives asynchronously through onMapReady; if one is already held, this only logs.
     */
    public void setUpMapIfNeeded(View view) {
        if (map == null) {
            binding.mapView.getMapAsync((googleMap) -> FragmentMapParent.this.onMapReady(googleMap));
        } else {
            Timber.d("text cancel listeners");
        }
    }
}
