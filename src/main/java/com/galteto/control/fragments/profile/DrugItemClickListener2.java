/*
 * Sends a click to one of two DrugItemFragmentAdding handlers, chosen by the action code fixed at
 * construction, and passes along the stored button and the clicked view.
 */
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
         this.fragment.onVoiceAskButton(this.button, view);
         return;
      // Every action other than 0 clears the voice message, not just action 1.
      default:
         this.fragment.clearVoiceMessage(this.button, view);
      }
   }
}
