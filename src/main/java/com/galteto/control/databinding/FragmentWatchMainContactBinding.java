/*
 * Exposes the fifteen views of the fragment_watch_main_contact layout as typed final fields: three
 * text inputs, a text input layout, a country code picker, an image button and image view, text
 * views, a progress bar with its container, a scroll view and a toolbar. Either inflate overload
 * builds the layout and hands its root to bind. bind resolves every id in a fixed order and builds
 * the binding only when all are present; otherwise it throws naming the first missing id. The
 * binding holds no other state, and getRoot returns the RelativeLayout root that the caller
 * attaches or returns from its fragment.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class FragmentWatchMainContactBinding {
    /**
     * These fields are public and final, so callers read them directly. They are never null,
     * because the private constructor is reached only from bind after each view has been checked.
     */
    public final ImageView addContactButton;
    public final TextInputEditText contactMail;
    public final TextInputEditText contactName;
    public final TextInputLayout contactParent;
    public final TextView contactsListText;
    public final CountryCodePicker countryCodePickerAddContact;
    public final ImageButton finish;
    public final LinearLayout layoutSecond;
    public final TextInputEditText phoneInputLayout;
    public final TextView primaryTitle;
    public final TextView privacyP;
    public final ProgressBar progressBar;
    public final RelativeLayout progressBarLayout;
    public final ScrollView scrollView;
    public final MaterialToolbar toolbar;
    /**
     * Kept private and reached through getRoot. It is the same view object passed to bind, after
     * the cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Only bind creates instances, which is what guarantees that every argument is non-null. The
     * argument order must match the call in bind one for one. Several parameters share a type,
     * three TextInputEditText and three TextView, so a swap would compile but store the wrong view
     * in a field.
     */
    private FragmentWatchMainContactBinding(RelativeLayout rootView, ImageView addContactButton, TextInputEditText contactMail, TextInputEditText contactName, TextInputLayout contactParent, TextView contactsListText, CountryCodePicker countryCodePickerAddContact, ImageButton finish, LinearLayout layoutSecond, TextInputEditText phoneInputLayout, TextView primaryTitle, TextView privacyP, ProgressBar progressBar, RelativeLayout progressBarLayout, ScrollView scrollView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addContactButton = addContactButton;
        this.contactMail = contactMail;
        this.contactName = contactName;
        this.contactParent = contactParent;
        this.contactsListText = contactsListText;
        this.countryCodePickerAddContact = countryCodePickerAddContact;
        this.finish = finish;
        this.layoutSecond = layoutSecond;
        this.phoneInputLayout = phoneInputLayout;
        this.primaryTitle = primaryTitle;
        this.privacyP = privacyP;
        this.progressBar = progressBar;
        this.progressBarLayout = progressBarLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * The lookups form a nested chain in field declaration order, and the constructor call sits at
     * the innermost level. Example: the first five views exist but countryCode_picker_add_contact
     * does not. missingId was set to that id just before the failed lookup, so control falls out
     * of every nested if, and the message ends with that id's resource name. A view found under an
     * id but of another class throws ClassCastException at its cast instead.
     */
    public static FragmentWatchMainContactBinding bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = R.id.add_contact_button;
        ImageView addContactButton = (ImageView) ViewBindings.findChildViewById(view, R.id.add_contact_button);
        if (addContactButton != null) {
            missingId = R.id.contact_mail;
            TextInputEditText contactMail = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.contact_mail);
            if (contactMail != null) {
                missingId = R.id.contact_name;
                TextInputEditText contactName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.contact_name);
                if (contactName != null) {
                    missingId = R.id.contact_parent;
                    TextInputLayout contactParent = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.contact_parent);
                    if (contactParent != null) {
                        missingId = R.id.contacts_list_text;
                        TextView contactsListText = (TextView) ViewBindings.findChildViewById(view, R.id.contacts_list_text);
                        if (contactsListText != null) {
                            missingId = R.id.countryCode_picker_add_contact;
                            CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.countryCode_picker_add_contact);
                            if (countryCodePicker != null) {
                                missingId = R.id.finish;
                                // In this layout the finish id is cast to ImageButton. In the
                                // contacts layout the same id is a MaterialButton, so lookups
                                // copied between the two classes must keep each class's own type.
                                ImageButton finishButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.finish);
                                if (finishButton != null) {
                                    missingId = R.id.layoutSecond;
                                    LinearLayout layoutSecond = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutSecond);
                                    if (layoutSecond != null) {
                                        missingId = R.id.phone_input_layout;
                                        TextInputEditText phoneInputLayout = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.phone_input_layout);
                                        if (phoneInputLayout != null) {
                                            missingId = R.id.primary_title;
                                            TextView primaryTitle = (TextView) ViewBindings.findChildViewById(view, R.id.primary_title);
                                            if (primaryTitle != null) {
                                                missingId = R.id.privacyP;
                                                TextView privacyP = (TextView) ViewBindings.findChildViewById(view, R.id.privacyP);
                                                if (privacyP != null) {
                                                    missingId = R.id.progress_bar;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                                                    if (progressBar != null) {
                                                        missingId = R.id.progress_bar_layout;
                                                        RelativeLayout progressBarLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.progress_bar_layout);
                                                        if (progressBarLayout != null) {
                                                            missingId = R.id.scrollView;
                                                            // This layout's scroll view id is scrollView, while
                                                            // the contacts layout uses scroll_view. Lookups
                                                            // moved between the classes need the id changed as
                                                            // well.
                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                                            if (scrollView != null) {
                                                                missingId = R.id.toolbar;
                                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                if (materialToolbar != null) {
                                                                    return new FragmentWatchMainContactBinding((RelativeLayout) view, addContactButton, contactMail, contactName, contactParent, contactsListText, countryCodePicker, finishButton, layoutSecond, phoneInputLayout, primaryTitle, privacyP, progressBar, progressBarLayout, scrollView, materialToolbar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // failure is raised as a NullPointerException, so a caller catching that type cannot tell
        // it apart from other null failures.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentWatchMainContactBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root gets no layout parameters from a container until the
        // caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentWatchMainContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The flag is always false here, so the parent only supplies layout parameters. Attaching
        // is done separately by addView when attachToParent is true, and a true flag with a null
        // parent throws there. The root then goes through bind, so a layout missing any of the
        // fifteen views fails at this point.
        View inflate = layoutInflater.inflate(R.layout.fragment_watch_main_contact, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root stored at construction, which is the view the caller places on screen or
     * returns from its fragment.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
