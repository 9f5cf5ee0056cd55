/*
 * Collects a postal address for a shipment and reports the user's choice to the backend, in a
 * dialog that back presses and outside taps cannot close. The nested Builder gathers styling, a
 * notification code and an AccountNotification, and build() passes them to the constructor.
 * onCreateDialog then injects dependencies, binds views, applies a remote title and wires the
 * buttons, in that order. Whether the notification carries an address selects one of two flows:
 * confirm the stored address or edit it, or fill an empty form. Each choice calls
 * setAccountNotification with "TRUE", "EDITED" or "FALSE" and answers the StatusResponse with a
 * success or error popup.
 */
package com.galteto.control.fragments.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.models.AccountNotification;
import com.galteto.control.models.AccountNotificationAddress;
import com.galteto.control.responses.StatusResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SendSimDialog extends CustomFragmentDialog {

    public static final String TAG = "SendSimDialog";

    /**
     * These five editable fields are looked up inside futureAdress by initializeUiFields, so they
     * belong to whichever form was chosen there and stay null until it has run.
     */
    public EditText cityTitle;
    public EditText adressTitle;
    public EditText nameTitle;
    public EditText zipTitle;
    public EditText surnameTitle;
    /**
     * Read-only labels inside currentAdress; configureButtons fills them from the notification's
     * address only when one exists.
     */
    public TextView currentCityTitle;
    public TextView currentAdressTitle;
    public TextView currentNameTitle;
    public EditText messageTitle;
    public EditText companyTitle;
    public EditText countryTitle;
    /**
     * currentAdress displays the stored address, while futureAdress is the editable form
     * container; which layout it refers to is decided in initializeUiFields.
     */
    public View currentAdress;
    public View futureAdress;

    /**
     * The system uses this no-argument constructor when it recreates the fragment, so the values
     * below are set only on instances made through Builder.build().
     */
    public SendSimDialog() {
    }

    /**
     * Copies every Builder value into inherited fields. notificationCode comes before the
     * AccountNotification here, and build() passes them in that same order.
     */
    @SuppressLint("ValidFragment")
    public SendSimDialog(final String appPackageName, final String appName, final boolean update, final int headerBackgroundColor, final int headerTextColor, final int bodyBackgroundColor, final int bodyTextColor, final boolean feedbackByEmail, final String feedbackEmail, final boolean shareButtonEnabled, final int appIconResId, final int lineDividerColor, final int rateButtonBackgroundColor, final int rateButtonTextColor, final int rateButtonPressedBackgroundColor, final int defaultStarsSelected, final int iconCloseColor, final int iconShareColor, final boolean showOKButtonByDefault
            , OnRatingListener onRatingListener, boolean lightBlueStyle, String notificationCode, AccountNotification accountNotifikation) {
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.update = update;
        this.headerBackgroundColor = headerBackgroundColor;
        this.headerTextColor = headerTextColor;
        this.bodyBackgroundColor = bodyBackgroundColor;
        this.bodyTextColor = bodyTextColor;
        this.feedbackByEmailEnabled = feedbackByEmail;
        this.feedbackEmail = feedbackEmail;
        this.showShareButton = shareButtonEnabled;
        this.appIconResId = appIconResId;
        this.lineDividerColor = lineDividerColor;
        this.rateButtonBackgroundColor = rateButtonBackgroundColor;
        this.rateButtonTextColor = rateButtonTextColor;
        this.rateButtonPressedBackgroundColor = rateButtonPressedBackgroundColor;
        this.defaultStarsSelected = defaultStarsSelected;
        this.iconCloseColor = iconCloseColor;
        this.iconShareColor = iconShareColor;
        this.showOKButtonByDefault = showOKButtonByDefault;
        this.onRatingListener = onRatingListener;
        this.lightBlueStyle = lightBlueStyle;
        this.accountNotification = accountNotifikation;
        this.notificationCode = notificationCode;
    }

    @Override
    public void configureButtons() {
        // The underlined link asks whether the user keeps their own SIM; answering yes in that
        // popup runs notifyNoSim.
        noThanks1.setOnClickListener((view) -> {
            if (getActivity() != null) {
                showQuestionDialog("Dziękujemy za informację. Z własną kartą SIM, możesz dalej korzystać z GALTETO bez żadnych zmian.");
            }
        });

        // With a stored address, the user can confirm it as is through noThanks or open the edit
        // form through rateMe. The postcode and city are joined with one space, e.g. "00-950
        // City".
        if (accountNotification != null && accountNotification.getAccountNotificationAddress() != null) {
            currentNameTitle.setText(accountNotification.getAccountNotificationAddress().getName());
            currentAdressTitle.setText(accountNotification.getAccountNotificationAddress().getAdress());
            currentCityTitle.setText(accountNotification.getAccountNotificationAddress().getPostCode() + " " + accountNotification.getAccountNotificationAddress().getCity());
            rateMe.setOnClickListener(this::showFutureAddressForm);
            noThanks.setOnClickListener(this::confirmCurrentAddress);
        } else {
            rateMe.setVisibility(View.GONE);
            currentAdress.setVisibility(View.GONE);
            // noThanks is stretched to full width because rateMe beside it is hidden.
            ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) noThanks.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            noThanks.setLayoutParams(params);
            noThanks.setText("Wyślij");
            noThanks.setOnClickListener(this::submitEditedAddressSilently);
            futureAdress.setVisibility(View.VISIBLE);
        }

        // The forced form code hides the close button, and the dialog cannot be cancelled, so the
        // user must send an address or answer the link's question to leave.
        if(notificationCode != null) {
            if(notificationCode.equals("TMOBILE_SIM_SEND_ADDRESS_FORM_FORCED")) {
                close.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public Boolean validateFields() {
        if (nameTitle.getText().toString().isEmpty()) {
            nameTitle.setError(getString(R.string.this_field_cannot_be_empty));
            return false;
        }

        if (adressTitle.getText().toString().isEmpty()) {
            adressTitle.setError(getString(R.string.this_field_cannot_be_empty));
            return false;
        }

        if (zipTitle.getText().toString().isEmpty()) {
            zipTitle.setError(getString(R.string.this_field_cannot_be_empty));
            return false;
        }

        // Runs after the empty check, so an empty zip gets the empty-field message. "00-950"
        // passes, while "00950" or "0-9500" fails.
        if (!zipTitle.getText().toString().matches("\\d{2}-\\d{3}")) {
            zipTitle.setError(getString(R.string.invalid_postal_code));
            return false;
        }

        if (cityTitle.getText().toString().isEmpty()) {
            cityTitle.setError(getString(R.string.this_field_cannot_be_empty));
            return false;
        }


        return true;
    }

    /**
     * Builds the address from the form. When the company field is empty, the company argument is
     * the four-character text "null", not a null reference.
     */
    public AccountNotificationAddress createAccountAddress() {
        if(companyTitle.getText() != null && !companyTitle.getText().toString().isEmpty()) {
            return new AccountNotificationAddress(nameTitle.getText().toString(), companyTitle.getText().toString(), adressTitle.getText().toString(), zipTitle.getText().toString(), cityTitle.getText().toString());
        } else {
            return new AccountNotificationAddress(nameTitle.getText().toString(), "null", adressTitle.getText().toString(), zipTitle.getText().toString(), cityTitle.getText().toString());
        }
    }

    /**
     * Overrides the layout's title text with the remote "sim_exchange_dialog" value. It needs
     * dialogTitle, so it must run after initializeUiFields. Any exception is ignored, which leaves
     * the title from the layout.
     */
    public void getRemoteConfig() {
        try {
            FirebaseRemoteConfig mFirebaseRemoteConfig;
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            // Loads in-app defaults from R.xml.remote_config, so the key can resolve before any
            // fetched value exists.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config);
            String simDialogRemote = mFirebaseRemoteConfig.getString("sim_exchange_dialog");

            // The literal text "null" means the layout's own title is kept.
            if(!simDialogRemote.equals("null")) {
                if(dialogTitle != null ){
                    dialogTitle.setText(simDialogRemote);
                }
            }

        } catch (Exception ignored) {
        }

    }

    @Override
    public void initializeUiFields() {
        // Sets update to true here, overriding whatever the Builder passed.
        update=true;
        mView = View.inflate(getActivity(), R.layout.sim_form__dialog_message, null);
        dialogTitle = (TextView) mView.findViewById(R.id.rating_dialog_message_title);
        currentAdress = mView.findViewById(R.id.current_form);

        // This test must match the one in configureButtons so that the buttons drive the same form
        // whose fields are bound below: the edit form when an address exists, the empty form
        // otherwise.
        if(accountNotification != null && accountNotification.getAccountNotificationAddress() != null) {
            futureAdress = mView.findViewById(R.id.future_form);
        } else {
            futureAdress = mView.findViewById(R.id.future_form_no_data);
        }

        cityTitle = futureAdress.findViewById(R.id.city_title);
        adressTitle = futureAdress.findViewById(R.id.adress_title);
        nameTitle = futureAdress.findViewById(R.id.name_title);
        zipTitle = futureAdress.findViewById(R.id.zip_title);
        companyTitle = futureAdress.findViewById(R.id.company_title);

        // Formats the postal code as NN-NNN and strips non-digit characters
        zipTitle.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            // Changing the Editable here alters the field's text
                                            // in place.
                                            @Override
                                            public void afterTextChanged(Editable editable) {
                                                // Once two characters are typed and no hyphen is
                                                // present, one is added. "12" becomes "12-", and
                                                // cutting the text back to "12" adds the hyphen
                                                // again.
                                                if(editable.length() == 2 && !zipTitle.getText().toString().contains("-")) {
                                                    editable.append('-');
                                                }

                                                // Removes every non-digit except the character at
                                                // index 2. Stepping i back after a delete rechecks
                                                // the character that moved into that slot. Pasting
                                                // "1x2-345": 'x' at index 1 is removed, giving
                                                // "12-345", and the loop revisits index 1; the '-'
                                                // now at index 2 is kept.
                                                for(int i = 0 ; i< editable.length(); i++) {
                                                    if(i == 2 || Character.isDigit(editable.charAt(i))) {
                                                        continue;
                                                    } else {
                                                        editable.delete(i, i + 1);
                                                        i--;
                                                    }
                                                }
                                            }
                                        }
        );

        currentCityTitle = currentAdress.findViewById(R.id.city_adress);
        currentAdressTitle = currentAdress.findViewById(R.id.adress_adress);
        currentNameTitle = currentAdress.findViewById(R.id.name_adress);

        if (lightBlueStyle) {
            int color = getResources().getColor(R.color.light_blue);
            dialogTitle.setTextColor(color);
        }

        // A separate title view holding close, share and mainTitle; it becomes the dialog's custom
        // title in onCreateDialog.
        tView = View.inflate(getActivity(), R.layout.sim_form__dialog_title, null);
        close = (Button) tView.findViewById(R.id.buttonClose);
        share = (Button) tView.findViewById(R.id.buttonShare);
        mainTitle = tView.findViewById(R.id.dialog_title);
        rateMe = (Button) mView.findViewById(R.id.buttonRateMe);
        noThanks = (Button) mView.findViewById(R.id.buttonThanks);
        noThanks1 = (TextView) mView.findViewById(R.id.buttonTxxx);

        mView.setBackgroundColor(bodyBackgroundColor);
        tView.setBackgroundColor(headerBackgroundColor);

        View iconContainer = mView.findViewById(R.id.app_icon_dialog_rating);

        // The icon view is hidden in both branches. A non-zero resource id is still loaded into it
        // first.
        if (appIconResId == 0) {
            iconContainer.setVisibility(View.GONE);
        } else {
            ((ImageView) iconContainer).setImageResource(appIconResId);
            iconContainer.setVisibility(View.GONE);
        }

        final TextView message = (TextView) mView.findViewById(R.id.rating_dialog_message);
        message.setTextColor(bodyTextColor);

        // The link text is underlined across its whole length so that it reads as a link.
        SpannableString string2 = new SpannableString(getString(R.string.link));
        string2.setSpan(new UnderlineSpan(), 0, string2.length(), 0);
        noThanks1.setText(string2);
        rateMe.setTextColor(rateButtonTextColor);
        noThanks.setTextColor(rateButtonTextColor);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Injection runs first so injected members are set before any handler can use them. Views
        // must be bound before getRemoteConfig and configureButtons touch them.
        App.getInstance().getAppComponent().inject(this);
        initializeUiFields();
        getRemoteConfig();
        Timber.d("All components were initialized successfully");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        configureButtons();

        // If attaching the close listener throws, the error is logged and dismiss() is called.
        try {
            close.setOnClickListener((view) -> {
                dismissAndOptOut(view);
            });
        } catch (final Exception ex) {
            Timber.e(ex, "Error while closing the dialog");
            dismiss();
        }

        builder.setView(mView);
        builder.setCustomTitle(tView);
        // Together with setCanceledOnTouchOutside(false), this keeps the dialog open on back
        // presses and outside taps, so it closes only through its buttons.
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows a one-button error popup when the fragment still has an activity; otherwise nothing is
     * shown.
     */
    public void showErrorDialog() {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_Alert);
            builder.setTitle("");
            builder.setMessage("Nie udało się wysłać formularza. Spróbuj ponownie.");
            builder.setPositiveButton(android.R.string.yes, new DialogDismissListener(1));
            builder.show();
        }
    }

    /**
     * A null message shows nothing. requireContext() throws if the fragment is detached, unlike
     * the getActivity() checks in the other popups.
     */
    public void showQuestionDialog(final String message) {
        if (message != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
            builder.setTitle("");
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.yes, this::notifyNoSim);
            builder.setNegativeButton(android.R.string.no, new DialogDismissListener(0));
            builder.show();
        }
    }

    /**
     * Its OK button runs closeSuccessDialog, which closes both this popup and the address dialog.
     */
    public void showSuccessDialog(final String message) {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog_Alert);
            builder.setTitle("");
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.yes, this::closeSuccessDialog);
            builder.show();
        }
    }

    /**
     * Holds defaults for every constructor argument. Setters return the Builder so calls can be
     * chained before build().
     */
    public static class Builder {

        /**
         * Marker value telling build() that no divider color was chosen.
         */
        public static final int LINE_DIVIDER_COLOR_UNSET = -1;
        public final String appPackageName;
        public final String appName;
        public final boolean update;
        public int headerBackgroundColor = Color.BLACK;
        public int headerTextColor = Color.WHITE;
        public int bodyBackgroundColor = Color.DKGRAY;
        public int bodyTextColor = Color.WHITE;
        public boolean feedbackByEmailEnabled = false;
        public String feedbackEmail = null;
        public boolean showShareButton = true;
        public int appIconResId = 0;
        public int lineDividerColor = LINE_DIVIDER_COLOR_UNSET;
        public int rateButtonBackgroundColor = Color.BLACK;
        public int rateButtonTextColor = Color.BLUE;
        public int rateButtonPressedBackgroundColor = Color.GRAY;
        public int defaultStarsSelected = 5;
        public int iconCloseColor = Color.WHITE;
        public int iconShareColor = Color.WHITE;
        public boolean showOKButtonByDefault = true;
        public OnRatingListener onRatingListener = new DefaultOnRatingListener();
        public boolean lightBlueStyle = false;
        public AccountNotification accountNotification;
        public String notificationCode;


        public Builder(final String appPackageName, final String appName, final boolean update) {
            this.update = update;
            this.appPackageName = appPackageName;
            this.appName = appName;
        }

        /**
         * When no divider color is set, it takes the header background color. For example, the
         * black default header gives a black divider.
         */
        public SendSimDialog build() {
            if (lineDividerColor == LINE_DIVIDER_COLOR_UNSET)
                lineDividerColor = headerBackgroundColor;
            SendSimDialog dialog = new SendSimDialog(appPackageName, appName, update, headerBackgroundColor, headerTextColor, bodyBackgroundColor, bodyTextColor, feedbackByEmailEnabled, feedbackEmail, showShareButton, appIconResId, lineDividerColor, rateButtonBackgroundColor, rateButtonTextColor, rateButtonPressedBackgroundColor, defaultStarsSelected, iconCloseColor, iconShareColor, showOKButtonByDefault
                    , onRatingListener, lightBlueStyle, notificationCode, accountNotification);
            return dialog;
        }

        public SendSimDialog.Builder enableFeedbackByEmail(String feedbackEmail) {
            this.feedbackByEmailEnabled = true;
            this.feedbackEmail = feedbackEmail;
            return this;
        }


        public SendSimDialog.Builder setAccountNotification(AccountNotification accountNotification) {
            this.accountNotification = accountNotification;
            return this;
        }

        public SendSimDialog.Builder setBodyBackgroundColor(int bodyBackgroundColor) {
            this.bodyBackgroundColor = bodyBackgroundColor;
            return this;
        }

        public SendSimDialog.Builder setBodyTextColor(int bodyTextColor) {
            this.bodyTextColor = bodyTextColor;
            return this;
        }

        public SendSimDialog.Builder setHeaderBackgroundColor(int headerBackgroundColor) {
            this.headerBackgroundColor = headerBackgroundColor;
            return this;
        }

        public SendSimDialog.Builder setIconCloseColorFilter(int iconCloseColor) {
            this.iconCloseColor = iconCloseColor;
            return this;
        }

        public SendSimDialog.Builder setIconShareColorFilter(int iconShareColor) {
            this.iconShareColor = iconShareColor;
            return this;
        }

        public SendSimDialog.Builder setNotificationCode(String notificationCode) {
            this.notificationCode = notificationCode;
            return this;
        }

        public SendSimDialog.Builder setRateButtonBackgroundColor(int rateButtonBackgroundColor) {
            this.rateButtonBackgroundColor = rateButtonBackgroundColor;
            return this;
        }

        public SendSimDialog.Builder setRateButtonPressedBackgroundColor(int rateButtonPressedBackgroundColor) {
            this.rateButtonPressedBackgroundColor = rateButtonPressedBackgroundColor;
            return this;
        }

        public SendSimDialog.Builder setRateButtonTextColor(int rateButtonTextColor) {
            this.rateButtonTextColor = rateButtonTextColor;
            return this;
        }

        public SendSimDialog.Builder showAppIcon(int appIconResId) {
            this.appIconResId = appIconResId;
            return this;
        }


    }

    /**
     * Switches the same dialog to the edit form in place: it hides the stored address, rateMe and
     * the body title, and turns noThanks into a full-width button that submits the edited address.
     */
    private void showFutureAddressForm(View view) {
        rateMe.setVisibility(View.GONE);
        dialogTitle.setVisibility(View.GONE);
        mainTitle.setText("Adres do wysyłki");
        mainTitle.setTextColor(Color.DKGRAY);
        currentAdress.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) noThanks.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        noThanks.setLayoutParams(params);
        noThanks.setText("Zmień adres");
        // Replaces the confirm-current-address listener, so after this point noThanks sends the
        // form contents instead.
        noThanks.setOnClickListener((view1) -> {
            submitEditedAddress(view);
        });
        futureAdress.setVisibility(View.VISIBLE);

    }

    /**
     * Nothing is sent when validation fails; the error stays on the first bad field. On success
     * the edited address is sent with the "EDITED" value.
     */
    private void submitEditedAddress(View view) {
        if (validateFields()) {
            AccountNotificationAddress accountNotificationAddress = createAccountAddress();
            // subscribeOn moves the request to an IO thread wherever it sits in the chain, and
            // observeOn delivers results on the main thread, so the handlers can touch views.
            endpointService.setAccountNotification("EDITED", accountNotificationAddress).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    subscribe(this::onConfirmationResponse, this::onSendAddressError);
        }
    }

    /**
     * Used by the empty-form flow. It sends the same "EDITED" request as submitEditedAddress and
     * differs only in its success handler, onNotificationSet, which also logs the status.
     */
    private void submitEditedAddressSilently(View view) {
        if (validateFields()) {
            AccountNotificationAddress accountNotificationAddress = createAccountAddress();
            endpointService.setAccountNotification("EDITED", accountNotificationAddress).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    subscribe(this::onNotificationSet, this::onSendAddressError);
        }
    }

    /**
     * A "SUCCESS" status shows the thank-you popup and then closes the address dialog. Any other
     * status leaves the dialog open behind an error popup so the user can try again.
     */
    private void onAddressUpdateResponse(StatusResponse statusResponse) {
        if (statusResponse.getStatus().equals("SUCCESS")) {
            showSuccessDialog(getString(R.string.thanks_for_sim_update));
            dismiss();
        } else {
            showErrorDialog();
        }
    }

    /**
     * Network or parsing failures while sending an edited address end in the same error popup as a
     * non-success status.
     */
    private void onSendAddressError(Throwable throwable) {
        showErrorDialog();
    }

    private void onSubmitError(Throwable throwable) {
        showErrorDialog();
    }

    /**
     * Wired only when a stored address exists, so accountNotification and its address are non-null
     * here. It sends the unchanged address with the "TRUE" value.
     */
    private void confirmCurrentAddress(View view) {
        if (getActivity() != null) {

            AccountNotificationAddress accountNotificationAddress = accountNotification.getAccountNotificationAddress();

            endpointService.setAccountNotification("TRUE", accountNotificationAddress).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    subscribe(this::onAddressUpdateResponse, this::onSubmitError);
        }
    }

    /**
     * Results that arrive after the fragment has lost its activity are dropped without any popup.
     */
    private void onNotificationSet(StatusResponse response) {
        Timber.d("set acc notif%s", response.getStatus());
        if (getActivity() != null) {
            if (response.getStatus().equals("SUCCESS")) {
                showSuccessDialog(getString(R.string.thank_you_for_confirmation));
            } else {
                showErrorDialog();
            }

        }
    }

    /**
     * Sends "FALSE" with no address. The question popup stays open until the response arrives, so
     * onDeclineResponse can close it.
     */
    private void notifyNoSim(DialogInterface dialog, int id) {
        endpointService.setAccountNotification("FALSE").
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe((statusResponse) -> {
                    onDeclineResponse(dialog, statusResponse);
                }, this::onQuestionError);
    }

    private void onQuestionError(Throwable throwable) {
        showErrorDialog();
    }

    /**
     * Only a "SUCCESS" status closes both the question popup and the address dialog. Otherwise an
     * error popup appears and both stay open.
     */
    private void onDeclineResponse(DialogInterface dialog, StatusResponse statusResponse) {
        if (!statusResponse.getStatus().equals("SUCCESS")) {
            showErrorDialog();
        } else {
            dialog.dismiss();
            dismiss();
        }
    }

    /**
     * On success, only the thank-you popup is shown here. The address dialog closes when its OK
     * button runs closeSuccessDialog.
     */
    private void onConfirmationResponse(StatusResponse statusResponse) {
        if (getActivity() != null) {
            if (statusResponse.getStatus().equals("SUCCESS")) {
                showSuccessDialog(getString(R.string.thank_you_for_confirmation));
            } else {
                showErrorDialog();
            }
        }
    }

    /**
     * Reached only through the close button. It is the one exit that calls the RateMeDialogTimer
     * clear and opt-out methods; the send and decline paths do not.
     */
    private void dismissAndOptOut(View view) {
        dismiss();
        RateMeDialogTimer.clearSharedPreferences(getActivity());
        RateMeDialogTimer.setOptOut(getActivity(), true);
    }

    /**
     * Closes the popup whose button was pressed, then the address dialog behind it.
     */
    private void closeSuccessDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        dismiss();
    }
}
