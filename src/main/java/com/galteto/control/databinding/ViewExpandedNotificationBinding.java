/*
 * Inflates the view_expanded_notification layout, or wraps an existing copy, and exposes its
 * RelativeLayout root. It also exposes sixteen required children: two TextViews, three Buttons,
 * five LinearLayouts and six ImageViews. Both inflate overloads pass the inflated root to bind.
 * bind finds each child by ID in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. Only when all sixteen lookups succeed does bind call the
 * private constructor, so every field is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class ViewExpandedNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTitle;

  /**
   * Each button has a separate LinearLayout field under its own ID. The button and its layout are
   * looked up independently, and the code does not check that one contains the other.
   */
  @NonNull
  public final Button leftButton;

  @NonNull
  public final LinearLayout leftButtonLayout;

  @NonNull
  public final Button middleButton;

  @NonNull
  public final LinearLayout middleButtonLayout;

  @NonNull
  public final LinearLayout notificationInfo;

  @NonNull
  public final LinearLayout notificationMain;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final LinearLayout rightButtonLayout;

  /**
   * The six status ImageViews form off/on pairs for left, middle and right, each view under a
   * distinct ID. bind requires all six to be present, not just one of each pair.
   */
  @NonNull
  public final ImageView statusLeftOff;

  @NonNull
  public final ImageView statusLeftOn;

  @NonNull
  public final ImageView statusMiddleOff;

  @NonNull
  public final ImageView statusMiddleOn;

  @NonNull
  public final ImageView statusRightOff;

  @NonNull
  public final ImageView statusRightOn;

  /**
   * Private. bind passes the sixteen children in field order, so the parameter order here must
   * match that call.
   */
  private ViewExpandedNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTitle, @NonNull Button leftButton,
      @NonNull LinearLayout leftButtonLayout, @NonNull Button middleButton,
      @NonNull LinearLayout middleButtonLayout, @NonNull LinearLayout notificationInfo,
      @NonNull LinearLayout notificationMain, @NonNull TextView notificationMessage,
      @NonNull Button rightButton, @NonNull LinearLayout rightButtonLayout,
      @NonNull ImageView statusLeftOff, @NonNull ImageView statusLeftOn,
      @NonNull ImageView statusMiddleOff, @NonNull ImageView statusMiddleOn,
      @NonNull ImageView statusRightOff, @NonNull ImageView statusRightOn) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.leftButton = leftButton;
    this.leftButtonLayout = leftButtonLayout;
    this.middleButton = middleButton;
    this.middleButtonLayout = middleButtonLayout;
    this.notificationInfo = notificationInfo;
    this.notificationMain = notificationMain;
    this.notificationMessage = notificationMessage;
    this.rightButton = rightButton;
    this.rightButtonLayout = rightButtonLayout;
    this.statusLeftOff = statusLeftOff;
    this.statusLeftOn = statusLeftOn;
    this.statusMiddleOff = statusMiddleOff;
    this.statusMiddleOn = statusMiddleOn;
    this.statusRightOff = statusRightOff;
    this.statusRightOn = statusRightOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the return value is the notification layout's root. With true, the inflater
    // would return parent, and bind would search and cast that view instead. Attaching is done
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_expanded_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandedNotificationBinding bind(@NonNull View rootView) {
    // Each step sets id before searching, so a break leaves it holding the first missing child's
    // ID. If both status_left_on and status_right_off are absent, the error reports
    // status_left_on, because it is checked earlier.
    int id;
    missingId: {
      id = R.id.content_title;
      // The view must lie below rootView. If a view of another type has this ID, the cast throws
      // ClassCastException.
      TextView contentTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.content_title);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = (Button) ViewBindings.findChildViewById(rootView, R.id.left_button);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_button_layout;
      LinearLayout leftButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.left_button_layout);
      if (leftButtonLayout == null) {
        break missingId;
      }

      id = R.id.middle_button;
      Button middleButton = (Button) ViewBindings.findChildViewById(rootView, R.id.middle_button);
      if (middleButton == null) {
        break missingId;
      }

      id = R.id.middle_button_layout;
      LinearLayout middleButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.middle_button_layout);
      if (middleButtonLayout == null) {
        break missingId;
      }

      id = R.id.notification_info;
      LinearLayout notificationInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.notification_info);
      if (notificationInfo == null) {
        break missingId;
      }

      id = R.id.notification_main;
      LinearLayout notificationMain = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.notification_main);
      if (notificationMain == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_message);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = (Button) ViewBindings.findChildViewById(rootView, R.id.right_button);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_button_layout;
      LinearLayout rightButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.right_button_layout);
      if (rightButtonLayout == null) {
        break missingId;
      }

      id = R.id.status_left_off;
      ImageView statusLeftOff = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_left_off);
      if (statusLeftOff == null) {
        break missingId;
      }

      id = R.id.status_left_on;
      ImageView statusLeftOn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_left_on);
      if (statusLeftOn == null) {
        break missingId;
      }

      id = R.id.status_middle_off;
      ImageView statusMiddleOff = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_middle_off);
      if (statusMiddleOff == null) {
        break missingId;
      }

      id = R.id.status_middle_on;
      ImageView statusMiddleOn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_middle_on);
      if (statusMiddleOn == null) {
        break missingId;
      }

      id = R.id.status_right_off;
      ImageView statusRightOff = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_right_off);
      if (statusRightOff == null) {
        break missingId;
      }

      id = R.id.status_right_on;
      ImageView statusRightOn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.status_right_on);
      if (statusRightOn == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after all lookups
      // have passed.
      return new ViewExpandedNotificationBinding((RelativeLayout) rootView, contentTitle,
          leftButton, leftButtonLayout, middleButton, middleButtonLayout, notificationInfo,
          notificationMain, notificationMessage, rightButton, rightButtonLayout, statusLeftOff,
          statusLeftOn, statusMiddleOff, statusMiddleOn, statusRightOff, statusRightOn);
    }
    // Runs only after a break. The message ends with the package:type/entry name, for example
    // id/middle_button when that Button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
