/*
 * Shows one location alert on a map with the person's and the geofence's details. onCreate decodes
 * the alert from a JSON argument, builds a provisional last location from it and starts a
 * configuration download. onCreateView fills the texts and gets a map. Once the map has loaded,
 * the fragment zooms, reads the device's last locations from ConfigurationHelper and draws the
 * geofence, the current position and the path. Event-bus events set the matching profile and
 * bitmap, and each one triggers a full redraw. setUpMarkers clears the map every time, so
 * everything drawn must be rebuilt from the fields map, lastLocation, lastLocations, activeProfile
 * and image.
 */
package com.galteto.control.fragments.notifications;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.events.ui.GetBasicConfigurationsEvent;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.HomeDashboardFragment;
import com.galteto.control.managers.MapManager;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.BasicLocationInfo;
import com.galteto.control.models.notification.AlertNotification;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.GetProfileImageResponse;
import com.galteto.control.responses.LastLocationsResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.CustomMarkerIconCreator;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.utils.LocationHelper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class LocationAlertFragment extends BaseFragment {

    public static final String TAG = LocationAlertFragment.class.getSimpleName();
    private static final String TYPE = "type";
    /**
     * Argument key under which newInstance stores the alert as a JSON string and onCreate reads it
     * back.
     */
    private static final String ALERT_NOTIFICATION_KEY = "alert_notification_key";

    @Inject
    public CustomMarkerIconCreator customMarkerIconCreator;

    @Inject
    public EndpointService endpointService;

    @Inject
    public ImageHelper imageHelper;

    @Inject
    public Picasso picasso;

    @BindView(R.id.geofence_person_name)
    public TextView personName;

    @BindView(R.id.geofence_person_date)
    public TextView personDate;

    @BindView(R.id.geofence_name)
    public TextView geofenceName;

    @BindView(R.id.geofence_person_location_name)
    public TextView locationName;

    @BindView(R.id.geofence_location_name)
    public TextView geofenceLocationName;

    @BindView(R.id.geofence_radius)
    public TextView geofenceRadius;

    @BindView(R.id.profile_icon)
    public ImageView profileImage;

    @BindView(R.id.geofence_time)
    public TextView geofenceTime;

    @BindView(R.id.refresh_button)
    public View refreshButton;

    @BindView(R.id.progress_text)
    public View progressText;

    @BindView(R.id.map)
    public MapView mapView;

    @BindView(R.id.location_alert_type)
    public TextView locationAlertTitle;

    @BindView(R.id.no_location)
    public TextView noLocationTextView;

    @BindView(R.id.loading)

    ProgressBar loading;
    @BindView(R.id.button_more)
    public TextView buttonMore;
    /**
     * Set from onMapReady or MapManager; every drawing method checks it for null because the map
     * may arrive asynchronously after the views are bound.
     */
    private GoogleMap map;
    /**
     * Current position of the device. onCreate builds it from the alert, and onLocationsSuccess
     * replaces it only with a non-null value, so once set it never returns to null.
     */
    private BasicLocationInfo lastLocation;
    private AlertNotification alertNotification;

    /**
     * Profile bitmap from GetProfileImageResponse, handed to the main marker icon creator; it
     * stays null until that event succeeds.
     */
    private Bitmap image;
    /**
     * Configuration whose device id matches the alert. The custom main marker icon and
     * openProfileScreen both stay inactive until the configuration event sets it.
     */
    private BasicConfigurationInfo activeProfile;

    @Inject
    public ConfigurationHelper configurationHelper;
    /**
     * Previous positions drawn as secondary markers and joined by a polyline; setupMarkersFromList
     * treats the last element as the main one.
     */
    private List<BasicLocationInfo> lastLocations;
    /**
     * Used both as an intent extra in openProfileScreen and as a fragment argument in
     * onBackPressed.
     */
    private static final String OPEN_MAP = "openMap";

    private void onMapReady(GoogleMap googleMap) {

        map = googleMap;
        // Hands the new map to MapManager, the same manager setUpMapIfNeeded asks and onDestroy
        // releases to.
        MapManager.getInstance(map);

        if (null != map) {
            setUpMap();
        }
    }

    /**
     * Draws lastLocation as a marker with a transparent accuracy circle around it. Callers must
     * check that lastLocation and map are non-null first. Without an activeProfile the marker
     * keeps the map's default icon.
     */
    private void addMarker() {
        LatLng position = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        if (activeProfile != null) {

            BitmapDescriptor icon =
                    customMarkerIconCreator.createMainMarkerIcon(alertNotification.getProfileName(), activeProfile.getProfileImageUUID(), image, alertNotification.getDeviceId(), false);
            markerOptions.icon(icon);
        }

        CircleOptions circleOptions = new CircleOptions();

        circleOptions.center(position);
        circleOptions.radius(lastLocation.getRadius());
        circleOptions.fillColor(getResources().getColor(R.color.primary_transparent));
        circleOptions.strokeColor(Color.TRANSPARENT);

        map.addMarker(markerOptions);
        map.addCircle(circleOptions);
    }

    /**
     * Maps the alert code to a title; for example "DEVICE_LEAVE_NO_LOCALIZATION" shares the
     * device_leave text with "DEVICE_LEAVE". Unknown codes, a null code or a null alert all get
     * default_geofence_alert, and "PANIC_INCIDENT" gets a fixed "S.O.S." that is not localized.
     */
    private String getAlertText() {
        if (alertNotification != null && alertNotification.getAlertCode() != null) {
            String alertCode = alertNotification.getAlertCode();
            if (alertCode == null) {
                return getString(R.string.default_geofence_alert);
            }
            switch (alertCode) {
                case "DEVICE_LEAVE":
                case "DEVICE_LEAVE_NO_LOCALIZATION":
                    return getString(R.string.device_leave);
                case "LOCATION_LEAVE":
                    return getString(R.string.out_of_geofence);
                case "LOCATION_ENTRANCE":
                    return getString(R.string.in_geofence);
                case "PANIC_INCIDENT":
                    return "S.O.S.";
                case "LOCATION_ABSENCE":
                    return getString(R.string.not_in_geofence);
                default:
                    return getString(R.string.default_geofence_alert);
            }
        } else {
            return getString(R.string.default_geofence_alert);
        }
    }

    /**
     * Returns the distance in metres as the first element of the result array filled by
     * Location.distanceBetween. The distance is symmetric, so swapping first and last in the call
     * does not change it.
     */
    public static float getLocationDistance(LatLng first, LatLng last) {

        float[] distances = new float[2];

        Location.distanceBetween(last.latitude, last.longitude, first.latitude, first.longitude, distances);

        return distances[0];
    }

    /**
     * The alert travels as a JSON string, which onCreate decodes with Gson into an
     * AlertNotification.
     */
    public static Fragment newInstance(String alertNotification) {
        Fragment fragment = new LocationAlertFragment();
        Bundle args = new Bundle();
        args.putString(ALERT_NOTIFICATION_KEY, alertNotification);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The refresh button is restored before the visibility check, so the controls reset even when
     * the fragment is hidden and the result is dropped. Status strings other than the three
     * handled ones are ignored.
     */
    private void onLocationsSuccess(LastLocationsResponse event) {
        refreshButton.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.GONE);

        if (!isVisible()) {
            return;
        }
        switch (event.getStatus()) {
            case "SUCCESS":
                if (event.getLocalization() != null) {
                    // Replacing lastLocation and then calling setUpMarkers clears the map and
                    // redraws the geofence, this position and the path. The zoom of true then
                    // centres on the new position only.
                    lastLocation = event.getLocalization();

                    setUpMarkers();
                    zoomMapToLocation(true);
                    updateProfileInfo();
                }
                break;
            case "TIMEOUT":
                showSnackBar(getString(R.string.error_timout));
                break;
            case "ERROR":
                showSnackBar(getString(R.string.error_unknow_network_error));
                break;
        }

    }

    /**
     * Failures are ignored here because this list only adds history to the map.
     */
    private void onLocationsSuccessList(LastLocationsResponse event) {
        switch (event.getStatus()) {
            case "SUCCESS":
                if (event.getList() != null) {
                    lastLocations = event.getList();
                    // Appends the current position so that it becomes the last element, which
                    // setupMarkersFromList draws with the main icon and circle. A null
                    // lastLocation is appended as well, and the drawing loop skips it.
                    lastLocations.add(lastLocation);

                    setupMarkersFromList();

                }
                break;
            case "TIMEOUT":
            case "ERROR":
                break;
        }

    }

    /**
     * If ConfigurationHelper has nothing for this device, the refresh button stays hidden and no
     * snackbar is shown.
     */
    private void refreshLocation() {
        refreshButton.setVisibility(View.GONE);

        if (configurationHelper.getLastLocations(alertNotification.getDeviceId()) != null) {
            onLocationsSuccess(configurationHelper.getLastLocations(alertNotification.getDeviceId()));

        }
    }

    private void refreshLocations() {
        refreshButton.setVisibility(View.GONE);

        if (configurationHelper.getLastLocations(alertNotification.getDeviceId()) != null) {
            onLocationsSuccessList(configurationHelper.getLastLocations(alertNotification.getDeviceId()));

        }
    }

    private void setTitles() {

        if (alertNotification != null && alertNotification.getGeofenceName() != null) {
            geofenceName.setText(alertNotification.getGeofenceName());

        }
        // Address and radius are shown only for a complete geofence; for example a radius of 150
        // displays "150 m". onCreateView hides the geofence layout under the same condition.
        if (alertNotification != null && alertNotification.getGeofenceLatLng() != null && alertNotification.getGeofenceName() != null && alertNotification.getGeofenceRadius() != 0) {
            LatLng latLng = alertNotification.getGeofenceLatLng();

            if (null != getActivity()) {
                geofenceLocationName.setText(LocationHelper.getLocationName(latLng.latitude, latLng.longitude, getActivity()));
            }
            geofenceRadius.setText(alertNotification.getGeofenceRadius() + " m");
        }

        if (alertNotification != null && alertNotification.getProfileName() != null) {
            personName.setText(alertNotification.getProfileName());
            personDate.setText(DateTimeHelper.getLastSeenDate(alertNotification.getCreatedDate()));

        }

        locationAlertTitle.setText(getAlertText());

        if (alertNotification.getGeofenceName() != null) {
            // Overwrites the plain title with the geofence name appended after a space, for
            // example the out_of_geofence text followed by " School".
            locationAlertTitle.setText(getAlertText() + " " + alertNotification.getGeofenceName());

        }
        if (alertNotification != null && alertNotification.getAlertCode() != null) {

            String alertCode = alertNotification.getAlertCode();

            boolean isSos = "PANIC_INCIDENT".equals(alertCode);
            // The title background is red for an SOS alert and orange for any other code.
            locationAlertTitle.setBackgroundResource(isSos ? android.R.color.holo_red_dark : R.color.secondary_orange);

        }
    }

    /**
     * Camera bounds need a laid-out map, so zooming and drawing wait for the load callback; only
     * the text info is updated right away.
     */
    private void setUpMap() {
        updateProfileInfo();

        if (map != null) {
            map.setOnMapLoadedCallback(() -> onMapLoaded());
        }
    }

    private void setUpMapIfNeeded(View view) {
        // If MapManager has no map yet, the map is requested asynchronously from the MapView and
        // setup continues in onMapReady. Otherwise setup runs at once.
        map = MapManager.getInstance(map);
        if (map == null) {
            ((MapView) view.findViewById(R.id.map)).getMapAsync(googleMap -> onMapReady(googleMap));
        } else {
            setUpMap();
        }
    }

    private void setUpMarkers() {
        if (map != null) {

            // Clears every marker, circle and polyline, so this method must redraw everything; it
            // is called again whenever the profile, bitmap or location changes.
            map.clear();
            // The green geofence circle and its centred name marker are drawn only when the alert
            // has a centre and a non-zero radius.
            if (alertNotification.getGeofenceLatLng() != null && alertNotification.getGeofenceRadius() != 0) {
                LatLng latLng = alertNotification.getGeofenceLatLng();

                CircleOptions circleOptionsRadius = new CircleOptions();
                circleOptionsRadius.center(latLng);
                circleOptionsRadius.radius(alertNotification.getGeofenceRadius());
                circleOptionsRadius.fillColor(getResources().getColor(R.color.geofence_green));
                circleOptionsRadius.strokeColor(Color.WHITE);
                circleOptionsRadius.strokeWidth(2);

                if (alertNotification.getLocationRadius() != 0) {
                    CircleOptions circleOptionsgps = new CircleOptions();
                    circleOptionsgps.center(latLng);
                    circleOptionsgps.radius(alertNotification.getLocationRadius());
                    circleOptionsgps.fillColor(getResources().getColor(R.color.primary_transparent));
                    circleOptionsgps.strokeColor(Color.WHITE);
                    circleOptionsgps.strokeWidth(2);
                }

                BitmapDescriptor markerIcon = customMarkerIconCreator.createGeofenceMarkerIcon(alertNotification.getGeofenceName(), "", true, false);

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                // Anchors the icon at its centre so it sits on the geofence centre instead of
                // pointing from below it.
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.icon(markerIcon);

                map.addMarker(markerOptions);
                map.addCircle(circleOptionsRadius);
            }

            if (lastLocation != null) {
                addMarker();
            } else {
                // The no-location text is only ever made visible and never hidden again in this
                // class.
                noLocationTextView.setVisibility(View.VISIBLE);
            }
            setupMarkersFromList(); // the map was cleared: the day's path goes back on it
        }
    }

    /**
     * Walks the list from the end to the start, so the polyline points run from newest to oldest.
     * The last element (index size-1) is passed updateMap=true and gets the main icon and circle.
     * With three entries, index 2 is the main marker and indices 1 and 0 are secondary.
     */
    private void setupMarkersFromList() {
        PolylineOptions options = new PolylineOptions().width(2).color(getResources().getColor(R.color.primary));
        if (lastLocations != null) {
            for (int i = lastLocations.size() - 1; i >= 0; i--) {
                BasicLocationInfo basicLocationInfo = lastLocations.get(i);
                if (basicLocationInfo != null) {
                    addMarker(basicLocationInfo, options, i == lastLocations.size() - 1);
                }
            }

            if (map != null) {
                map.addPolyline(options);
            }
        }
    }

    /**
     * Requires activeProfile, which the configuration event sets. The method closes the current
     * activity and restarts HomeActivity with action "openProfile" for this device, along with the
     * open-map and update-state flags.
     */
    private void openProfileScreen(View view) {
        if (activeProfile != null) {
            if (getActivity() != null) {
                getActivity().finish();
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                intent.putExtra("deviceId", alertNotification.getDeviceId());
                intent.setAction("openProfile");
                intent.putExtra(OPEN_MAP, true);
                intent.putExtra("update_state", true);
                startActivity(intent);
            }

        }

    }

    /**
     * lastLocation is non-null here: onCreate builds it whenever the alert has a last location,
     * and later assignments are never null. The address is looked up once and stored on
     * lastLocation, so later calls reuse it. Its own coordinates are preferred, and the alert's
     * coordinates are used only when either of them is missing.
     */
    private void updateProfileInfo() {
        if (alertNotification != null && alertNotification.getLastLocationLatLng() != null) {
            LatLng latLng = alertNotification.getLastLocationLatLng();

            if (lastLocation.getLocationName() == null) {
                if (null != getActivity()) {
                    String locationText;

                    if (lastLocation.getLongitude() != null && lastLocation.getLatitude() != null) {

                        locationText = LocationHelper.getLocationName(lastLocation.getLatitude(), lastLocation.getLongitude(), getActivity());
                    } else {
                        locationText = LocationHelper.getLocationName(latLng.latitude, latLng.longitude, getActivity());
                    }

                    lastLocation.setLocationName(locationText);
                }
            }
            locationName.setText(lastLocation.getLocationName());

            if (lastLocation.getDate() != null) {
                personDate.setText(lastLocation.getDate());
                // Replaces the raw date just set with the formatted last-seen text.
                personDate.setText(DateTimeHelper.getLastSeenDate(lastLocation.getDate()));
            }
        }
    }

    private void onRefreshClicked(View view) {
        refreshLocation();

    }

    /**
     * Order matters: the zoom fits both the position and the geofence, refreshLocations fills
     * lastLocations, and setUpMarkers then clears and draws the geofence, the position and that
     * path.
     */
    private void onMapLoaded() {
        zoomMapToLocation(false);
        refreshLocations();
        setUpMarkers();
    }

    /**
     * With both points known and zoomOnlyLocation false, the camera either centres at zoom 15 when
     * the points are under 200 m apart or fits both with 100 px padding. For example, points 120 m
     * apart give zoom 15 on the bounds centre, while points 2 km apart give the fitted bounds.
     * Otherwise the camera centres on the position, or on the geofence if there is no position.
     */
    private void zoomMapToLocation(boolean zoomOnlyLocation) {

        if (lastLocation != null && alertNotification.getGeofenceLatLng() != null && !zoomOnlyLocation) {
            LatLng lastLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            LatLng latLng = alertNotification.getGeofenceLatLng();

            LatLngBounds.Builder builder = LatLngBounds.builder();
            builder.include(lastLatLng);
            builder.include(latLng);

            LatLngBounds bounds = builder.build();
            try {
                if (getLocationDistance(lastLatLng, latLng) < 200) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 15));

                } else {
                    int padding = 100; // offset from edges of the map in pixels
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                    map.animateCamera(cu);
                }
            } catch (Exception e) {
            }

        } else {
            if (lastLocation != null) {
                LatLng lastLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

                if (map != null) {
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 15.0f));
                }

            } else {
                if (alertNotification.getGeofenceLatLng() != null) {
                    LatLng latLng = alertNotification.getGeofenceLatLng();
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                }

            }

        }

    }

    /**
     * Shows the spinner, pops this entry and puts a new HomeDashboardFragment into the container.
     * When the alert has a device id, the new fragment receives it under "openProfileDeviceID"
     * together with OPEN_MAP set to true.
     */
    @Override
    public void onBackPressed() {
        loading.setVisibility(View.VISIBLE);
        getActivity().getSupportFragmentManager().popBackStack();
        Fragment fragment = HomeDashboardFragment.newInstance();
        getActivity().getSupportFragmentManager();

        Bundle args = new Bundle();

        if (alertNotification.getDeviceId() != null) {
            args.putString("openProfileDeviceID", alertNotification.getDeviceId());
            args.putBoolean(OPEN_MAP, true);

        }

        fragment.setArguments(args);
        FragmentTransaction replace = getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
        replace.commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because configurationHelper is used below.
        App.getInstance().getAppComponent().inject(this);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String notification = bundle.getString(ALERT_NOTIFICATION_KEY);
            if (notification != null) {
                Gson gson = new Gson();
                alertNotification = gson.fromJson(notification, AlertNotification.class);

                // Builds a provisional position from the alert so the map can show something
                // before any location list arrives. The location radius is stored as the "RADIUS"
                // property in its String.valueOf form.
                if (alertNotification != null && alertNotification.getLastLocationLatLng() != null) {
                    lastLocation = new BasicLocationInfo();
                    lastLocation.setLocalizationType(alertNotification.getLocationType());

                    LatLng lastLatLng = alertNotification.getLastLocationLatLng();
                    lastLocation.setLatitude(lastLatLng.latitude);
                    lastLocation.setLongitude(lastLatLng.longitude);

                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("RADIUS", String.valueOf(alertNotification.getLocationRadius()));
                    lastLocation.setProperties(properties);

                    configurationHelper.downloadConfigurationsInfo();

                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_alert, container, false);

        // Binding must come before any view field is touched, including by setTitles and the map
        // setup below.
        ButterKnife.bind(this, view);

        buttonMore.setOnClickListener(view1 -> openProfileScreen(view1));

        // A failure to initialise Maps is ignored, and setup continues.
        try {
            if (null != getActivity())
                MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
        }

        // Gets a fresh Bundle, so no earlier map state is restored.
        mapView.onCreate(new Bundle());
        setUpMapIfNeeded(view);

        imageHelper.loadProfileImage(alertNotification.getDeviceId(), imageHelper.getProfileImageUuid(alertNotification.getDeviceId()), profileImage);

        setTitles();

        if (alertNotification == null || alertNotification.getGeofenceLatLng() == null || alertNotification.getGeofenceName() == null || alertNotification.getGeofenceRadius() == 0) {
            View geofence_layout = view.findViewById(R.id.geofence_layout);
            geofence_layout.setVisibility(View.GONE);

        }

        // For a child-app alert, both refresh controls are hidden and no refresh runs. Otherwise
        // refresh is wired up, and it is called at once only if the alert carried no last
        // location.
        if (alertNotification != null && alertNotification.isChildApp()) {

            refreshButton.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
        } else {

            if (alertNotification != null && alertNotification.getDeviceId() != null) {
                refreshButton.setOnClickListener(view1 -> onRefreshClicked(view1));

                if (lastLocation == null) {
                    refreshLocation();
                }
            }
        }

        return view;

    }

    @Override
    public void onDestroy() {
        // Destroys the MapView and returns the map to MapManager, matching the getInstance calls
        // made during setup.
        mapView.onDestroy();
        MapManager.release(map);
        super.onDestroy();
    }

    /**
     * Picks the configuration whose device id matches the alert and stores it as activeProfile.
     * The image is loaded only when the UUID is non-null and not the literal text "null". It
     * bypasses Picasso's network cache and shows a placeholder while loading. Only in that case
     * are the markers redrawn, so the main marker picks up the profile.
     */
    @Subscribe
    public void onEvent(GetBasicConfigurationsEvent basicConfigurationsEvent) {
        List<BasicConfigurationInfo> configurations = basicConfigurationsEvent.getConfigurationInfos();

        for (BasicConfigurationInfo configuration : configurations) {

            if (alertNotification.getDeviceId().equals(configuration.getDeviceId())) {

                activeProfile = configuration;

                String profileUrl = "https://api.service.example:443/t/service.example/parctrl/1.0.0/getProfileImage?fileUuid=" + activeProfile.getProfileImageUUID();
                if (activeProfile.getProfileImageUUID() != null && !activeProfile.getProfileImageUUID().equals("null")) {

                    final RequestCreator requestCreator = picasso.load(profileUrl);
                    requestCreator.networkPolicy(NetworkPolicy.NO_CACHE);
                    requestCreator.placeholder(R.drawable.profile_icon);
                    requestCreator.into(profileImage);

                    setUpMarkers();

                }
            }

        }
    }

    /**
     * MapView needs these lifecycle calls forwarded to keep its rendering in step with the
     * fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * A successful response stores the bitmap for the marker icons and shows it in the header. The
     * markers are redrawn even on failure, which keeps the map consistent with the current fields.
     */
    @Subscribe
    public void onEvent(GetProfileImageResponse event) {
        if (event != null && "SUCCESS".equals(event.getStatus())) {
            image = event.getBitmap();
            profileImage.setImageBitmap(image);
        }

        setUpMarkers();
    }

    /**
     * Adds one location. Its point goes into the polyline even when the map is null, and entries
     * without coordinates are skipped entirely. The main icon requires updateMap plus a profile
     * with an image UUID; every other entry gets a secondary icon. Each marker is tagged with its
     * BasicLocationInfo so the record can be read back from the marker, and only the updateMap
     * entry gets an accuracy circle.
     */
    protected void addMarker(BasicLocationInfo basicLocationInfo,
                             PolylineOptions options,
                             boolean updateMap) {

        if (basicLocationInfo != null && basicLocationInfo.getLongitude() != null && basicLocationInfo.getLatitude() != null) {

            LatLng position = new LatLng(basicLocationInfo.getLatitude(), basicLocationInfo.getLongitude());

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(position);
            if (options != null) {
                options.add(position);
            }
            if (updateMap && activeProfile != null && activeProfile.profileImageUUID != null) {
                BitmapDescriptor icon = customMarkerIconCreator.createMainMarkerIcon(alertNotification.getProfileName(), activeProfile.profileImageUUID, image, alertNotification.getDeviceId(), false);
                markerOptions.icon(icon);
            } else {
                BitmapDescriptor icon =
                        customMarkerIconCreator.createSecondaryMarkerIcon(basicLocationInfo, "", 3);
                markerOptions.icon(icon);
            }
            if (map != null) {
                Marker displayedMarker = map.addMarker(markerOptions);
                displayedMarker.setTag(basicLocationInfo);

                if (updateMap) {

                    CircleOptions circleOptions = new CircleOptions();
                    circleOptions.center(position);
                    circleOptions.radius(basicLocationInfo.getRadius());
                    circleOptions.fillColor(getResources().getColor(R.color.primary_transparent));
                    circleOptions.strokeColor(Color.TRANSPARENT);

                    map.addCircle(circleOptions);

                    map.addCircle(circleOptions);

                }
            }
        }

    }
}
