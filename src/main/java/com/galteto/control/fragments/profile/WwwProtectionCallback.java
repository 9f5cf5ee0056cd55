/*
 * Turns RxJava Action1 callbacks into calls on WWWProtectionFragment. The action code chosen at
 * construction picks which static dispatch method receives the value, cast to the type that method
 * expects.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.models.configuration.elements.ConfigurationElementsResponse;
import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class WwwProtectionCallback implements Action1 {
   public final int action;
   public final WWWProtectionFragment fragment;


   public WwwProtectionCallback(WWWProtectionFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void call(Object value) {
      // Codes 1 and 3 expect a Throwable, 0 and 4 a StatusResponse, and 2 a
      // ConfigurationElementsResponse. If a listener with the wrong code is attached to a stream,
      // the cast throws ClassCastException.
      switch(this.action) {
      case 0:
         WWWProtectionFragment.dispatchStatusResponse(this.fragment, (StatusResponse) value);
         return;
      case 1:
         WWWProtectionFragment.dispatchStatusError(this.fragment, (Throwable) value);
         return;
      case 2:
         WWWProtectionFragment.dispatchConfigurationElements(this.fragment, (ConfigurationElementsResponse) value);
         return;
      case 3:
         WWWProtectionFragment.dispatchConfigurationElementsError(this.fragment, (Throwable) value);
         return;
      case 4:
         WWWProtectionFragment.dispatchOtherStatusResponse(this.fragment, (StatusResponse) value);
         return;
      // Every code other than 0 to 4 is treated as an error callback.
      default:
         WWWProtectionFragment.dispatchOtherStatusError(this.fragment, (Throwable) value);
      }
   }
}
