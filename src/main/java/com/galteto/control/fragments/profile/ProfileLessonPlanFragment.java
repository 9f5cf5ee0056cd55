/*
 * Shows and edits a device's lesson timetable in a table with fixed headers. onCreate decodes the
 * configuration JSON from the arguments. onCreateView puts an empty adapter on the table and
 * requests the REMAINDER element, and the response replaces that adapter with one built from the
 * element's schedule events. Edits live in the adapter; when the fragment stops and the adapter
 * reports pending changes, the lessons are wrapped into a REMAINDER element and sent back without
 * any on-screen status.
 */
package com.galteto.control.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.databinding.TableBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.LessonItem;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.elements.ConfigurationElement;
import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.models.configuration.elements.ConfigurationRemainderElement;
import com.galteto.control.models.vcall.Schedule;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.SnackbarUtils;
import com.galteto.control.views.tablefixheaders.TableFixHeaders;
import com.galteto.control.views.tablefixheaders.adapters.LessonsTableAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileLessonPlanFragment extends BaseFragment {
  public static final String TAG = ProfileLessonPlanFragment.class.getSimpleName();
  public static final String CONFIGURATION_KEY = "configuration";
  private Configuration configuration;
  private TableBinding binding;
  /**
   * Replaced when data arrives; onStop reads whichever adapter is current.
   */
  private LessonsTableAdapter lessonsTableAdapter;

  @Inject public ConfigurationHelper configurationHelper;
  @Inject public Context context;

  public static Fragment newInstance(String configurationJson) {
    Fragment fragment = new ProfileLessonPlanFragment();
    Bundle bundle = new Bundle();
    bundle.putString(CONFIGURATION_KEY, configurationJson);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void disableLoading() {
    binding.progressBarLayout.setVisibility(View.GONE);
  }

  /**
   * Requests only the REMAINDER element for the profile's device; the network work runs on the io
   * scheduler and results arrive on the main thread.
   */
  private void getLessonsPlan(TableFixHeaders tableFixHeaders) {
    ArrayList<String> elements = new ArrayList<>();
    elements.add("REMAINDER");
    endpointService
        .getConfigurationElements(elements, configuration.getProfile().getDeviceId())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(
            response -> handleLessonsLoaded(tableFixHeaders, response),
            this::handleLessonsLoadError);
  }

  /**
   * Builds a fresh adapter from the schedule events and swaps it onto the table, so edits made in
   * the placeholder adapter before loading are dropped.
   */
  private void handleLessonsLoaded(TableFixHeaders tableFixHeaders, ConfigurationElementsResponse configurationElementsResponse) {
    lessonsTableAdapter = new LessonsTableAdapter(requireActivity(),configurationElementsResponse.getElements().getConfigurationRemainderElement().getSchedule().getScheduleEvents());
    tableFixHeaders.setAdapter(lessonsTableAdapter);
    disableLoading();
  }

  private void handleLessonsLoadError(Throwable error) {
    Timber.e(TAG, error.toString());
    disableLoading();
  }

  /**
   * When showStatus is false, as on the onStop path, both outcomes stay silent; when it is true,
   * success shows the "changed" message and failure shows the service error.
   */
  void handleSaveLessonsSuccess(boolean showStatus, StatusResponse statusResponse) {
    if (showStatus) {
      showSnackbar(R.string.changed, 0);
    }
  }

  void handleSaveLessonsError(boolean showStatus, Throwable error) {
    if (showStatus) {
      showSnackbar(R.string.error_service_not_responding, 0);
    }
  }

  /**
   * Reads every lesson from the adapter, wraps them in a new Schedule and a REMAINDER element
   * under one map key, and sends them for the profile's device with the inherited parentDeviceId.
   */
  private void saveLessonsPlan(boolean showStatus) {
    ArrayList<LessonItem> lessons = lessonsTableAdapter.getLessons();
    Schedule newSchedule = new Schedule(lessons);

    //convertion to configuration element and send on server
    ConfigurationRemainderElement configurationRemainderElement =
        new ConfigurationRemainderElement(ConfigurationElement.ConfigurationElementKey.REMAINDER, newSchedule);
    HashMap<String, ConfigurationElement> configurationElementHashMap = new HashMap<>();
    configurationElementHashMap.put("configurationRemainderElement", configurationRemainderElement);

    endpointService
        .setConfigurationElements(configurationElementHashMap, configuration.getProfile().getDeviceId(), parentDeviceId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(statusResponse -> handleSaveLessonsSuccess(showStatus, statusResponse),
            error -> handleSaveLessonsError(showStatus, error));
  }

  private void showLoading() {
    binding.progressBarLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.getInstance().getAppComponent().inject(this);
    // The decoded configuration supplies the device id for both loading and saving.
    if (getArguments() != null) {
      String configurationString = getArguments().getString(CONFIGURATION_KEY);
      configuration = new Gson().fromJson(configurationString, Configuration.class);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    binding = TableBinding.inflate(getLayoutInflater());
    // use binding refs
    final View convertView = binding.getRoot();

    // set titleTV
    if (configuration != null
        && configuration.getProfile() != null
        && configuration.getProfile().getName() != null) {
      binding.lessonsTitle.setText(
          getString(R.string.lessonPlan) + ": " + configuration.getProfile().getName());
    }

    super.setToolbar(binding.toolbar);

    TableFixHeaders tableFixHeaders = convertView.findViewById(R.id.table);
    // An empty adapter lets the table draw before the request completes.
    lessonsTableAdapter = new LessonsTableAdapter(requireActivity(),new ArrayList<>());
    tableFixHeaders.setAdapter(lessonsTableAdapter);

    getLessonsPlan(tableFixHeaders);
    return convertView;
  }

  private void showSnackbar(@StringRes int text, int length) {
    SnackbarUtils.getInstance().snackbarLightBottom(getActivity(), getView(), text, length);
  }

  @Override
  public boolean isBackPressable() {
    return true;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    if (isAdded()) {
      getParentFragmentManager().popBackStack();
    }
  }

  /**
   * Saving happens when the user leaves the screen, and nothing is sent when the adapter reports
   * no changes.
   */
  @Override
  public void onStop() {
    super.onStop();
    if (lessonsTableAdapter.isShouldSendChanges()) {
      saveLessonsPlan(false);
    }
  }
}
