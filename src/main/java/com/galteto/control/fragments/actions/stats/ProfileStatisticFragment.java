/*
 * Shows one device's activity statistics as a tabbed pager. onCreate turns the JSON arguments into
 * basicConfigurationInfo and configuration, and reads the start page (profile) and the sort flag.
 * onCreateView starts an asynchronous statistics request for the device. It also feeds an empty
 * SUCCESS response through onStatisticDownloadSuccess at once. Each response goes through
 * filterStats, which splits the statistics into per-category lists, and then through showStats,
 * which rebuilds the pager and tabs once a configuration is known; otherwise configurationHelper
 * is asked for one, and it arrives later through the EventBus handlers. The selected page and a
 * one-time analytics flag per page are stored in sharedPreferences.
 */
package com.galteto.control.fragments.actions.stats;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.databinding.FragmentProfileStatisticBinding;
import com.galteto.control.events.AnalyticsEventGrabberEvent;
import com.galteto.control.events.GetSingleConfigurationEvent;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Contact;
import com.galteto.control.models.configuration.ContactControl;
import com.galteto.control.models.stats.Statistic;
import com.galteto.control.receivers.RefreshMainView;
import com.galteto.control.responses.StatisticResponse;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Uses endpointService, eventBus, sharedPreferences and parentDeviceId, which it inherits from
 * BaseFragment, together with the injected configurationHelper.
 */
public class ProfileStatisticFragment extends BaseFragment {

    public static final String TAG = "ProfileStatisticFragment";
    /**
     * Argument key for the BasicConfigurationInfo JSON; the Configuration JSON uses the literal
     * key "configurations".
     */
    private static final String BASIC_CONFIGURATION_KEY = "basic_configration_key";
    /**
     * SharedPreferences key that onPageSelected overwrites with the position of the page being
     * shown.
     */
    private static final String LAST_PAGE_KEY = "last_page_key";
    /**
     * Marker text: a statistic whose value contains it has that value copied into its content and
     * is put in none of the category lists.
     */
    public static final CharSequence HISTORY = "historia";
    private static final CharSequence NO_TIME = "0 minut";
    @Inject
    ConfigurationHelper configurationHelper;
    private ArrayList<Statistic> appStatistics;
    private ArrayList<Statistic> smsStatistics;
    private ArrayList<Statistic> callStatistics;
    private ArrayList<Statistic> wwwStats;
    private Subscription subscription;
    private Gson gson;
    private FragmentProfileStatisticBinding binding;
    private BasicConfigurationInfo basicConfigurationInfo;
    private Configuration configuration;
    private ContactControl contactControl;

    /**
     * Indexed by setupTabIcons: entry 0 is for the first tab, and entries 3 to 6 are for tabs 1 to
     * 4 when the device is a child app.
     */
    private final int[] tabIcons = {
            R.drawable.ic_error_outline_black_24dp_selected,
            R.drawable.ico_sms_selected,
            R.drawable.ico_phone_selected,
            R.drawable.ic_apps_black_24dp_selected,
            R.drawable.ic_public_black_24dp_selected,
            R.drawable.youtube,
            R.drawable.ic_apps_black_24dp_selected
    };
    /**
     * Rebuilt by each filterStats call and passed as JSON to the first pager page.
     */
    private ArrayList<Statistic> defaultStatistics;
    /**
     * Sort flag forwarded unchanged to the apps fragments. It is false unless given to the
     * four-argument newInstance.
     */
    private boolean sort;
    /**
     * Index of the pager page to open. It is set from the "profile" argument or from a
     * RefreshMainView page above zero, and showStats uses it only for child apps.
     */
    private int profile;
    /**
     * Day keys already seen. The list is never cleared, so a later filterStats call skips
     * time-type groups whose day was added by an earlier call.
     */
    private final List<String> dateStats = new ArrayList<>();

    public ProfileStatisticFragment() {
    }

