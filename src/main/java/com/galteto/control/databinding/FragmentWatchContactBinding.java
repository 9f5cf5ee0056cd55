/*
 * Binds the fragment_watch_contact layout to typed fields. These cover text fields for name and
 * phone, a country code picker, two floating action buttons, a linear layout, several text views,
 * a finish button, a progress bar with its container, a scroll view and a toolbar. inflate creates
 * the tree and passes it to bind, which looks up fifteen child IDs in field order. bind calls the
 * private constructor only when every child is found. Any missing child stops the lookup and
 * raises a NullPointerException that names it, so a built instance holds no null field.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class FragmentWatchContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView add112Text;

  @NonNull
  public final FloatingActionButton addContact112Button;

  /**
   * addContact112Layout is a LinearLayout found by its own ID; the binding does not record which
   * of the other views sit inside it.
   */
  @NonNull
  public final LinearLayout addContact112Layout;

  @NonNull
  public final FloatingActionButton addContactButton;

  /**
   * contactName is the editable field itself, while contactParent is a separate TextInputLayout
   * bound by its own ID; the binding does not link the two.
   */
  @NonNull
  public final TextInputEditText contactName;

  @NonNull
  public final TextInputLayout contactParent;

  @NonNull
  public final TextView contactsListText;

  /**
   * The picker's type comes from an external library. bind only needs a view of that type at
   * R.id.countryCode_picker_add_contacts, whose ID name mixes camel and snake case and must be
   * spelled exactly as generated.
   */
  @NonNull
  public final CountryCodePicker countryCodePickerAddContacts;

  @NonNull
  public final ImageButton finish;

  /**
   * Despite its name, phoneInputLayout is bound as a TextInputEditText, the editable field, not a
   * layout wrapper.
   */
  @NonNull
  public final TextInputEditText phoneInputLayout;

  @NonNull
  public final TextView privacyP;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The sixteen parameters, the root plus fifteen children, must arrive in exactly this order.
   * Since the constructor is private, bind is its only caller.
   */
  private FragmentWatchContactBinding(@NonNull RelativeLayout rootView, @NonNull TextView add112Text,
      @NonNull FloatingActionButton addContact112Button,
      @NonNull LinearLayout addContact112Layout,
      @NonNull FloatingActionButton addContactButton, @NonNull TextInputEditText contactName,
      @NonNull TextInputLayout contactParent, @NonNull TextView contactsListText,
      @NonNull CountryCodePicker countryCodePickerAddContacts, @NonNull ImageButton finish,
      @NonNull TextInputEditText phoneInputLayout, @NonNull TextView privacyP,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarLayout,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.add112Text = add112Text;
    this.addContact112Button = addContact112Button;
    this.addContact112Layout = addContact112Layout;
    this.addContactButton = addContactButton;
    this.contactName = contactName;
    this.contactParent = contactParent;
    this.contactsListText = contactsListText;
    this.countryCodePickerAddContacts = countryCodePickerAddContacts;
    this.finish = finish;
    this.phoneInputLayout = phoneInputLayout;
    this.privacyP = privacyP;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root is added to parent below only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_watch_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchContactBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // With fifteen checks in field order, the reported ID is the first absent one. If finish and
    // toolbar are both missing, id ends as R.id.finish because the block breaks there.
    missingId: {
      id = R.id.add_112_text;
      TextView add112Text = ViewBindings.findChildViewById(rootView, id);
      if (add112Text == null) {
        break missingId;
      }

      id = R.id.add_contact_112_button;
      FloatingActionButton addContact112Button = ViewBindings.findChildViewById(rootView, id);
      if (addContact112Button == null) {
        break missingId;
      }

      id = R.id.add_contact_112_layout;
      LinearLayout addContact112Layout = ViewBindings.findChildViewById(rootView, id);
      if (addContact112Layout == null) {
        break missingId;
      }

      id = R.id.add_contact_button;
      FloatingActionButton addContactButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactButton == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextInputEditText contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_parent;
      TextInputLayout contactParent = ViewBindings.findChildViewById(rootView, id);
      if (contactParent == null) {
        break missingId;
      }

      id = R.id.contacts_list_text;
      TextView contactsListText = ViewBindings.findChildViewById(rootView, id);
      if (contactsListText == null) {
        break missingId;
      }

      // The generic lookup takes its type from this assignment. A view of another type at this ID
      // would throw ClassCastException rather than reach the null check.
      id = R.id.countryCode_picker_add_contacts;
      CountryCodePicker countryCodePickerAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePickerAddContacts == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputEditText phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.privacyP;
      TextView privacyP = ViewBindings.findChildViewById(rootView, id);
      if (privacyP == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentWatchContactBinding((RelativeLayout) rootView, add112Text,
          addContact112Button, addContact112Layout, addContactButton, contactName, contactParent,
          contactsListText, countryCodePickerAddContacts, finish, phoneInputLayout, privacyP,
          progressBar, progressBarLayout, scrollView, toolbar);
    }
    // Converts the numeric id to its resource name so the message names the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
