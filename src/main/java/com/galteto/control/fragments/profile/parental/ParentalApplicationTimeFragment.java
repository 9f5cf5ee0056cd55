/*
 * Edits when one application, or every application sharing a group id, may be used in a child
 * profile's configuration, and sends the changed applications to the server. The configuration and
 * an optional access time arrive as JSON arguments; onCreate parses them and settles on one
 * AccessTime, and onCreateView builds the day checkboxes, the time range, a duration seek bar, a
 * mode toggle (blocked, scheduled, whitelisted) and a per-day list backed by the application's
 * week access times. The mode buttons, reset and the limit dialog rewrite the week list of the
 * first edited application in place and refresh the adapter. Saving validates days, range and
 * duration in finish(), copies the access time onto every edited application and calls the
 * endpoint. On success it replaces the configuration's application list, posts update events and
 * navigates back.
 */
package com.galteto.control.fragments.profile.parental;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.TextHelpers;

import callbacks2.RxCallbacks;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.DayCheckedListener;
import com.galteto.control.activities.DialogOkListener;
import com.galteto.control.databinding.FragmentParentalApplicationTimeBinding;
import com.galteto.control.enums.AccessType;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.Day;
import com.galteto.control.models.configuration.AccessTime;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.responses.AppsResponse;
import com.galteto.control.responses.ReloadAppList;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.views.adapters.LimitWeekAdapterWithDur;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Holds all editing state in fields shared by the click handlers, so every handler changes the
 * same configuration object that onBackPressed and onUpdateAppsSuccess later post.
 */
public class ParentalApplicationTimeFragment extends BaseFragment {

    /**
     * TAG also filters results in onEvent: only ConfigurationSendEvents whose source equals this
     * canonical name are handled.
     */
    public static final String TAG = ParentalApplicationTimeFragment.class.getCanonicalName();
    /**
     * Argument keys; the factories also write the literal keys "extraBack", "apps", "mainView",
     * "exit" and "appDisplayName", which onCreate and onBackPressed read back by the same
     * literals.
     */
    private static final String ACCESS_TIME_KEY = "ACCESS_TIME_KEY";
    private static final String CONFIGURATION_KEY = "configuration_key";
    private static final String NAME_KEY = "name_key";
    private static final String APP_FLAG_KEY = "app_flag_key";


    /**
     * Applications edited together: the one matched by name when appFlag is set, otherwise every
     * application whose group id equals name. Only element 0 is changed by the mode buttons, reset
     * and week limit.
     */
    private List<Application> editedApps;
    /**
     * Single access time for all edited applications; finish() assigns this same instance to each
     * of them.
     */
    private AccessTime accessTime;
    /**
     * Compared with application names or group ids depending on appFlag, and used to load the
     * icon.
     */
    private String name;
    /**
     * True when one application is edited by name, false when a group is edited by group id.
     */
    private boolean appFlag;
    private Configuration configuration;
    /**
     * Raw configuration JSON as received; configuration is parsed from it.
     */
    private String originalConfiguration;
    /**
     * Read from a "back" string argument that none of the factories here write, so with them it
     * stays null.
     */
    String back;
    /**
     * Filled from the "extraBack" argument, not from the integer "exit" argument that
     * onBackPressed reads.
     */
    private boolean exit;
    Boolean showApps;
    private boolean mainView;
    private List<Day> daysValues;
    private List<CheckBox> daysButtons;
    /**
     * Used to show the times and seed the pickers; the chosen seconds are written to accessTime
     * separately.
     */
    private DateTime selectedTimeFrom;
    private DateTime selectedTimeTo;
    private String displayName;
    /**
     * Currently selected mode, compared by equals with the three toggle buttons. A fresh
     * MaterialButton that is not in the layout stands for no selected mode, so every select method
     * then treats a click as a change.
     */
    private MaterialButton activeButton;
    private FragmentParentalApplicationTimeBinding binding;
    /**
     * Week list set aside when switching to blocked or whitelisted, so selectScheduled can put it
     * back; it starts empty, which makes selectScheduled build the default week instead.
     */
    List<AccessTime> weekAccessTimeTemp= new ArrayList<>();
    /**
     * Bounds for the plus and minus buttons, read from integer resources in onCreate and measured
     * in seek bar steps of ten minutes.
     */
    private int minValue;
    private int maxValue;
    public ConfigurationHelper configurationHelper;
    public Picasso picasso;
    /**
     * Created in onCreateView only when an application's name equals name; the mode, reset and
     * week-limit handlers refresh it after replacing the week list.
     */
    LimitWeekAdapterWithDur limitsAdapter;


