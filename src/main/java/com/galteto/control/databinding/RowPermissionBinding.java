/*
 * Binds the row_permission layout, a LinearLayout root with five required children, to typed
 * fields. inflate creates the row and bind finds each child by id. bind throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class RowPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomInfo;

  @NonNull
  public final ImageView image;

  /**
   * Typed as Button, so bind casts the mobileNum view to Button and throws ClassCastException if
   * the layout declares it as another class.
   */
  @NonNull
  public final Button mobileNum;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView studentName;

  private RowPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomInfo,
      @NonNull ImageView image, @NonNull Button mobileNum, @NonNull TextView serialNumber,
      @NonNull TextView studentName) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.image = image;
    this.mobileNum = mobileNum;
    this.serialNumber = serialNumber;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row root. addView is reached
    // only when attachToParent is true, and the parent must be non-null then.
    View root = inflater.inflate(R.layout.row_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id whose lookup returned
    // null. If bottom_info is missing, the other four are never searched.
    missingId: {
      id = R.id.bottom_info;
      TextView bottomInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.bottom_info);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.mobileNum;
      Button mobileNum = (Button) ViewBindings.findChildViewById(rootView, R.id.mobileNum);
      if (mobileNum == null) {
        break missingId;
      }

      id = R.id.serialNumber;
      TextView serialNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.serialNumber);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.studentName;
      TextView studentName = (TextView) ViewBindings.findChildViewById(rootView, R.id.studentName);
      if (studentName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all five children were found.
      return new RowPermissionBinding((LinearLayout) rootView, bottomInfo, image, mobileNum,
          serialNumber, studentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
