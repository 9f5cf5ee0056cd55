/*
 * Binds the views of the www_activ_statistic_item layout to typed public fields, so callers skip
 * repeated ID lookups. Either inflate method builds the layout and hands its root to bind. bind
 * looks up each required child by ID in a fixed order, casts it, and passes them all to the
 * private constructor. If any lookup fails, bind throws instead of returning a partly filled
 * object, so every field of a returned binding is set.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

/**
 * All fields are final and assigned once, so an instance stays tied to one view tree; call inflate
 * or bind again to get a binding for a different tree.
 */
public final class WwwActivStatisticItemBinding implements ViewBinding {
  /**
   * Private because getRoot exposes it; bind casts the incoming view to RelativeLayout, so a
   * layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public views are non-null by construction: bind returns no binding at all unless it found
   * every one of them.
   */
  @NonNull
  public final ImageView alarm;

  @NonNull
  public final ImageView alarm1;

  @NonNull
  public final ImageView appTime;

  @NonNull
  public final ImageView appTime1;

  /**
   * Declared as plain View, so bind accepts any view class under this ID; the same holds for bar,
   * dividerV and dividerV1.
   */
  @NonNull
  public final View ba1r;

  @NonNull
  public final View bar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date11;

  @NonNull
  public final TextView date111;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final RelativeLayout dateLayout1;

  @NonNull
  public final ImageView directionImage;

  @NonNull
  public final ImageView directionImage1;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final LinearLayout divider1;

  @NonNull
  public final View dividerV;

  @NonNull
  public final View dividerV1;

  /**
   * The view under this ID must be a SwitchCompat or a subclass, or the cast in bind fails; the
   * same holds for enter1.
   */
  @NonNull
  public final SwitchCompat enter;

  @NonNull
  public final SwitchCompat enter1;

  /**
   * This is the only field typed AppCompatImageView, so a plain ImageView under its ID would fail
   * the cast in bind.
   */
  @NonNull
  public final AppCompatImageView iconInOut1;

  @NonNull
  public final TextView in1;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView out1;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIcon1;

  @NonNull
  public final RelativeLayout test;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout type0;

  @NonNull
  public final RelativeLayout type1;

