/*
 * Binds a LinearLayout-rooted dialog layout with an icon, three buttons, a rating bar and two text
 * views, plus three included sub-layouts. Each sub-layout is exposed through its own binding class
 * rather than as a raw view. bind looks up children in a fixed order. Each included container is
 * passed to its binding's bind as soon as it is found, before the later lookups run. A missing
 * view stops the sequence and throws with that view's resource name. Otherwise the private
 * constructor receives every found view and nested binding.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.button.MaterialButton;

public final class UnacSimFormDialogMessageBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIconDialogRating;

  @NonNull
  public final Button buttonRateMe;

  @NonNull
  public final MaterialButton buttonThanks;

  @NonNull
  public final Button buttonTxxx;

  /**
   * Holds a nested binding object, not a view, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final CurrentAddressFormBinding currentForm;

  @NonNull
  public final FutureAddressFormBinding futureForm;

  @NonNull
  public final FutureAddressForm1Binding futureFormNoData;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingDialogMessage;

  @NonNull
  public final TextView ratingDialogMessageTitle;

  private UnacSimFormDialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appIconDialogRating, @NonNull Button buttonRateMe,
      @NonNull MaterialButton buttonThanks, @NonNull Button buttonTxxx,
      @NonNull CurrentAddressFormBinding currentForm, @NonNull FutureAddressFormBinding futureForm,
      @NonNull FutureAddressForm1Binding futureFormNoData, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingDialogMessage, @NonNull TextView ratingDialogMessageTitle) {
    this.rootView = rootView;
    this.appIconDialogRating = appIconDialogRating;
    this.buttonRateMe = buttonRateMe;
    this.buttonThanks = buttonThanks;
    this.buttonTxxx = buttonTxxx;
    this.currentForm = currentForm;
    this.futureForm = futureForm;
    this.futureFormNoData = futureFormNoData;
    this.ratingBar = ratingBar;
    this.ratingDialogMessage = ratingDialogMessage;
    this.ratingDialogMessageTitle = ratingDialogMessageTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnacSimFormDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnacSimFormDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root. attaching by addView
    // happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.unac_sim_form__dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnacSimFormDialogMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was not found.
    int id;
    // Breaking out of this labeled block on any null skips all remaining lookups and nested binds
    // and goes straight to the throw.
    missingId: {
      id = R.id.app_icon_dialog_rating;
      ImageView appIconDialogRating = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIconDialogRating == null) {
        break missingId;
      }

      id = R.id.buttonRateMe;
      Button buttonRateMe = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonRateMe == null) {
        break missingId;
      }

      id = R.id.buttonThanks;
      // If the view with this id is a plain Button rather than a MaterialButton, this cast throws
      // ClassCastException.
      MaterialButton buttonThanks = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonThanks == null) {
        break missingId;
      }

      id = R.id.buttonTxxx;
      Button buttonTxxx = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonTxxx == null) {
        break missingId;
      }

      id = R.id.current_form;
      // Looked up as a plain View because it is passed to CurrentAddressFormBinding.bind rather
      // than stored directly.
      View currentForm = ViewBindings.findChildViewById(rootView, id);
      if (currentForm == null) {
        break missingId;
      }
      // Created before the remaining lookups. If a later view is missing, this nested binding is
      // discarded along with everything else when the exception is thrown.
      CurrentAddressFormBinding binding_currentForm = CurrentAddressFormBinding.bind(currentForm);

      id = R.id.future_form;
      // Same pattern as current_form: the container is found first, then wrapped by
      // FutureAddressFormBinding.
      View futureForm = ViewBindings.findChildViewById(rootView, id);
      if (futureForm == null) {
        break missingId;
      }
      FutureAddressFormBinding binding_futureForm = FutureAddressFormBinding.bind(futureForm);

      id = R.id.future_form_no_data;
      // future_form_no_data is wrapped by FutureAddressForm1Binding, a different class from the
      // one used for future_form.
      View futureFormNoData = ViewBindings.findChildViewById(rootView, id);
      if (futureFormNoData == null) {
        break missingId;
      }
      FutureAddressForm1Binding binding_futureFormNoData = FutureAddressForm1Binding.bind(futureFormNoData);

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_dialog_message;
      TextView ratingDialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDialogMessage == null) {
        break missingId;
      }

      id = R.id.rating_dialog_message_title;
      TextView ratingDialogMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDialogMessageTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. Nested bindings are passed in place of their
      // container views, in constructor parameter order.
      return new UnacSimFormDialogMessageBinding((LinearLayout) rootView, appIconDialogRating,
          buttonRateMe, buttonThanks, buttonTxxx, binding_currentForm, binding_futureForm,
          binding_futureFormNoData, ratingBar, ratingDialogMessage, ratingDialogMessageTitle);
    }
    // The numeric id is converted to its package:type/name form so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
