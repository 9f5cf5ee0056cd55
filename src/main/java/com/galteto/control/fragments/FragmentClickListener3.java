/*
 * Routes a view click to one of eleven static handlers across several fragment classes, chosen by
 * an integer action code fixed at construction. Each instance pairs a target, passed as the
 * handler's first argument, with one extra argument. onClick casts both to the types its case
 * expects, then forwards them together with the clicked view.
 */
package com.galteto.control.fragments;

import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.app.AlertDialog;

import com.galteto.control.models.DatebaseHelper;
import com.galteto.control.models.ReportHateSpeech;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.responses.AiAssistantResponse;

import java.util.Map;

public final class FragmentClickListener3 implements View.OnClickListener {
   // Selects which click handler onClick() forwards to
   public final int action;
   /**
    * The handler's owner, cast per action: a fragment in every case except action 8, where it is
    * cast to View.OnClickListener.
    */
   public final Object target;
   /**
    * Its type depends on the action: an AlertDialog for actions 3, 5, 8 and 9, a String for 1, a
    * Map for 6 and an Animation for 7.
    */
   public final Object argument;

   public FragmentClickListener3(Object target, Object argument, int action) {
      this.action = action;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void onClick(View v) {
      // Nothing checks at construction that target and argument match the action, so a mismatch
      // shows up only here, as a ClassCastException when the view is clicked.
      switch(this.action) {
         case 0:
            FragmentDashboardChildNew.onAiReportResponseClicked((FragmentDashboardChildNew)this.target, (AiAssistantResponse)this.argument, v);
            return;
         case 1:
            FragmentDashboardChildNew.openAppDetailsOnClick((FragmentDashboardChildNew)this.target, (String)this.argument, v);
            return;
         case 2:
            FragmentDashboardChildNew.onDownloadedAppsClicked((FragmentDashboardChildNew)this.target, (Configuration)this.argument, v);
            return;
         case 3:
            FragmentMapAuto.invokeShowDialog((FragmentMapAuto)this.target, (AlertDialog)this.argument, v);
            return;
         case 4:
            FragmentMapParent.handleDatabaseHelperClick((FragmentMapParent)this.target, (DatebaseHelper)this.argument, v);
            return;
         case 5:
            FragmentMapWatch.handleDialogViewClick((FragmentMapWatch)this.target, (AlertDialog)this.argument, v);
            return;
         case 6:
            FragmentMapWatch.relayInAppMessageClick((FragmentMapWatch)this.target, (Map)this.argument, v);
            return;
         case 7:
            FragmentMapWatch.relayRefreshIconAnimation((FragmentMapWatch)this.target, (Animation)this.argument, v);
            return;
         case 8:
            HomeMapFragment.forwardDialogClick((View.OnClickListener)this.target, (AlertDialog)this.argument, v);
            return;
         case 9:
            HomeMapFragment.onUnblockPhoneClicked((HomeMapFragment)this.target, (AlertDialog)this.argument, v);
            return;
         // Every code outside 0–9, negative ones included, falls through to here. The target must
         // then be a WeekReportHateSpeech and the argument a ReportHateSpeech.
         default:
            WeekReportHateSpeech.openAppHealth((WeekReportHateSpeech)this.target, (ReportHateSpeech)this.argument, v);
            return;
      }
   }
}
