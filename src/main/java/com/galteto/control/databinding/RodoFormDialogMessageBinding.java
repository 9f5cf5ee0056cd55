/*
 * Holds typed references to the views of the rodo_form__dialog_message layout, so callers need no
 * per-view lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * finds each of the ten required child views by id in a fixed order and stores them in final
 * fields through the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id. The root must itself be a LinearLayout, since
 * bind casts it to one.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class RodoFormDialogMessageBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIconDialogRating;

  @NonNull
  public final Button buttonRateMe;

  @NonNull
  public final Button buttonThanks;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingDialogMessage;

  @NonNull
  public final TextView ratingDialogMessageTitle;

  @NonNull
  public final AppCompatCheckBox termsCheckboxAll;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textLinkShow;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked are
   * non-null.
   */
  private RodoFormDialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appIconDialogRating, @NonNull Button buttonRateMe,
      @NonNull Button buttonThanks, @NonNull LinearLayout confirmLayout,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingDialogMessage,
      @NonNull TextView ratingDialogMessageTitle, @NonNull AppCompatCheckBox termsCheckboxAll,
      @NonNull TextView text, @NonNull TextView textLinkShow) {
    this.rootView = rootView;
    this.appIconDialogRating = appIconDialogRating;
    this.buttonRateMe = buttonRateMe;
    this.buttonThanks = buttonThanks;
    this.confirmLayout = confirmLayout;
    this.ratingBar = ratingBar;
    this.ratingDialogMessage = ratingDialogMessage;
    this.ratingDialogMessageTitle = ratingDialogMessageTitle;
    this.termsCheckboxAll = termsCheckboxAll;
    this.text = text;
    this.textLinkShow = textLinkShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so no parent supplies layout parameters for the root.
   */
  @NonNull
  public static RodoFormDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RodoFormDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the dialog root itself rather than the parent.
    // Attachment happens separately through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rodo_form__dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView by id and casts the result. A view of the
   * wrong class under a required id raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static RodoFormDialogMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.app_icon_dialog_rating;
      ImageView appIconDialogRating = (ImageView) ViewBindings.findChildViewById(rootView, R.id.app_icon_dialog_rating);
      if (appIconDialogRating == null) {
        break missingId;
      }

      id = R.id.buttonRateMe;
      Button buttonRateMe = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonRateMe);
      if (buttonRateMe == null) {
        break missingId;
      }

      id = R.id.buttonThanks;
      Button buttonThanks = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonThanks);
      if (buttonThanks == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      LinearLayout confirmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.confirmLayout);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_dialog_message;
      TextView ratingDialogMessage = (TextView) ViewBindings.findChildViewById(rootView, R.id.rating_dialog_message);
      if (ratingDialogMessage == null) {
        break missingId;
      }

      id = R.id.rating_dialog_message_title;
      TextView ratingDialogMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.rating_dialog_message_title);
      if (ratingDialogMessageTitle == null) {
        break missingId;
      }

      id = R.id.terms_checkbox_all;
      AppCompatCheckBox termsCheckboxAll = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.terms_checkbox_all);
      if (termsCheckboxAll == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_link_show;
      TextView textLinkShow = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_link_show);
      if (textLinkShow == null) {
        break missingId;
      }

      return new RodoFormDialogMessageBinding((LinearLayout) rootView, appIconDialogRating,
          buttonRateMe, buttonThanks, confirmLayout, ratingBar, ratingDialogMessage,
          ratingDialogMessageTitle, termsCheckboxAll, text, textLinkShow);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its
    // package:type/name form. For example, if the app icon and buttonRateMe were found but
    // buttonThanks is absent, the message names buttonThanks and the remaining lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