    /**
     * Minimal factory: the optional flags then take their defaults in onCreate, and the "exit"
     * integer read by onBackPressed defaults to 0.
     */
    public static ParentalApplicationTimeFragment newInstance(String configuration, String uuid, String accessTime, boolean appFlag) {
        ParentalApplicationTimeFragment fragment = new ParentalApplicationTimeFragment();

        Bundle bundle = BundleBuilder.ofStrings(CONFIGURATION_KEY, configuration, NAME_KEY, uuid);
        bundle.putString(ACCESS_TIME_KEY, accessTime);
        bundle.putBoolean(APP_FLAG_KEY, appFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The filters argument is stored under "extraBack" and back under "apps"; onCreate reads those
     * keys into exit and showApps. The boxed arguments are unboxed when stored, so they must be
     * non-null.
     */
    public static ParentalApplicationTimeFragment newInstance(String configuration, String uuid, String accessTime, boolean appFlag, Boolean filters, Boolean back, Boolean mainView, Integer exit) {
        ParentalApplicationTimeFragment fragment = new ParentalApplicationTimeFragment();

        Bundle bundle = BundleBuilder.ofStrings(CONFIGURATION_KEY, configuration, NAME_KEY, uuid);
        bundle.putString(ACCESS_TIME_KEY, accessTime);
        bundle.putBoolean(APP_FLAG_KEY, appFlag);
        bundle.putBoolean("extraBack",(filters));
        bundle.putBoolean("apps",(back));
        bundle.putBoolean("mainView",(mainView));
        bundle.putInt("exit",(exit));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the previous factory plus a display name, which onCreateView shows as the title when
     * it is non-empty.
     */
    public static ParentalApplicationTimeFragment newInstance(String configuration, String uuid, String appDisplayName, String accessTime, boolean appFlag, Boolean filters, Boolean back, Boolean mainView, Integer exit) {
        ParentalApplicationTimeFragment fragment = new ParentalApplicationTimeFragment();

        Bundle bundle = BundleBuilder.ofStrings(CONFIGURATION_KEY, configuration, NAME_KEY, uuid);
        bundle.putString(ACCESS_TIME_KEY, accessTime);
        bundle.putBoolean(APP_FLAG_KEY, appFlag);
        bundle.putString("appDisplayName",(appDisplayName));
        bundle.putBoolean("extraBack",(filters));
        bundle.putBoolean("apps",(back));
        bundle.putBoolean("mainView",(mainView));
        bundle.putInt("exit",(exit));
        fragment.setArguments(bundle);
        return fragment;
    }
    public ParentalApplicationTimeFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    /**
     * Posts the current configuration, including unsaved in-memory edits, and a
     * ReloadAppList(false) before leaving, so listeners see those edits even when nothing was
     * sent.
     */
    @Override
    public void onBackPressed() {
        eventBus.post(new UpdateConfiguration(configuration));
        eventBus.post(new ReloadAppList(false));

        Timber.d("try to set on back pressed Time fragment0 %s",getActivity().getClass().getName());
        Timber.d("exit back from %s",getArguments().getInt("exit"));
        // Inside ProfileActivity, or when opened with exit code 7, only this fragment is popped;
        // otherwise the activity is finished when this is its last back-stack entry, e.g. one
        // entry finishes, two entries pop.
        if(getActivity().getClass().getName().equals("com.galteto.control.activities.ProfileActivity") || getArguments().getInt("exit", 0)==7) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        else {
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 1) {
                getActivity().finish();
            } else {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getInstance().getAppComponent().inject(this);

        final Bundle args = getArguments();

        if (args != null) {
            final Gson gson = new Gson();
            originalConfiguration = args.getString(CONFIGURATION_KEY);
            name = args.getString(NAME_KEY);
            appFlag = args.getBoolean(APP_FLAG_KEY);
            exit =args.getBoolean("extraBack", false);
            showApps =args.getBoolean("apps", false);
            back = args.getString("back", null);
            mainView =args.getBoolean("mainView", false);
            displayName =args.getString("appDisplayName","");



            // Gson returns null for a missing argument string, which the block below handles.
            accessTime = gson.fromJson(args.getString(ACCESS_TIME_KEY), AccessTime.class);
            configuration = gson.fromJson(originalConfiguration, Configuration.class);

            // Without an access time argument: in group mode the first application with this group
            // id and a non-null access time supplies it, while matches without one only set the
            // default and the search goes on. In single-app mode the default is used directly.
            if (accessTime == null) {
                if (!appFlag) {
                    for (Application application : configuration.getProfile().getApplicationControl().getApplication()) {
                        if (name.equals(application.getGroupId())) {
                            if (application.getAccessTime()==null){
                                // 127 sets all seven weekday bits and 86340 seconds is 23:59, so
                                // the default covers the whole week from midnight to 23:59.
                                this.accessTime = new AccessTime(127, 0, 86340, 86400);
                                continue;
                            }
                            this.accessTime = application.getAccessTime();
                            break;
                        }
                    }
                } else {
                    this.accessTime = new AccessTime(127, 0, 86340, 86400);
                }
            }
        }


        // Placeholder that is not in the layout, so no mode counts as selected until
        // initTopButtons picks one.
        activeButton= new MaterialButton(getContext());

        Timber.d("strart fragment");

        minValue = getResources().getInteger(R.integer.time_min_range);
        maxValue = getResources().getInteger(R.integer.time_max_range);

        // Covers a missing arguments bundle or a group with no matching application.
        if (accessTime == null) {
            this.accessTime = new AccessTime(127, 0, 86340, 86400);
        }
        // Today's midnight plus the stored seconds, e.g. 27000 seconds gives 07:30; only hour and
        // minute are used later.
        selectedTimeFrom = new DateTime().withTimeAtStartOfDay().plusSeconds(accessTime.getDayTimePeriodSecondsFrom());
        selectedTimeTo = new DateTime().withTimeAtStartOfDay().plusSeconds(accessTime.getDayTimePeriodSecondsTo());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentParentalApplicationTimeBinding.inflate(getLayoutInflater());

        final View view = binding.getRoot();
        setToolbar(binding.toolbar);

        // Order matters: getEditedApps may replace accessTime for GROUP applications, so it must
        // run before initDayButtons and addSeekBarHandling read accessTime, and initTopButtons
        // reads editedApps.get(0).
        getEditedApps();
        initDayButtons();
        updateMoreButtonText();
        updateTimeRangeButtons();
        addSeekBarHandling();
        initTopButtons();
        initBottomButtons();
        disableLoading();

        // Title and icon are only set for a non-empty display name and name.
        if(!(displayName==null) ){
            if(!displayName.equals("")) {
                binding.appName.setText(displayName);
            }
        }

        if(!(name==null)){
            if(!name.equals("")) {
                imageHelper.loadApplicationIcon(name, binding.appIcon);
            }
        }

        Timber.d("try to set weekAccessTime %s",getActivity().getClass().getName());
        // Matches by application name, not group id, and makes sure the matched application has a
        // seven-entry week list before the adapter is built over it; a null or empty list is
        // replaced by the default week.
        for (Application application: configuration.getProfile().getApplicationControl().getApplication()) {
            Timber.d("try to set weekAccessTime 1");
            if(name.equals(application.getName())) {
                Timber.d("try to set weekAccessTime 2");
                if(!(application.getWeekAccessTime()==null)) {
                    Timber.d("try to set weekAccessTime 3");
                    if (application.getWeekAccessTime().isEmpty()) {
                        List<AccessTime> weekTime = new ArrayList<>();
                        // x doubles each pass, 1, 2, 4 up to 64, so entry i carries only weekday
                        // bit i, from 0 to 23:59 with 86340 seconds of allowed use.
                        int x = 1;
                        for (int i = 0; i < 7; i++) {
                            weekTime.add(new AccessTime(x, 0, 86340, 86340));
                            x = x * 2;
                        }
                        application.setWeekAccessTime(weekTime);
                    }


                    binding.recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.recylerView.setHasFixedSize(true);

                    // The adapter gets the application's own list, so edits made through it change
                    // the configuration directly; saveChanges is its click listener.
                    limitsAdapter = new LimitWeekAdapterWithDur(this.getContext(),application.getWeekAccessTime(),getDaysArray(), getLongDaysArray(), saveChanges);
                    binding.recylerView.setAdapter(limitsAdapter);
                }
                else {
                    Timber.d("try to set weekAccessTime 4");
                    // Both branches below build the same default week; a non-null single access
                    // time is not carried into it.
                    if (!(application.getAccessTime()==null)) {
                        List<AccessTime> weekTime = new ArrayList<>();
                        int x = 1;
                        for (int i = 0; i < 7; i++) {
                            weekTime.add(new AccessTime(x, 0, 86340, 86340));
                            x = x * 2;
                        }
                        application.setWeekAccessTime(weekTime);
                        binding.recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.recylerView.setHasFixedSize(true);

                        limitsAdapter = new LimitWeekAdapterWithDur(this.getContext(), application.getWeekAccessTime(), getDaysArray(), getLongDaysArray(), saveChanges);
                        binding.recylerView.setAdapter(limitsAdapter);
                    }
                    else {
                        Timber.d("try to set weekAccessTime 5");
                        List<AccessTime> weekTime = new ArrayList<>();
                        int x = 1;
                        for (int i = 0; i < 7; i++) {
                            weekTime.add(new AccessTime(x, 0, 86340, 86340));
                            x = x * 2;
                        }
                        application.setWeekAccessTime(weekTime);
                        binding.recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.recylerView.setHasFixedSize(true);

                        limitsAdapter = new LimitWeekAdapterWithDur(this.getContext(), application.getWeekAccessTime(), getDaysArray(), getLongDaysArray(), saveChanges);
                        binding.recylerView.setAdapter(limitsAdapter);
                    }
                    // The loop stops here at the first match, while a match that already had a
                    // week list lets the loop run on.
                    break;
                }
            }
        }

        // Each button gets its own listener tagged with a numeric code; codes 1 to 5 and 12 are
        // assigned in initTopButtons, initBottomButtons and the saveChanges field.
        binding.finish.setOnClickListener(new ParentalApplicationTimeClickListener(this, 0));
        binding.timeRangeLayout.timeButtonFrom.setOnClickListener(new ParentalApplicationTimeClickListener(this, 6));
        binding.timeRangeLayout.timeButtonTo.setOnClickListener(new ParentalApplicationTimeClickListener(this, 7));
        binding.showMoreButton.setOnClickListener(new ParentalApplicationTimeClickListener(this, 8));
        binding.addTenButton.setOnClickListener(new ParentalApplicationTimeClickListener(this, 9));
        binding.subtractTenButton.setOnClickListener(new ParentalApplicationTimeClickListener(this, 10));
        binding.buttonSetWeek.setOnClickListener(new ParentalApplicationTimeClickListener(this, 11));

        Timber.d("try to set weekAccessTime 6");

        return view;
    }

    /**
     * Field initializer, so the listener exists before onCreateView hands it to the adapter.
     */
    View.OnClickListener saveChanges = new ParentalApplicationTimeClickListener(this, 12);

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ConfigurationSendEvent event) {
        // Results from other screens share this event type; only those tagged with this fragment's
        // TAG are handled.
        if (event.getSource() != null && event.getSource().compareTo(TAG) == 0) {

            Timber.d("Send configuration");

            String status = event.getStatus();
            // Both outcomes hide the loading overlay; only success re-posts the configuration.
            if (status.equals("SUCCESS")) {
                eventBus.post(new UpdateConfiguration(configuration));
                disableLoading();
            } else {
                showSnackBar(getString(R.string.configuration_not_send));
                disableLoading();
            }
        }
    }

    /**
     * In group mode every matching application is added, and each one of type GROUP replaces
     * accessTime with its own or the default, so the last GROUP match wins. This default passes
     * 86340 as its last argument, where onCreate passes 86400.
     */
    private void getEditedApps() {
        editedApps = new ArrayList<>();

        // Single-app mode keeps only the first application whose name matches.
        if (appFlag) {
            for (Application app : configuration.getProfile().getApplicationControl().getApplication()) {
                if (name.equals(app.getName())) {
                    editedApps.add(app);
                    break;
                }
            }
        } else {
            for (Application app : configuration.getProfile().getApplicationControl().getApplication()) {
                if (name.equals(app.getGroupId())) {
                    editedApps.add(app);
                    if(app.getAccessType()== AccessType.GROUP){
                        if(app.getAccessTime()==null){
                            accessTime = new AccessTime(127, 0, 86340, 86340);
                        }else {
                            accessTime = app.getAccessTime();
                        }
                    }
                }
            }
        }
    }

    /**
     * Zero-pads both parts, e.g. 9:05 gives "09:05" and 14:30 gives "14:30".
     */
    private String getTimeString(DateTime dateTime) {
        int actualHour = dateTime.getHourOfDay();
        int actualMinute = dateTime.getMinuteOfHour();

        StringBuilder returnValue = new StringBuilder();

        if (actualHour < 10) {
            returnValue.append(0);
        }
        returnValue.append(actualHour);
        returnValue.append(":");

        if (actualMinute < 10) {
            returnValue.append(0);
        }
        returnValue.append(actualMinute);

        return returnValue.toString();
    }

    private void initBottomButtons() {
        binding.buttonSave.setOnClickListener(new ParentalApplicationTimeClickListener(this, 4));
        binding.buttonReset.setOnClickListener(new ParentalApplicationTimeClickListener(this, 5));
    }

    /**
     * The checkbox at position i reflects bit 1<<i of accessTime's weekday mask, e.g. 31 (binary
     * 0011111) checks the first five boxes; daysValues gets the same flag so finish() can rebuild
     * the mask.
     */
    private void initDayButtons() {
        setDaysCollections();
        Integer weekDay;

        for (CheckBox button : daysButtons) {
            final int position = daysButtons.indexOf(button);
            // one bit per weekday
            int mask = 1<<position;
            weekDay = accessTime.getWeekDay();
            if ((weekDay & mask) == mask) {
                button.setChecked(true);
                daysValues.get(position).setSelected(true);
            } else {
                button.setChecked(false);
                daysValues.get(position).setSelected(false);
            }
            button.setOnCheckedChangeListener(new DayCheckedListener(position, this, mask, 3));

        }
    }

    /**
     * Picks the starting mode from element 0: whitelisted when its flag string is exactly "true",
     * blocked when any week entry has zero duration and no weekdays, scheduled when any entry
     * differs from the default. A week made only of default entries selects no mode and leaves
     * activeButton as the placeholder.
     */
    private void initTopButtons() {

        boolean whitelisted = false;
        boolean always_blocked = false;

        for(AccessTime time: editedApps.get(0).getWeekAccessTime()){
            if(time!=null){
                if(time.getDuration()==0 && time.getWeekDay()==0){
                    always_blocked = true;
                    break;
                }

            }
        }
        String whitelist = editedApps.get(0).getWhitelisted();
        if(whitelist.equals("true")){
            whitelisted = true;
        }


        if(whitelisted){
            binding.toggleGroupAppStatus.check(R.id.buttonWhitelisted);
            setWeekTimeVisibility(false, getResources().getString(R.string.app_whitelisted_text));
            activeButton=binding.buttonWhitelisted;
        }
        else if(always_blocked){
            binding.toggleGroupAppStatus.check(R.id.buttonBlocked);
            setWeekTimeVisibility(false, getResources().getString(R.string.app_always_blocked));
            activeButton=binding.buttonBlocked;
        }
        else{
            boolean isTime = false;

            for(AccessTime time: editedApps.get(0).getWeekAccessTime()){
                if(time!=null){
                    // An entry with duration 7200, or with weekday 0, counts as a schedule; the
                    // default entry with 0 to 86340 and 86340 seconds does not.
                    if(time.getDayTimePeriodSecondsTo()!=86340 || time.getDayTimePeriodSecondsFrom()!=0 || time.getDuration()!=86340 || time.getWeekDay()==0){
                        isTime=true;
                    }
                }
            }
            if(isTime){
                binding.toggleGroupAppStatus.check(R.id.buttonScheduled);
                setWeekTimeVisibility(true, "");
                activeButton=binding.buttonScheduled;
            }
        }


        binding.buttonBlocked.setOnClickListener(new ParentalApplicationTimeClickListener(this, 1));
        binding.buttonScheduled.setOnClickListener(new ParentalApplicationTimeClickListener(this, 2));
        binding.buttonWhitelisted.setOnClickListener(new ParentalApplicationTimeClickListener(this, 3));
    }
    /**
     * Sets DISABLED in blocked mode and ENABLED in any other mode, then finish() validates and,
     * unless the schedule is the whole week over the whole day, replaces this type with ENABLED or
     * GROUP. The save button is hidden first, even when validation then fails.
     */
    void applySave(View view) {

        binding.buttonSave.setVisibility(View.INVISIBLE);

        if(activeButton.equals(binding.buttonBlocked)){
           editedApps.get(0).setAccessType(AccessType.DISABLED);
        }
        else {
            editedApps.get(0).setAccessType(AccessType.ENABLED);
        }

        finish();
    }

    /**
     * Clears the mode, sets element 0 back to not whitelisted and restores the default seven-day
     * week; the old item views are removed so the list redraws from the new entries.
     */
    void applyReset(View view) {

        activeButton=new MaterialButton(requireContext());
        binding.toggleGroupAppStatus.clearChecked();
        editedApps.get(0).setWhitelisted("false");
        binding.buttonSave.setVisibility(View.VISIBLE);
        setWeekTimeVisibility(true, "");

        List<AccessTime> weekTime = new ArrayList<>();
        int x = 1;
        for(int i =0; i<7; i++){
            weekTime.add(new AccessTime(x, 0, 86340, 86340));
            x = x*2;
        }
        editedApps.get(0).setWeekAccessTime(weekTime);
        limitsAdapter.setGlobalAccessTime(editedApps.get(0).getWeekAccessTime());
        this.binding.recylerView.removeAllViewsInLayout();
        limitsAdapter.notifyDataSetChanged();
    }

    /**
     * Only updates daysValues and warns; accessTime's stored mask is not written here, since
     * finish() rebuilds the mask from daysValues. The test uses the stored mask with just this one
     * bit changed, e.g. stored 1 with that day unchecked gives 0 and shows the warning.
     */
    public void onDayChecked(int position, int mask, CompoundButton button, boolean isChecked) {
        Integer weekDay = accessTime.getWeekDay();
        daysValues.get(position).setSelected(isChecked);
        if (isChecked)
            weekDay = weekDay | mask;
        else weekDay = weekDay & ~mask;

        if (weekDay == 0) {
            showSnackBar(getString(R.string.geofencing_no_days_selected));
        }
    }

    /**
     * Entering blocked mode sets element 0's week aside in weekAccessTimeTemp and replaces it with
     * seven entries with no weekdays and zero duration, the shape initTopButtons reads as always
     * blocked. Reset and set-week are hidden in this mode.
     */
    void selectBlocked(View view) {

        if(!activeButton.equals(binding.buttonBlocked)){
            activeButton=binding.buttonBlocked;
            binding.toggleGroupAppStatus.check(R.id.buttonBlocked);
            editedApps.get(0).setWhitelisted("false");
            setWeekTimeVisibility(false, getResources().getString(R.string.app_always_blocked));
            binding.buttonSave.setVisibility(View.VISIBLE);
            binding.buttonReset.setVisibility(View.INVISIBLE);
            binding.buttonSetWeek.setVisibility(View.INVISIBLE);
            // Keeps the list itself, not a copy, so selectScheduled can restore it.
            weekAccessTimeTemp = editedApps.get(0).getWeekAccessTime();

            List<AccessTime> weekTime = new ArrayList<>();
            for(int i =0; i<7; i++){
                weekTime.add(new AccessTime(0, 0, 86340, 0));
            }
            editedApps.get(0).setWeekAccessTime(weekTime);
            limitsAdapter.setGlobalAccessTime(editedApps.get(0).getWeekAccessTime());
            this.binding.recylerView.removeAllViewsInLayout();
            limitsAdapter.notifyDataSetChanged();


        }

    }

    /**
     * Restores the week set aside by blocked or whitelisted mode, or builds the default week when
     * none was set aside.
     */
    void selectScheduled(View view) {

        if(!activeButton.equals(binding.buttonScheduled)){
            activeButton=binding.buttonScheduled;
            binding.toggleGroupAppStatus.check(R.id.buttonScheduled);
            editedApps.get(0).setWhitelisted("false");
            setWeekTimeVisibility(true, "");
            binding.buttonSave.setVisibility(View.VISIBLE);
            binding.buttonReset.setVisibility(View.VISIBLE);
            binding.buttonSetWeek.setVisibility(View.VISIBLE);


            if(!weekAccessTimeTemp.isEmpty()){
                editedApps.get(0).setWeekAccessTime(weekAccessTimeTemp);
                limitsAdapter.setGlobalAccessTime(editedApps.get(0).getWeekAccessTime());
                this.binding.recylerView.removeAllViewsInLayout();
                limitsAdapter.notifyDataSetChanged();

            }
            else{
                List<AccessTime> weekTime = new ArrayList<>();
                int x = 1;
                for(int i =0; i<7; i++){
                    weekTime.add(new AccessTime(x, 0, 86340, 86340));
                    x = x*2;
                }
                editedApps.get(0).setWeekAccessTime(weekTime);
                limitsAdapter.setGlobalAccessTime(editedApps.get(0).getWeekAccessTime());
                this.binding.recylerView.removeAllViewsInLayout();
                limitsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the whitelisted flag to "true" and replaces element 0's week with the default, keeping
     * the previous week for selectScheduled.
     */
    void selectWhitelisted(View view) {

        if(!activeButton.equals(binding.buttonWhitelisted)){
            activeButton=binding.buttonWhitelisted;
            binding.toggleGroupAppStatus.check(R.id.buttonWhitelisted);
            editedApps.get(0).setWhitelisted("true");
            setWeekTimeVisibility(false, getResources().getString(R.string.app_whitelisted_text));
            binding.buttonSave.setVisibility(View.VISIBLE);
            binding.buttonReset.setVisibility(View.INVISIBLE);
            binding.buttonSetWeek.setVisibility(View.INVISIBLE);
            weekAccessTimeTemp = editedApps.get(0).getWeekAccessTime();

            List<AccessTime> weekTime = new ArrayList<>();
            int x = 1;
            for(int i =0; i<7; i++){
                weekTime.add(new AccessTime(x, 0, 86340, 86340));
                x = x*2;
            }
            editedApps.get(0).setWeekAccessTime(weekTime);
            limitsAdapter.setGlobalAccessTime(editedApps.get(0).getWeekAccessTime());
            this.binding.recylerView.removeAllViewsInLayout();
            limitsAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Switches the toggle and shows the schedule without touching the week list or the whitelisted
     * flag.
     */
    void selectScheduledMode(View view){
        binding.buttonSave.setVisibility(View.VISIBLE);
        if(!activeButton.equals(binding.buttonScheduled)){
            activeButton=binding.buttonScheduled;
            binding.toggleGroupAppStatus.check(R.id.buttonScheduled);
            setWeekTimeVisibility(true, "");
        }
    }

    void openLimitDialog (View view){
        showDialog();
    }

    /**
     * Applies the dialog's hours and minutes to every day of element 0's week, e.g. 2 h and 30 min
     * give 2*3600 + 30*60 = 9000 seconds, and sets each entry's weekday mask to 127. Selecting
     * scheduled mode here changes only the toggle, not which layout is visible.
     */
    public void applyWeekLimit(AppCompatSeekBar appCompatSeekBar, AppCompatSeekBar appCompatSeekBar2, DialogInterface dialog, int which) {
        try {
            if (!activeButton.equals(binding.buttonScheduled)) {
                activeButton = binding.buttonScheduled;
                binding.toggleGroupAppStatus.check(R.id.buttonScheduled);
            }
            binding.buttonSave.setVisibility(View.VISIBLE);
            for (AccessTime time : editedApps.get(0).getWeekAccessTime()) {
                time.setDuration((appCompatSeekBar.getProgress() * 3600) + (appCompatSeekBar2.getProgress() * 60));
                time.setWeekDay(127);
            }
            limitsAdapter.setGlobalAccessTime(editedApps.get(0).getWeekAccessTime());
            this.binding.recylerView.removeAllViewsInLayout();
            limitsAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Each press moves one ten-minute step, never below minValue; setProgress fires the listener
     * that refreshes the label.
     */
    public void subtractTenMinutesButtonClick(View view) {
        int actualProgress = binding.timeSeekBar.getProgress();
        if (actualProgress > minValue) {
            binding.timeSeekBar.setProgress(--actualProgress);
        }
    }

    /**
     * Each press moves one ten-minute step, never above maxValue.
     */
    public void addTenMinutesButtonClick(View view) {
        int actualProgress = binding.timeSeekBar.getProgress();
        if (actualProgress < maxValue) {
            binding.timeSeekBar.setProgress(++actualProgress);
        }
    }

    /**
     * Leaves without saving: only the back-press events and navigation run.
     */
    public void onFinichButtonClick(View view) {
        onBackPressed();
    }

    public void onFromButtonClick(View view) {
        showTimePicker(true, selectedTimeFrom);
    }

    public void onShowButtonClick(View view) {
        updateMoreButtonText();
    }

    public void onToButtonClick(View view) {
        showTimePicker(false, selectedTimeTo);
    }

    /**
     * The listener is attached before the initial progress is set so it can refresh the label.
     * 86340 seconds gives 86340/600 = 143 steps, the integer division dropping the last nine
     * minutes.
     */
    private void addSeekBarHandling() {
        binding.timeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateProgressText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // one seek bar step is ten minutes
        binding.timeSeekBar.setProgress(accessTime.getDuration() / 10 /60);
    }

    /**
     * The picked time is stored as seconds since midnight, e.g. 7:30 gives (7*60+30)*60 = 27000;
     * the fixed date on the DateTime does not matter because only hour and minute are shown.
     */
    private void showTimePicker(final boolean isFrom, DateTime initialTime) {
        TimePickerDialog.OnTimeSetListener callback = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                DateTime actual = new DateTime(2015, 1, 1, hourOfDay, minute);
                Timber.d(TextHelpers.concatTwoNumbers(hourOfDay, minute, "Datetime after: ", ":"));
                int seconds = (hourOfDay * 60 + minute) * 60;

                if (isFrom) {
                    selectedTimeFrom = actual;
                    accessTime.setDayTimePeriodSecondsFrom(seconds);
                } else {
                    selectedTimeTo = actual;
                    accessTime.setDayTimePeriodSecondsTo(seconds);
                }
                updateTimeRangeButtons();
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), callback,
                initialTime.getHourOfDay(), initialTime.getMinuteOfHour(), DateFormat.is24HourFormat(getContext()));
        timePickerDialog.show();
    }

    /**
     * Sends the edited applications for the profile's device; the request runs on the io scheduler
     * and results come back on the main thread. Nothing is sent when there is no configuration or
     * profile.
     */
    private void updateApps(List<Application> editedApps) {
        if (configuration != null && configuration.getProfile() != null) {
            endpointService.updateApps(configuration.getProfile().getDeviceId(), editedApps)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError(new RxCallbacks(28))
                    .subscribe(this::onUpdateAppsResponse, this::onUpdateAppError);
        }
    }

    void onUpdateAppsResponse(AppsResponse response) {
        onUpdateAppsSuccess(response);
    }

    /**
     * Shows the failure message and hides the overlay; any exception while doing so is swallowed.
     */
    public void onUpdateAppError(Throwable throwable) {
        try {
            showSnackBar(getString(R.string.configuration_not_send));
            disableLoading();
        }
        catch (Exception e){

        }
    }

    public static void logUpdateAppsError(Throwable throwable) {
        throwable.toString();
    }

    /**
     * The server's application list replaces the local one, so the posted configuration reflects
     * the saved state; onBackPressed then leaves the screen and posts UpdateConfiguration once
     * more.
     */
    private void onUpdateAppsSuccess(AppsResponse response) {
        configuration.getProfile().getApplicationControl().setApplication(response.getappsList());
        eventBus.post(new UpdateConfiguration(configuration));
        eventBus.post(new UpdateConfigurationChange(configuration));
        disableLoading();
        onBackPressed();
        Timber.d("app date status: %s", response.getStatus());
    }





    /**
     * Saves only when three rules hold: at least one day checked, start strictly before end, so a
     * range past midnight such as 20:00 to 01:00 is rejected, and a non-zero duration. Each
     * failing rule shows its own snackbar.
     */
    private void finish() {
        // Mask rebuilt from daysValues, which initDayButtons and onDayChecked keep in step with
        // the checkboxes.
        Integer weekDay = 0;
        for (Day day : daysValues) {
            if (day.isSelected())
                weekDay = weekDay | day.getValue();
        }
        boolean isDays = true;
        boolean isTime = true;
        boolean isSeconds = true;

        if (weekDay == 0) {
            showSnackBar(getString(R.string.not_enough_days));
            isDays = false;
        }
        if (accessTime.getDayTimePeriodSecondsFrom() < accessTime.getDayTimePeriodSecondsTo()) {
            isTime = true;
        } else {
            showSnackBar(getString(R.string.wrong_time_period));
            isTime = false;
        }
        if (binding.timeSeekBar.getProgress() <= 0) {
            showSnackBar(getString(R.string.interval_zero));
            isSeconds = false;
        }
        if (isTime && isDays && isSeconds) {
            accessTime.setWeekDay(weekDay);
            // Seek bar steps to seconds, e.g. 12 steps give 12*10*60 = 7200 seconds.
            accessTime.setDuration(binding.timeSeekBar.getProgress() * 10 * 60);
            Timber.d(accessTime.toString());
            // Every edited application receives the same AccessTime instance.
            for (Application app : editedApps) {
                app.setAccessTime(accessTime);
                Timber.d("default settings" + weekDay + " " + accessTime.getDayTimePeriodSecondsFrom() + " " + accessTime.getDayTimePeriodSecondsTo() + " " + appFlag);
                // whole week, whole day: access type stays unchanged
                if (weekDay == 127 && accessTime.getDayTimePeriodSecondsFrom() == 0 && accessTime.getDayTimePeriodSecondsTo() == (1440 * 60) - 60) {

                } else {
                    // A single application becomes ENABLED, a group member GROUP.
                    if (appFlag) {
                        app.setAccessType(AccessType.ENABLED);
                    } else {
                        app.setAccessType(AccessType.GROUP);
                    }
                }
            }
            // The overlay stays visible until onUpdateAppsSuccess or an error callback hides it.
            updateApps(editedApps);
            showLoading();
        }

        // Logs the configuration's application control whether or not validation passed.
        Timber.d(" time app save %s", new Gson().toJson(configuration.getProfile().getApplicationControl()));
    }

    /**
     * Shows either the schedule layout or the message layout; colour and icon change only for the
     * blocked or whitelisted message, so an empty message keeps the previous ones.
     */
    private void setWeekTimeVisibility(boolean isWeek, String message) {
        binding.accessText.setText(message);
        binding.scheduleTimeLayout.setVisibility(isWeek ? View.VISIBLE : View.INVISIBLE);
        binding.accessTextLayout.setVisibility(isWeek ? View.INVISIBLE : View.VISIBLE);
        if (message.equals(getResources().getString(R.string.app_always_blocked))) {
            binding.accessText.setTextColor(Color.parseColor("#FFE11C1C"));
            binding.accessImage.setImageResource(R.drawable.ico_blocked_app);
        }
        else if(message.equals(getResources().getString(R.string.app_whitelisted_text))){
            binding.accessText.setTextColor(Color.parseColor("#FF30CF37"));
            binding.accessImage.setImageResource(R.drawable.ico_whitelisted_app);
        }
    }

    /**
     * Checkbox order day1 to day7 fixes each day's bit position in initDayButtons and its name
     * index 0 to 6.
     */
    private void setDaysCollections() {

        daysButtons = getCheckboxList(binding.geofencingDaysLayout.day1,
                binding.geofencingDaysLayout.day2,
                binding.geofencingDaysLayout.day3,
                binding.geofencingDaysLayout.day4,
                binding.geofencingDaysLayout.day5,
                binding.geofencingDaysLayout.day6,
                binding.geofencingDaysLayout.day7);
        String[] dayNames = getDaysArray();

        daysValues = getDaysValues();
        binding.geofencingDaysLayout.day1.setText(dayNames[0]);
        binding.geofencingDaysLayout.day2.setText(dayNames[1]);
        binding.geofencingDaysLayout.day3.setText(dayNames[2]);
        binding.geofencingDaysLayout.day4.setText(dayNames[3]);
        binding.geofencingDaysLayout.day5.setText(dayNames[4]);
        binding.geofencingDaysLayout.day6.setText(dayNames[5]);
        binding.geofencingDaysLayout.day7.setText(dayNames[6]);
    }

    private void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    private void disableLoading() {
        binding.progressBarLayout.setVisibility(View.GONE);
    }

    private void updateMoreButtonText() {


    }

    /**
     * Progress in ten-minute steps shown as hours and minutes, e.g. 15 steps are 150 minutes,
     * shown as "02h 30m".
     */
    private void updateProgressText() {
        int sum = binding.timeSeekBar.getProgress() * 10;
        int hours = sum / 60;
        int minutes = sum - hours * 60;

        StringBuilder text = new StringBuilder();

        if (hours < 10) {
            text.append(0);
        }
        text.append(hours);
        text.append("h ");

        if (minutes < 10) {
            text.append(0);
        }
        text.append(minutes);
        text.append("m");
        binding.timeLimitTitle.setText(text.toString());
    }

    /**
     * Called again after each time pick, so the buttons show the latest choice.
     */
    private void updateTimeRangeButtons() {

        binding.timeRangeLayout.timeButtonFrom.setText(getTimeString(selectedTimeFrom));
        binding.timeRangeLayout.timeButtonTo.setText(getTimeString(selectedTimeTo));
    }

    /**
     * The hour bar runs 0 to 23 and opens at 2, the minute bar runs 0 to 60 and opens at 0; the
     * initial labels "2h" and "0m" match those positions. Cancel does nothing; OK passes both bars
     * to DialogOkListener.
     */
    public void showDialog() {

        final AlertDialog.Builder alert = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View dialogView = inflater.inflate(R.layout.filter_limit_layout, null);

        ((TextView) dialogView.findViewById(R.id.forDay)).setText(getContext().getString(R.string.chng_limit) + " " + getString(R.string.whole_week));
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) dialogView.findViewById(R.id.seekBarSetMaxSpeed);
        appCompatSeekBar.setMin(0);
        appCompatSeekBar.setMax(23);
        appCompatSeekBar.setProgress(12);
        // The second setProgress wins, so the hour bar opens at 2 rather than 12.
        appCompatSeekBar.setProgress(2);
        AppCompatSeekBar appCompatSeekBar2 = (AppCompatSeekBar) dialogView.findViewById(R.id.seekBarSetMaxSpeed2);
        appCompatSeekBar2.setMin(0);
        appCompatSeekBar2.setMax(60);
        appCompatSeekBar2.setProgress(0);


        ((TextView) dialogView.findViewById(R.id.speed)).setText("2h");
        appCompatSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                ((TextView) dialogView.findViewById(R.id.speed)).setText(i + "h");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
            }
        });
        ((TextView) dialogView.findViewById(R.id.speed2)).setText("0m");
        appCompatSeekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                ((TextView) dialogView.findViewById(R.id.speed2)).setText(i + "m");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
            }
        });
        alert.setView(dialogView);

        alert.setNegativeButton(android.R.string.cancel, null);
        alert.setPositiveButton(android.R.string.ok, new DialogOkListener(this, appCompatSeekBar, appCompatSeekBar2, 6));
        alert.show();
    }

}
