/*
 * Shows and edits the list of applications configured for a child device, either as groups in an
 * expandable list or as a sortable table with search. The configuration JSON passed in the
 * arguments is parsed in onCreate, refreshed through configurationHelper, and each successful
 * GetSingleConfigurationEvent rebuilds the list of apps and asks for the device's application
 * groups. When the GetApplicationGroupsEvent arrives, the grouped list is built and the table is
 * shown. Switch changes update access types in place, are sent to the server, and can be reverted
 * when a ConfigurationSendEvent from this fragment reports failure.
 */
package com.galteto.control.fragments.profile.parental;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.databinding.FragmentParentalApplicationsListBinding;
import com.galteto.control.enums.AccessType;
import com.galteto.control.events.AnalyticsEventGrabberEvent;
import com.galteto.control.events.ApplicationSwitchChanged;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.EditTimeEvent;
import com.galteto.control.events.GetApplicationGroupsEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.events.GroupSwitchChanged;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.ApplicationDataAdapter;
import com.galteto.control.models.DashboardViewModel;
import com.galteto.control.models.ExpendableListViewCustomAdapter;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.ApplicationGroup;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.receivers.RefreshMainView;
import com.galteto.control.responses.AppsResponse;
import com.galteto.control.responses.ReloadAppList;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ApplicationGroupHelper;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.views.SearchViewStyle;
import com.galteto.control.views.adapters.SimpleTableHeaderAdapter;
import com.google.gson.Gson;

