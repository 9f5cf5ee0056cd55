package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class DialogDrugFoodChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup buttonGroup;

  @NonNull
  public final TextView infoDialogTitle;

  private DialogDrugFoodChoiceBinding(@NonNull LinearLayout rootView,
          @NonNull RadioGroup buttonGroup, @NonNull TextView infoDialogTitle) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.infoDialogTitle = infoDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrugFoodChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDrugFoodChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_drug_food_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrugFoodChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_group;
      RadioGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.info_dialog_title;
      TextView infoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogTitle == null) {
        break missingId;
      }

      return new DialogDrugFoodChoiceBinding((LinearLayout) rootView, buttonGroup, infoDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
