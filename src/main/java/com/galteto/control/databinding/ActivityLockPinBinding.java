/*
 * Wraps the view tree of the activity_lock_pin layout and exposes fifteen of its child views as
 * public final fields, next to a private LinearLayout root. A caller either passes a
 * LayoutInflater to one of the inflate overloads, which build the tree and hand it to bind, or
 * passes an existing root straight to bind. bind looks up each required view by id in a fixed
 * order and constructs the object only when every lookup succeeds. Otherwise it throws, naming the
 * first id that was not found. An instance holds nothing beyond these view references, and none of
 * them can change after construction.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import me.philio.pinentry.PinEntryView;

public final class ActivityLockPinBinding {
  /**
   * Root of the tree, kept private and reached only through getRoot, typed as the LinearLayout
   * that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerTutorial;

  @NonNull
  public final SwitchMaterial enableProtection;

  @NonNull
  public final SwitchMaterial enableProtection1;

  @NonNull
  public final Button forgotPinButton;

  @NonNull
  public final PinEntryView pinEntry;

  @NonNull
  public final TextView preText;

  @NonNull
  public final ProgressBar progressViewTutorial;

  @NonNull
  public final TextView stageTextView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final TextView textDsc;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final LinearLayout turnOnOffLay;

  @NonNull
  public final LinearLayout turnOnOffLay1;

  @NonNull
  public final Button unlockButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityLockPinBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerTutorial, @NonNull SwitchMaterial enableProtection,
      @NonNull SwitchMaterial enableProtection1, @NonNull Button forgotPinButton,
      @NonNull PinEntryView pinEntry, @NonNull TextView preText,
      @NonNull ProgressBar progressViewTutorial, @NonNull TextView stageTextView,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView text1,
      @NonNull TextView textDsc, @NonNull TextView textMain, @NonNull LinearLayout turnOnOffLay,
      @NonNull LinearLayout turnOnOffLay1, @NonNull Button unlockButton) {
    this.rootView = rootView;
    this.containerTutorial = containerTutorial;
    this.enableProtection = enableProtection;
    this.enableProtection1 = enableProtection1;
    this.forgotPinButton = forgotPinButton;
    this.pinEntry = pinEntry;
    this.preText = preText;
    this.progressViewTutorial = progressViewTutorial;
    this.stageTextView = stageTextView;
    this.text = text;
    this.text1 = text1;
    this.textDsc = textDsc;
    this.textMain = textMain;
    this.turnOnOffLay = turnOnOffLay;
    this.turnOnOffLay1 = turnOnOffLay1;
    this.unlockButton = unlockButton;
  }

  /**
   * Returns the same view object that was passed to bind, not a copy and not a fresh inflation.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLockPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params,
    // but inflate then returns the layout's own root rather than the parent, which is what bind
    // needs. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_lock_pin, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockPinBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error message names
    // exactly the view that was not found.
    int id;
    // Lookups run in field order, and the first null breaks out of this block, so reaching the
    // return inside it means all fifteen views exist. For example, if pin_entry is absent, id is
    // R.id.pin_entry at the break. The four views found before it stay local and are dropped, and
    // the message ends with that id's resource name.
    missingId: {
      id = R.id.container_tutorial;
      FrameLayout containerTutorial = ViewBindings.findChildViewById(rootView, R.id.container_tutorial);
      if (containerTutorial == null) {
        break missingId;
      }

      id = R.id.enable_protection;
      SwitchMaterial enableProtection = ViewBindings.findChildViewById(rootView, R.id.enable_protection);
      if (enableProtection == null) {
        break missingId;
      }

      id = R.id.enable_protection1;
      SwitchMaterial enableProtection1 = ViewBindings.findChildViewById(rootView, R.id.enable_protection1);
      if (enableProtection1 == null) {
        break missingId;
      }

      id = R.id.forgotPinButton;
      Button forgotPinButton = ViewBindings.findChildViewById(rootView, R.id.forgotPinButton);
      if (forgotPinButton == null) {
        break missingId;
      }

      id = R.id.pin_entry;
      PinEntryView pinEntry = ViewBindings.findChildViewById(rootView, R.id.pin_entry);
      if (pinEntry == null) {
        break missingId;
      }

      id = R.id.pre_text;
      TextView preText = ViewBindings.findChildViewById(rootView, R.id.pre_text);
      if (preText == null) {
        break missingId;
      }

      id = R.id.progress_view_tutorial;
      ProgressBar progressViewTutorial = ViewBindings.findChildViewById(rootView, R.id.progress_view_tutorial);
      if (progressViewTutorial == null) {
        break missingId;
      }

      id = R.id.stage_text_view;
      TextView stageTextView = ViewBindings.findChildViewById(rootView, R.id.stage_text_view);
      if (stageTextView == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_dsc;
      TextView textDsc = ViewBindings.findChildViewById(rootView, R.id.text_dsc);
      if (textDsc == null) {
        break missingId;
      }

      id = R.id.text_main;
      TextView textMain = ViewBindings.findChildViewById(rootView, R.id.text_main);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.turn_on_off_lay;
      LinearLayout turnOnOffLay = ViewBindings.findChildViewById(rootView, R.id.turn_on_off_lay);
      if (turnOnOffLay == null) {
        break missingId;
      }

      id = R.id.turn_on_off_lay1;
      LinearLayout turnOnOffLay1 = ViewBindings.findChildViewById(rootView, R.id.turn_on_off_lay1);
      if (turnOnOffLay1 == null) {
        break missingId;
      }

      id = R.id.unlockButton;
      Button unlockButton = ViewBindings.findChildViewById(rootView, R.id.unlockButton);
      if (unlockButton == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type throws
      // ClassCastException here even when all children are present.
      return new ActivityLockPinBinding((LinearLayout) rootView, containerTutorial, enableProtection,
          enableProtection1, forgotPinButton, pinEntry, preText, progressViewTutorial,
          stageTextView, text, text1, textDsc, textMain, turnOnOffLay, turnOnOffLay1,
          unlockButton);
    }
    // getResourceName gives the package:type/entry form, such as a name ending in :id/pin_entry,
    // which is easier to act on than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
