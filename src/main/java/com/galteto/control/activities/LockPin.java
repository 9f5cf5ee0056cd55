package com.galteto.control.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;

import com.galteto.control.R;
import com.galteto.control.databinding.ActivityLockPinBinding;

/** Sets a new app PIN ("app_pin", as the app settings keep it): entered once, confirmed once, then stored. */
public class LockPin extends BaseActivity {
    private static final int PIN_LENGTH = 4;
    private ActivityLockPinBinding binding;
    private String enteredPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLockPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.stageTextView.setText(R.string.set_new_pin_code);
        binding.pinEntry.setOnTouchListener((v, event) -> {
            handleTouch(this, event);
            return false;
        });
        binding.pinEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PIN_LENGTH) {
                    onPinEntered(s.toString());
                }
            }
        });
    }

    private void onPinEntered(String pin) {
        if (enteredPin == null) {
            enteredPin = pin;
            binding.stageTextView.setText(R.string.confirm_pin_code);
            binding.pinEntry.post(binding.pinEntry::clearText);
        } else if (enteredPin.equals(pin)) {
            sharedPreferences.edit().putString("app_pin", pin).apply();
            finish();
        } else {
            enteredPin = null;
            showErrorSnackBar(getString(R.string.invalid_pin_code));
            binding.stageTextView.setText(R.string.set_new_pin_code);
            binding.pinEntry.post(binding.pinEntry::clearText);
        }
    }

    public static void handleTouch(LockPin activity, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.binding.pinEntry.requestFocus();
        }
    }
}
