/*
 * Maps the eleven views of the fragment_watch_main_contacts layout to typed final fields: three
 * text inputs, a country code picker, a material button, text views, a progress bar with its
 * container, a scroll view and a toolbar. The inflate overloads create the layout and pass the
 * root to bind. bind looks up each id in order and constructs the binding only when all are found;
 * otherwise it throws naming the first missing one. The binding keeps no state beyond these
 * references and the root returned by getRoot.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Public final references, set once by the private constructor. Each is non-null because bind
 * checks every lookup before construction.
 */
public final class FragmentWatchMainContactsBinding {
    public final TextInputEditText contactMail;
    public final TextInputEditText contactName;
    public final CountryCodePicker countryCodePickerAddContactss;
    public final MaterialButton finish;
    public final TextInputEditText phoneInputLayout;
    public final TextView primaryTitle;
    public final TextView privacyP;
    public final ProgressBar progressBar;
    public final RelativeLayout progressBarLayout;
    public final ScrollView scrollView;
    public final MaterialToolbar toolbar;
    private final RelativeLayout rootView;

    /**
     * Reached only from bind. Arguments must line up with that call in order, since three
     * TextInputEditText and two TextView parameters could be swapped without a compile error.
     */
    private FragmentWatchMainContactsBinding(RelativeLayout rootView, TextInputEditText contactMail, TextInputEditText contactName, CountryCodePicker countryCodePickerAddContactss, MaterialButton finish, TextInputEditText phoneInputLayout, TextView primaryTitle, TextView privacyP, ProgressBar progressBar, RelativeLayout progressBarLayout, ScrollView scrollView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contactMail = contactMail;
        this.contactName = contactName;
        this.countryCodePickerAddContactss = countryCodePickerAddContactss;
        this.finish = finish;
        this.phoneInputLayout = phoneInputLayout;
        this.primaryTitle = primaryTitle;
        this.privacyP = privacyP;
        this.progressBar = progressBar;
        this.progressBarLayout = progressBarLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * The checks are nested, so a later id is looked up only after every earlier one succeeded.
     * Example: if contact_mail and contact_name exist but countryCode_picker_add_contactss is
     * absent, missingId holds the picker id when the chain exits, and the message names it.
     */
    public static FragmentWatchMainContactsBinding bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = R.id.contact_mail;
        TextInputEditText contactMail = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.contact_mail);
        if (contactMail != null) {
            missingId = R.id.contact_name;
            TextInputEditText contactName = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.contact_name);
            if (contactName != null) {
                missingId = R.id.countryCode_picker_add_contactss;
                // The picker id here, countryCode_picker_add_contactss, differs from the one used
                // by the single contact binding. Each class must keep the id from its own layout.
                CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.countryCode_picker_add_contactss);
                if (countryCodePicker != null) {
                    missingId = R.id.finish;
                    // The finish view is cast to MaterialButton here, whereas the single contact
                    // layout uses an ImageButton under the same id. An ImageButton under this id
                    // would throw ClassCastException at this cast.
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.finish);
                    if (materialButton != null) {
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
                                            missingId = R.id.scroll_view;
                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                            if (scrollView != null) {
                                                missingId = R.id.toolbar;
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (materialToolbar != null) {
                                                    return new FragmentWatchMainContactsBinding((RelativeLayout) view, contactMail, contactName, countryCodePicker, materialButton, phoneInputLayout, primaryTitle, privacyP, progressBar, progressBarLayout, scrollView, materialToolbar);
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
        // Reached only when some lookup returned null. The message carries the resource name of
        // the id recorded last.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentWatchMainContactsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentWatchMainContactsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The flag passed to the inflater is always false; attaching is done by addView only when
        // attachToParent is true, which requires a non-null parent. The inflated root is then
        // checked by bind.
        View inflate = layoutInflater.inflate(R.layout.fragment_watch_main_contacts, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
