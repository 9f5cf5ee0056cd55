package com.galteto.control.fragments.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galteto.control.databinding.UnacSimFormDialogMessageBinding;
import com.galteto.control.databinding.UnacSimFormDialogTitleBinding;
import com.galteto.control.models.AccountNotification;
import com.galteto.control.models.AccountNotificationAddress;
import com.galteto.control.R;

import timber.log.Timber;

/** Tells that the SIM card of the device being paid for is inactive and lets the parent write to the contact e-mail about it. */
public class UnactiveSimDialog extends CustomFragmentDialog {

    public static final String TAG = "UnactiveSimDialog";

    public String deviceID;

    public UnactiveSimDialog() {
    }

    @SuppressLint("ValidFragment")
    public UnactiveSimDialog(String appPackageName, String appName, boolean update, int headerBackgroundColor, int headerTextColor, int bodyBackgroundColor, int bodyTextColor,
                             boolean feedbackByEmailEnabled, String feedbackEmail, int appIconResId, int lineDividerColor, int rateButtonBackgroundColor, int rateButtonTextColor,
                             int rateButtonPressedBackgroundColor, int iconCloseColor, int iconShareColor, String notificationCode, AccountNotification accountNotification, String deviceID) {
        super(appPackageName, appName, update, headerBackgroundColor, headerTextColor, bodyBackgroundColor, bodyTextColor, feedbackByEmailEnabled, feedbackEmail, false,
                appIconResId, lineDividerColor, rateButtonBackgroundColor, rateButtonTextColor, rateButtonPressedBackgroundColor, 5, iconCloseColor, iconShareColor, true,
                null, false, notificationCode, accountNotification, null, null);
        this.deviceID = deviceID;
    }

