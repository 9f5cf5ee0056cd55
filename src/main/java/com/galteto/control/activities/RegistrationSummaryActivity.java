package com.galteto.control.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.galteto.control.R;

/**
 * The end of a device registration: shows the name, e-mail, phone number and model entered
 * ("name_key", "mail_key", "number_key", "model_key"); next opens the device's options ("device_id_key").
 */
public class RegistrationSummaryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_summary);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ((TextView) findViewById(R.id.summary_text)).setText(TextUtils.join("\n", new String[]{
                extras.getString("name_key", ""), extras.getString("mail_key", ""),
                extras.getString("number_key", ""), extras.getString("model_key", "")}));
        findViewById(R.id.next_button).setOnClickListener(v -> {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("device_id_key", extras.getString("device_id_key"));
            startActivity(intent);
            finish();
        });
    }
}
