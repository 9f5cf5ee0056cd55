/*
 * Binds WatchMainContactFragment's contact form: the name and mail fields, phone input, scroll
 * view, finish button, privacy text, progress layout, title, second-contact layout and name
 * wrapper. Three views get debounced click listeners forwarding to onFinishClick,
 * onPickContactClick and onPickContactTextClick. Only the finish button is also stored in a
 * fragment field, so the other two are reachable only through this binding. unbind nulls the ten
 * fields, removes the three listeners and then calls the base unbind; it throws if called twice.
 */
package com.galteto.control.fragments.profile.watch;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lamudi.phonefield.PhoneInputLayout;

public class WatchMainContactFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WatchMainContactFragment target;

  /**
   * These references survive the nulling of fragment fields in unbind so the listeners can still
   * be removed afterwards.
   */
  private View finishButtonView;

  /**
   * add_contact_button is held only here; the fragment gets no field for it.
   */
  private View pickButtonView;

  private View contactsListTextView;

  public WatchMainContactFragment_ViewBinding(final WatchMainContactFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'nameEditText'", TextInputEditText.class);
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneInputLayout'", PhoneInputLayout.class);
    // contact_mail must be a TextInputEditText, or construction throws with the 'mailEditText'
    // description.
    target.mailEditText = Utils.findRequiredViewAsType(source, R.id.contact_mail, "field 'mailEditText'", TextInputEditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finishButton' and method 'onFinishClick'");
    target.finishButton = Utils.castView(view, R.id.finish, "field 'finishButton'", ImageButton.class);
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClick(p0);
      }
    });
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyP, "field 'privacyPolicy'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.primary_title, "field 'title'", TextView.class);
    // Bound as a plain LinearLayout under layoutSecond; the type check throws if the layout
    // declares a non-LinearLayout view there.
    target.viewForSecondContact = Utils.findRequiredViewAsType(source, R.id.layoutSecond, "field 'viewForSecondContact'", LinearLayout.class);
    target.contactParent = Utils.findRequiredViewAsType(source, R.id.contact_parent, "field 'contactParent'", TextInputLayout.class);
    // The description names only the method because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.add_contact_button, "method 'onPickContactClick'");
    pickButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickContactClick(p0);
      }
    });
    // Same pattern as the pick button: listener only, with the view kept here for unbind.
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
    WatchMainContactFragment target = this.target;
    // Throws on a second unbind; clearing this.target next keeps the guard effective.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.phoneInputLayout = null;
    target.mailEditText = null;
    target.scrollView = null;
    target.finishButton = null;
    target.privacyPolicy = null;
    target.progressLayout = null;
    target.title = null;
    target.viewForSecondContact = null;
    target.contactParent = null;

    // Removes each of the three listeners, which all capture the fragment, before dropping the
    // view references.
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    pickButtonView.setOnClickListener(null);
    pickButtonView = null;
    contactsListTextView.setOnClickListener(null);
    contactsListTextView = null;

    // Base bindings are cleared only after this class's own fields and listeners.
    super.unbind();
  }
}
