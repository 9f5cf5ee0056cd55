/*
 * Shows the first start screen. Each of its two buttons logs an analytics event and then asks
 * SignInActivity to switch to login or registration. On the first view without an account, it
 * moves straight to registration once and records this in preferences.
 */
package com.galteto.control.fragments.signin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galteto.control.App;
import com.galteto.control.activities.SignInActivity;
import com.galteto.control.databinding.FragmentStartBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.utils.FirebaseAnalytics;

import app.text.TextHelpers;

public class StartFragment extends BaseFragment {
    public static final String TAG = "StartFragment";
    private FragmentStartBinding binding;

    /**
     * Builds a RegisterFragment with its no-argument constructor and passes no arguments Bundle.
     */
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }


    public void launchWelcomeFragment(View view) {
        // The event is sent before the isAdded check, so a click on a detached fragment is still
        // logged.
        FirebaseAnalytics.send(this.getContext(),"first_open_button_zarejestruj");
        // isAdded guards getActivity, which returns null when the fragment is not attached. The
        // cast requires the host to be a SignInActivity.
        if (isAdded()){
            SignInActivity signInActivity = (SignInActivity) getActivity();
            signInActivity.setProperScreenRegister();
        }
    }
    public void launchWelcomeFragment1(View view) {
        FirebaseAnalytics.send(this.getContext(),"first_open_button_zaloguj");
        if (isAdded()){
            SignInActivity signInActivity = (SignInActivity) getActivity();
            signInActivity.setProperScreenLogin();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView reads sharedPreferences.
        App.getInstance().getAppComponent().inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentStartBinding.inflate(getLayoutInflater());
        LinearLayout rootView = binding.getRoot();
        // Adjust the top margin of both text lines for this particular text
        if(binding.simple.getText().equals("It\\'s so simple")) {
            // A single params object, wrap_content in both directions with a 10-pixel top margin,
            // is shared by both text lines.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,10, 0, 0);
            binding.simple.setLayoutParams(layoutParams);
            binding.simple1.setLayoutParams(layoutParams);

        }
        // On the first start without an account, open registration once
        if(sharedPreferences.getBoolean("firsTimeNoAccount", true)&&!sharedPreferences.getBoolean("bacl", false)){
            // launchWelcomeFragment does not use its view argument, so a new empty View is enough
            // here.
            launchWelcomeFragment(new View(this.getContext()));
            TextHelpers.putBooleanPreference("bacl", sharedPreferences, true);
        }


        binding.startButton.setOnClickListener(new ButtonClickListener(this,0));
        binding.startButton1.setOnClickListener(new ButtonClickListener(this,1));



        return rootView;
    }


}
