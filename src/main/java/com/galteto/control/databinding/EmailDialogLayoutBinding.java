/*
 * Binds email_dialog_layout, a LinearLayout root below which a Material TextInputLayout and a
 * TextInputEditText are found under the IDs account_mail and account_mail_edit. inflate builds the
 * tree and hands it to bind. bind looks for both views in that order and returns a binding only
 * when both exist; otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EmailDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout accountMail;

    /**
     * Found under its own ID, not through accountMail, so it is a separate lookup that can fail on
     * its own.
     */
    @NonNull
    public final TextInputEditText accountMailEdit;

    private EmailDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout accountMail,
            @NonNull TextInputEditText accountMailEdit) {
        this.rootView = rootView;
        this.accountMail = accountMail;
        this.accountMailEdit = accountMailEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmailDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmailDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.email_dialog_layout, parent, false);
        // parent must be non-null when attachToParent is true, since it is used here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmailDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.account_mail;
            TextInputLayout accountMail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountMail == null) {
                break missingId;
            }

            id = R.id.account_mail_edit;
            TextInputEditText accountMailEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (accountMailEdit == null) {
                break missingId;
            }

            return new EmailDialogLayoutBinding((LinearLayout) rootView, accountMail, accountMailEdit);
        }
        // id still holds account_mail or account_mail_edit, whichever lookup broke out first. For
        // example, it is account_mail_edit when only the text field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
