/*
 * Holds typed references to a dialog layout's LinearLayout root and 21 of its child views, among
 * them radio buttons, radio groups, number pickers, a seek bar, a text input and title views. Both
 * inflate overloads create the view tree and pass it to bind, which looks up each child by id in a
 * fixed order. It then either builds the binding or throws with the name of the first id it could
 * not find. The final fields are set once in the private constructor, so a binding that exists
 * holds every view non-null.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;

public final class TextInputDialogBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to LinearLayout, so a layout with
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton cng;

  @NonNull
  public final TextView currentBreakTime;

  @NonNull
  public final LinearLayout doubleNumberPickerLayout;

  @NonNull
  public final RadioButton electric;

  @NonNull
  public final NumberPicker fractionPicker;

  @NonNull
  public final RadioGroup fuelTypesLayout;

  @NonNull
  public final LinearLayout gdprDialogTitleView;

  @NonNull
  public final RadioButton imperial;

  @NonNull
  public final TextView inputDialogTitle;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final NumberPicker integerPicker;

  @NonNull
  public final RadioButton lpg;

  @NonNull
  public final RadioButton metric;

  @NonNull
  public final RadioButton on;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final RadioButton pb95;

  @NonNull
  public final RadioButton pb98;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final RadioGroup unitLayout;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a view.
   */
  private TextInputDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton cng,
      @NonNull TextView currentBreakTime, @NonNull LinearLayout doubleNumberPickerLayout,
      @NonNull RadioButton electric, @NonNull NumberPicker fractionPicker,
      @NonNull RadioGroup fuelTypesLayout, @NonNull LinearLayout gdprDialogTitleView,
      @NonNull RadioButton imperial, @NonNull TextView inputDialogTitle,
      @NonNull TextInputEditText inputText, @NonNull NumberPicker integerPicker,
      @NonNull RadioButton lpg, @NonNull RadioButton metric, @NonNull RadioButton on,
      @NonNull RadioButton other, @NonNull RadioButton pb95, @NonNull RadioButton pb98,
      @NonNull AppCompatSeekBar seekBar, @NonNull LinearLayout seekBarLayout,
      @NonNull RadioGroup unitLayout, @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.cng = cng;
    this.currentBreakTime = currentBreakTime;
    this.doubleNumberPickerLayout = doubleNumberPickerLayout;
    this.electric = electric;
    this.fractionPicker = fractionPicker;
    this.fuelTypesLayout = fuelTypesLayout;
    this.gdprDialogTitleView = gdprDialogTitleView;
    this.imperial = imperial;
    this.inputDialogTitle = inputDialogTitle;
    this.inputText = inputText;
    this.integerPicker = integerPicker;
    this.lpg = lpg;
    this.metric = metric;
    this.on = on;
    this.other = other;
    this.pb95 = pb95;
    this.pb98 = pb98;
    this.seekBar = seekBar;
    this.seekBarLayout = seekBarLayout;
    this.unitLayout = unitLayout;
    this.yearPicker = yearPicker;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root itself, not the
    // parent. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.text_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id of the
    // view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, skipping every later
    // lookup, so only the first missing id in this order is reported. For example, if cng is found
    // but currentBreakTime is absent, id equals R.id.currentBreakTime at the break and the message
    // names that view.
    missingId: {
      id = R.id.cng;
      // findChildViewById searches beneath rootView, not rootView itself. If a view has this id
      // but a different class, the cast throws ClassCastException before the null check runs.
      RadioButton cng = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (cng == null) {
        break missingId;
      }

      id = R.id.currentBreakTime;
      TextView currentBreakTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentBreakTime == null) {
        break missingId;
      }

      id = R.id.double_number_picker_layout;
      LinearLayout doubleNumberPickerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doubleNumberPickerLayout == null) {
        break missingId;
      }

      id = R.id.electric;
      RadioButton electric = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (electric == null) {
        break missingId;
      }

      id = R.id.fraction_picker;
      NumberPicker fractionPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (fractionPicker == null) {
        break missingId;
      }

      id = R.id.fuel_types_layout;
      RadioGroup fuelTypesLayout = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (fuelTypesLayout == null) {
        break missingId;
      }

      id = R.id.gdpr_dialog_title_view;
      LinearLayout gdprDialogTitleView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gdprDialogTitleView == null) {
        break missingId;
      }

      id = R.id.imperial;
      RadioButton imperial = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (imperial == null) {
        break missingId;
      }

      id = R.id.input_dialog_title;
      TextView inputDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputDialogTitle == null) {
        break missingId;
      }

      id = R.id.input_text;
      // The cast needs the view with this id to be a TextInputEditText or a subclass of it, not
      // just any EditText.
      TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.integer_picker;
      NumberPicker integerPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (integerPicker == null) {
        break missingId;
      }

      id = R.id.lpg;
      RadioButton lpg = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (lpg == null) {
        break missingId;
      }

      id = R.id.metric;
      RadioButton metric = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (metric == null) {
        break missingId;
      }

      id = R.id.on;
      RadioButton on = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (on == null) {
        break missingId;
      }

      id = R.id.other;
      RadioButton other = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.pb95;
      RadioButton pb95 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pb95 == null) {
        break missingId;
      }

      id = R.id.pb98;
      RadioButton pb98 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pb98 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The view with this id must be an AppCompatSeekBar or a subclass, so a plain SeekBar with
      // this id makes the cast fail.
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      LinearLayout seekBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      RadioGroup unitLayout = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.year_picker;
      NumberPicker yearPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. Many parameters share a type, RadioButton above
      // all, so arguments in the wrong order would still compile and bind the wrong views to
      // fields.
      return new TextInputDialogBinding((LinearLayout) rootView, cng, currentBreakTime,
          doubleNumberPickerLayout, electric, fractionPicker, fuelTypesLayout, gdprDialogTitleView,
          imperial, inputDialogTitle, inputText, integerPicker, lpg, metric, on, other, pb95, pb98,
          seekBar, seekBarLayout, unitLayout, yearPicker);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable. It throws Resources.NotFoundException if the id has no name in the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
