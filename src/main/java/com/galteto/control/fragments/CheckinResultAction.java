/*
 * Routes one RxJava callback value to one of two static HomeMapFragment handlers, chosen by the
 * action code given at construction. One class can then serve as both the result and the error
 * callback of a check-in location check. Both handlers receive the same fragment, location,
 * check-in location and key.
 */
package com.galteto.control.fragments;

import android.location.Location;

import com.galteto.control.room.CheckinLocation;

import rx.functions.Action1;

public final class CheckinResultAction implements Action1 {
   // 0 handles the result, anything else handles the error
   public final int action;
   public final HomeMapFragment fragment;
   public final Location location;
   public final CheckinLocation checkinLocation;
   public final String checkinKey;

   public CheckinResultAction(HomeMapFragment fragment, Location location, CheckinLocation checkinLocation, String checkinKey, int action) {
      this.action = action;
      this.fragment = fragment;
      this.location = location;
      this.checkinLocation = checkinLocation;
      this.checkinKey = checkinKey;
   }

   @Override
   public final void call(Object value) {
      switch(this.action) {
         case 0:
            // The value must be an Integer here, or the cast throws ClassCastException.
            HomeMapFragment.onCheckCheckinLocationResult(this.fragment, this.location, this.checkinLocation, this.checkinKey, (Integer)value);
            break;
         default:
            // Any nonzero action code lands here, so the value must be a Throwable.
            HomeMapFragment.onCheckCheckinLocationError(this.fragment, this.location, this.checkinLocation, this.checkinKey, (Throwable)value);
            break;
      }
      return;
   }
}
