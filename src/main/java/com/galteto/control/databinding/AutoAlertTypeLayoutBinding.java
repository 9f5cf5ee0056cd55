/*
 * Binds the auto_alert_type_layout resource to typed final fields. It is a LinearLayout holding
 * two check boxes, a Material text input and three labels. Callers either inflate it here, which
 * creates the views and then runs bind on the new root, or call bind on a tree built elsewhere.
 * bind looks up the six ids in declared order and throws NullPointerException naming the first id
 * not found, so a returned instance has no null fields.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;

public final class AutoAlertTypeLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afterText;

  /**
   * Despite the name, declared as a Material TextInputEditText, so bind requires that class or a
   * subclass under armed_minutes_picker; its text is not read or checked here.
   */
  @NonNull
  public final TextInputEditText armedMinutesPicker;

  @NonNull
  public final CheckBox autoAlertArmed;

  @NonNull
  public final CheckBox autoAlertMonitor;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final TextView monitorText;

  private AutoAlertTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView afterText,
      @NonNull TextInputEditText armedMinutesPicker, @NonNull CheckBox autoAlertArmed,
      @NonNull CheckBox autoAlertMonitor, @NonNull TextView minutesText,
      @NonNull TextView monitorText) {
    this.rootView = rootView;
    this.afterText = afterText;
    this.armedMinutesPicker = armedMinutesPicker;
    this.autoAlertArmed = autoAlertArmed;
    this.autoAlertMonitor = autoAlertMonitor;
    this.minutesText = minutesText;
    this.monitorText = monitorText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoAlertTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoAlertTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first; the manual addView below runs only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.auto_alert_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoAlertTypeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // Lookups run in field order; if both after_text and minutes_text were missing, only
      // after_text would be reported, because it is checked first.
      id = R.id.after_text;
      TextView afterText = ViewBindings.findChildViewById(rootView, id);
      if (afterText == null) {
        break missingId;
      }

      id = R.id.armed_minutes_picker;
      TextInputEditText armedMinutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (armedMinutesPicker == null) {
        break missingId;
      }

      id = R.id.auto_alert_armed;
      CheckBox autoAlertArmed = ViewBindings.findChildViewById(rootView, id);
      if (autoAlertArmed == null) {
        break missingId;
      }

      id = R.id.auto_alert_monitor;
      CheckBox autoAlertMonitor = ViewBindings.findChildViewById(rootView, id);
      if (autoAlertMonitor == null) {
        break missingId;
      }

      id = R.id.minutes_text;
      TextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.monitor_text;
      TextView monitorText = ViewBindings.findChildViewById(rootView, id);
      if (monitorText == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root must still be a LinearLayout for the
      // cast.
      return new AutoAlertTypeLayoutBinding((LinearLayout) rootView, afterText, armedMinutesPicker,
          autoAlertArmed, autoAlertMonitor, minutesText, monitorText);
    }
    // Builds the message from the id of the first failed lookup, which id still holds after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
