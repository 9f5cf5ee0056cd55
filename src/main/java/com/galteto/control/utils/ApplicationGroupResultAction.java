/*
 * Adapts ApplicationGroupHelper's two static group callbacks to one RxJava 1 Action1, so one class
 * can serve as both the onNext and the onError of a subscription, with the type code choosing the
 * role.
 */
package com.galteto.control.utils;

import com.galteto.control.responses.GetApplicationsGroupsResponse;

import rx.functions.Action1;

// Dispatches to the response handler (type 0) or the error handler (any other type)
public final class ApplicationGroupResultAction implements Action1 {
   public final int type;
   public final ApplicationGroupHelper helper;

   public ApplicationGroupResultAction(ApplicationGroupHelper helper, int type) {
      this.type = type;
      this.helper = helper;
   }

   @Override
   public final void call(Object value) {
      switch(this.type) {
      case 0:
         // The cast expects the stream to emit GetApplicationsGroupsResponse.
         ApplicationGroupHelper.handleGroupsResponse(this.helper, (GetApplicationsGroupsResponse)value);
         return;
      default:
         ApplicationGroupHelper.handleGroupsError(this.helper, (Throwable)value);
         return;
      }
   }
}