    public static void onFirstViewClick(UnactiveSimDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onSecondViewClick(UnactiveSimDialog dialog, View view) {
        dialog.sendFeedbackEmail();
    }

    public static void onThirdViewClick(UnactiveSimDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onFourthViewClick(UnactiveSimDialog dialog, View view) {
        dialog.sendFeedbackEmail();
    }

    public static void onFifthViewClick(UnactiveSimDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onOtherViewClick(UnactiveSimDialog dialog, View view) {
        dialog.dismiss();
    }

    public void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackEmail));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName + " - nieaktywna karta SIM - " + deviceID);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No e-mail application");
        }
    }

    @Override
    public void initializeUiFields() {
        UnacSimFormDialogMessageBinding message = UnacSimFormDialogMessageBinding.inflate(getLayoutInflater());
        UnacSimFormDialogTitleBinding title = UnacSimFormDialogTitleBinding.inflate(getLayoutInflater());
        mView = message.getRoot();
        tView = title.getRoot();
        close = title.buttonClose;
        share = title.buttonShare;
        mainTitle = title.dialogTitle;
        rateMe = message.buttonRateMe;
        noThanks = message.buttonThanks;
        noThanks1 = message.buttonTxxx;
        dialogTitle = message.ratingDialogMessageTitle;

        mainTitle.setText("Karta SIM nieaktywna");
        dialogTitle.setText("Karta SIM w tym urządzeniu jest nieaktywna.");
        message.ratingDialogMessage.setText("Skontaktuj się z nami, aby otrzymać nową kartę SIM.");
        message.ratingDialogMessage.setTextColor(bodyTextColor);
        message.ratingBar.setVisibility(View.GONE);
        message.futureForm.getRoot().setVisibility(View.GONE);
        message.futureFormNoData.getRoot().setVisibility(View.GONE);
        share.setVisibility(View.GONE);

        AccountNotificationAddress address = accountNotification != null ? accountNotification.getAccountNotificationAddress() : null;
        View currentAddress = message.currentForm.getRoot();
        if (address != null) {
            ((TextView) currentAddress.findViewById(R.id.name_adress)).setText(address.getName());
            ((TextView) currentAddress.findViewById(R.id.adress_adress)).setText(address.getAdress());
            ((TextView) currentAddress.findViewById(R.id.city_adress)).setText(address.getPostCode() + " " + address.getCity());
        } else {
            currentAddress.setVisibility(View.GONE);
        }

        if (appIconResId == 0) {
            message.appIconDialogRating.setVisibility(View.GONE);
        } else {
            message.appIconDialogRating.setImageResource(appIconResId);
        }

        mView.setBackgroundColor(bodyBackgroundColor);
        tView.setBackgroundColor(headerBackgroundColor);
        rateMe.setText("Napisz do nas");
        rateMe.setBackgroundColor(rateButtonBackgroundColor);
        rateMe.setTextColor(rateButtonTextColor);
        noThanks.setText(android.R.string.ok);
        noThanks.setBackgroundColor(rateButtonBackgroundColor);
        noThanks.setTextColor(rateButtonTextColor);

        if (feedbackByEmailEnabled && feedbackEmail != null) {
            SpannableString email = new SpannableString(feedbackEmail);
            email.setSpan(new UnderlineSpan(), 0, email.length(), 0);
            noThanks1.setText(email);
        } else {
            rateMe.setVisibility(View.GONE);
            noThanks1.setVisibility(View.GONE);
        }
    }

    @Override
    public void configureButtons() {
        close.setOnClickListener(new UnactiveSimDialogClickListener(this, 0));
        rateMe.setOnClickListener(new UnactiveSimDialogClickListener(this, 1));
        noThanks.setOnClickListener(new UnactiveSimDialogClickListener(this, 2));
        noThanks1.setOnClickListener(new UnactiveSimDialogClickListener(this, 3));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        initializeUiFields();
        configureButtons();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(mView);
        builder.setCustomTitle(tView);
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static class Builder {

        private static final int LINE_DIVIDER_COLOR_UNSET = -1;
        private final String appPackageName;
        private final String appName;
        private final boolean update;
        private int headerBackgroundColor = Color.BLACK;
        private int headerTextColor = Color.WHITE;
        private int bodyBackgroundColor = Color.DKGRAY;
        private int bodyTextColor = Color.WHITE;
        private boolean feedbackByEmailEnabled = false;
        private String feedbackEmail = null;
        private int appIconResId = 0;
        private int lineDividerColor = LINE_DIVIDER_COLOR_UNSET;
        private int rateButtonBackgroundColor = Color.BLACK;
        private int rateButtonTextColor = Color.WHITE;
        private int rateButtonPressedBackgroundColor = Color.GRAY;
        private int iconCloseColor = Color.WHITE;
        private int iconShareColor = Color.WHITE;
        private String notificationCode;
        private AccountNotification accountNotification;
        private String deviceID;

        public Builder(String appPackageName, String appName, boolean update) {
            this.update = update;
            this.appPackageName = appPackageName;
            this.appName = appName;
        }

        public UnactiveSimDialog build() {
            if (lineDividerColor == LINE_DIVIDER_COLOR_UNSET) {
                lineDividerColor = headerBackgroundColor;
            }
            return new UnactiveSimDialog(appPackageName, appName, update, headerBackgroundColor, headerTextColor, bodyBackgroundColor, bodyTextColor,
                    feedbackByEmailEnabled, feedbackEmail, appIconResId, lineDividerColor, rateButtonBackgroundColor, rateButtonTextColor,
                    rateButtonPressedBackgroundColor, iconCloseColor, iconShareColor, notificationCode, accountNotification, deviceID);
        }

        public Builder enableFeedbackByEmail(String feedbackEmail) {
            this.feedbackByEmailEnabled = true;
            this.feedbackEmail = feedbackEmail;
            return this;
        }

        public Builder setAccountNotification(AccountNotification accountNotification) {
            this.accountNotification = accountNotification;
            return this;
        }

        public Builder setBodyBackgroundColor(int bodyBackgroundColor) {
            this.bodyBackgroundColor = bodyBackgroundColor;
            return this;
        }

        public Builder setBodyTextColor(int bodyTextColor) {
            this.bodyTextColor = bodyTextColor;
            return this;
        }

        public Builder setDeviceID(String deviceID) {
            this.deviceID = deviceID;
            return this;
        }

        public Builder setHeaderBackgroundColor(int headerBackgroundColor) {
            this.headerBackgroundColor = headerBackgroundColor;
            return this;
        }

        public Builder setIconCloseColorFilter(int iconCloseColor) {
            this.iconCloseColor = iconCloseColor;
            return this;
        }

        public Builder setIconShareColorFilter(int iconShareColor) {
            this.iconShareColor = iconShareColor;
            return this;
        }

        public Builder setNotificationCode(String notificationCode) {
            this.notificationCode = notificationCode;
            return this;
        }

        public Builder setRateButtonBackgroundColor(int rateButtonBackgroundColor) {
            this.rateButtonBackgroundColor = rateButtonBackgroundColor;
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int rateButtonPressedBackgroundColor) {
            this.rateButtonPressedBackgroundColor = rateButtonPressedBackgroundColor;
            return this;
        }

        public Builder setRateButtonTextColor(int rateButtonTextColor) {
            this.rateButtonTextColor = rateButtonTextColor;
            return this;
        }

        public Builder showAppIcon(int appIconResId) {
            this.appIconResId = appIconResId;
            return this;
        }
    }
}
