/*
 * Inflates the view_collapsed_notification layout, or wraps an existing copy, and exposes its
 * RelativeLayout root with two TextViews and a LinearLayout found by ID. inflate always passes the
 * result to bind. bind checks the three children in order and throws a NullPointerException naming
 * the first absent one. Otherwise it builds the binding, and all its fields are non-null.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class ViewCollapsedNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTitle;

  /**
   * notificationMain is found by ID below rootView, so it is a descendant view and not the root
   * itself.
   */
  @NonNull
  public final LinearLayout notificationMain;

  private ViewCollapsedNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView contentTitle,
      @NonNull LinearLayout notificationMain) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.notificationMain = notificationMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollapsedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollapsedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The root is added to it separately when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_collapsed_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollapsedNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.content_text);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.content_title);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.notification_main;
      LinearLayout notificationMain = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.notification_main);
      if (notificationMain == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when all three children exist.
      return new ViewCollapsedNotificationBinding((RelativeLayout) rootView, contentText,
          contentTitle, notificationMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
