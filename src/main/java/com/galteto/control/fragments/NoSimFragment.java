/*
 * Fragment that walks the user through preparing a SIM card for a device and then collects the
 * card's phone number, saving it to the backend as the device's SIM configuration. The screen
 * starts on preparation hints, and the button's click handler switches it to number entry before
 * submitting. Whenever the country picker reports the typed number as valid, the backend is asked
 * to validate it as well. After a successful save, the fragment either pops itself off the back
 * stack or, when registering, opens a registration summary with the details from its arguments and
 * finishes the hosting activity.
 */
package com.galteto.control.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.RegistrationSummaryActivity;
import com.galteto.control.databinding.FragmentNoSimBinding;
import com.galteto.control.models.SimConfig;
import com.galteto.control.responses.SetSimConfigResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class NoSimFragment extends BaseFragment {
    private String deviceId;
    /**
     * Read from the arguments, where getBoolean yields false if the key is absent.
     */
    private Boolean register;
    private FragmentNoSimBinding binding;
    /**
     * Starts at 0 and is only set to 1 by handleNextClick; it is neither in the arguments nor in
     * saved state, so a recreated fragment shows the hints step again.
     */
    int state = 0;

    /**
     * Only the six-argument factory sets these four; with the other factory they stay null and are
     * passed on as null extras.
     */
    private String name;
    private String mail;
    private String number;
    private String model;
    public static NoSimFragment newInstance(String deviceId, boolean register) {
        NoSimFragment simFragment = new NoSimFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", deviceId);
        bundle.putBoolean("register", register);
        simFragment.setArguments(bundle);

        return simFragment;
    }
    public static NoSimFragment newInstance(String deviceId, boolean register, String name, String mail, String number, String model) {
        NoSimFragment simFragment = new NoSimFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", deviceId);
        bundle.putBoolean("register", register);
        bundle.putString("name", name);
        bundle.putString("mail", mail);
        bundle.putString("number", number);
        bundle.putString("model", model);
        simFragment.setArguments(bundle);

        return simFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, which relies on the sharedPreferences and endpointService
        // fields.
        App.getInstance().getAppComponent().inject(this);

        if (getArguments() != null) {
            deviceId = getArguments().getString("id");
            register = getArguments().getBoolean("register");
            name = getArguments().getString("name");
            mail = getArguments().getString("mail");
            number = getArguments().getString("number");
            model = getArguments().getString("model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoSimBinding.inflate(getLayoutInflater());

        Timber.d("device id sim %s", deviceId);
        // The stored lang code sets both the default and the selected country, and falls back to
        // PL when nothing is stored.
        binding.countryCodePickerNosim.setDefaultCountryUsingNameCode(sharedPreferences.getString("lang", "PL"));
        binding.countryCodePickerNosim.setCountryForNameCode(sharedPreferences.getString("lang", "PL"));
        // Links the picker to the number field, so the validity listener fires as the user types
        // and getFullNumberWithPlus includes the typed digits.
        binding.countryCodePickerNosim.registerCarrierNumberEditText(binding.phoneInputLayout);
        binding.countryCodePickerNosim.setPhoneNumberValidityChangeListener(isValidNumber -> {
            if(isValidNumber){
                binding.phoneInputLayout.setError(null);
                // A number the picker accepts is also checked by the backend for this device; the
                // answer is handled on the main thread, and a failed call shows the same error as
                // a rejected number.
                endpointService.validatePhoneNumber(deviceId, binding.countryCodePickerNosim.getFullNumberWithPlus(), binding.countryCodePickerNosim.getSelectedCountryNameCode()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(objResponse -> {
                    if (!isAdded()) { // the screen was left before the answer
                        return;
                    }
                    if (objResponse.getStatus().equals("SUCCESS")) {
                        binding.phoneInputLayout.setError(null);
                    } else {
                        binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
                    }

                }, throwable -> {
                    if (isAdded()) {
                        binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
                    }
                });
            } else {
                binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
            }
        });
        // Html.fromHtml turns the string's markup into spans, and LinkMovementMethod makes any
        // links in it clickable.
        binding.privacyP.setText(Html.fromHtml(getString(R.string.privacyPolicy_sim)));
        binding.privacyP.setMovementMethod(LinkMovementMethod.getInstance());

        binding.title.setText(R.string.prepare_sim);
        binding.contentA.setText(R.string.make_sure_no_pin_sim1);
        binding.contentNoPin.setText(R.string.make_sure_no_pin_sim2);
        binding.contentB.setText(R.string.make_sure_no_pin_sim3);
        binding.title1.setText(R.string.place_sim_card);
        binding.title1.setVisibility(View.VISIBLE);
        // The number field stays hidden in the hints step and is shown only once the state moves
        // to 1.
        binding.phoneInputLayout.setVisibility(View.GONE);

        binding.button.setText(R.string.done_place_sim_card);
        binding.button.setOnClickListener(this::handleNextClick);
        return binding.getRoot();
    }

    // State 0 shows the SIM preparation hints, state 1 asks for the SIM number and submits it.
    private void handleNextClick(View v) {
         if (state == 0) {
            state = 1;
            binding.title.setText(R.string.provide_card_sim_numer);
            binding.image.setVisibility(View.GONE);
            binding.contentA.setVisibility(View.GONE);
            binding.contentNoPin.setVisibility(View.GONE);
            binding.contentB.setVisibility(View.GONE);
            binding.phoneInputLayout.setVisibility(View.VISIBLE);
            binding.countryCodePickerNosim.setVisibility(View.VISIBLE);
            binding.title1.setText(R.string.almost_over_hint);
            binding.button.setText(R.string.end_button);
        } else if (state == 1) {
            // Validity is checked again here, because the user can press the button without the
            // listener having accepted any number.
            if (binding.countryCodePickerNosim.isValidFullNumber()) {
                SimConfig simConfig = new SimConfig();
                simConfig.setSimConfigMsisdn(binding.countryCodePickerNosim.getFullNumberWithPlus());
                simConfig.setSimConfigEnabled(true);
                simConfig.setSimConfigApnConfigurationStatus("CONFIG_START");
                // Deferred so that it runs only after the backend confirms the save and only while
                // the fragment is still attached.
                Runnable next = () -> { // once the backend has the SIM's number
                    // Without registration, returning to the previous fragment is enough. With
                    // registration, the summary screen gets the details under its own key names,
                    // and the current activity is finished so Back does not lead here.
                    if (register ==false) {
                        if (getActivity() != null) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), RegistrationSummaryActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("name_key", name);
                        bundle.putString("mail_key", mail);
                        bundle.putString("number_key", number);
                        bundle.putString("model_key", model);
                        bundle.putString("device_id_key", deviceId);
                        intent.putExtras(bundle);

                        startActivity(intent);
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                };
                // The request runs on the io scheduler and its result is handled on the main
                // thread, so callbacks can touch the views.
                endpointService.setSimConfig(deviceId, simConfig).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(response -> onSimConfigSet(response, next), this::onSimConfigError);
            } else {
                binding.phoneInputLayout.setError(getString(R.string.wrong_phone_number));
            }
        } else {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    private static void logSimSuccess(SetSimConfigResponse _unused) {
        Timber.d("success sim");
    }

    private static void logSimError(Throwable _unused) {
        Timber.d("error sim");
    }

    /**
     * A response whose status is not SUCCESS is treated like a failed call, so the user sees the
     * same snackbar. The next step runs only on success and only while the fragment is added,
     * since it needs getActivity and startActivity.
     */
    private void onSimConfigSet(SetSimConfigResponse response, Runnable next) {
        if (!"SUCCESS".equals(response.getStatus())) {
            // A null throwable is enough here because logSimError ignores its argument.
            onSimConfigError(null);
        } else if (isAdded()) {
            logSimSuccess(response);
            next.run();
        }
    }

    /**
     * Used both for transport errors and for rejected responses. The log line is always written,
     * but the snackbar appears only while the fragment is added.
     */
    private void onSimConfigError(Throwable error) {
        logSimError(error);
        if (isAdded()) { // the SIM is not set up: the number stays on the screen to send again
            showSnackBar(getString(R.string.configuration_not_send));
        }
    }
}
