package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.Button;

public final class DrugItemClickListener2 implements View.OnClickListener {
   public final int action;
   public final DrugItemFragmentAdding fragment;
   public final Button button;


   public DrugItemClickListener2(DrugItemFragmentAdding fragment, Button button, int action) {
      this.action = action;
      this.fragment = fragment;
      this.button = button;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         DrugItemFragmentAdding.dispatchPrimaryButtonClick(this.fragment, this.button, view);
         return;
      default:
         DrugItemFragmentAdding.dispatchSecondaryButtonClick(this.fragment, this.button, view);
      }
   }
}
