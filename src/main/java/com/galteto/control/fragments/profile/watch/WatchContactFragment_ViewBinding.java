/*
 * Binds WatchContactFragment's contact form. The name field, phone input, privacy text, progress
 * layout, name wrapper and scroll view go into fragment fields. Three clickable views get
 * debounced listeners routing to onFinishClick, onPickContactClick and onPickContactTextClick. The
 * contacts-list text is bound for its click only and has no fragment field, so this class holds
 * the sole reference to it. unbind nulls the fields, detaches all three listeners and then calls
 * the base unbind; calling it twice throws.
 */
package com.galteto.control.fragments.profile.watch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lamudi.phonefield.PhoneInputLayout;

public class WatchContactFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WatchContactFragment target;

  /**
   * Views with listeners are kept here because unbind nulls the fragment fields before it removes
   * the listeners.
   */
  private View finishButtonView;

  private View pickButtonView;

  /**
   * The only reference to the contacts_list_text view, which no fragment field receives.
   */
  private View contactsListTextView;

  public WatchContactFragment_ViewBinding(final WatchContactFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'editName'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finishButton' and method 'onFinishClick'");
    target.finishButton = Utils.castView(view, R.id.finish, "field 'finishButton'", ImageButton.class);
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The same view is stored as pickButton, cast to FloatingActionButton, and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.add_contact_button, "field 'pickButton' and method 'onPickContactClick'");
    target.pickButton = Utils.castView(view, R.id.add_contact_button, "field 'pickButton'", FloatingActionButton.class);
    pickButtonView = view;
    // Each listener is its own instance, and each passes the clicked view p0 straight to its
    // fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickContactClick(p0);
      }
    });
    // Must be the imported PhoneInputLayout type under phone_input_layout, or the cast check
    // throws during construction.
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneLayout'", PhoneInputLayout.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyP, "field 'privacyPolicy'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
    target.contactParent = Utils.findRequiredViewAsType(source, R.id.contact_parent, "field 'contactParent'", TextInputLayout.class);
    // The description names only the method because no fragment field takes this view.
    view = Utils.findRequiredView(source, R.id.contacts_list_text, "method 'onPickContactTextClick'");
    contactsListTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickContactTextClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WatchContactFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.finishButton = null;
    target.scrollView = null;
    target.pickButton = null;
    target.phoneLayout = null;
    target.privacyPolicy = null;
    target.progressLayout = null;
    target.contactParent = null;

    // All three listeners are removed, each in bind order; any left in place would keep the
    // fragment reachable from its view.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    pickButtonView.setOnClickListener(null);
    pickButtonView = null;
    contactsListTextView.setOnClickListener(null);
    contactsListTextView = null;

    // Base bindings are cleared last.
    super.unbind();
  }
}
