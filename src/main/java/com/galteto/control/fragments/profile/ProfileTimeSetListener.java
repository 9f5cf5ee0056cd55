/*
 * Routes a time picked in a TimePickerDialog back to one of two schedule screens, along with the
 * day, slot and offset fixed when the picker opened. mode picks the target: the do-not-disturb
 * fragment with a SilenceScheduleDay row, or the steps-alert fragment with a PedometerAlertDayView
 * row. Each target is reached through a static method that also receives the dialog and the picked
 * hour, minute and second.
 */
package com.galteto.control.fragments.profile;

import android.widget.FrameLayout;

import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.views.PedometerAlertDayView;
import com.galteto.control.views.SilenceScheduleDay;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

public final class ProfileTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  public final int mode;
  public final BaseFragment fragment;
  public final int dayIndex;
  public final int slotIndex;
  public final int offset;
  public final FrameLayout dayView;

  public ProfileTimeSetListener(BaseFragment fragment, int dayIndex, int slotIndex, int offset, FrameLayout dayView, int mode) {
    this.mode = mode;
    this.fragment = fragment;
    this.dayIndex = dayIndex;
    this.slotIndex = slotIndex;
    this.offset = offset;
    this.dayView = dayView;
  }

  @Override
  public final void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
    // mode 0 serves the do-not-disturb schedule, any other mode the steps alert
    switch (mode) {
    case 0: {
      int dayIndex = this.dayIndex;
      int slotIndex = this.slotIndex;
      int minutes = this.offset;
      // These casts throw ClassCastException unless mode 0 was paired with a
      // ProfileDndScheduleFragment and a SilenceScheduleDay view.
      SilenceScheduleDay dayView = (SilenceScheduleDay) this.dayView;
      ProfileDndScheduleFragment.onTimePickerToSet((ProfileDndScheduleFragment)fragment, dayIndex, slotIndex, minutes, dayView, view, hourOfDay, minute, second);
      break;
    }
    default: {
      int dayIndex = this.dayIndex;
      int slotIndex = this.slotIndex;
      int minutes = this.offset;
      PedometerAlertDayView dayView = (PedometerAlertDayView) this.dayView;
      StepsAlertFragment.onAlertTimeSet((StepsAlertFragment)fragment, dayIndex, slotIndex, minutes, dayView, view, hourOfDay, minute, second);
    }
    }
  }
}
