/*
 * Binds the text, image, button and phone-input views of a NoSimFragment layout into the
 * fragment's fields, then nulls them again on unbind. All ten lookups are required and
 * type-checked, so a missing id or a wrong widget class throws during construction. No listeners
 * are attached here, and unbind may run only once.
 */
package com.galteto.control.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.lamudi.phonefield.PhoneInputLayout;

public class NoSimFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NoSimFragment target;

  public NoSimFragment_ViewBinding(NoSimFragment target, View source) {
    // The base binding runs first, before these field lookups.
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentA = Utils.findRequiredViewAsType(source, R.id.contentA, "field 'contentA'", TextView.class);
    target.contentNoPin = Utils.findRequiredViewAsType(source, R.id.contentNoPin, "field 'contentNoPin'", TextView.class);
    target.contentB = Utils.findRequiredViewAsType(source, R.id.contentB, "field 'contentB'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyP, "field 'privacyPolicy'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    // The phone input is a third-party widget class; the same required lookup checks that the view
    // really is a PhoneInputLayout.
    target.phoneInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_input_layout, "field 'phoneInputLayout'", PhoneInputLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    NoSimFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.contentA = null;
    target.contentNoPin = null;
    target.contentB = null;
    target.title1 = null;
    target.content1 = null;
    target.privacyPolicy = null;
    target.image = null;
    target.button = null;
    target.phoneInputLayout = null;

    // The base binding is cleared after this class's own fields.
    super.unbind();
  }
}
