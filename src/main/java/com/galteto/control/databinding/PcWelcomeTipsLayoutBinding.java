/*
 * Gives typed access to the pc_welcome_tips_layout views: a close ImageView, a title and four tip
 * text views under a RelativeLayout root. The inflate overloads create the tree and delegate to
 * bind. bind verifies every required child before building the binding; if one is missing, it
 * throws with the name of the first missing ID.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class PcWelcomeTipsLayoutBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Unlike the other fields this is an ImageView, and bind casts it as one, so changing its
    * widget type in the layout needs a matching change in the field, the constructor and bind.
    */
   @NonNull
   public final ImageView closeWelcomeView;

   @NonNull
   public final TextView tipApps;

   @NonNull
   public final TextView tipLimits;

   @NonNull
   public final TextView tipsWww;

   @NonNull
   public final TextView tipsZones;

   @NonNull
   public final TextView welcomeTitle;

   private PcWelcomeTipsLayoutBinding(@NonNull RelativeLayout rootView,
         @NonNull ImageView closeWelcomeView, @NonNull TextView tipApps,
         @NonNull TextView tipLimits, @NonNull TextView tipsWww, @NonNull TextView tipsZones,
         @NonNull TextView welcomeTitle) {
      this.rootView = rootView;
      this.closeWelcomeView = closeWelcomeView;
      this.tipApps = tipApps;
      this.tipLimits = tipLimits;
      this.tipsWww = tipsWww;
      this.tipsZones = tipsZones;
      this.welcomeTitle = welcomeTitle;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PcWelcomeTipsLayoutBinding inflate(LayoutInflater inflater) {
      // With no parent, the root is left unattached and without container layout parameters until
      // the caller adds it somewhere.
      return inflate(inflater, (ViewGroup)(null),
            false);
   }

   @NonNull
   public static PcWelcomeTipsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Attachment is deferred to addView so that bind always receives the inflated root, not the
      // parent it was added to.
      View view = inflater.inflate(R.layout.pc_welcome_tips_layout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public static PcWelcomeTipsLayoutBinding bind(@NonNull View rootView) {
      // The lookups run in the order closeWelcomeView, tip_apps, tip_limits, tips_www, tips_zones,
      // welcomeTitle, with id trailing each one. So if tips_www is the first absent view, the
      // exception names tips_www even if later views are also missing.
      int id = R.id.closeWelcomeView;
      ImageView closeWelcomeView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeWelcomeView);
      if (closeWelcomeView != null) {
         id = R.id.tip_apps;
        TextView tipApps = (TextView) ViewBindings.findChildViewById(rootView, R.id.tip_apps);
         if (tipApps != null) {
           id = R.id.tip_limits;
          TextView tipLimits = (TextView) ViewBindings.findChildViewById(rootView, R.id.tip_limits);
           if (tipLimits != null) {
             id = R.id.tips_www;
            TextView tipsWww = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_www);
             if (tipsWww != null) {
               id = R.id.tips_zones;
              TextView tipsZones = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_zones);
               if (tipsZones != null) {
                 id = R.id.welcomeTitle;
                TextView welcomeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.welcomeTitle);
                 if (welcomeTitle != null) {
                   // The cast requires a RelativeLayout root; any other root type throws
                   // ClassCastException here rather than the missing-view exception.
                   return new PcWelcomeTipsLayoutBinding((RelativeLayout) rootView, closeWelcomeView, tipApps,
                            tipLimits, tipsWww, tipsZones, welcomeTitle);
                }
              }
            }
          }
        }
      }
      // Converts the failing numeric ID into its readable resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
