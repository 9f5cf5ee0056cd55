/*
 * Binds the fragment_no_sim layout to a LinearLayout root and twelve child views, among them a
 * CountryCodePicker from the com.hbb20 library and a TextInputEditText. inflate creates the view
 * tree and passes it to bind, which resolves each child by id. bind returns only when all twelve
 * are present; otherwise it throws with the resource name of the first missing id. All fields are
 * final and set in the private constructor, so the bound views never change after construction.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public final class FragmentNoSimBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView contentA;

  @NonNull
  public final TextView contentB;

  @NonNull
  public final TextView contentNoPin;

  @NonNull
  public final CountryCodePicker countryCodePickerNosim;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout mainMap;

  /**
   * bind gives this field the type TextInputEditText, so the phone_input_layout id must sit on
   * that widget itself in the layout. If it sits on a wrapping layout, a ClassCastException is
   * thrown.
   */
  @NonNull
  public final TextInputEditText phoneInputLayout;

  @NonNull
  public final TextView privacyP;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * The parameter order must match the argument list in bind. Eight of the parameters are
   * TextViews, so a swap among them would compile but bind the wrong text.
   */
  private FragmentNoSimBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView content1, @NonNull TextView contentA, @NonNull TextView contentB,
      @NonNull TextView contentNoPin, @NonNull CountryCodePicker countryCodePickerNosim,
      @NonNull ImageView image, @NonNull RelativeLayout mainMap,
      @NonNull TextInputEditText phoneInputLayout, @NonNull TextView privacyP,
      @NonNull TextView title, @NonNull TextView title1) {
    this.rootView = rootView;
    this.button = button;
    this.content1 = content1;
    this.contentA = contentA;
    this.contentB = contentB;
    this.contentNoPin = contentNoPin;
    this.countryCodePickerNosim = countryCodePickerNosim;
    this.image = image;
    this.mainMap = mainMap;
    this.phoneInputLayout = phoneInputLayout;
    this.privacyP = privacyP;
    this.title = title;
    this.title1 = title1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoSimBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The separate addView below attaches the root
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_no_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws after root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNoSimBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each lookup and is what the code after this block reports. For example,
    // if contentA is missing while button and content1 are found, the break leaves id equal to
    // R.id.contentA, and the message ends in id/contentA.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.contentA;
      TextView contentA = ViewBindings.findChildViewById(rootView, id);
      if (contentA == null) {
        break missingId;
      }

      id = R.id.contentB;
      TextView contentB = ViewBindings.findChildViewById(rootView, id);
      if (contentB == null) {
        break missingId;
      }

      id = R.id.contentNoPin;
      TextView contentNoPin = ViewBindings.findChildViewById(rootView, id);
      if (contentNoPin == null) {
        break missingId;
      }

      id = R.id.countryCode_picker_nosim;
      // The assignment requires a CountryCodePicker; a different view class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      CountryCodePicker countryCodePickerNosim = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePickerNosim == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.main_map;
      RelativeLayout mainMap = ViewBindings.findChildViewById(rootView, id);
      if (mainMap == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentNoSimBinding((LinearLayout) rootView, button, content1, contentA, contentB,
          contentNoPin, countryCodePickerNosim, image, mainMap, phoneInputLayout, privacyP, title,
          title1);
    }
    // The exception carries the full resource name of the first id that failed, so only one
    // missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
