/*
 * Dialog button listener for editing the main contact's phone, email or name in
 * ProfileSettingsNewFragment. The constructor captures the dialog's binding with a value, a label
 * and an enabled flag. onClick passes all of them, plus the dialog and the pressed button code, to
 * the matching fragment handler. The binding is stored as Object because its concrete type depends
 * on index.
 */
package com.galteto.control.fragments.profile;

import android.content.DialogInterface;

import com.galteto.control.databinding.DialogEditMainContactEmailBinding;
import com.galteto.control.databinding.DialogEditMainContactNameBinding;
import com.galteto.control.databinding.DialogEditMainContactPhoneBinding;

public final class ContactEditClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ProfileSettingsNewFragment fragment;
    /**
     * Holds a phone, email or name dialog binding. Its actual class must agree with index, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object binding;
    public final String value;
    public final String label;
    public final boolean enabled;

    public ContactEditClickListener(ProfileSettingsNewFragment fragment, Object binding, String value, String label, boolean enabled, int index) {
        this.index = index;
        this.fragment = fragment;
        this.binding = binding;
        this.value = value;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Index 0 edits the phone, index 1 the email, and any other index the name. In every
        // branch, label and enabled are copied to locals and passed on unchanged.
        switch (this.index) {
            case 0: {
                String label = this.label;
                boolean enabled = this.enabled;
                ProfileSettingsNewFragment.onMainContactPhoneEdited(this.fragment, (DialogEditMainContactPhoneBinding) this.binding, this.value, label, enabled, dialog, which);
                break;
            }
            case 1: {
                String label = this.label;
                boolean enabled = this.enabled;
                ProfileSettingsNewFragment.onMainContactEmailEdited(this.fragment, (DialogEditMainContactEmailBinding) this.binding, this.value, label, enabled, dialog, which);
                break;
            }
            default: {
                String label = this.label;
                boolean enabled = this.enabled;
                ProfileSettingsNewFragment.onMainContactNameEdited(this.fragment, (DialogEditMainContactNameBinding) this.binding, this.value, label, enabled, dialog, which);
                break;
            }
        }
    }
}
