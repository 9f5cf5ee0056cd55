package com.galteto.control.activities;

import android.content.Intent;
import android.os.Bundle;

import com.galteto.control.databinding.FragmentWelcomeCtmBinding;
import com.galteto.control.databinding.FragmentWelcomePcBinding;
import com.galteto.control.databinding.FragmentWelcomeSlBinding;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Opened by the welcome slides and by a deferred deep link ("deferred_deep_link" extra): the welcome screen of
 * the product the link names (car tracker "ctm", senior phone "sl", else the child phone); its button leads to
 * registration and keeps the choice for adding a device ("selected_welcome_screen").
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = getIntent().getStringExtra("deferred_deep_link");
        List<String> words = Arrays.asList((link == null ? "" : link).toLowerCase(Locale.ROOT).split("[^a-z0-9]+"));
        if (words.contains("ctm")) {
            FragmentWelcomeCtmBinding binding = FragmentWelcomeCtmBinding.inflate(getLayoutInflater());
            binding.buttonReg.setOnClickListener(v -> register("ctm_slides"));
            setContentView(binding.getRoot());
        } else if (words.contains("sl")) {
            setContentView(FragmentWelcomeSlBinding.inflate(getLayoutInflater()).getRoot());
        } else {
            FragmentWelcomePcBinding binding = FragmentWelcomePcBinding.inflate(getLayoutInflater());
            binding.buttonReg.setOnClickListener(v -> register("pc_slides"));
            setContentView(binding.getRoot());
        }
    }

    private void register(String welcomeScreen) {
        sharedPreferences.edit().putString("selected_welcome_screen", welcomeScreen).apply();
        startActivity(new Intent(this, SignInActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
