/*
 * Gives typed, non-null references to the views of the filter_auto_layout resource. Both inflate
 * overloads turn that resource into a view tree and pass its root to bind. bind looks up fifteen
 * child ids in a fixed order, then either builds the binding from them or throws naming the first
 * id it could not find. The binding holds only final view references and no other state, so it
 * stays usable for as long as the inflated tree it was built from is in use.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FilterAutoLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot; bind casts the view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox alarmEnabled;

  @NonNull
  public final LinearLayout gdprDialogTitleView;

  @NonNull
  public final TextView rateDialogTextView;

  @NonNull
  public final AppCompatSeekBar seekbar1;

  @NonNull
  public final AppCompatSeekBar seekbar2;

  @NonNull
  public final AppCompatSeekBar seekbar3;

  @NonNull
  public final AppCompatSeekBar seekbar4;

  @NonNull
  public final TextView speed1;

  @NonNull
  public final TextView speed2;

  @NonNull
  public final TextView speed3;

  @NonNull
  public final TextView speed4;

  @NonNull
  public final CheckBox t1Checkbox;

  @NonNull
  public final CheckBox t2Checkbox;

  @NonNull
  public final CheckBox t3Checkbox;

  @NonNull
  public final CheckBox t4Checkbox;

  private FilterAutoLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox alarmEnabled,
      @NonNull LinearLayout gdprDialogTitleView, @NonNull TextView rateDialogTextView,
      @NonNull AppCompatSeekBar seekbar1, @NonNull AppCompatSeekBar seekbar2,
      @NonNull AppCompatSeekBar seekbar3, @NonNull AppCompatSeekBar seekbar4,
      @NonNull TextView speed1, @NonNull TextView speed2, @NonNull TextView speed3,
      @NonNull TextView speed4, @NonNull CheckBox t1Checkbox, @NonNull CheckBox t2Checkbox,
      @NonNull CheckBox t3Checkbox, @NonNull CheckBox t4Checkbox) {
    this.rootView = rootView;
    this.alarmEnabled = alarmEnabled;
    this.gdprDialogTitleView = gdprDialogTitleView;
    this.rateDialogTextView = rateDialogTextView;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
    this.t1Checkbox = t1Checkbox;
    this.t2Checkbox = t2Checkbox;
    this.t3Checkbox = t3Checkbox;
    this.t4Checkbox = t4Checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAutoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back unattached and with no container to build layout params
    // for it, so the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAutoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than parent;
    // parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.filter_auto_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAutoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; otherwise the block
    // ends by returning, so code after it runs only when id holds the missing view's id.
    missingId: {
      id = R.id.alarmEnabled;
      // findChildViewById searches the views under the root, not the root itself, and returns null
      // when none has the id; its generic result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException.
      CheckBox alarmEnabled = ViewBindings.findChildViewById(rootView, R.id.alarmEnabled);
      if (alarmEnabled == null) {
        break missingId;
      }

      id = R.id.gdpr_dialog_title_view;
      LinearLayout gdprDialogTitleView = ViewBindings.findChildViewById(rootView, R.id.gdpr_dialog_title_view);
      if (gdprDialogTitleView == null) {
        break missingId;
      }

      id = R.id.rate_dialogTextView;
      TextView rateDialogTextView = ViewBindings.findChildViewById(rootView, R.id.rate_dialogTextView);
      if (rateDialogTextView == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      AppCompatSeekBar seekbar1 = ViewBindings.findChildViewById(rootView, R.id.seekbar1);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      AppCompatSeekBar seekbar2 = ViewBindings.findChildViewById(rootView, R.id.seekbar2);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar3;
      AppCompatSeekBar seekbar3 = ViewBindings.findChildViewById(rootView, R.id.seekbar3);
      if (seekbar3 == null) {
        break missingId;
      }

      // Lookups stop at the first miss in this order: if seekbar3 and speed2 are both absent, id
      // is left at R.id.seekbar3 and only that id is reported.
      id = R.id.seekbar4;
      AppCompatSeekBar seekbar4 = ViewBindings.findChildViewById(rootView, R.id.seekbar4);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.speed1;
      TextView speed1 = ViewBindings.findChildViewById(rootView, R.id.speed1);
      if (speed1 == null) {
        break missingId;
      }

      id = R.id.speed2;
      TextView speed2 = ViewBindings.findChildViewById(rootView, R.id.speed2);
      if (speed2 == null) {
        break missingId;
      }

      id = R.id.speed3;
      TextView speed3 = ViewBindings.findChildViewById(rootView, R.id.speed3);
      if (speed3 == null) {
        break missingId;
      }

      id = R.id.speed4;
      TextView speed4 = ViewBindings.findChildViewById(rootView, R.id.speed4);
      if (speed4 == null) {
        break missingId;
      }

      id = R.id.t1_checkbox;
      CheckBox t1Checkbox = ViewBindings.findChildViewById(rootView, R.id.t1_checkbox);
      if (t1Checkbox == null) {
        break missingId;
      }

      id = R.id.t2_checkbox;
      CheckBox t2Checkbox = ViewBindings.findChildViewById(rootView, R.id.t2_checkbox);
      if (t2Checkbox == null) {
        break missingId;
      }

      id = R.id.t3_checkbox;
      CheckBox t3Checkbox = ViewBindings.findChildViewById(rootView, R.id.t3_checkbox);
      if (t3Checkbox == null) {
        break missingId;
      }

      id = R.id.t4_checkbox;
      CheckBox t4Checkbox = ViewBindings.findChildViewById(rootView, R.id.t4_checkbox);
      if (t4Checkbox == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so every public field is non-null.
      return new FilterAutoLayoutBinding((LinearLayout) rootView, alarmEnabled, gdprDialogTitleView,
          rateDialogTextView, seekbar1, seekbar2, seekbar3, seekbar4, speed1, speed2, speed3,
          speed4, t1Checkbox, t2Checkbox, t3Checkbox, t4Checkbox);
    }
    // getResourceName gives the full package:type/entry form, e.g. one ending in id/seekbar3, so
    // the message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
