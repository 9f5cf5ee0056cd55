/*
 * Shows a profile's steps and calories and lets the user edit weight and step length, then sends
 * the changed configuration. The fragment arguments carry the configuration as JSON plus an
 * ExitPath; onCreate parses them into the shared configuration field, which every later step reads
 * and which UPDATE events replace. onCreateView binds the views, starts the health request through
 * endpointService and configurationHelper, and fills the edit fields from the profile. The finish
 * button posts UpdateConfigurationChange, then finish() validates both fields and calls setHealth
 * and sendConfiguration. The outcome returns as a ConfigurationSendEvent on the event bus, and on
 * SUCCESS onBackPressed leaves according to the ExitPath.
 */
package com.galteto.control.fragments.profile;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.events.ConfigurationSendEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.events.ui.UpdateUI;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.HomeMapFragment;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.responses.HealthResponse;
import com.galteto.control.responses.UpdateConfigurationChange;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.FirebaseAnalytics;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.utils.PictureFileManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HealthFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String CONFIGURATION_KEY = "configuration_key";
    private static final String EXIT_PATH_ID_KEY = "exit_path_key";
    private static final String TAG = HealthFragment.class.getSimpleName();
    @Inject
    public ConfigurationHelper configurationHelper;
    @BindView(R.id.account_weight)
    public TextInputEditText editWeight;
    @BindView(R.id.account_step_size)
    public TextInputEditText editStepSize;
    @Inject
    public ImageHelper imageHelper;
    @Inject
    public PictureFileManager pictureFileManager;
    @BindView(R.id.finish)
    public ImageButton finishButton;
    AlertDialog dialog;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.progress_bar_layout)
    public RelativeLayout progressLayout;

    @BindView(R.id.geofences_title)
    TextView title;
    @BindView(R.id.steps)
    public TextView steps;
    @BindView(R.id.cals)
    public TextView cKals;
    /**
     * Raw configuration JSON exactly as passed in the arguments, kept next to the parsed copy.
     */
    private String originalConfiguration;
    private ExitPath exitPath;
    /**
     * Parsed configuration; it stays null when there are no arguments, and Gson also returns null
     * for a null JSON string, hence the null checks before each use.
     */
    private Configuration configuration;

    /**
     * The configuration travels as a JSON string, and the ExitPath goes in as a Serializable,
     * which every Java enum is.
     */
    public static Fragment newInstance(String configuration, ExitPath exitPath) {
        Fragment frag = new HealthFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CONFIGURATION_KEY, configuration);
        bundle.putSerializable(EXIT_PATH_ID_KEY, exitPath);
        frag.setArguments(bundle);
        return frag;
    }

    // region life cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before onCreateView, because setupHealth and getPictureAsync use
        // configurationHelper and imageHelper.
        App.getInstance().getAppComponent().inject(this);
        Bundle bundle =getArguments();
        if (bundle!=null){
            exitPath = (ExitPath) getArguments().getSerializable(EXIT_PATH_ID_KEY);
            originalConfiguration = getArguments().getString(CONFIGURATION_KEY);
            Gson gson = new Gson();
            // The parsed object is separate from originalConfiguration, so later edits change only
            // this copy.
            this.configuration = gson.fromJson(originalConfiguration, Configuration.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health, container, false);
        // Binding must come before setupUI and setupHealth, because both of them and the
        // asynchronous health callback write into bound views.
        ButterKnife.bind(this, view);
        setupUI();
        setupHealth();
        // When any part of the chain is null, the title keeps the text set in the layout.
        if(configuration!=null && configuration.getProfile()!=null && configuration.getProfile().getName()!=null){
            title.setText(configuration.getProfile().getName());
        }
        // The progress layout is hidden right away, without waiting for the health response.
        disableLoading();

        // Starts the shake animation on the finish button each time the view is created.
        Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        finishButton.startAnimation(shake);
        if(getContext()!=null){FirebaseAnalytics.sendHealthClicked(getContext());}
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile picture on every resume, not only on the first creation.
        getPictureAsync();
    }

    private void setupHealth() {
        if(configuration!=null && configuration.getProfile()!=null){
            if(getContext()!=null){FirebaseAnalytics.sendHealthCheck(getContext());}

            // Requests health data for the device through configurationHelper; nothing here uses
            // its return value.
            configurationHelper.getHealth(configuration.getProfile().getDeviceId(), configuration);
            // Both values must be present; if either one is null, neither field is filled and both
            // keep their layout defaults.
            if(configuration.getProfile().getWeight()!=null && configuration.getProfile().getStepLength()!=null){
                editStepSize.setText(configuration.getProfile().getStepLength());
                editWeight.setText(configuration.getProfile().getWeight());
            }
        }
    }

    private void disableLoading(){
        progressLayout.setVisibility(View.GONE);
        finishButton.setVisibility(View.VISIBLE);
    }

    // endregion

    // region logic

    private void finish() {
        try {
            // Both fields must parse as whole numbers: "70" and "65" give 70 and 65, while "70.5"
            // or an empty field throws NumberFormatException and jumps to the catch.
            int w = Integer.parseInt(editWeight.getText().toString());
            int h = Integer.parseInt(editStepSize.getText().toString());
            // setHealth gets the parsed ints, but the profile below stores the raw text, so an
            // input of "070" sends 70 here and keeps "070" in the configuration.
            configurationHelper.setHealth(configuration.getProfile().getDeviceId(), w, h);
           configuration.getProfile().setStepLength(editStepSize.getText().toString());
            configuration.getProfile().setWeight(editWeight.getText().toString());
            if(getContext()!=null){FirebaseAnalytics.sendHealthChanged(getContext());}
            // Nothing is returned; the server outcome arrives later as a ConfigurationSendEvent
            // handled in onEvent.
            configurationHelper.sendConfiguration(configuration,  TAG);
            disableLoading();

        }catch(Exception ex){
            editStepSize.setError(getString(R.string.wrong_data));
            editWeight.setError(getString(R.string.wrong_data));
            return;
        }
    }
    // endregion

    // region handlers

    @Subscribe()
    public void onEvent(ConfigurationSendEvent event) {
        // Status strings are matched exactly and are case-sensitive; anything that is not listed
        // goes to the default branch.
        switch (event.getStatus()){
            case "SUCCESS":
                showSnackBar(getString(R.string.config_send_server));
                // Success leaves the screen through onBackPressed, so where the user lands depends
                // on exitPath.
                onBackPressed();
                break;
            case "UPDATE":
                // Replaces the shared configuration with the one from the event and refreshes both
                // edit fields; the loading state is not touched.
                this.configuration =  event.getConfiguration();
                editStepSize.setText(configuration.getProfile().getStepLength());
                editWeight.setText(configuration.getProfile().getWeight());
                break;
            // Both statuses fall through to the same no-license message.
            case "DEVICE_NOT_REGISTERED":
            case "NO_LICENSE":
                disableLoading();

                showSnackBar(getString(R.string.hint_configuration_no_license));
                break;
            case "ACCOUNT_NOT_VERIFIED":
                disableLoading();

                showSnackBar(getString(R.string.hint_configuration_not_verified));
                break;
            default:
                disableLoading();
                showSnackBar(getString(R.string.error_unknow_network_error));
                break;
        }
    }

    private void onHealthResponse(HealthResponse response, String deviceId) {
        // Each value is followed by a localized label, so 1200 steps shows as "1200" plus a space
        // and the steps string.
        cKals.setText((response.getkCalories())+" "+getString(R.string.calories));
        steps.setText((response.getSteps())+" "+getString(R.string.steps));
    }

    private void onGetError(Throwable throwable) {

    }

    @OnClick(R.id.finish)
    public void onFinishClick(final View v) {
        this.hideSoftKeyboard();
        // This is posted before finish() validates anything, so it goes out even when the input is
        // then rejected.
        eventBus.post(new UpdateConfigurationChange(configuration));
        finish();
    }

    @Subscribe()
    public void onEvent(UpdateUI event) {
       // Events without a UUID are ignored; otherwise the new image UUID is stored, the
       // configuration is broadcast, and the picture is reloaded.
       if(event.getUuid()!=null) {
           configuration.getProfile().setProfileImageUUID(event.getUuid());
           eventBus.post(new UpdateConfiguration(configuration));
           getPictureAsync();
       }
    }

    private void addTextWatchers(){
        if(configuration.getProfile().supportsNumberChange()) {
        }
    }

    private void setupUI(){
        // Without a profile, no health request is made and the steps and calories views keep their
        // layout text.
        if(configuration!=null && configuration.getProfile()!=null) {
            addTextWatchers();
        // In RxJava, subscribeOn affects the source wherever it sits in the chain, so the request
        // runs on the io scheduler while results reach the views on the main thread.
        endpointService
                .getHealth(configuration.getProfile().getDeviceId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    onHealthResponse(response, configuration.getProfile().getDeviceId());
                }, throwable -> {
                    onGetError(throwable);
                });
        }
    }
    // endregion

    // region helper



    private void getPictureAsync() {
        // All four values must be non-null; otherwise no image request is made.
        if(configuration!=null && configuration.getProfile()!=null && configuration.getProfile().getDeviceId()!=null && configuration.getProfile().getProfileImageUUID()!=null){
            imageHelper.getProfileImage(configuration.getProfile().getDeviceId(), configuration.getProfile().getProfileImageUUID(), getContext(), this.getActivity());
        }
    }


    // endregion

    // region back nav

    @Override
    public void onBackPressed() {
        // The base handling runs first, then the navigation chosen by exitPath.
        super.onBackPressed();
        // Once the fragment is detached, nothing navigates, so a late SUCCESS event does not touch
        // the fragment manager.
        if (isAdded()) {
            switch (exitPath) {
                case CONFIGURATION_SCREEN:
                    if (getFragmentManager() != null) {
                        // Returns to whatever screen is below this one on the back stack.
                        getFragmentManager().popBackStack();
                    }
                    break;
                case HOME_SCREEN:
                    if (getFragmentManager() != null) {
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        // Swaps the container's content for a fresh HomeMapFragment; there is no
                        // addToBackStack call, so back does not return here.
                        transaction.replace(R.id.container, new HomeMapFragment());
                        transaction.commit();
                    }
                    break;
                default:
                    // Both current ExitPath constants are handled above, so this branch is reached
                    // only if a constant is added without a matching case.
                    throw new UnsupportedOperationException("Unsupported exit state: " + exitPath);
            }
        }
    }

    @Override
    public boolean isBackPressable() {
        // Always true, so this fragment receives back presses itself.
        return true;
    }

    // endregion

    // region enum
    public enum ExitPath {HOME_SCREEN, CONFIGURATION_SCREEN}
    // endregion
}