    /**
     * Leaves out "profile" and "sort", so onCreate falls back to 0 and false.
     */
    public static ProfileStatisticFragment newInstance(String basicConfiguration, String configuration) {
        ProfileStatisticFragment fragment = new ProfileStatisticFragment();
        Bundle args = new Bundle();
        args.putString(BASIC_CONFIGURATION_KEY, basicConfiguration);
        args.putString("configurations", configuration);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * sort must be non-null, because putBoolean takes a primitive and the Boolean is unboxed.
     */
    public static ProfileStatisticFragment newInstance(String basicConfiguration, String configuration, int profile, Boolean sort) {
        ProfileStatisticFragment fragment = new ProfileStatisticFragment();
        Bundle args = BundleBuilder.withStrings(BASIC_CONFIGURATION_KEY, basicConfiguration, "configurations", configuration);
        args.putBoolean("sort", sort);
        args.putInt("profile", profile);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adopts the event's configuration only when none is held yet, so the first one wins. It hides
     * the spinner but does not rebuild the pager. The event's configuration and its profile must
     * be non-null, because the log line dereferences both.
     */
    @Subscribe
    public void onEvent(GetSingleConfigurationEvent event) {
        Timber.d("TEst %s", event.getConfiguration().getProfile().getDeviceId());
        if (configuration == null) {
            this.configuration = event.getConfiguration();
            disableLoading();
        }
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * Sticky and delivered on the main thread, so an event posted before registration still
     * arrives and the view work below runs on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshMainView mainViewEvent) {

        //removes sticky event
        if (eventBus != null && mainViewEvent != null) {
            // Removing the sticky event keeps it from being delivered again on a later
            // registration.
            eventBus.removeStickyEvent(mainViewEvent);

            Timber.d("TEst %s", mainViewEvent.getConfiguration().getProfile().getDeviceId());
        }
        if (mainViewEvent != null) {
            // Compares by reference, so only a different Configuration instance triggers a
            // rebuild, even when its content is equal.
            if (this.configuration != mainViewEvent.getConfiguration()) {

                this.configuration = mainViewEvent.getConfiguration();


                // A positive page becomes the start page, and the event's page is reset to 0 so
                // the same event cannot apply it a second time.
                if (mainViewEvent.getPage() > 0) {
                    this.profile = mainViewEvent.getPage();
                    mainViewEvent.setPage(0);

                }
                showStats();
                disableLoading();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Injection must come before anything reads configurationHelper. Without arguments, gson and
     * basicConfigurationInfo stay null, and onCreateView dereferences basicConfigurationInfo, so
     * create the fragment through newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            gson = new Gson();

            String basicConfigurations = arguments.getString(BASIC_CONFIGURATION_KEY);
            String configuration = arguments.getString("configurations");

            basicConfigurationInfo = gson.fromJson(basicConfigurations, BasicConfigurationInfo.class);
            this.configuration = gson.fromJson(configuration, Configuration.class);

            profile = arguments.getInt("profile", 0);
            sort = arguments.getBoolean("sort", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileStatisticBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        // With no name, the layout's default text stays.
        if (basicConfigurationInfo.getName() != null) {
            binding.profileNameTextView.setText(getString(R.string.activities) + ": " + basicConfigurationInfo.getName());

        }

        setToolbar(binding.toolbar);

        // The request completes later on the main thread and goes through handleStatisticResponse.
        downloadStatistics(new Configuration());

        // Runs the success path at once with an empty list, so the pager is built before the
        // network result when a configuration is already held. The real response then rebuilds it.
        onStatisticDownloadSuccess(new StatisticResponse("SUCCESS",new ArrayList<>()));


        if (getContext() != null) {
            FirebaseAnalytics.sendShowActivities(getContext());

        }
        return view;
    }


    /**
     * binding must exist, so this is only valid after onCreateView.
     */
    private void disableLoading() {
        binding.loadingProgressBar.setVisibility(View.GONE);
    }

    /**
     * Requests the first page of 50 entries in descending order for the device, from a fixed start
     * up to now. Both ends are printed with a numeric zone offset. Errors are turned into an ERROR
     * response, so the handler only hides the spinner.
     */
    private void downloadStatistics(Configuration configuration) {
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

        String to = dtfOut.print(new DateTime());
        String from = dtfOut.print(new DateTime(2015, 2, 1, 0, 0));
        int page = 0;
        int size = 50;
        String sort = "desc";

        subscription = endpointService.getStats(from, to, String.valueOf(page), String.valueOf(size), sort, basicConfigurationInfo.getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorReturn(this::onStatisticDownloadError)
                .subscribe(this::handleStatisticResponse, this::onStatisticDownloadError);
    }


    /**
     * Splits the statistics into SMS, call, WWW, per-day app-time and default lists. The tests run
     * in order, so a value that contains HISTORY is never treated as a type, and a statistic goes
     * to the default list only when both its content and its value are non-empty.
     */
    private void filterStats(List<Statistic> stats) {
        List<String> apps = new ArrayList<>();
        defaultStatistics = new ArrayList<>();
        smsStatistics = new ArrayList<>();
        callStatistics = new ArrayList<>();
        appStatistics = new ArrayList<>();
        wwwStats = new ArrayList<>();

        for (Statistic stat : stats) {

            Timber.d("STAT check %s", new Gson().toJson(stat));

                if (stat.getValue() != null && stat.getValue().contains(HISTORY)) {
                    stat.setContent(stat.getValue());
                } else if (stat.isSmsType()) {
                    if (contactControl != null) {
                        contact:
                        for (Contact contact : contactControl.getContact()) {
                            // Contact values are compared with all whitespace removed. For
                            // example, "12 34" matches a stat value of "1234". The first match
                            // replaces the value with the contact name.
                            if (stat.getValue().equals(contact.getValue().replaceAll("\\s+", ""))) {
                                stat.setValue(contact.getName());
                                break contact;
                            }
                        }
                    }
                    smsStatistics.add(stat);
                } else if (stat.isCallType()) {
                    if (contactControl != null) {
                        contact:
                        for (Contact contact : contactControl.getContact()) {
                            if (stat.getValue().equals(contact.getValue().replaceAll("\\s+", ""))) {
                                stat.setValue(contact.getName());
                                break contact;
                            }
                        }
                    }
                    callStatistics.add(stat);
                } else if (stat.isWWWType()) {
                    stat.setContent(stat.getValue());
                    wwwStats.add(stat);

                } else if (stat.isTimeType()) {
                    // The value holds a JSON array of statistics. The TypeToken keeps the
                    // List<Statistic> element type, which would otherwise be lost to erasure.
                    List<Statistic> statistic = new ArrayList<>();
                    Type statListType = new TypeToken<List<Statistic>>() {
                    }.getType();

                    try {
                        statistic = gson.fromJson(stat.getValue(), statListType);
                        // A null, empty or malformed array skips this statistic and moves on to
                        // the next.
                        if (statistic == null || statistic.isEmpty()) {
                            continue;
                        }
                        Timber.d("statistic %s", statistic.get(0).getCreateTime());
                    } catch (JsonSyntaxException e) {
                        // malformed value: skip this entry
                        continue;
                    }

                    // Only the leading yyyy-MM-dd part of the first entry's createTime is parsed,
                    // and any trailing text is ignored.
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = sdf.parse(statistic.get(0).getCreateTime());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int s = calendar.get(Calendar.SECOND);
                        // Calendar.MONTH is zero-based, so the key is used only for equality, to
                        // keep one group per calendar day.
                        String day = calendar.get(Calendar.DATE) + " " + calendar.get(Calendar.MONTH) + " " + calendar.get(Calendar.YEAR);
                        // Only the first group seen for a day is added; later groups for the same
                        // day are dropped. Each added entry gets its value copied into its
                        // content.
                        if (!dateStats.contains(day)) {
                            dateStats.add(day);
                            for (int i = 0; i < statistic.size(); i++) {
                                Statistic stats1 = statistic.get(i);
                                stats1.setContent(statistic.get(i).getValue());
                                appStatistics.add(stats1);
                                apps.add(stats1.getExtra());
                            }
                        }
                    } catch (ParseException e) {
                        // unparsable date: skip this entry
                    }
                } else if (stat.getContent() != null && !stat.getContent().isEmpty() && stat.getValue() != null && !stat.getValue().isEmpty()) {
                    defaultStatistics.add(stat);
                }
        }
        disableLoading();
    }

    //OnStatisticResponse
    private void handleStatisticResponse(StatisticResponse statisticResponse) {
        onStatisticDownloadSuccess(statisticResponse);
    }

    //OnErrorStatisticResponse
    private StatisticResponse onStatisticDownloadError(Throwable throwable) {
        StatisticResponse statisticResponse = new StatisticResponse("ERROR");
        return statisticResponse;
    }

    /**
     * Only "SUCCESS" fills the lists. The pager is then built if a configuration is already held;
     * otherwise a configuration download is started, and the EventBus handlers finish the work.
     * Any other status only hides the spinner.
     */
    private void onStatisticDownloadSuccess(StatisticResponse statisticResponse) {
        switch (statisticResponse.getStatus()) {
            case "SUCCESS":
                filterStats(statisticResponse.getStatistics());
                if (configuration != null) {
                    showStats();
                    disableLoading();
                } else {
                    Timber.d("devices_start");
                    configurationHelper.downloadConfigurationsInfo(parentDeviceId);

                }
                break;
            default:
                new Throwable("Response " + statisticResponse.getStatus());
                disableLoading();
        }
    }

    /**
     * Must run after setupViewPager, because setupWithViewPager creates the tabs. Tabs 1 to 4
     * exist only on the child-app path, which adds five pages. The first tab starts white as the
     * selected one, the others grey, and the listener recolours tabs as the selection moves.
     */
    private void setupTabIcons() {
        binding.tabs.getTabAt(0).setIcon(tabIcons[0]);
        binding.tabs.getTabAt(0).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        binding.tabs.getTabAt(0).setId(R.id.tab_view_0);


        if (basicConfigurationInfo.isChildApp()) {
            binding.tabs.getTabAt(1).setIcon(tabIcons[3]);
            binding.tabs.getTabAt(2).setIcon(tabIcons[4]);
            binding.tabs.getTabAt(3).setIcon(tabIcons[5]);
            binding.tabs.getTabAt(4).setIcon(tabIcons[6]);

            binding.tabs.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            binding.tabs.getTabAt(2).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            binding.tabs.getTabAt(3).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            binding.tabs.getTabAt(4).getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            binding.tabs.getTabAt(1).setId(R.id.tab_view_1);
            binding.tabs.getTabAt(2).setId(R.id.tab_view_2);
            binding.tabs.getTabAt(3).setId(R.id.tab_view_3);
            binding.tabs.getTabAt(4).setId(R.id.tab_view_4);
        } else {
           // Non-child devices get a single page, so the tab strip is hidden.
           binding.tabs.setVisibility(View.GONE);
        }

        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    tab.getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    tab.getIcon().setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * On a child app, five pages are added in the order that setupTabIcons styles. Any other
     * device gets a single activity page built from configuration when it carries a device id, and
     * from basicConfigurationInfo otherwise.
     */
    private void setupViewPager() {
        StatisticPagerAdapter adapter = new StatisticPagerAdapter(getChildFragmentManager());
        if (basicConfigurationInfo.isChildApp()) {

            adapter.addFragment(DefaultStatisticFragment.newInstance(gson.toJson(defaultStatistics),true,false,configuration), getString(R.string.activities));

            adapter.addFragment(AppsStatisticFragment.newInstance(false, gson.toJson(configuration), sort), getString(R.string.apps));
            adapter.addFragment(DefaultStatisticWWWFragment.newInstance(false, gson.toJson(configuration),false,"app_usage_web"), "WWW");
            adapter.addFragment(DefaultStatisticWWWFragment.newInstance(false,gson.toJson(configuration),false,"app_usage_yt"),"WWW" );
            adapter.addFragment(AppsUsageStatisticFragment.newInstance(false, gson.toJson(configuration), sort), getString(R.string.today_apps));

        } else {

            if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getDeviceId() != null) {
                adapter.addFragment(DefaultStatisticFragment.newInstance(gson.toJson(defaultStatistics),false,false,configuration), getString(R.string.activities));
            } else {

                adapter.addFragment(DefaultStatisticFragment.newInstance(gson.toJson(defaultStatistics),false,false,basicConfigurationInfo), getString(R.string.activities));

            }
        }
        binding.viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                sharedPreferences.edit().putInt(LAST_PAGE_KEY, position).apply();
                // The flag key includes the position, so position 3 uses "opened_activities3" and
                // is logged only the first time that page is opened.
                if (!sharedPreferences.getBoolean("opened_activities" + position, false)) {
                    AnalyticsEventGrabberEvent.logUserOpenedActivities(position);
                    sharedPreferences.edit().putBoolean("opened_activities" + position, true).apply();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabs.setupWithViewPager(binding.viewPager);

    }

    /**
     * Rebuilds the adapter and tabs on each call. It jumps to the start page without animation
     * only for child apps, because other devices have a single page.
     */
    private void showStats() {
        setupViewPager();
        setupTabIcons();
        int lastPage = profile;

        if (lastPage > 0 && basicConfigurationInfo.isChildApp()) {
            binding.viewPager.setCurrentItem(lastPage, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending request, so no response reaches filterStats and binding after the
        // fragment is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Keeps fragments and titles in parallel lists. Position i returns the i-th fragment passed to
     * addFragment.
     */
    public class StatisticPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public StatisticPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }


}
