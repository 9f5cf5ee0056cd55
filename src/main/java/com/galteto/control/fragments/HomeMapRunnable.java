/*
 * Wraps any of five HomeMapFragment actions in one Runnable class, picked by the action code. It
 * can then be posted and run later against the fragment it holds.
 */
package com.galteto.control.fragments;

public final class HomeMapRunnable implements Runnable {
   // Selects which HomeMapFragment action run() performs
   public final int action;
   public final HomeMapFragment fragment;

   public HomeMapRunnable(HomeMapFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch(this.action) {
         case 0:
            this.fragment.setupBottomToolbar();
            break;
         case 1:
            this.fragment.checkAccountStatus();
            break;
         case 2:
            HomeMapFragment.closeCheckinOptions2(this.fragment);
            break;
         case 3:
            HomeMapFragment.handleEventRefresh(this.fragment);
            break;
         // Any code other than 0–3, negative ones included, runs onViewCreatedAction.
         default:
            HomeMapFragment.onViewCreatedAction(this.fragment);
            break;
      }
      return;
   }
}
