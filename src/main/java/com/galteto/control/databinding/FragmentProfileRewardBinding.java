/*
 * Binds a card-style layout's root to eleven typed child views: two buttons, images, text views, a
 * nested layout, a card and a loading indicator. Callers inflate through either overload or pass
 * an existing root to bind. bind checks the ids one after another and constructs the instance only
 * once all eleven are found. A missing view stops the walk and raises an exception naming that id,
 * so a returned binding never has a null field.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentProfileRewardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the view given to it must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addBtn1;

  @NonNull
  public final TextView counterHearth;

  @NonNull
  public final ImageView hearth;

  @NonNull
  public final RelativeLayout hearthLay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView profileNam;

  @NonNull
  public final MaterialButton removeBtn1;

  @NonNull
  public final CardView rewCv;

  @NonNull
  public final TextView succesText;

  @NonNull
  public final TextView text;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private FragmentProfileRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addBtn1, @NonNull TextView counterHearth, @NonNull ImageView hearth,
      @NonNull RelativeLayout hearthLay, @NonNull ImageView image,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView profileNam,
      @NonNull MaterialButton removeBtn1, @NonNull CardView rewCv, @NonNull TextView succesText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.addBtn1 = addBtn1;
    this.counterHearth = counterHearth;
    this.hearth = hearth;
    this.hearthLay = hearthLay;
    this.image = image;
    this.loadingProgressBar = loadingProgressBar;
    this.profileNam = profileNam;
    this.removeBtn1 = removeBtn1;
    this.rewCv = rewCv;
    this.succesText = succesText;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent-derived layout params; attaching it is left to the
   * caller.
   */
  @NonNull
  public static FragmentProfileRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root even when a parent
    // is given. The parent only decides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile_reward, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any RelativeLayout containing views with these eleven ids among its descendants, not
   * only on the inflate result.
   */
  @NonNull
  public static FragmentProfileRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is reassigned just before each lookup, the value left at a break always matches
    // the failed view. For example, if image is absent, the four earlier lookups have passed, and
    // the exception names image while loadingProgressBar through text are never checked.
    missingId: {
      id = R.id.add_btn1;
      // Only descendants of rootView are searched, so an id on rootView itself is not matched.
      MaterialButton addBtn1 = ViewBindings.findChildViewById(rootView, R.id.add_btn1);
      if (addBtn1 == null) {
        break missingId;
      }

      id = R.id.counter_hearth;
      TextView counterHearth = ViewBindings.findChildViewById(rootView, R.id.counter_hearth);
      if (counterHearth == null) {
        break missingId;
      }

      id = R.id.hearth;
      ImageView hearth = ViewBindings.findChildViewById(rootView, R.id.hearth);
      if (hearth == null) {
        break missingId;
      }

      id = R.id.hearth_lay;
      RelativeLayout hearthLay = ViewBindings.findChildViewById(rootView, R.id.hearth_lay);
      if (hearthLay == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, R.id.loading_progress_bar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.profile_nam;
      TextView profileNam = ViewBindings.findChildViewById(rootView, R.id.profile_nam);
      if (profileNam == null) {
        break missingId;
      }

      id = R.id.remove_btn1;
      MaterialButton removeBtn1 = ViewBindings.findChildViewById(rootView, R.id.remove_btn1);
      if (removeBtn1 == null) {
        break missingId;
      }

      id = R.id.rew_cv;
      CardView rewCv = ViewBindings.findChildViewById(rootView, R.id.rew_cv);
      if (rewCv == null) {
        break missingId;
      }

      id = R.id.succes_text;
      TextView succesText = ViewBindings.findChildViewById(rootView, R.id.succes_text);
      if (succesText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      // All eleven lookups have returned views by this point.
      return new FragmentProfileRewardBinding((RelativeLayout) rootView, addBtn1, counterHearth,
          hearth, hearthLay, image, loadingProgressBar, profileNam, removeBtn1, rewCv, succesText,
          text);
    }
    // Runs only after a break; it converts the stored numeric id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
