/*
 * Wraps the views of the app_statistic_item_last_used layout in one object, so callers reach each
 * child view through a typed final field instead of repeated lookups. The inflate methods build
 * the view tree from the layout resource and hand its root to bind. A caller can also pass an
 * already inflated root straight to bind. bind resolves all thirty child ids in a fixed order and
 * throws on the first one it cannot find. Only then does it call the private constructor, so every
 * field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

/**
 * Instances are immutable holders: every field is final and is set once by the constructor, which
 * only bind reaches.
 */
public final class AppStatisticItemLastUsedBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind stores the same object in wholeItem.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alarm;

  @NonNull
  public final ImageView alarm1;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date11;

  @NonNull
  public final TextView date111;

  /**
   * Found under R.id.date_layout, since multiword field names map to snake_case ids; dividerV and
   * dividerV1 are the exception and keep camel-case ids.
   */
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

  /**
   * Typed as plain View, so any widget class under the dividerV id is accepted.
   */
  @NonNull
  public final View dividerV;

  @NonNull
  public final View dividerV1;

  /**
   * Declared as AppCompatImageView, unlike the plain ImageView fields, so bind needs that class or
   * a subclass under icon_in_out.
   */
  @NonNull
  public final AppCompatImageView iconInOut;

  @NonNull
  public final TextView in;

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
  public final TextView out;

  @NonNull
  public final TextView out1;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView rightIcon1;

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
   * Not looked up by id: bind assigns the root view itself here, so wholeItem and getRoot() give
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout wholeItem;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null.
   */
  private AppStatisticItemLastUsedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alarm,
      @NonNull ImageView alarm1, @NonNull TextView date, @NonNull TextView date1,
      @NonNull TextView date11, @NonNull TextView date111, @NonNull RelativeLayout dateLayout,
      @NonNull RelativeLayout dateLayout1, @NonNull ImageView directionImage,
      @NonNull ImageView directionImage1, @NonNull LinearLayout divider,
      @NonNull LinearLayout divider1, @NonNull View dividerV, @NonNull View dividerV1,
      @NonNull AppCompatImageView iconInOut, @NonNull TextView in, @NonNull TextView in1,
      @NonNull LinearLayout item, @NonNull LinearLayout item1, @NonNull TextView number,
      @NonNull TextView number1, @NonNull TextView out, @NonNull TextView out1,
      @NonNull ImageView rightIcon, @NonNull ImageView rightIcon1, @NonNull TextView text,
      @NonNull TextView text1, @NonNull TextView time, @NonNull RelativeLayout type0,
      @NonNull RelativeLayout type1, @NonNull RelativeLayout wholeItem) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.alarm1 = alarm1;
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
    this.iconInOut = iconInOut;
    this.in = in;
    this.in1 = in1;
    this.item = item;
    this.item1 = item1;
    this.number = number;
    this.number1 = number1;
    this.out = out;
    this.out1 = out1;
    this.rightIcon = rightIcon;
    this.rightIcon1 = rightIcon1;
    this.text = text;
    this.text1 = text1;
    this.time = time;
    this.type0 = type0;
    this.type1 = type1;
    this.wholeItem = wholeItem;
  }

  /**
   * Returns the view that inflate created or that the caller passed to bind; this is the view a
   * caller places on screen or in a parent.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root gets no layout params from a parent and is
   * never attached.
   */
  @NonNull
  public static AppStatisticItemLastUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppStatisticItemLastUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; passing parent still lets LayoutInflater build layout params that
    // suit the parent's type.
    View root = inflater.inflate(R.layout.app_statistic_item_last_used, parent, false);
    // Attaching is done by hand after inflation and appends the view as the parent's last child;
    // with attachToParent true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the same tree whether or not it was added to parent, so both paths get
    // identical lookups.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry the required ids, such as one inflated elsewhere; the
   * root itself must be a RelativeLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static AppStatisticItemLastUsedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    // The labeled block lets each failed lookup break straight to the throw; reaching the return
    // inside it means all lookups succeeded.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // e.g. if alarm and alarm1 are found but date is not, id equals R.id.date when control
      // reaches the throw.
      id = R.id.alarm;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so the root's own id cannot be resolved this way.
      ImageView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.alarm1;
      ImageView alarm1 = ViewBindings.findChildViewById(rootView, id);
      if (alarm1 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date11;
      TextView date11 = ViewBindings.findChildViewById(rootView, id);
      if (date11 == null) {
        break missingId;
      }

      id = R.id.date111;
      TextView date111 = ViewBindings.findChildViewById(rootView, id);
      if (date111 == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_layout1;
      RelativeLayout dateLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout1 == null) {
        break missingId;
      }

      id = R.id.direction_image;
      ImageView directionImage = ViewBindings.findChildViewById(rootView, id);
      if (directionImage == null) {
        break missingId;
      }

      id = R.id.direction_image1;
      ImageView directionImage1 = ViewBindings.findChildViewById(rootView, id);
      if (directionImage1 == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      LinearLayout divider1 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.icon_in_out;
      // The generic result is cast on assignment, so a view under icon_in_out that is not an
      // AppCompatImageView throws ClassCastException here rather than breaking to the missing-view
      // throw.
      AppCompatImageView iconInOut = ViewBindings.findChildViewById(rootView, id);
      if (iconInOut == null) {
        break missingId;
      }

      id = R.id.in;
      TextView in = ViewBindings.findChildViewById(rootView, id);
      if (in == null) {
        break missingId;
      }

      id = R.id.in1;
      TextView in1 = ViewBindings.findChildViewById(rootView, id);
      if (in1 == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.out;
      TextView out = ViewBindings.findChildViewById(rootView, id);
      if (out == null) {
        break missingId;
      }

      id = R.id.out1;
      TextView out1 = ViewBindings.findChildViewById(rootView, id);
      if (out1 == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon1;
      ImageView rightIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type0;
      RelativeLayout type0 = ViewBindings.findChildViewById(rootView, id);
      if (type0 == null) {
        break missingId;
      }

      id = R.id.type1;
      RelativeLayout type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      // The root is reused rather than looked up, because findChildViewById never matches the root
      // view itself.
      RelativeLayout wholeItem = (RelativeLayout) rootView;

      // Argument order must match the constructor's parameter list exactly; many parameters share
      // a type, so a swap would still compile but bind views to the wrong fields.
      return new AppStatisticItemLastUsedBinding((RelativeLayout) rootView, alarm, alarm1, date,
          date1, date11, date111, dateLayout, dateLayout1, directionImage, directionImage1, divider,
          divider1, dividerV, dividerV1, iconInOut, in, in1, item, item1, number, number1, out,
          out1, rightIcon, rightIcon1, text, text1, time, type0, type1, wholeItem);
    }
    // getResourceName gives the full name in package:type/entry form, e.g. ending in :id/date, so
    // the message shows the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at bind time as NullPointerException instead of returning a
    // half-filled binding, so no caller meets a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
