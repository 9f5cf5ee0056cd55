/*
 * Binds the pedo_config_dialog layout, which has a LinearLayout root holding a title and a
 * Material TextInputEditText for entering a value. inflate creates the tree and hands it to bind.
 * bind checks both children and either returns a binding or throws with the missing view's
 * resource name.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PedoConfigDialogBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView pedoConfigTitle;

   /**
    * The Material text input field; callers read and set the entered value through this reference.
    */
   @NonNull
   public final TextInputEditText pedoDialogValue;

   private PedoConfigDialogBinding(@NonNull LinearLayout rootView,
         @NonNull TextView pedoConfigTitle, @NonNull TextInputEditText pedoDialogValue) {
      this.rootView = rootView;
      this.pedoConfigTitle = pedoConfigTitle;
      this.pedoDialogValue = pedoDialogValue;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PedoConfigDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)(null),
            false);
   }

   @NonNull
   public static PedoConfigDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Inflates unattached and adds the view to the parent afterwards, so bind gets the layout's
      // own root rather than the parent.
      View view = inflater.inflate(R.layout.pedo_config_dialog, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public static PedoConfigDialogBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so if the title is found but the input is not, the message
      // names pedo_dialog_value.
      int id = R.id.pedo_config_title;
      TextView pedoConfigTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.pedo_config_title);
      if (pedoConfigTitle != null) {
         id = R.id.pedo_dialog_value;
        TextInputEditText pedoDialogValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.pedo_dialog_value);
         if (pedoDialogValue != null) {
           // Expects a LinearLayout root, unlike the RelativeLayout roots of the other layouts
           // here; a different root type throws ClassCastException.
           return new PedoConfigDialogBinding((LinearLayout) rootView,pedoConfigTitle, pedoDialogValue);
        }
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
