/*
 * Shows a device profile's zones as a list, with rows suggesting zone categories not yet used, and
 * lets the user open a zone's settings, add one, switch one on or off, or delete one. The
 * configuration arrives as JSON in the arguments and is parsed in onCreate. onCreateView builds
 * the list and requests a fresh copy through configurationHelper. UpdateConfiguration and
 * GetSingleConfigurationEvent then replace the configuration and rebuild the adapter. Deletes and
 * toggles change the local configuration first, post UpdateConfigurationChange and
 * UpdateConfiguration, then call endpointService, and undo the local change if the call fails.
 */
package com.galteto.control.fragments.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.ProfileActivity;
import com.galteto.control.databinding.FragmentProfileLocationsListBinding;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.DeleteZoneEvent;
import com.galteto.control.events.GeofenceEnabledChangeEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.LocationIntervalStatusResponse;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Location;
import com.galteto.control.responses.LocationStatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FeaturesUtils;
import com.galteto.control.views.adapters.LocationsArrayAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileLocationsListFragment extends BaseFragment {

  /**
   * Compared with ConfigurationSendEvent.getSource(), so only send results tagged for this
   * fragment are handled.
   */
  public static final String TAG = "ProfileLocationsListFragment";

  /**
   * Argument keys written by newInstance and read back in onCreate.
   */
  public static final String CONFIGURATION_KEY = "configuration";
  public static final String ISFROMACTIVITY_KEY = "isFromActivity";

  @Inject public ConfigurationHelper configurationHelper;
  @Inject public Context context;

  private FragmentProfileLocationsListBinding binding;
  /**
   * Raw JSON string exactly as received in the arguments; configuration is parsed from it.
   */
  private String originalConfiguration;
  private Configuration configuration;
  /**
   * The removed zone and its list index are kept so handleRemoveError can put the zone back at the
   * same position.
   */
  private Location deletedZone;
  /**
   * Last toggle sent to the server; kept until revertGeofenceEnabledEventIfNeeded undoes and
   * clears it.
   */
  private GeofenceEnabledChangeEvent geofenceEnabledChangeEvent;
  private boolean isFromActivity;

  private LocationsArrayAdapter locationsAdapter;
  private int deletedZoneIndex;
  /**
   * Serializes the current configuration on every click, so the settings screen gets any local
   * edits made since this fragment was created.
   */
  private final LocationsArrayAdapter.OnClickListener onClickListener =
      new LocationsArrayAdapter.OnClickListener() {
        @Override
        public void onItemClick(View view, Location location, int position) {
          if (ProfileLocationsListFragment.this.isAdded()) {
            Gson gson = new Gson();
            String jsonConfiguration = gson.toJson(configuration);
            // Rows of list view type 1 open settings by category id; other rows open by name and
            // by their position in the list.
            if (location.getListViewType() == 1) {
              FragmentManager fragmentManager = getParentFragmentManager();
              FragmentTransaction transaction = fragmentManager.beginTransaction();
              // add rather than replace keeps this fragment under the settings screen, and
              // addToBackStack lets Back return to it.
              transaction.add(
                  R.id.container,
                  ProfileLocationSettingsFragment.newInstance(
                      jsonConfiguration, location.getCategoryId()),
                  null);
              transaction.addToBackStack(null);
              transaction.commit();
            } else {
              FragmentManager fragmentManager = getParentFragmentManager();
              FragmentTransaction transaction = fragmentManager.beginTransaction();
              transaction.add(
                  R.id.container,
                  ProfileLocationSettingsFragment.newInstance(
                      jsonConfiguration, location.getName(), position),
                  null);
              transaction.addToBackStack(null);
              transaction.commit();
            }
          }
        }

        @Override
        public void onItemLongClick(View view, Location location, int position) {}
      };

  /**
   * Ignored while the fragment is not visible. Type 1 rows are removed without a dialog and
   * without touching the configuration; other rows need confirmation before deletion.
   */
  @Subscribe
  public void onEvent(DeleteZoneEvent event) {
    if (!isVisible()) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    builder.setTitle(getResources().getString(R.string.delete_zone));
    builder.setNegativeButton(
        getResources().getString(android.R.string.cancel),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            /*ignore*/
          }
        });
    builder.setPositiveButton(
        getResources().getString(android.R.string.ok),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            // Saved before the removal so the error handler can restore them. The removal is by
            // index, so the event's index must match the position in the profile's location list.
            deletedZone = event.getLocation();
            deletedZoneIndex = event.getIndex();
            configuration.getProfile().getLocation().remove(deletedZoneIndex);
            eventBus.post(new UpdateConfigurationChange(configuration));
            eventBus.post(new UpdateConfiguration(configuration));
            // subscribeOn runs the network call on the io scheduler; observeOn delivers results on
            // the main thread, where the handlers change views.
            endpointService
                .removeLocation(configuration.getProfile().getDeviceId(), event.getLocation().getUuid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleRemoveSuccess, this::handleRemoveError);
            // Called after subscribing; both result handlers hide the overlay again.
            showLoading();
          }

          // The list was already updated locally, so success only hides the overlay and may show a
          // snackbar.
          private void handleRemoveSuccess(LocationStatusResponse response) {
            onResponseSet(response);
          }

          private void handleRemoveError(Throwable throwable) {
            // A status of "ERROR" makes onResponse only hide the overlay. The zone is reinserted
            // and both events are posted again so subscribers see the restored list.
            onResponse(new LocationStatusResponse("ERROR"));
            configuration.getProfile().getLocation().add(deletedZoneIndex, deletedZone);
            eventBus.post(new UpdateConfigurationChange(configuration));
            eventBus.post(new UpdateConfiguration(configuration));
            // The request can finish after the fragment is detached, and getString would then
            // fail.
            if (isAdded()) {
              showSnackBar(getString(R.string.error_unknow_network_error));
            }
          }
        });
    final Dialog dialog = builder.create();
    // Not cancelable, so the dialog closes only through its two buttons.
    dialog.setCancelable(false);
    // The dismissal is stored under "zone_suggest_deleted" plus the category id, so
    // isSuggestionCondition will not offer that category again, even after the list is rebuilt.
    if (event.getLocation().getListViewType() == 1) {
      sharedPreferences
          .edit()
          .putBoolean("zone_suggest_deleted" + event.getLocation().getCategoryId(), true)
          .apply();
      locationsAdapter.remove(event.getLocation());
      eventBus.post(new UpdateConfiguration(configuration));
    } else {
      dialog.show();
    }
  }

  /**
   * Applies the toggle to the location at the event's index, posts the change, and sends only that
   * location. If the call fails, invokeOnEventError reverts it. Example: enabling index 2 and then
   * failing sets index 2 back to disabled.
   */
  @Subscribe
  public void onEvent(GeofenceEnabledChangeEvent event) {
    geofenceEnabledChangeEvent = event;
    configuration.getProfile().getLocation().get(event.getIndex()).setEnabled(event.isEnabled());
    eventBus.post(new UpdateConfigurationChange(configuration));
    eventBus.post(new UpdateConfiguration(configuration));
    endpointService
        .setLocation(configuration.getProfile().getDeviceId(), configuration.getProfile().getLocation().get(event.getIndex()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(this::onResponseSet, this::invokeOnEventError);
    showLoading();
  }

  @Subscribe
  public void onEvent(ConfigurationSendEvent event) {
    // compareTo returning 0 means the strings are equal; a null source is skipped first to avoid a
    // null receiver.
    if (event.getSource() != null && event.getSource().compareTo(TAG) == 0) {
      Timber.d("Send configuration");
      disableLoading();
      String status = event.getStatus();
      // Every status except "SUCCESS" undoes a pending toggle. "DEVICE_NOT_REGISTERED" shows the
      // same text as "NO_LICENSE".
      switch (status) {
        case "SUCCESS":
          eventBus.post(new UpdateConfiguration(configuration));
          showSnackBar(getString(R.string.hint_configuration_success));
          break;
        case "NO_LICENSE":
          showSnackBar(getString(R.string.hint_configuration_no_license));
          revertGeofenceEnabledEventIfNeeded();
          break;
        case "ACCOUNT_NOT_VERIFIED":
          showSnackBar(getString(R.string.hint_configuration_not_verified));
          revertGeofenceEnabledEventIfNeeded();
          break;
        case "DEVICE_NOT_REGISTERED":
          showSnackBar(getString(R.string.hint_configuration_no_license));
          revertGeofenceEnabledEventIfNeeded();
          break;
        default:
          showSnackBar(getString(R.string.error_unknow_network_error));
          revertGeofenceEnabledEventIfNeeded();
      }
    }
  }

  @Subscribe
  public void onEvent(UpdateConfiguration event) {
    configuration = event.getConfiguration();
    validateConfiguration();
    setupUI();
  }

  /**
   * Result of the configuration request made in onCreateView. Listed failure statuses show an
   * error and leave the screen, and any other status throws.
   */
  @Subscribe
  public void onEvent(GetSingleConfigurationEvent event) {
    switch (event.getStatus()) {
      case "SUCCESS":
        disableLoading();
        configuration = event.getConfiguration();
        validateConfiguration();
        setupUI();
        break;

      case "DEVICE_NOT_REGISTERED":
      case "NO_CONFIGURATION":
      case "NO_LICENSE":
      case "WRONG_AUTH":
      case "ERROR":
        showSnackBar(getString(R.string.error_unknow_network_error));
        onBackPressed();
        break;

      default:
        throw new UnsupportedOperationException("Wrong status: " + event.getStatus());
    }
  }

  /**
   * Checks seven categories in a fixed order (1, 2, 3, 6, 4, 7, 5), so rows appear as home, work,
   * school, gym, shop, restaurant, park. For example, if the adapter already holds a category 2
   * zone and category 6 was dismissed, rows for 1, 3, 4, 7 and 5 are appended.
   */
  private void addSuggestions(LocationsArrayAdapter adapter) {
    Timber.d("addSugestions: " + adapter.getItemCount());
    List<Location> locations = new ArrayList<>();
    if (isSuggestionCondition(locations, 1)) {
      locations.add(
          new Location(
              getString(R.string.add_zone_type) + " " + getString(R.string.zone_type_home), 1, 1));
    }
    if (isSuggestionCondition(locations, 2)) {
      locations.add(
          new Location(
              getString(R.string.add_zone_type) + " " + getString(R.string.zone_type_work), 1, 2));
    }
    if (isSuggestionCondition(locations, 3)) {
      locations.add(
          new Location(
              getString(R.string.add_zone_type) + " " + getString(R.string.zone_type_school),
              1,
              3));
    }
    if (isSuggestionCondition(locations, 6)) {
      locations.add(
          new Location(
              getString(R.string.add_zone_type) + " " + getString(R.string.zone_type_gym), 1, 6));
    }
    if (isSuggestionCondition(locations, 4)) {
      locations.add(
          new Location(
              getString(R.string.add_zone_type) + " " + getString(R.string.zone_type_shop), 1, 4));
    }
    if (isSuggestionCondition(locations, 7)) {
      locations.add(
          new Location(
              getString(R.string.add_zone_type) + " " + getString(R.string.zone_type_restaurant),
              1,
              7));
    }
    if (isSuggestionCondition(locations, 5)) {
      locations.add(
          new Location(
              getString(R.string.add_zone_type) + " " + getString(R.string.zone_type_park), 1, 5));
    }

    // The adapter is touched only when there is at least one suggestion.
    if (!locations.isEmpty()) {
      adapter.addAll(locations);
    }
  }

  /**
   * Asks for the upload interval only when the profile has a device type for which FeaturesUtils
   * reports "localizationUploadControl". Failures are dropped without any message.
   */
  private void checkAutoLocationSetting() {
    if (configuration != null && configuration.getProfile() != null
        && configuration.getProfile().getDeviceType() != null
        && FeaturesUtils.isFeatureAvailable(configuration.getProfile().getDeviceType(), "localizationUploadControl", requireContext())) {
      endpointService.getLocalizationUploadInterval(configuration.getProfile().getDeviceId())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(this::invokeCheckAutoLocationResponse, ProfileLocationsListFragment::ignoreAutoLocationError);
    }
  }

  private void disableLoading() {
    binding.progressBarLayout.setVisibility(View.GONE);
  }

  /**
   * Returns false when the category was dismissed or when any row already in locationsAdapter has
   * that category id. locationsAdapter must already hold the new adapter, which is true when
   * called from setupUI or onResponse.
   */
  private boolean isSuggestionCondition(List<Location> displayedLocations, int categoryId) {
    boolean deleted = sharedPreferences.getBoolean("zone_suggest_deleted" + categoryId, false);
    if (deleted) {
      return false;
    }
    for (Location location : locationsAdapter.getData()) {
      if (location.getCategoryId() == categoryId) {
        return false;
      }
    }
    return true;
  }

  private void invokeCheckAutoLocationResponse(LocationIntervalStatusResponse response) {
    // The dialog shows only for a "SUCCESS" status with the upload flag explicitly false; a null
    // flag shows nothing.
    if (response != null
        && ("SUCCESS".equals(response.getStatus()))
        && (response.getLocalizationUploadEnabled() != null
        && !response.getLocalizationUploadEnabled())) {
      showZonesDisabledDialog();
    }
    disableLoading();
  }

  private static void ignoreAutoLocationError(Throwable throwable) {
  }

  /**
   * Network failure for a toggle: hides the overlay through onResponse, undoes the local change,
   * and warns only while attached.
   */
  private void invokeOnEventError(Throwable throwable) {
    onResponse(new LocationStatusResponse("ERROR"));
    revertGeofenceEnabledEventIfNeeded();
    if (isAdded()) {
      showSnackBar(getString(R.string.error_unknow_network_error));
    }
  }

  private static void ignoreZonesDisabledClick(DialogInterface dialog, int which) {
  }

  private void invokeGoToSettingsFromDialog(DialogInterface dialog, int which) {
    // Navigates only when the host is a ProfileActivity; otherwise the button just closes the
    // dialog.
    if (requireActivity() instanceof ProfileActivity) {
      ((ProfileActivity) requireActivity()).goToProfileSettings();
    }
  }

  /**
   * @param configuration - jsonObject configuration
   * @param isFromActivity - is activated from activity
   */
  public static Fragment newInstance(String configuration, boolean isFromActivity) {
    ProfileLocationsListFragment fragment = new ProfileLocationsListFragment();
    // Stores the JSON and flag so onCreate can restore them, including when the fragment is
    // recreated.
    Bundle args = new Bundle();
    args.putString(CONFIGURATION_KEY, configuration);
    args.putBoolean(ISFROMACTIVITY_KEY, isFromActivity);
    fragment.setArguments(args);
    return fragment;
  }

  private void onResponse(LocationStatusResponse response) {
    // On "SUCCESS" the server's location list replaces the profile's list and a new adapter with
    // suggestions is built. Any other status only hides the overlay.
    disableLoading();
    if (response.getStatus().equals("SUCCESS")) {
      configuration.getProfile().setLocation(response.getLocation());
      binding.geofencesList.setLayoutManager(new LinearLayoutManager(getContext()));
      locationsAdapter = new LocationsArrayAdapter(getActivity(), response.getLocation());
      addSuggestions(locationsAdapter);
      locationsAdapter.setOnClickListener(onClickListener);
      binding.geofencesList.setAdapter(locationsAdapter);
      eventBus.post(new UpdateConfiguration(configuration));

      showSnackBar(getString(R.string.hint_configuration_success));
    }
  }

  /**
   * Hides the overlay and confirms only on "SUCCESS"; the local state is left as it is.
   */
  private void onResponseSet(LocationStatusResponse response) {
    disableLoading();
    if (response.getStatus().equals("SUCCESS")) {
      showSnackBar(getString(R.string.hint_configuration_success));
    }
  }

  /**
   * Flips enabled back on both the configuration entry and the geofence carried by the event,
   * refreshes the rows, and clears the event so a second call does nothing. It relies on the
   * stored index still pointing at the same location.
   */
  private void revertGeofenceEnabledEventIfNeeded() {
    if (geofenceEnabledChangeEvent != null) {
      configuration
          .getProfile()
          .getLocation()
          .get(geofenceEnabledChangeEvent.getIndex())
          .setEnabled(!geofenceEnabledChangeEvent.isEnabled());
      geofenceEnabledChangeEvent.getGeofence().setEnabled(!geofenceEnabledChangeEvent.isEnabled());
      locationsAdapter.notifyDataSetChanged();
      geofenceEnabledChangeEvent = null;
    }
  }

  /**
   * Builds a new adapter over the profile's location list and appends suggestions. It needs
   * binding, so it only works after onCreateView, and it needs a non-null location list, which
   * validateConfiguration guarantees.
   */
  private void setupUI() {
    if (configuration != null && configuration.getProfile() != null) {
      binding.geofencesList.setLayoutManager(new LinearLayoutManager(requireContext()));
      locationsAdapter =
          new LocationsArrayAdapter(getActivity(), configuration.getProfile().getLocation());
      addSuggestions(locationsAdapter);
      binding.geofencesList.setAdapter(locationsAdapter);
      locationsAdapter.setOnClickListener(onClickListener);
    }
  }

  private void showLoading() {
    binding.progressBarLayout.setVisibility(View.VISIBLE);
  }

  /**
   * The dialog is skipped when the fragment is detached or the layout cannot be inflated.
   */
  private void showZonesDisabledDialog() {
    if (isAdded()) {
      androidx.appcompat.app.AlertDialog.Builder builder =
          new androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
      LayoutInflater layoutInflater =
          (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      View dialogView = null;
      if (layoutInflater != null) {
        dialogView = layoutInflater.inflate(R.layout.dialog_zones_disabled, null);
      }
      if (dialogView != null) {
        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, ProfileLocationsListFragment::ignoreZonesDisabledClick);
        builder.setNegativeButton(R.string.go_to_settings, this::invokeGoToSettingsFromDialog);
        builder.show();
      }
    }
  }

  /**
   * A null configuration passes unchanged, and a missing profile throws. A null location list
   * becomes an empty list, so later get, remove and adapter calls never see null.
   */
  private void validateConfiguration() {
    if (configuration != null) {
      if (configuration.getProfile() == null) {
        throw new IllegalArgumentException(
            "MISSING profile in configuration: " + configuration.toString());
      }
      if (configuration.getProfile().getLocation() == null) {
        configuration.getProfile().setLocation(new ArrayList<>());
      }
    }
  }

  @Override
  public boolean isBackPressable() {
    return true;
  }

  /**
   * Like a row click, but passes -1 instead of a row position.
   */
  public void onAddButtonClick(View view) {
    if (isAdded()) {
      Gson gson = new Gson();
      String jsonConfiguration = gson.toJson(configuration);
      FragmentManager fragmentManager = getParentFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(
          R.id.container,
          ProfileLocationSettingsFragment.newInstance(jsonConfiguration, -1),
          null);
      transaction.addToBackStack(null);
      transaction.commit();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // When started from an activity, Back closes the whole activity. If it is the task root,
    // HomeActivity is started first so the user is not dropped out of the app.
    if (isFromActivity) {
      if (getActivity() != null) {
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
          // popBackStack is asynchronous, so the count in the loop condition stays the same while
          // the loop runs and one pop is queued per entry.
          for (int i = 0; i < getActivity().getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getActivity().getSupportFragmentManager().popBackStack();
          }
        }
        if (getActivity().isTaskRoot()) {
          startActivity(new Intent(getActivity(), HomeActivity.class));
        }
        getActivity().finish();
      }
    } else {
      if (isAdded()) {
        getParentFragmentManager().popBackStack();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before onCreateView uses configurationHelper.
    App.getInstance().getAppComponent().inject(this);
    if (getArguments() != null) {
      originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
      // Parsed here, before onCreateView, so the view code and later event handlers all work on
      // this object.
      configuration = new Gson().fromJson(originalConfiguration, Configuration.class);
      isFromActivity = getArguments().getBoolean(ISFROMACTIVITY_KEY);
    }
    Timber.d("STREFY STREFY STREFY");
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentProfileLocationsListBinding.inflate(getLayoutInflater());
    View root = binding.getRoot();
    if (configuration != null
        && configuration.getProfile() != null
        && configuration.getProfile().getName() != null) {
      binding.geofencesTitle.setText(
          getString(R.string.zones) + ": " + configuration.getProfile().getName());
      setToolbar(binding.toolbar);
    }
    if (configuration != null
        && configuration.getProfile() != null
        && configuration.getProfile().getDeviceId() != null) {
      // Passes the profile's device id and "zones" to DatebaseHelper.removeOnEnter each time the
      // view is created.
      DatebaseHelper helper = new DatebaseHelper(getContext());
      helper.removeOnEnter(configuration.getProfile().getDeviceId(), "zones");
    }

    checkAutoLocationSetting();

    // Must run before setupUI, which reads the location list.
    validateConfiguration();
    setupUI();
    // The overlay stays hidden until a request is actually sent.
    disableLoading();
    if (configuration != null
        && configuration.getProfile() != null
        && configuration.getProfile().getDeviceId() != null) {
      // The reply arrives as GetSingleConfigurationEvent and replaces the configuration parsed
      // from the arguments.
      configurationHelper.getConfiguration(configuration.getProfile().getDeviceId(), 11);
    }
    binding.addButtonList.setOnClickListener(this::onAddButtonClick);
    return root;
  }
}