  /**
   * Private so that bind is the only caller. Many neighbouring parameters share a type (date,
   * date1, date11, date111), so a swapped argument would still compile and would silently put
   * views in the wrong fields.
   */
  private WwwActivStatisticItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alarm,
      @NonNull ImageView alarm1, @NonNull ImageView appTime, @NonNull ImageView appTime1,
      @NonNull View ba1r, @NonNull View bar, @NonNull TextView date, @NonNull TextView date1,
      @NonNull TextView date11, @NonNull TextView date111, @NonNull RelativeLayout dateLayout,
      @NonNull RelativeLayout dateLayout1, @NonNull ImageView directionImage,
      @NonNull ImageView directionImage1, @NonNull LinearLayout divider,
      @NonNull LinearLayout divider1, @NonNull View dividerV, @NonNull View dividerV1,
      @NonNull SwitchCompat enter, @NonNull SwitchCompat enter1,
      @NonNull AppCompatImageView iconInOut1, @NonNull TextView in1, @NonNull LinearLayout item,
      @NonNull LinearLayout item1, @NonNull TextView number, @NonNull TextView number1,
      @NonNull TextView out1, @NonNull LinearLayout permissionsLayout,
      @NonNull ImageView placeholder, @NonNull ImageView rightIcon, @NonNull ImageView rightIcon1,
      @NonNull RelativeLayout test, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView time, @NonNull RelativeLayout type0, @NonNull RelativeLayout type1) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.alarm1 = alarm1;
    this.appTime = appTime;
    this.appTime1 = appTime1;
    this.ba1r = ba1r;
    this.bar = bar;
    this.date = date;
    this.date1 = date1;
    this.date11 = date11;
    this.date111 = date111;
    this.dateLayout = dateLayout;
    this.dateLayout1 = dateLayout1;
    this.directionImage = directionImage;
    this.directionImage1 = directionImage1;
    this.divider = divider;
    this.divider1 = divider1;
    this.dividerV = dividerV;
    this.dividerV1 = dividerV1;
    this.enter = enter;
    this.enter1 = enter1;
    this.iconInOut1 = iconInOut1;
    this.in1 = in1;
    this.item = item;
    this.item1 = item1;
    this.number = number;
    this.number1 = number1;
    this.out1 = out1;
    this.permissionsLayout = permissionsLayout;
    this.placeholder = placeholder;
    this.rightIcon = rightIcon;
    this.rightIcon1 = rightIcon1;
    this.test = test;
    this.text = text;
    this.text1 = text1;
    this.time = time;
    this.type0 = type0;
    this.type1 = type1;
  }

  /**
   * Returns the RelativeLayout that bind received, narrowing the View type declared by ViewBinding
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's parent-dependent layout attributes are not applied, and the caller
   * must add the returned root to a container itself.
   */
  @NonNull
  public static WwwActivStatisticItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WwwActivStatisticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.www_activ_statistic_item, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree that is already inflated; the view must be a RelativeLayout containing
   * every ID looked up below.
   */
  @NonNull
  public static WwwActivStatisticItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still holding the ID that failed.
    missingId: {
      id = R.id.alarm;
      // A view found under the ID but of another class raises a ClassCastException here, not the
      // missing-view error.
      ImageView alarm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.alarm1;
      ImageView alarm1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alarm1 == null) {
        break missingId;
      }

      id = R.id.app_time;
      ImageView appTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appTime == null) {
        break missingId;
      }

      id = R.id.app_time1;
      ImageView appTime1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appTime1 == null) {
        break missingId;
      }

      id = R.id.ba1r;
      View ba1r = ViewBindings.findChildViewById(rootView, id);
      if (ba1r == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date11;
      TextView date11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date11 == null) {
        break missingId;
      }

      id = R.id.date111;
      TextView date111 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date111 == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_layout1;
      RelativeLayout dateLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout1 == null) {
        break missingId;
      }

      id = R.id.direction_image;
      ImageView directionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (directionImage == null) {
        break missingId;
      }

      id = R.id.direction_image1;
      ImageView directionImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (directionImage1 == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      LinearLayout divider1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.dividerV;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.dividerV1;
      View dividerV1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerV1 == null) {
        break missingId;
      }

      id = R.id.enter;
      SwitchCompat enter = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.enter1;
      SwitchCompat enter1 = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (enter1 == null) {
        break missingId;
      }

      id = R.id.icon_in_out1;
      AppCompatImageView iconInOut1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconInOut1 == null) {
        break missingId;
      }

      id = R.id.in1;
      TextView in1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (in1 == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.out1;
      TextView out1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (out1 == null) {
        break missingId;
      }

      id = R.id.permissions_layout;
      LinearLayout permissionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon1;
      ImageView rightIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon1 == null) {
        break missingId;
      }

      id = R.id.test;
      RelativeLayout test = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type0;
      RelativeLayout type0 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (type0 == null) {
        break missingId;
      }

      id = R.id.type1;
      RelativeLayout type1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups succeeded; the argument order must mirror the
      // constructor parameters exactly.
      return new WwwActivStatisticItemBinding((RelativeLayout) rootView, alarm, alarm1, appTime,
          appTime1, ba1r, bar, date, date1, date11, date111, dateLayout, dateLayout1,
          directionImage, directionImage1, divider, divider1, dividerV, dividerV1, enter, enter1,
          iconInOut1, in1, item, item1, number, number1, out1, permissionsLayout, placeholder,
          rightIcon, rightIcon1, test, text, text1, time, type0, type1);
    }
    // Lookups run in field order, so only the first absent ID is reported: if enter and time are
    // both missing, id holds R.id.enter and the message ends with that resource's name in
    // package:id/enter form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
