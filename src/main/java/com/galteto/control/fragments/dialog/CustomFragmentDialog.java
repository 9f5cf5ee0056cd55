/*
 * Shows a consent form as a dialog fragment: it builds one checkbox per item from either a
 * Permission list or a ConsentLocal list, checks that mandatory items are ticked, and posts the
 * resulting ConsentLocal records through the injected EndpointService. A Builder feeds the
 * constructor; onCreate restores the lists from the Bundle and creates the shared checkBoxes and
 * consentsListSave lists; onCreateDialog injects dependencies, inflates views through
 * initializeUiFields or initializeUiFieldsCon (both call addChecboxes), then configureButtons
 * turns one button into the save action. Checkboxes are matched back to their source items only by
 * comparing rendered description text, so the two must stay in step.
 */
package com.galteto.control.fragments.dialog;

import javax.inject.Inject;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;

import app.text.TextHelpers;
import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.models.AccountNotification;
import com.galteto.control.models.ConsentLocal;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellato.personaldata.api.Permission;
import com.tellato.personaldata.api.PermissionType;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CustomFragmentDialog extends DialogFragment {

    public static final String TAG = "CustomFragmentDialog";

    /**
     * These three strings form the lookup in onStart: a view id named "titleDivider" of type "id"
     * in the platform "android" package, which is recoloured with lineDividerColor when the dialog
     * contains it.
     */
    public static final String DEFAULT_PACKAGE = "android";
    public static final String DEFAULT_TYPE_RESOURCE = "id";

    public static final String RESOURCE_NAME = "titleDivider";

    public String notificationCode;
    /**
     * Body view inflated by initializeUiFields or initializeUiFieldsCon and handed to the
     * AlertDialog builder as its content view; every body widget below is looked up inside it.
     */
    public View mView;

    /**
     * Header view inflated from sim_form__dialog_title and set as the dialog's custom title;
     * close, share and mainTitle are looked up inside it.
     */
    public View tView;
    /**
     * The four buttons are found by the initializers; configureButtons then hides rateMe and close
     * and turns noThanks into the save button, so they must be assigned before it runs.
     */
    public Button rateMe;
    public Button share;
    public Button noThanks;
    public Button close;
    public LayerDrawable stars;
    public TextView noThanks1;
    public TextView mainTitle;
    /**
     * When non-null this list selects the Permission path everywhere: checkbox creation, sending,
     * validation on save and the back-key handler in onResume. When null, consentsList is used
     * instead.
     */
    public List<Permission> permissionsList;
    public LinearLayout confirmationChecboxesLayout;
    public TextView dialogMessage;
    public TextView clickableTextShowHide;
    public TextView textToShowAndHide;
    /**
     * Source items for the consent path; addChecboxes and changeAndSendPermissions expect it to be
     * non-null whenever permissionsList is null.
     */
    public List<ConsentLocal> consentsList;
    /**
     * Collects the records built by changeAndSendPermissions before they are sent; it is created
     * in onCreate and is not written to the saved state.
     */
    public List<ConsentLocal> consentsListSave;
    public AppCompatCheckBox termsCheckboxAll;
    /**
     * Holds the checkboxes in the order addChecboxes added them to the layout. It is created in
     * onCreate, so onCreate must run before any initializer, and it is not cleared between
     * initializer calls.
     */
    public List<AppCompatCheckBox> checkBoxes;
    /**
     * Kept as a field rather than a local so the show-less span can read it at click time; each
     * initializer assigns it twice, and only the second value is ever attached by makeLinks.
     */
    public ClickableSpan normalLinkClickSpan;
    public TextView dialogTitle;
    public AccountNotification accountNotification;
    /**
     * Both injected fields stay null until onCreateDialog runs the app component's inject;
     * onRodoSuccess and changeAndSendPermissions depend on them.
     */
    @Inject
    protected SharedPreferences sharedPreferences;
    @Inject
    EndpointService endpointService;
    public String appPackageName;
    public String appName;
    /**
     * Appearance values copied from the Builder and round-tripped through the Bundle. Of these,
     * the view setup reads bodyBackgroundColor, headerBackgroundColor, bodyTextColor,
     * rateButtonTextColor, appIconResId and lightBlueStyle, and onStart reads lineDividerColor.
     */
    public int headerBackgroundColor;
    public int headerTextColor;
    public int bodyBackgroundColor;
    public int bodyTextColor;
    public boolean update;
    public boolean showShareButton;
    public String feedbackEmail;
    public int appIconResId;
    public int lineDividerColor;
    public int rateButtonBackgroundColor;
    public int rateButtonTextColor;
    public int rateButtonPressedBackgroundColor;
    public int defaultStarsSelected;
    public int iconCloseColor;
    public int iconShareColor;
    public OnRatingListener onRatingListener;
    public boolean feedbackByEmailEnabled;
    public boolean showOKButtonByDefault;
    public boolean lightBlueStyle;
    /**
     * Second reference to the same list as permissionsList, read only by validateRodo; the
     * constructor and onCreate both reassign it together with permissionsList so the two stay the
     * same object.
     */
    private List<Permission> permissions;

    /**
     * Public no-argument constructor the fragment framework uses when it recreates the dialog; in
     * that case every field comes back through savedInstanceState in onCreate instead.
     */
    public CustomFragmentDialog() {
    }

    /**
     * Called only by Builder.build with every option. The lint suppression is needed because
     * fragments are normally recreated through the empty constructor, and values passed here
     * survive recreation only if onSaveInstanceState writes them. The lists are stored as given,
     * without copying.
     */
    @SuppressLint("ValidFragment")
    public CustomFragmentDialog(String appPackageName, String appName, boolean update, int headerBackgroundColor, int headerTextColor, int bodyBackgroundColor, int bodyTextColor,
                                boolean feedbackByEmailEnabled, String feedbackEmail, boolean showShareButton, int appIconResId, int lineDividerColor,
                                int rateButtonBackgroundColor, int rateButtonTextColor, int rateButtonPressedBackgroundColor, int defaultStarsSelected,
                                int iconCloseColor, int iconShareColor, boolean showOKButtonByDefault, OnRatingListener onRatingListener, boolean lightBlueStyle,
                                String notificationCode, AccountNotification accountNotification, List<Permission> permissionsList, List<ConsentLocal> consentsList) {
        this.appPackageName = appPackageName;
        this.appName = appName;
        this.update = update;
        this.headerBackgroundColor = headerBackgroundColor;
        this.headerTextColor = headerTextColor;
        this.bodyBackgroundColor = bodyBackgroundColor;
        this.bodyTextColor = bodyTextColor;
        this.feedbackByEmailEnabled = feedbackByEmailEnabled;
        this.feedbackEmail = feedbackEmail;
        this.showShareButton = showShareButton;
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
        this.accountNotification = accountNotification;
        this.notificationCode = notificationCode;
        this.permissionsList = permissionsList;
        this.consentsList = consentsList;
        this.permissions = permissionsList;
    }

    /**
     * Uses legacy HTML mode. Descriptions are rendered through this for display and also for
     * matching, so a checkbox's text equals fromHtml(description).toString() of the item it came
     * from, which is what the matching loops compare.
     */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Static wrapper that lets the anonymous checkbox listener in showDialog run the private
     * validateRodo on a given instance; the boolean result is dropped.
     */
    public static void validateDialog(CustomFragmentDialog customFragmentDialog) {
        customFragmentDialog.validateRodo();
    }

    /**
     * Builds an alternative AlertDialog from rodo_content_label with an expandable administrator
     * text and listeners on the existing checkBoxes. It requires checkBoxes and textToShowAndHide
     * to be set up, and it returns null when there is no host activity or no checkboxes.
     */
    private Dialog showDialog() {
        final Context context = getActivity();
        Timber.d("show dialog, checkboxes size: %s", checkBoxes.size());
        if (context != null) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Alert);

            LayoutInflater inflater = LayoutInflater.from(context);

            final View view = inflater.inflate(R.layout.rodo_content_label, null);
            ImageView imageView = ((ImageView) view.findViewById(R.id.image_rodo));
            final LinearLayout layout = view.findViewById(R.id.main_view);
            final TextView administratorText = view.findViewById(R.id.text);
            final TextView expandAdmin = view.findViewById(R.id.text_rozwin);

            // Captured once, before any click, so that the collapse branch of the toggle can
            // restore the text shown at creation time.
            final String beforeChangeText = textToShowAndHide.getText().toString();
            expandAdmin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The direction of the toggle is chosen by comparing the label against the
                    // show_more_link string: if it currently reads show-more, the full text is
                    // shown and the label flips to show-less, and the reverse on the next click.
                    if (expandAdmin.getText().equals(context.getString(R.string.show_more_link))) {
                        administratorText.setText(textToShowAndHide.getText());
                        expandAdmin.setText(context.getString(R.string.show_less_link));
                    } else {
                        administratorText.setText(beforeChangeText);
                        expandAdmin.setText(context.getString(R.string.show_more_link));
                    }
                }
            });


            Timber.d("show fdd %s", textToShowAndHide.getText());
            administratorText.setText(textToShowAndHide.getText());


            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            // With an empty checkbox list nothing is built and control falls through to return
            // null.
            if (checkBoxes.size() > 0) {
                linearLayout.setPadding(0, 20, 0, 0);
                layout.addView(linearLayout);


                builder.setView(view);
                // The positive button is given no listener, so a click only runs the AlertDialog's
                // default dismiss behaviour.
                builder.setPositiveButton(R.string.next, null);

                // Back press and outside taps cannot close this dialog; only the button can.
                builder.setCancelable(false);


                final AlertDialog alertDialog = builder.create();


                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });

                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                // The first checkbox is treated specially: ticking it colours the positive button
                // primary and its own tint green, and unticking greys the button and runs
                // validateRodo, which marks the first unticked mandatory box.
                checkBoxes.get(0).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setTextColor(ContextCompat.getColor(context, R.color.primary));
                            checkBoxes.get(0)
                                    .setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.green_highlight)));
                        } else {
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
                            validateDialog(CustomFragmentDialog.this);
                        }
                    }
                });

                // Starts at index 1 so the special listener on the first box is left alone; the
                // remaining boxes only switch their tint between green when ticked and grey when
                // unticked.
                for (int q = 1; q < checkBoxes.size(); q++) {
                    // The anonymous listener needs an effectively final copy of the loop index.
                    final int finalQ = q;
                    checkBoxes.get(q).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                checkBoxes.get(finalQ)
                                        .setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.green_highlight)));
                            } else {
                                checkBoxes.get(finalQ)
                                        .setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.grey)));
                            }
                        }
                    });

                }
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {

                    }
                });

                return alertDialog;
            }
        }
        return null;
    }

    /**
     * Compares each checkbox's content description with the rendered description of every
     * permission. The first mandatory match that is unticked turns red, shakes, and makes the
     * method return false. If nothing fails, or if any exception is thrown along the way, the
     * result is true.
     */
    private boolean validateRodo() {
        try {
            // Loaded once before the loops so the same animation object is reused for whichever
            // box fails.
            Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
            for (int i = 0; i < checkBoxes.size(); i++) {
                for (int k = 0; k < permissions.size(); k++) {
                    if (fromHtml(permissions.get(k).getDescription()).toString().equals(checkBoxes.get(i).getContentDescription().toString())) {
                        if (permissions.get(k).getMandatory()) {
                            if (!checkBoxes.get(i).isChecked()) {
                                checkBoxes.get(i)
                                        .setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.text_red_nontrans)));
                                checkBoxes.get(i)
                                        .setTextColor(ContextCompat.getColor(getActivity(), R.color.text_red_nontrans));
                                checkBoxes.get(i).startAnimation(shake);
                                return false;
                            }

                        }
                    }
                }
            }

        } catch (Exception w) {

        }
        return true;
    }

    /**
     * Permission path: creates one checkbox per item whose input flag is true and whose
     * description is non-null, with the HTML-rendered description as its text. Consent path:
     * creates one per item with a description, ticked when confirmed. Each box is appended to both
     * the layout and checkBoxes in the same order.
     */
    public void addChecboxes(LinearLayout confirmationChecboxesLayout) {
        if (permissionsList != null) {
            for (Permission permission : permissionsList) {
                if (permission != null && permission.getInput() != null && permission.getInput())
                    if (permission != null && permission.getDescription() != null) {
                        AppCompatCheckBox appCompatCheckBox = new AppCompatCheckBox(getActivity(), null);
                        appCompatCheckBox.setText(fromHtml(permission.getDescription()));
                        appCompatCheckBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_grey));

                        // Makes links inside the rendered HTML description tappable instead of
                        // only toggling the box.
                        appCompatCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
                        confirmationChecboxesLayout.addView(appCompatCheckBox);
                        Timber.d("link to set chck %s", permission.getDescription());
                        checkBoxes.add(appCompatCheckBox);
                    }
            }
        } else {
            // Reached only when permissionsList is null, so consentsList must be non-null here.
            for (ConsentLocal consentLocal : consentsList) {
                if (consentLocal != null && consentLocal.getDescription() != null) {
                    AppCompatCheckBox appCompatCheckBox = new AppCompatCheckBox(getActivity(), null);

                    appCompatCheckBox.setTextColor(ContextCompat.getColor(getActivity(), R.color.dark_grey));

                    appCompatCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
                    Timber.d("link to set chck %s", consentLocal.getDescription());
                    if (consentLocal.getConfirmed()) {
                        appCompatCheckBox.setChecked(true);
                    }
                    // A mandatory consent gets the same grey for its checked and unchecked states
                    // and is disabled, so the user cannot change it. Its description goes into a
                    // separate TextView beside it in a horizontal row, which means the checkbox
                    // itself carries no text.
                    if (consentLocal.getMandatory()) {
                        ((AppCompatCheckBox) appCompatCheckBox).setSupportButtonTintList(new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_checked}, // unchecked
                                        new int[]{android.R.attr.state_checked}  // checked

                                },
                                new int[]{
                                        ContextCompat.getColor(getActivity(), R.color.grey),
                                        ContextCompat.getColor(getActivity(), R.color.grey)
                                }
                        ));
                        appCompatCheckBox.setEnabled(false);
                        LinearLayout horizontalLayoutMandatory = new LinearLayout(getActivity());
                        horizontalLayoutMandatory.setOrientation(LinearLayout.HORIZONTAL);

                        TextView textViewPermission = new TextView(getActivity());
                        textViewPermission.setMovementMethod(LinkMovementMethod.getInstance());
                        textViewPermission.setText(fromHtml(consentLocal.getDescription()));

                        horizontalLayoutMandatory.addView(appCompatCheckBox);
                        horizontalLayoutMandatory.addView(textViewPermission);
                        confirmationChecboxesLayout.addView(horizontalLayoutMandatory);
                    } else {
                        // A non-mandatory consent carries its own rendered text, which is what
                        // changeAndSendPermissions later compares against.
                        appCompatCheckBox.setText(fromHtml(consentLocal.getDescription()));
                        confirmationChecboxesLayout.addView(appCompatCheckBox);
                    }
                    checkBoxes.add(appCompatCheckBox);
                }
            }
        }
    }

    /**
     * For every checkbox and every source item whose rendered description equals the checkbox
     * text, builds a ConsentLocal with the item's fields, the current time and the box's checked
     * state. For example, three boxes with descriptions A, B and C, of which A and C are ticked,
     * yield three records: true, false, true. If any records exist they are posted; otherwise the
     * dialog closes.
     */
    public void changeAndSendPermissions() {
        // The android.text.format.DateFormat instance is only used to reach format, which writes
        // the current device-local time in the pattern below, with no zone offset.
        DateFormat df = new DateFormat();
        if (permissionsList != null) {
            for (int i = 0; i < checkBoxes.size(); i++) {
                for (int s = 0; s < permissionsList.size(); s++) {
                    if (fromHtml(permissionsList.get(s).getDescription()).toString().equals(checkBoxes.get(i).getText().toString())) {
                        ConsentLocal consentLocal = new ConsentLocal(permissionsList.get(s).getAppId(),
                                permissionsList.get(s).getPermissionId(), permissionsList.get(s).getPermissionType(),
                                permissionsList.get(s).getDescription(), permissionsList.get(s).getAppName(),
                                permissionsList.get(s).getMandatory(),
                                permissionsList.get(s).getLanguage(),
                                df.format("yyyy-MM-dd'T'HH:mm:ss", new Date()).toString(),
                                checkBoxes.get(i).isChecked());
                        // Records accumulate here across calls; this method does not clear
                        // consentsListSave before adding.
                        consentsListSave.add(consentLocal);
                    }
                }
            }
        } else {
            for (int i = 0; i < checkBoxes.size(); i++) {
                for (int s = 0; s < consentsList.size(); s++) {
                    if (fromHtml(consentsList.get(s).getDescription()).toString().equals(checkBoxes.get(i).getText().toString())) {
                        ConsentLocal consentLocal = new ConsentLocal(consentsList.get(s).getAppId(),
                                consentsList.get(s).getPermissionId(), consentsList.get(s).getPermissionType(),
                                consentsList.get(s).getDescription(), consentsList.get(s).getAppName(),
                                consentsList.get(s).getMandatory(),
                                consentsList.get(s).getLanguage(),
                                df.format("yyyy-MM-dd'T'HH:mm:ss", new Date()).toString(),
                                checkBoxes.get(i).isChecked());
                        consentsListSave.add(consentLocal);
                    }
                }
            }
        }
        if (consentsListSave.size() > 0) {
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so the handlers can touch views. RxJava's subscribe takes the success handler first
            // and the error handler second, and the two are told apart by the flags 1 and 0.
            endpointService.rodoSaveConsent(consentsListSave)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new RodoSaveCallback(this, 1), new RodoSaveCallback(this, 0));
        } else {
            // No checkbox matched any item, so there is nothing to send and the dialog simply
            // closes.
            dismiss();
        }
    }

    /**
     * Must run after an initializer has assigned rateMe, noThanks and close. It hides rateMe and
     * close and widens noThanks to full width as the save button. On the Permission path a click
     * saves only when validateFields passes; on the consent path it saves without validation.
     */
    public void configureButtons() {
        rateMe.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = noThanks.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        noThanks.setLayoutParams(params);
        noThanks.setText(R.string.save_rodo);
        noThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permissionsList != null) {
                    if (validateFields()) {
                        changeAndSendPermissions();
                        // The permission-check results are not used to choose a branch, so
                        // navigation follows either way.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION);
                        }
                        ((HomeActivity) getActivity()).selectHomeMapFragment(9);
                    }
                } else {
                    changeAndSendPermissions();
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                    ((HomeActivity) getActivity()).selectHomeMapFragment(9);
                }


            }
        });
        close.setVisibility(View.GONE);

    }

    /**
     * Permission-path setup: inflates the body and header, fills the intro and short-terms texts
     * from non-input items, adds the checkboxes, wires the show-more and show-less spans, and
     * applies colours. It assigns the button fields that configureButtons needs and must therefore
     * run before it.
     */
    public void initializeUiFields() {
        // Forces update to true whatever the Builder supplied.
        update = true;
        mView = View.inflate(getActivity(), R.layout.rodo_form__dialog_message, null);
        confirmationChecboxesLayout = mView.findViewById(R.id.confirmLayout);

        termsCheckboxAll = mView.findViewById(R.id.terms_checkbox_all);

        textToShowAndHide = mView.findViewById(R.id.text);
        clickableTextShowHide = mView.findViewById(R.id.text_link_show);
        dialogMessage = mView.findViewById(R.id.rating_dialog_message_title);
        // Reset before the listener is attached, so this call does not tick every box.
        termsCheckboxAll.setChecked(false);
        // Each non-input desc_intro_rodo item overwrites the message, so the last one in list
        // order wins.
        for (Permission permission : permissionsList) {
            if (permission != null && permission.getInput() != null && permission.getPermissionType() != null) {
                if (!permission.getInput() && permission.getPermissionType()
                        .equals(PermissionType.desc_intro_rodo.toString())) {
                    dialogMessage.setText(fromHtml(permission.getDescription()));
                }
            }
        }

        for (Permission permission : permissionsList) {
            if (permission != null && permission.getInput() != null && permission.getPermissionType() != null
                    && !permission.getInput() && permission.getPermissionType()
                    .equals(PermissionType.desc_short_terms.toString())) {
                // Set as plain description text; makeLinks below looks for the show_more_link
                // label inside this text.
                textToShowAndHide.setText(permission.getDescription());
            }
        }

        dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // Only ticking fans out to all boxes; unticking the master box leaves the individual boxes
        // as they are.
        termsCheckboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        checkBoxes.get(i).setChecked(isChecked);
                    }
                }
            }
        });

        addChecboxes(confirmationChecboxesLayout);

        normalLinkClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                textToShowAndHide.setText(
                        Html.fromHtml(getString(R.string.long_dsc_terms))
                );
                for (Permission permission : permissionsList) {
                    if (!permission.getInput() && permission.getPermissionType()
                            .equals(PermissionType.desc_long_terms.toString())) {
                        textToShowAndHide.setText(Html.fromHtml(permission.getDescription()));
                    }
                }
            }
        };

        // Show-less span: restores the short-terms text and reattaches the show-more span. It
        // reads the normalLinkClickSpan field when clicked, so it picks up the span assigned
        // further down.
        ClickableSpan noUnderLineClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                for (Permission permission : permissionsList) {
                    if (permission != null && permission.getInput() != null && permission.getPermissionType() != null) {
                        if (!permission.getInput() && permission.getPermissionType()
                                .equals(PermissionType.desc_short_terms.toString())) {
                            textToShowAndHide.setText(Html.fromHtml(permission.getDescription()));
                        }
                    }
                }
                makeLinks(textToShowAndHide, new String[]{getString(R.string.show_more_link)},
                        new ClickableSpan[]{normalLinkClickSpan});
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link look: no underline, and the accent colour.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.mdtp_accent_color));
            }
        };

        // Show-more span: replaces the text with the long-terms description and attaches the
        // show-less span, so the two spans flip the text back and forth on each click.
        normalLinkClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                for (Permission permission : permissionsList) {
                    if (permission != null && permission.getInput() != null && permission.getPermissionType() != null) {
                        if (!permission.getInput() && permission.getPermissionType()
                                .equals(PermissionType.desc_long_terms.toString())) {
                            textToShowAndHide.setText(Html.fromHtml(permission.getDescription()));
                        }
                    }
                }

                makeLinks(textToShowAndHide, new String[]{getString(R.string.show_less_link)},
                        new ClickableSpan[]{noUnderLineClickSpan});
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.mdtp_accent_color));
            }
        };
        // Attaches the initial show-more link; if the label is not found in the short-terms text,
        // no span is added.
        makeLinks(textToShowAndHide, new String[]{getString(R.string.show_more_link)},
                new ClickableSpan[]{normalLinkClickSpan});

        if (lightBlueStyle) {
            int color = getResources().getColor(R.color.light_blue);
            dialogTitle.setTextColor(color);
        }

        // The header is inflated separately from the body and later becomes the dialog's custom
        // title.
        tView = View.inflate(getActivity(), R.layout.sim_form__dialog_title, null);
        close = tView.findViewById(R.id.buttonClose);
        share = tView.findViewById(R.id.buttonShare);
        mainTitle = tView.findViewById(R.id.dialog_title);

        rateMe = mView.findViewById(R.id.buttonRateMe);
        noThanks = mView.findViewById(R.id.buttonThanks);
        noThanks1 = mView.findViewById(R.id.buttonTxxx);
        mView.setBackgroundColor(this.bodyBackgroundColor);
        tView.setBackgroundColor(this.headerBackgroundColor);
        View appIconView = mView.findViewById(R.id.app_icon_dialog_rating);

        // With an id of 0 the image is skipped; with any other id the image is set, but the view
        // stays hidden in both cases.
        if (this.appIconResId == 0) {
            appIconView.setVisibility(View.GONE);
        } else {
            ((ImageView) appIconView).setImageResource(this.appIconResId);
            appIconView.setVisibility(View.GONE);
        }

        ((TextView) mView.findViewById(R.id.rating_dialog_message)).setTextColor(this.bodyTextColor);

        // Both buttons share rateButtonTextColor; only noThanks remains visible after
        // configureButtons.
        rateMe.setTextColor(this.rateButtonTextColor);
        noThanks.setTextColor(this.rateButtonTextColor);

    }

    /**
     * Consent-path counterpart of initializeUiFields, driven by consentsList with no input-flag
     * filter, and setting the change_permissions title when no permission list exists. If both
     * lists are set, onCreateDialog runs both initializers; this one replaces the views and
     * buttons, while checkBoxes keeps the boxes from both runs.
     */
    public void initializeUiFieldsCon() {
        update = true;
        mView = View.inflate(getActivity(), R.layout.rodo_form__dialog_message, null);
        confirmationChecboxesLayout = mView.findViewById(R.id.confirmLayout);

        termsCheckboxAll = mView.findViewById(R.id.terms_checkbox_all);

        textToShowAndHide = mView.findViewById(R.id.text);
        clickableTextShowHide = mView.findViewById(R.id.text_link_show);
        dialogMessage = mView.findViewById(R.id.rating_dialog_message_title);
        termsCheckboxAll.setChecked(false);
        for (ConsentLocal consentLocal : consentsList) {
            if (consentLocal != null && consentLocal.getPermissionType() != null) {
                if (consentLocal.getPermissionType().equals(PermissionType.desc_intro_rodo.toString())) {
                    dialogMessage.setText(fromHtml(consentLocal.getDescription()));
                }
            }
        }

        for (ConsentLocal consentLocal : consentsList) {
            // This loop has no null checks, so every consent must be non-null and have a
            // permission type.
            if (consentLocal.getPermissionType().equals(PermissionType.desc_short_terms.toString())) {
                textToShowAndHide.setText(consentLocal.getDescription());
            }
        }

        dialogMessage.setMovementMethod(LinkMovementMethod.getInstance());

        termsCheckboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < checkBoxes.size(); i++) {
                        checkBoxes.get(i).setChecked(isChecked);
                    }
                }
            }
        });

        addChecboxes(confirmationChecboxesLayout);

        normalLinkClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                textToShowAndHide.setText(
                        Html.fromHtml(getString(R.string.long_dsc_terms))
                );
                for (ConsentLocal consentLocal : consentsList) {
                    if (consentLocal.getPermissionType().equals(PermissionType.desc_long_terms.toString())) {
                        textToShowAndHide.setText(Html.fromHtml(consentLocal.getDescription()));
                    }
                }
            }
        };

        ClickableSpan noUnderLineClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                for (ConsentLocal consentLocal : consentsList) {
                    if (consentLocal != null && consentLocal.getPermissionType() != null) {
                        if (consentLocal.getPermissionType().equals(PermissionType.desc_short_terms.toString())) {
                            textToShowAndHide.setText(Html.fromHtml(consentLocal.getDescription()));
                        }
                    }
                }
                makeLinks(textToShowAndHide, new String[]{getString(R.string.show_more_link)},
                        new ClickableSpan[]{normalLinkClickSpan});
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.mdtp_accent_color));
            }
        };

        normalLinkClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                for (ConsentLocal consentLocal : consentsList) {
                    if (consentLocal != null && consentLocal.getPermissionType() != null) {
                        if (consentLocal.getPermissionType().equals(PermissionType.desc_long_terms.toString())) {
                            textToShowAndHide.setText(Html.fromHtml(consentLocal.getDescription()));
                        }
                    }
                }
                makeLinks(textToShowAndHide, new String[]{getString(R.string.show_less_link)},
                        new ClickableSpan[]{noUnderLineClickSpan});
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.mdtp_accent_color));
            }
        };
        makeLinks(textToShowAndHide, new String[]{getString(R.string.show_more_link)},
                new ClickableSpan[]{normalLinkClickSpan});

        if (lightBlueStyle) {
            int color = getResources().getColor(R.color.light_blue);
            dialogTitle.setTextColor(color);
        }

        tView = View.inflate(getActivity(), R.layout.sim_form__dialog_title, null);
        close = tView.findViewById(R.id.buttonClose);
        share = tView.findViewById(R.id.buttonShare);
        mainTitle = tView.findViewById(R.id.dialog_title);
        // Only the consent-only case changes the title text; otherwise the layout's own title
        // stays.
        if (permissionsList == null) {
            mainTitle.setText(R.string.change_permissions);
        }
        rateMe = mView.findViewById(R.id.buttonRateMe);
        noThanks = mView.findViewById(R.id.buttonThanks);
        noThanks1 = mView.findViewById(R.id.buttonTxxx);
        mView.setBackgroundColor(this.bodyBackgroundColor);
        tView.setBackgroundColor(this.headerBackgroundColor);
        View appIconView = mView.findViewById(R.id.app_icon_dialog_rating);

        if (this.appIconResId == 0) {
            appIconView.setVisibility(View.GONE);
        } else {
            ((ImageView) appIconView).setImageResource(this.appIconResId);
            appIconView.setVisibility(View.GONE);
        }

        ((TextView) mView.findViewById(R.id.rating_dialog_message)).setTextColor(this.bodyTextColor);

        rateMe.setTextColor(this.rateButtonTextColor);
        noThanks.setTextColor(this.rateButtonTextColor);

    }

    /**
     * Wraps the TextView's current text in a SpannableString and, for each label, attaches the
     * matching span over the label's first occurrence. For example, a label found at index 120
     * with length 9 gets a span over 120 to 129. A label that is absent (index -1) or at index 0
     * gets no span. The text is then set back as spannable with link movement enabled.
     */
    public void makeLinks(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
        SpannableString spannableString = new SpannableString(textView.getText());
        for (int i = 0; i < links.length; i++) {
            ClickableSpan clickableSpan = clickableSpans[i];
            String link = links[i];

            int startIndexOfLink = textView.getText().toString().indexOf(link);
            if (startIndexOfLink > 0) {
                spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // A transparent highlight keeps the tapped span from flashing a selection colour.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * On recreation, restores the options from the Bundle and decodes both lists from JSON with
     * Gson, reassigning permissions so it stays the same list. It always creates fresh, empty
     * checkBoxes and consentsListSave, so earlier checkbox states are not carried over.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.appPackageName = savedInstanceState.getString("appPackageName");
            this.appName = savedInstanceState.getString("appName");
            this.headerBackgroundColor = savedInstanceState.getInt("headerBackgroundColor");
            this.headerTextColor = savedInstanceState.getInt("headerTextColor");
            this.bodyBackgroundColor = savedInstanceState.getInt("bodyBackgroundColor");
            this.bodyTextColor = savedInstanceState.getInt("bodyTextColor");
            this.feedbackByEmailEnabled = savedInstanceState.getBoolean("feedbackByEmailEnabled");
            this.feedbackEmail = savedInstanceState.getString("feedbackEmail");
            this.showShareButton = savedInstanceState.getBoolean("showShareButton");
            this.appIconResId = savedInstanceState.getInt("appIconResId");
            this.lineDividerColor = savedInstanceState.getInt("lineDividerColor");
            this.rateButtonBackgroundColor = savedInstanceState.getInt("rateButtonBackgroundColor");
            this.rateButtonTextColor = savedInstanceState.getInt("rateButtonTextColor");
            this.rateButtonPressedBackgroundColor = savedInstanceState.getInt("rateButtonPressedBackgroundColor");
            this.defaultStarsSelected = savedInstanceState.getInt("defaultStarsSelected");
            this.iconCloseColor = savedInstanceState.getInt("iconCloseColor");
            this.iconShareColor = savedInstanceState.getInt("iconShareColor");
            this.showOKButtonByDefault = savedInstanceState.getBoolean("showOKButtonByDefault");
            // Because putParcelable accepts only Parcelable values, OnRatingListener must be
            // Parcelable for the save and restore to compile.
            this.onRatingListener = savedInstanceState.getParcelable("onRatingListener");
            this.lightBlueStyle = savedInstanceState.getBoolean("lightBlueStyle");
            // The TypeToken keeps the generic element type, so Gson yields Permission objects
            // rather than untyped maps; a null string gives a null list.
            this.permissionsList = new Gson().fromJson(savedInstanceState.getString("permissionsList"), new TypeToken<List<Permission>>() {}.getType());
            this.permissions = this.permissionsList;
            this.consentsList = new Gson().fromJson(savedInstanceState.getString("consentsList"), new TypeToken<List<ConsentLocal>>() {}.getType());
        }
        checkBoxes = new ArrayList<>();
        consentsListSave = new ArrayList<>();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection has to come first; the initializers and save flow use sharedPreferences and
        // endpointService.
        App.getInstance().getAppComponent().inject(this);

        // The initializers are picked by which lists are non-null; both run when both lists are
        // set.
        if (permissionsList != null) {
            initializeUiFields();
        }
        if (consentsList != null) {
            initializeUiFieldsCon();
        }

        Timber.d("All components were initialized successfully");
        // The platform AlertDialog builder is used here, unlike the AppCompat one in showDialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        // Logs a show_rodo_dialog event each time the dialog is created, including after
        // recreation.
        FirebaseAnalytics.send(getActivity(), "show_rodo_dialog");
        configureButtons();

        try {
            // Close is hidden by configureButtons, but it still gets a listener that dismisses the
            // dialog and then clears the timer's stored preferences; a failure while wiring it is
            // logged and the dialog dismissed.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    RateMeDialogTimer.clearSharedPreferences(getActivity());
                }
            });
        } catch (Exception e) {
            Timber.w(e, "Error while closing the dialog");
            dismiss();
        }

        // Not cancelable and not closable by an outside touch, so the save button, or the back key
        // on the Permission path, is the way out.
        builder.setView(mView).setCustomTitle(tView).setCancelable(false);

        final android.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the Permission path only, back is handled explicitly: the listener dismisses the
        // dialog and returns true so the event is consumed, even though the dialog is otherwise
        // non-cancelable.
        if (getDialog() != null && permissionsList != null) {
            getDialog().setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getDialog().dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Network failure leaves the dialog open and shows a generic error; showSnackBar skips it when
     * the fragment has no visible view.
     */
    public void onRodoError(Throwable error) {
        showSnackBar(getString(R.string.error_unknow_network_error));
    }

    /**
     * On success, the dialog closes, the confirmation event is logged, the "RODO" flag is stored
     * as true, and "ASK_RODO" is set to the ISO-8601 text of the current instant plus seven days.
     */
    public void onRodoSuccess(StatusResponse response) {
        dismiss();
        FirebaseAnalytics.send(getActivity(), "rodo_dialog_confirmation");
        TextHelpers.putBooleanPreference("RODO", sharedPreferences, true);
        sharedPreferences.edit().putString("ASK_RODO", new DateTime().plusDays(7).toString()).apply();
    }

    /**
     * Writes the same keys that onCreate reads back; both lists are stored as JSON strings.
     * notificationCode, accountNotification, update and the checkbox states are not written, so
     * after recreation the first three fall back to their defaults and the boxes are rebuilt
     * unticked from the lists.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("appPackageName", this.appPackageName);
        outState.putString("appName", this.appName);
        outState.putInt("headerBackgroundColor", this.headerBackgroundColor);
        outState.putInt("headerTextColor", this.headerTextColor);
        outState.putInt("bodyBackgroundColor", this.bodyBackgroundColor);
        outState.putInt("bodyTextColor", this.bodyTextColor);
        outState.putBoolean("feedbackByEmailEnabled", this.feedbackByEmailEnabled);
        outState.putString("feedbackEmail", this.feedbackEmail);
        outState.putBoolean("showShareButton", this.showShareButton);
        outState.putInt("appIconResId", this.appIconResId);
        outState.putInt("lineDividerColor", this.lineDividerColor);
        outState.putInt("rateButtonBackgroundColor", this.rateButtonBackgroundColor);
        outState.putInt("rateButtonTextColor", this.rateButtonTextColor);
        outState.putInt("rateButtonPressedBackgroundColor", this.rateButtonPressedBackgroundColor);
        outState.putInt("defaultStarsSelected", this.defaultStarsSelected);
        outState.putInt("iconCloseColor", this.iconCloseColor);
        outState.putInt("iconShareColor", this.iconShareColor);
        outState.putBoolean("showOKButtonByDefault", this.showOKButtonByDefault);
        outState.putParcelable("onRatingListener", this.onRatingListener);
        outState.putBoolean("lightBlueStyle", this.lightBlueStyle);
        outState.putString("permissionsList", new Gson().toJson(this.permissionsList));
        outState.putString("consentsList", new Gson().toJson(this.consentsList));
    }

    /**
     * getIdentifier returns 0 when the platform has no such id, and the null check on the found
     * view covers that case as well as dialogs without a divider.
     */
    @Override
    public void onStart() {
        super.onStart();
        int dividerId = getResources().getIdentifier(RESOURCE_NAME, DEFAULT_TYPE_RESOURCE, DEFAULT_PACKAGE);
        if (getDialog() != null) {

            View dividerView = getDialog().findViewById(dividerId);
            if (dividerView != null) {
                dividerView.setBackgroundColor(this.lineDividerColor);
            }
        }
    }

    public void showSnackBar(String message) {
        // Shows only while the fragment is visible and attached with a root view; otherwise the
        // message is dropped silently.
        if (isVisible() && getActivity() != null && getView() != null) {
            Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(getResources().getColor(R.color.icons));
            snackbar.show();
        }
    }

    /**
     * Permission-path check used by the save button: compares each checkbox's visible text with
     * each rendered description. The first mandatory match that is unticked turns red and the
     * method returns false at once. For example, with boxes A (mandatory, unticked) and B, only A
     * is marked and B is never inspected. permissionsList must be non-null.
     */
    public Boolean validateFields() {
        for (int i = 0; i < checkBoxes.size(); i++) {
            for (int k = 0; k < permissionsList.size(); k++) {
                if (fromHtml(permissionsList.get(k).getDescription()).toString().equals(checkBoxes.get(i).getText().toString())) {
                    if (permissionsList.get(k).getMandatory()) {
                        if (!checkBoxes.get(i).isChecked()) {
                            checkBoxes.get(i)
                                    .setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.text_red_nontrans)));
                            checkBoxes.get(i)
                                    .setTextColor(ContextCompat.getColor(getActivity(), R.color.text_red_nontrans));
                            return false;
                        }

                    }
                }
            }
        }
        return true;
    }

    /**
     * Collects the dialog options with defaults; only package name, app name and update are
     * required. The list setters choose which path the dialog takes.
     */
    public static class Builder {

        /**
         * Sentinel for "no divider colour chosen". Because -1 is also the int value of opaque
         * white (0xFFFFFFFF), asking for a white divider is treated as unset and replaced by the
         * header colour.
         */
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

        private boolean showShareButton = true;

        private int appIconResId = 0;

        private int lineDividerColor = LINE_DIVIDER_COLOR_UNSET;

        private int rateButtonBackgroundColor = Color.BLACK;

        private int rateButtonTextColor = Color.WHITE;

        private int rateButtonPressedBackgroundColor = Color.GRAY;

        private int defaultStarsSelected = 5;

        private int iconCloseColor = Color.WHITE;

        private int iconShareColor = Color.WHITE;

        private boolean showOKButtonByDefault = true;

        private boolean lightBlueStyle = false;

        private OnRatingListener onRatingListener = new DefaultOnRatingListener();
        private List<Permission> permissionsList;
        private List<ConsentLocal> consentsList;
        private String notificationCode;
        private AccountNotification accountNotification;

        /**
         * Creates a builder for the CustomFragmentDialog class.
         *
         * @param appPackageName application package name
         * @param appName        application name
         * @param update         update flag
         */
        public Builder(String appPackageName, String appName, boolean update) {
            // Only these three values are fixed at construction; every other option keeps its
            // default unless a setter changes it.
            this.update = update;
            this.appPackageName = appPackageName;
            this.appName = appName;
        }

        /**
         * This method will build the dialog; an unset divider color falls back to the header background color
         *
         * @return the CustomFragmentDialog object
         */
        public CustomFragmentDialog build() {

            if (lineDividerColor == LINE_DIVIDER_COLOR_UNSET) {
                lineDividerColor = headerBackgroundColor;
            }
            // Lists and the listener are passed by reference, so later changes to them are visible
            // to the dialog.
            return new CustomFragmentDialog(appPackageName, appName, update, headerBackgroundColor, headerTextColor, bodyBackgroundColor,
                    bodyTextColor, feedbackByEmailEnabled, feedbackEmail, showShareButton, appIconResId, lineDividerColor, rateButtonBackgroundColor,
                    rateButtonTextColor, rateButtonPressedBackgroundColor, defaultStarsSelected, iconCloseColor, iconShareColor,
                    showOKButtonByDefault, onRatingListener, lightBlueStyle, notificationCode, accountNotification, permissionsList, consentsList);
        }

        /**
         * This method will enable the feedback by e-mail
         *
         * @param feedbackEmail e-mail address for the feedback
         * @return the Builder object
         */
        public Builder enableFeedbackByEmail(String feedbackEmail) {
            this.feedbackByEmailEnabled = true;
            this.feedbackEmail = feedbackEmail;
            return this;
        }

        /**
         * @param bodyBackgroundColor the background color of the body area of the Dialog
         * @return the Builder object
         */
        public Builder setBodyBackgroundColor(int bodyBackgroundColor) {
            this.bodyBackgroundColor = bodyBackgroundColor;
            return this;
        }

        /**
         * @param bodyTextColor the text color of the body area of the Dialog
         * @return the Builder object
         */
        public Builder setBodyTextColor(int bodyTextColor) {
            this.bodyTextColor = bodyTextColor;
            return this;
        }

        /**
         * @param consentsList the consents to show
         * @return the Builder object
         */
        public Builder setConsentsList(List<ConsentLocal> consentsList) {
            // Takes effect only when no permission list is set, or alongside it when both are set;
            // see onCreateDialog.
            this.consentsList = consentsList;
            return this;
        }

        /**
         * @param headerBackgroundColor the background color to the top/title area of the Dialog
         * @return the Builder object
         */
        public Builder setHeaderBackgroundColor(int headerBackgroundColor) {
            this.headerBackgroundColor = headerBackgroundColor;
            return this;
        }

        /**
         * @param iconCloseColor the "close" icon color
         * @return the Builder object
         */
        public Builder setIconCloseColorFilter(int iconCloseColor) {
            this.iconCloseColor = iconCloseColor;
            return this;
        }

        /**
         * @param iconShareColor the "share" icon color
         * @return the Builder object
         */
        public Builder setIconShareColorFilter(int iconShareColor) {
            this.iconShareColor = iconShareColor;
            return this;
        }

        /**
         * @param permissionsList the permissions to show
         * @return the Builder object
         */
        public Builder setPermissionsList(List<Permission> permissionsList){
            // A non-null list here makes the dialog take the Permission path for checkbox
            // creation, saving and validation.
            this.permissionsList = permissionsList;
            return this;
        }
        /**
         * @param rateButtonBackgroundColor the button background color
         * @return the Builder object
         */
        public Builder setRateButtonBackgroundColor(int rateButtonBackgroundColor) {
            this.rateButtonBackgroundColor = rateButtonBackgroundColor;
            return this;
        }

        /**
         * @param rateButtonPressedBackgroundColor the button background color after clicking it
         * @return the Builder object
         */
        public Builder setRateButtonPressedBackgroundColor(int rateButtonPressedBackgroundColor) {
            this.rateButtonPressedBackgroundColor = rateButtonPressedBackgroundColor;
            return this;
        }

        /**
         * @param rateButtonTextColor the button text color
         * @return the Builder object
         */
        public Builder setRateButtonTextColor(int rateButtonTextColor) {
            this.rateButtonTextColor = rateButtonTextColor;
            return this;
        }

        /**
         * @param appIconResId the icon resource ID (ie, R.drawable.app_icon)
         * @return the Builder object
         */
        public Builder showAppIcon(int appIconResId) {
            // Zero means no icon; a non-zero id is loaded into the icon view, which the current
            // setup then keeps hidden.
            this.appIconResId = appIconResId;
            return this;
        }

    }
}
