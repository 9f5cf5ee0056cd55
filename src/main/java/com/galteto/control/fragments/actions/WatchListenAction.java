/*
 * Serves as either the success or the error callback of an RxJava subscription for
 * WatchListenFragment. The action code decides whether the value is forwarded as a
 * ListenWatchResponse or as a Throwable.
 */
package com.galteto.control.fragments.actions;

import com.galteto.control.responses.ListenWatchResponse;

import rx.functions.Action1;

public final class WatchListenAction implements Action1 {
   // 0 handles the response, anything else handles the error
   public final int action;
   public final WatchListenFragment fragment;

   public WatchListenAction(WatchListenFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void call(Object value) {
      switch(this.action) {
         case 0:
            WatchListenFragment.onListenWatchResponse(this.fragment, (ListenWatchResponse)value);
            break;
         default:
            // Any nonzero code reaches here, so the value must be a Throwable or the cast fails.
            WatchListenFragment.onListenWatchError(this.fragment, (Throwable)value);
            break;
      }
      return;
   }
}
