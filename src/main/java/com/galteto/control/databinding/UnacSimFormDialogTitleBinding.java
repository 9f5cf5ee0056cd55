/*
 * Binds a RelativeLayout-rooted dialog title layout with close and share Buttons and a title
 * TextView. Both inflate overloads end in bind. bind looks up the three children in order, stops
 * at the first one missing and throws with its resource name. When all are found, it hands them
 * with the cast root to the private constructor.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class UnacSimFormDialogTitleBinding {
  /**
   * Must be a RelativeLayout, since bind casts the supplied root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final TextView dialogTitle;

  private UnacSimFormDialogTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonClose, @NonNull Button buttonShare, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonShare = buttonShare;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnacSimFormDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnacSimFormDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated title root and uses parent only for layout parameters.
    // addView below attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.unac_sim_form__dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnacSimFormDialogTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the id sought. For example, a missing
    // buttonShare leaves id as R.id.buttonShare, and dialog_title is never searched.
    missingId: {
      id = R.id.buttonClose;
      // findChildViewById searches below the root. A view with this id that is not a Button makes
      // the cast throw ClassCastException.
      Button buttonClose = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Runs only after all three children are found. A root of another type fails the
      // RelativeLayout cast.
      return new UnacSimFormDialogTitleBinding((RelativeLayout) rootView, buttonClose, buttonShare,
          dialogTitle);
    }
    // getResourceName supplies the package:type/name text of the missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
