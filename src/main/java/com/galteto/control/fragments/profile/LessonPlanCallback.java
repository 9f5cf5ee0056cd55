/*
 * Adapts one RxJava Action1 to either outcome of saving lessons on ProfileLessonPlanFragment: mode
 * decides whether the emitted value goes to the success or the error handler, and retryable is
 * passed along unchanged.
 */
package com.galteto.control.fragments.profile;

import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class LessonPlanCallback implements Action1 {
  public final int mode;
  public final ProfileLessonPlanFragment fragment;
  public final boolean retryable;

  public LessonPlanCallback(ProfileLessonPlanFragment fragment, boolean retryable, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.retryable = retryable;
  }

  @Override
  public final void call(Object p1) {
    // mode 0 handles a response, any other mode an error
    switch (mode) {
    case 0:
      // The cast throws ClassCastException unless a mode 0 instance is subscribed only to values
      // of type StatusResponse.
      fragment.handleSaveLessonsSuccess(retryable, (StatusResponse)p1);
      break;
    default: 
      fragment.handleSaveLessonsError(retryable, (Throwable)p1);
    }
  }
}
