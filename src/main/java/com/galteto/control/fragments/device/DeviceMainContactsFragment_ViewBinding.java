/*
 * Binds the contact-entry form of a DeviceMainContactsFragment. It assigns a name field, phone
 * input, privacy text, mail field, scroll view, finish button, progress layout and primary title
 * to fragment fields. The finish button also forwards clicks to onNextClick. unbind clears all
 * eight fields, removes that listener and then calls the base unbind. It throws if called again.
 */
package com.galteto.control.fragments.device;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.lamudi.phonefield.PhoneInputLayout;

public class DeviceMainContactsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DeviceMainContactsFragment target;

  /**
   * The one view with a listener, kept so unbind can detach it.
   */
  private View finishButtonView;

  public DeviceMainContactsFragment_ViewBinding(final DeviceMainContactsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both text inputs must be AutoCompleteTextView instances, not plain EditText, or binding
    // throws here.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'nameEditText'", AutoCompleteTextView.class);
    // PhoneInputLayout is a third-party view, and the cast is checked against it.
    target.primaryPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'primaryPhoneLayout'", PhoneInputLayout.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyP, "field 'privacyPolicy'", TextView.class);
    target.mailEditText = Utils.findRequiredViewAsType(source, R.id.contact_mail, "field 'mailEditText'", AutoCompleteTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // This one lookup supplies both the finishButton field and the onNextClick handler. castView
    // then requires a Button.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finishButton' and method 'onNextClick'");
    target.finishButton = Utils.castView(view, R.id.finish, "field 'finishButton'", Button.class);
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through. Debouncing keeps a rapid double tap from running
        // onNextClick twice.
        target.onNextClick(p0);
      }
    });
    // Bound after the button listener, but the order does not matter because each lookup is
    // independent of the others.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
    target.primary_title = Utils.findRequiredViewAsType(source, R.id.primary_title, "field 'primary_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceMainContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.primaryPhoneLayout = null;
    target.privacyPolicy = null;
    target.mailEditText = null;
    target.scrollView = null;
    target.finishButton = null;
    target.progressLayout = null;
    target.primary_title = null;

    // Detaches the click handler so the view no longer holds the fragment through the anonymous
    // listener.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;

    super.unbind();
  }
}