import de.codecrafters.tableview.model.TableColumnWeightModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ParentalApplicationsListFragment extends BaseFragment {
    /**
     * Also compared with ConfigurationSendEvent.getSource() so that only sends started by this
     * fragment are handled.
     */
    public final static String TAG = ParentalApplicationsListFragment.class.getSimpleName();
    private static final String CONFIGURATION_KEY = "configuration_key";
    public ApplicationGroupHelper applicationGroupHelper;
    public ConfigurationHelper configurationHelper;
    /**
     * Only the first label is shown, set when a configuration arrives.
     */
    private final String[] asc = new String[]{"Ascending", "Descending"};
    /**
     * Unfiltered app and package lists, kept so that closing the search can undo the filtering
     * done by search().
     */
    private List<Application> originalAppsList;
    private List<String> originalPackagesList;
    private FragmentParentalApplicationsListBinding binding;
    private List<Application> apps = new ArrayList<>();
    private List<ApplicationGroup> applicationGroups;
    private List<String> packages;
    private ApplicationDataAdapter adapterSort;
    private ExpendableListViewCustomAdapter adapterExpandable;
    /**
     * 0 means the grouped expandable list and 1 means the table; it starts at 1 so that the first
     * sort click switches to the grouped list.
     */
    private int type = 1;
    private Configuration configuration;
    /**
     * The last single-app and group switch changes, held so that revertChanges() can undo them if
     * the send fails.
     */
    private ApplicationSwitchChanged applicationChanges;
    private GroupSwitchChanged groupChanges;
    /**
     * Read from the "apps" argument in onCreate and defaults to false when the arguments lack it.
     */
    private Boolean showApps;
    /**
     * Activity-scoped view model, obtained only after a successful configuration load and used by
     * onUpdateAppsSuccess.
     */
    DashboardViewModel model;

    /**
     * The string is stored under CONFIGURATION_KEY, and onCreate parses it with Gson as a
     * Configuration.
     */
    public static Fragment newInstance(String deviceId) {
        Fragment fragment = new ParentalApplicationsListFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the one-argument factory, but also stores the flag that makes onBackPressed clear
     * the back stack and pass the press on to the activity.
     */
    public static Fragment newInstance(String deviceId, Boolean showApps) {
        Fragment fragment = new ParentalApplicationsListFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, deviceId);
        args.putBoolean("apps",showApps);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        // popBackStack only enqueues a pop, so the count stays the same inside the loop and one
        // pop is queued for each entry present when the loop started.
        if(showApps){
            if(getActivity()!=null){
                if(getActivity().getSupportFragmentManager().getBackStackEntryCount()>0) {
                    for(int i =0;i<getActivity().getSupportFragmentManager().getBackStackEntryCount();i++)
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().onBackPressed();
                }
            }
        }
        // This runs even after the activity has already handled the press in the branch above.
        super.onBackPressed();

        // Clears any remaining back-stack entries, but only while the fragment is still attached.
        if(isAdded()&&getActivity()!=null){
            if(getActivity().getSupportFragmentManager().getBackStackEntryCount()>0) {
                for(int i =0;i<getActivity().getSupportFragmentManager().getBackStackEntryCount();i++)
                    getActivity().getSupportFragmentManager().popBackStack();
            }}
    }
    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Subscribe
    public void onEvent(final GetSingleConfigurationEvent event) {
        // Only the statuses listed below are expected; any other status throws.
        switch (event.getStatus()) {
            case "SUCCESS":
                disableLoading();
                // The title uses the configuration held before this event and is set before it is
                // replaced by the event's configuration.
                if(configuration!=null&&configuration.getProfile()!=null&&configuration.getProfile().getName()!=null){
                    binding.title.setText( getString(R.string.apps)+": "+configuration.getProfile().getName());
                } this.configuration = event.getConfiguration();
                binding.tableView.setVisibility(View.GONE);
                model=new ViewModelProvider(requireActivity()).get(DashboardViewModel.class);
                if (getContext() != null) {
                    FirebaseAnalytics.sendAppsClicked(getContext());
                }
                // Duplicate applications are removed by name, keeping the first one; for example,
                // names [a, b, a] give apps [a, b] and packages [a, b].
                packages = new ArrayList<>();
                apps = new ArrayList<>();
                if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getApplicationControl() != null) {
                    for (com.galteto.control.models.configuration.Application app : configuration.getProfile().getApplicationControl().getApplication()) {
                        if(!packages.contains(app.getName())) {
                            packages.add(app.getName());
                            apps.add(app);
                            Timber.d("app " + app.getDisplayName() + " - " + app.getIconUri());
                        }
                    }
                    // These point to the same lists as apps and packages; search later replaces
                    // apps and packages with new lists and leaves these as they are.
                    originalAppsList = apps;
                    originalPackagesList = packages;
                }
                if (configuration != null && configuration.getProfile() != null) {
                    // The loading indicator stays visible until the GetApplicationGroupsEvent
                    // handler hides it.
                    applicationGroupHelper.downloadApplicationsGroup(configuration.getProfile().getDeviceId(), packages);
                }
                showLoading();
                binding.sortTxt.setText(asc[0]);
                binding.sortType.setOnClickListener(this::onSortTypeClicked);
                // Since type starts at 1, this first click sets it to 0 and shows the grouped list
                // until the groups arrive.
                binding.sortType.callOnClick();
                initSearchUI();

                break;
            case "NO_LICENSE":
            case "ERROR":
            case "DEVICE_NOT_REGISTERED":
            case "WRONG_AUTH":
            case "NO_CONFIGURATION":
                // Every failure status shows the same message and leaves the screen.
                showSnackBar(getString(R.string.error_unknow_network_error));
                onBackPressed();
                break;
            default:
                throw new UnsupportedOperationException("Wrong status: " + event.getStatus());
        }
    }

    @Subscribe
    public void onEvent(EditTimeEvent event) {
        Timber.d("Edit app0 " + event.getApp()+" group "+event.getGroup());
        showAppTimeEdit(event,event.isEditGroup());
    }

    /**
     * Opens HealthActivity to edit access times; the group's or the app's access time is sent as
     * JSON, with the group id or the app name as "appName", together with the whole configuration.
     */
    private void showAppTimeEdit(EditTimeEvent event, Boolean isGroup) {
        Gson gson = new Gson();
        Intent i = new Intent(getContext(), HealthActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("appTime", true);
        bundle.putString("configuration", gson.toJson(configuration));
        bundle.putString("accessTime", isGroup?gson.toJson(event.getGroup().getAccessTime()):gson.toJson(event.getApp().getAccessTime()));
        bundle.putString("appName",isGroup?event.getGroup().getGroupId():event.getApp().getName());
        bundle.putInt("exit", 2);
        i.putExtras(bundle);
        requireContext().startActivity(i);
    }

    @Subscribe
    public void onEvent(GetApplicationGroupsEvent event) {
        switch (event.getStatus()) {
            case "SUCCESS":
                // showAppGroups reads this field, so it must be set before that method runs.
                applicationGroups = event.getApplicationGroups();
                // Falls back to the configuration's raw, non-deduplicated list when no apps were
                // collected, or to an empty list when the configuration has no application
                // control.
                if (apps != null && !apps.isEmpty()) {
                    showAppGroups(apps);
                } else
                    showAppGroups(configuration != null && configuration.getProfile() != null && configuration.getProfile().getApplicationControl() != null
                            ? configuration.getProfile().getApplicationControl().getApplication() : new ArrayList<Application>());
                // With type at 0 from the earlier click, this switches to 1 and builds the table
                // adapter from the current apps.
                binding.sortType.callOnClick();
                binding.expandedListItem.setVisibility(View.GONE);
                binding.tableView.setVisibility(View.VISIBLE);
                disableLoading();
                break;
            case "ERROR":
                showSnackBar(getString(R.string.error_unknow_network_error));
                // The delay keeps the error snackbar on screen for a second before leaving.
                binding.progressBarLayout.postDelayed(() -> onBackPressed(), 1000);
                break;
            default:
                throw new UnsupportedOperationException("Wrong event status: " + event.getStatus());
        }
    }

    @Subscribe
    public void onEvent(final ApplicationSwitchChanged applicationChanges) {
        // Kept so that a failed send can be undone.
        this.applicationChanges = applicationChanges;
        // The access type is changed on the shared Application object, so both adapters see the
        // new value once notified.
        changeApplicationAccessType(applicationChanges.getApplication(), applicationChanges.getValue());
        showLoading();
        if (adapterExpandable != null)
            adapterExpandable.notifyDataSetChanged();
        updateAppData(applicationChanges.getApplication());
    }

    @Subscribe
    public void onEvent(ReloadAppList event){
        // Needs a configuration with a profile; the number is passed to the helper unchanged.
        configurationHelper.getConfiguration(configuration.getProfile().getDeviceId(), 8);
        if (adapterExpandable != null)
            adapterExpandable.notifyDataSetChanged();
        if (adapterSort != null)
            adapterSort.notifyDataSetChanged();
    }
    @Subscribe
    public void onEvent(final GroupSwitchChanged groupSwitchChanged) {
        showLoading();
        this.groupChanges = groupSwitchChanged;
        // Every app in the group gets the same access type, and the whole list is then sent in one
        // updateApps call.
        changeGroupAccessType(groupSwitchChanged.getApplicationList(), groupSwitchChanged.getValue());
        if (adapterExpandable != null)
            adapterExpandable.notifyDataSetChanged();
        changeAppList(groupSwitchChanged.getApplicationList());
        eventBus.post(new UpdateConfiguration(configuration));
    }

    @Subscribe
    public void onEvent(ConfigurationSendEvent configurationSendEvent) {
        // Events from other senders are ignored, including their loading state.
        if ((configurationSendEvent.getSource() != null && configurationSendEvent.getSource().compareTo(TAG) == 0)
        ) {
            Timber.d("Send configuration");
            if ("SUCCESS".equals(configurationSendEvent.getStatus())) {
                eventBus.post(new UpdateConfiguration(configuration));
                showSnackBar(getString(R.string.hint_configuration_success));
            } else {
                // Restores the last stored changes by applying the opposite switch value.
                revertChanges();
                if (adapterExpandable != null)
                    adapterExpandable.notifyDataSetChanged();
                showSnackBar(getString(R.string.configuration_not_send));
                Timber.d("Send configuration status on error %s", configurationSendEvent.getStatus());
            }
            disableLoading();
        }
    }

    @Subscribe
    public void onEvent(UpdateConfiguration updateConfiguration) {
        Timber.d("Update configuration");
        if (updateConfiguration.getConfiguration() != null) {
            // Only a non-null configuration replaces the current one, and the change is forwarded
            // as an UpdateConfigurationChange.
            configuration = updateConfiguration.getConfiguration();
            eventBus.post(new UpdateConfigurationChange(configuration));
            if (adapterExpandable != null)
                adapterExpandable.notifyDataSetChanged();
            if (adapterSort != null)
                adapterSort.notifyDataSetChanged();
        }
    }

    private void changeAppList(List<com.galteto.control.models.configuration.Application> applications) {
        if (configuration != null && configuration.getProfile() != null) {
            // The request runs on the io scheduler and its result is delivered on the main thread;
            // doOnError does nothing, so errors reach only onUpdateAppError.
            endpointService.updateApps(configuration.getProfile().getDeviceId(), applications)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError(ParentalApplicationsListFragment::ignoreError)
                    .subscribe(this::onUpdateAppsSuccess, this::onUpdateAppError);
        }
    }

    private void changeApplicationAccessType(com.galteto.control.models.configuration.Application application, boolean value) {
        // An enabled app becomes GROUP when it has no access time of its own and ENABLED when it
        // has one; a disabled app becomes DISABLED. For example, value true with a null access
        // time gives GROUP.
        application.setAccessType(value ?(application.getAccessTime()==null? AccessType.GROUP:AccessType.ENABLED) : (AccessType.DISABLED));
    }

    private void changeGroupAccessType(List<com.galteto.control.models.configuration.Application> applicationList, boolean value) {
        for (com.galteto.control.models.configuration.Application app : applicationList) {
            changeApplicationAccessType(app, value);
        }
    }

    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    private void initSearchUI() {
        // Filtering happens only on submit; returning false lets SearchView also run its default
        // submit behaviour.
        binding.searchButton.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                search(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone does not filter the list.
                return false;
            }
        });

        // Returning false from the close listener keeps SearchView's default clear-and-collapse
        // behaviour.
        binding.searchButton.setOnCloseListener(this::onSearchClosed);
    }

    private static void ignoreError(Throwable throwable) {
    }

    private boolean onSearchClosed() {
        // Restores the unfiltered lists captured when the configuration loaded.
        apps=originalAppsList;
        packages=originalPackagesList;
        if (adapterSort != null)
            adapterSort.notifyDataSetChanged();
        if (adapterExpandable != null)
            adapterExpandable.notifyDataSetChanged();
        // Two clicks leave type as it was, and whichever click lands on type 1 rebuilds the table
        // from the restored apps; from 1 the trace is 1→0→1, and from 0 it is 0→1 (table
        // rebuilt)→0.
        binding.sortType.callOnClick();
        binding.sortType.callOnClick();
        return false;
    }

    private void notifyAdapterChanged(View view) {
        if (adapterExpandable != null)
            adapterExpandable.notifyDataSetChanged();
    }

    private void onSortTypeClicked(View view) {

        // Every sort click is logged, including the automatic clicks made by the code itself.
        FirebaseAnalytics.send(getContext(), "ust_aplik_sort");

        // Switches between 0 and 1, and the branch below shows the matching view; search is
        // available only in the table view.
        setType();
        if (type == 0) {
            binding.tableView.setVisibility(View.GONE);
            binding.expandedListItem.setVisibility(View.VISIBLE);
            binding.searchButton.setVisibility(View.GONE);
        } else {
            binding.tableView.setVisibility(View.VISIBLE);
            binding.expandedListItem.setVisibility(View.GONE);
            binding.searchButton.setVisibility(View.VISIBLE);
            // Weights for the table body: icon 1, name 2, install date 0, permissions 3.
            final TableColumnWeightModel columnModel = new TableColumnWeightModel(4);
            columnModel.setColumnWeight(0, 1);
            columnModel.setColumnWeight(1, 2);
            columnModel.setColumnWeight(2, 0);
            columnModel.setColumnWeight(3, 3);
            binding.tableView.setColumnModel(columnModel);

            // The header uses different weights (1, 2, 2, 2), so the install date heading keeps
            // its width even though the body column has weight 0.
            final TableColumnWeightModel columnModel1 = new TableColumnWeightModel(4);
            columnModel1.setColumnWeight(0, 1);
            columnModel1.setColumnWeight(1, 2);
            columnModel1.setColumnWeight(2, 2);
            columnModel1.setColumnWeight(3, 2);

            final SimpleTableHeaderAdapter simpleTableHeaderAdapter = new SimpleTableHeaderAdapter(getContext(), new String[]{"", getString(R.string.name), getString(R.string.install_date), getString(R.string.permissions)});
            simpleTableHeaderAdapter.setTextSize(11);
            simpleTableHeaderAdapter.setTextColor(ContextCompat.getColor(getContext(), R.color.sort_header_text_color));
            // A new adapter is built on each click from whatever list apps holds at that moment,
            // which is how filtered or restored lists reach the table.
            adapterSort = new ApplicationDataAdapter(getActivity(), apps, binding.tableView, configuration, getParentFragmentManager(), this::notifyAdapterChanged);
            // Any failure while attaching the adapters is only logged, and the view stays as it
            // is.
            try {
                binding.tableView.setDataAdapter(adapterSort);
                binding.tableView.setHeaderAdapter(simpleTableHeaderAdapter);
                simpleTableHeaderAdapter.setColumnModel(columnModel1);
            } catch (Exception e) {
                Timber.d(e);
            }
        }
    }


    /**
     * Shared by the single-app and group update requests.
     */
    public void onUpdateAppError(Throwable throwable) {
        showSnackBar(getString(R.string.configuration_not_send));
        disableLoading();
    }

    void onUpdateAppsSuccess(AppsResponse s) {
        disableLoading();
        // Posted as sticky so that a main view created later still receives the refresh.
        eventBus.postSticky(new RefreshMainView(configuration, false, true));
        AnalyticsEventGrabberEvent.logUserChangedApps();
        // The server's app list replaces the local one; this needs the profile and its application
        // control to be present, and model must already be set by a successful configuration load.
        configuration.getProfile().getApplicationControl().setApplication(s.getappsList());
        model.setConfiguration(configuration);
        Timber.d("app date status: %s", s.getStatus());
    }

    private void revertChanges() {
        // The opposite value gives the inverse state only as computed by
        // changeApplicationAccessType, so a re-enabled app becomes GROUP or ENABLED depending on
        // its access time.
        if (applicationChanges != null)
            changeApplicationAccessType(applicationChanges.getApplication(), !applicationChanges.getValue());
        if (groupChanges != null)
            changeGroupAccessType(groupChanges.getApplicationList(), !groupChanges.getValue());
        if (adapterExpandable != null)
            adapterExpandable.notifyDataSetChanged();
    }

    /**
     * Matches display names as case-insensitive substrings of the current apps, so each new search
     * narrows the previous result; for example, "ma" on Maps, Mail and Chess keeps Maps and Mail.
     * Nothing changes when apps is null or empty.
     */
    private void search(String query) {
        Timber.d("search %s", query);
        List<String> packs=new ArrayList<>();
        List<com.galteto.control.models.configuration.Application> apss=new ArrayList<>();
        if (apps != null && !apps.isEmpty()) {
            for (com.galteto.control.models.configuration.Application app : apps) {
                if (app.getDisplayName().toLowerCase().contains(query.toLowerCase())) {
                    apss.add(app);
                    packs.add(app.getName());
                }
            }
            // New lists are assigned, leaving the unfiltered lists saved by the configuration
            // handler unchanged.
            apps=apss;
            packages=packs;
            if (adapterSort != null)
                adapterSort.notifyDataSetChanged();
            if (adapterExpandable != null)
                adapterExpandable.notifyDataSetChanged();
            showAppGroups(apps);
            // Toggling the view type twice rebuilds the table with the filtered list
            binding.sortType.callOnClick();
            binding.sortType.callOnClick();
        }
    }

    /**
     * Toggles between 0 and 1 only; any other value would also become 0.
     */
    private void setType() {
        if (type == 0)
            type++;
        else
            type = 0;
    }

    /**
     * Puts each app into the first group in applicationGroups order that lists its name, using the
     * groupAps list so an app is added to one group only per call. The group id set on the app is
     * that of the last matching group. Only groups that end up with apps are shown, while the
     * empty hint depends on whether any groups exist at all.
     */
    private void showAppGroups(List<com.galteto.control.models.configuration.Application> appsFinal) {
        List<String> groupAps = new ArrayList<>();
        List<ApplicationGroup> groups = new ArrayList<>();

        for (com.galteto.control.models.configuration.Application a : appsFinal) {
            for (ApplicationGroup gr : applicationGroups) {
                // The "Other" group also takes the special entry whose name is "galteto.all.apps",
                // even though its name list does not contain it.
                if (gr.getApplicationNames().contains(a.getName()) || (gr.getGroupId().equals("Other") && a.getName().equals("galteto.all.apps"))) {
                    if (gr.getApplicationList() == null)
                        gr.setApplicationList(new ArrayList<>());
                    a.setGroupId(gr.getGroupId());
                    // Group lists are not cleared here, so apps added by earlier calls stay in
                    // their groups.
                    if (!gr.getApplicationList().contains(a) && !groupAps.contains(a.getName())) {
                        gr.getApplicationList().add(a);
                        groupAps.add(a.getName());
                    }
                }
            }
        }

        for (ApplicationGroup gr : applicationGroups) {
            if (gr.getApplicationList() != null && !gr.getApplicationList().isEmpty()) {
                groups.add(gr);
            }
        }
        adapterExpandable = new ExpendableListViewCustomAdapter(requireActivity(), groups);
        binding.expandedListItem.setAdapter(adapterExpandable);
        adapterExpandable.notifyDataSetChanged();
        // Checks the full group list and not the filtered groups.
        if (applicationGroups.size() == 0) {
            binding.contactsEmptyHint.setVisibility(View.VISIBLE);
        } else {
            binding.contactsEmptyHint.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    private void updateAppData(com.galteto.control.models.configuration.Application a) {
        // Does nothing without a configuration; otherwise the profile must be present. Unlike
        // changeAppList, this request has no doOnError step.
        if (configuration == null) {
            return;
        } else
            endpointService
                    .updateApp(configuration.getProfile().getDeviceId(), a)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onUpdateAppsSuccess, this::onUpdateAppError);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies such as the helpers, sharedPreferences and endpointService are injected
        // before the arguments are read.
        App.getInstance().getAppComponent().inject(this);
        Bundle data = getArguments();
        if (data != null) {
            // An empty JSON object is parsed when the key is missing, giving a Configuration with
            // unset fields.
            String x = data.getString(CONFIGURATION_KEY, "{}");
            configuration = new Gson().fromJson(x, Configuration.class);
            showApps=data.getBoolean("apps",false);
        }
        // The opened-apps analytics event is sent once per install, as recorded in shared
        // preferences.
        if (!sharedPreferences.getBoolean("opened_apps", false)) {
            AnalyticsEventGrabberEvent.logUserOpenedApps();
            sharedPreferences.edit().putBoolean("opened_apps", true).apply();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentParentalApplicationsListBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setToolbar(binding.toolbar);
        // Requests fresh data from the configuration helper, passing the number 7 unchanged, while
        // the title is set right away from the configuration in the arguments.
        if (configuration != null && configuration.getProfile() != null)
            configurationHelper.getConfiguration(configuration.getProfile().getDeviceId(), 7);
        if(configuration!=null&&configuration.getProfile()!=null&&configuration.getProfile().getName()!=null){
            binding.title.setText( getString(R.string.apps)+": "+configuration.getProfile().getName());
        }
        SearchViewStyle.on(binding.searchButton)
                .setCursorColor(Color.WHITE)
                .setTextColor(Color.WHITE)
                .setHintTextColor(Color.WHITE)
                .setSearchPlateTint(Color.WHITE)
                .setCloseBtnTint(requireContext(), R.color.white_50)
                .setMagIconTint(requireContext(), R.color.white_50);
        return view;
    }

    @Override
    public void onPause() {
        // Collapses the search field so the screen does not return with a half-typed query
        // showing.
        binding.searchButton.setIconified(true);
        binding.searchButton.onActionViewCollapsed();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass behaviour.
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // No fragment state is saved here; the configuration is read again from the arguments.
        super.onSaveInstanceState(outState);
    }


}
