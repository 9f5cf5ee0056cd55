package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentDrugItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextInputEditText medicationName;

  @NonNull
  public final TextInputEditText messageValue;

  @NonNull
  public final TextView alarmTime2;

  @NonNull
  public final TextView alarmTime3;

  @NonNull
  public final TextView alarmTime4;

  @NonNull
  public final TextView alarmTime5;

  @NonNull
  public final TextView addAlarmTime;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final AutoCompleteTextView duration;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final TextView validFrom;

  @NonNull
  public final TextView validTo;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final CheckBox day1;

  @NonNull
  public final CheckBox day2;

  @NonNull
  public final CheckBox day3;

  @NonNull
  public final CheckBox day4;

  @NonNull
  public final CheckBox day5;

  @NonNull
  public final CheckBox day6;

  @NonNull
  public final CheckBox day7;

  @NonNull
  public final TextView dose;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final Button editMessageButton;

  @NonNull
  public final ImageView finish;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentDrugItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playButton,
          @NonNull TextInputEditText medicationName, @NonNull TextInputEditText messageValue,
          @NonNull TextView alarmTime2, @NonNull TextView alarmTime3, @NonNull TextView alarmTime4,
          @NonNull TextView alarmTime5, @NonNull TextView addAlarmTime, @NonNull TextView alarmTime,
          @NonNull AutoCompleteTextView duration, @NonNull LinearLayout durationLayout,
          @NonNull TextView validFrom, @NonNull TextView validTo, @NonNull LinearLayout voiceLayout,
          @NonNull CheckBox day1, @NonNull CheckBox day2, @NonNull CheckBox day3,
          @NonNull CheckBox day4, @NonNull CheckBox day5, @NonNull CheckBox day6,
          @NonNull CheckBox day7, @NonNull TextView dose, @NonNull LinearLayout playerLayout,
          @NonNull Button editMessageButton, @NonNull ImageView finish,
          @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.medicationName = medicationName;
    this.messageValue = messageValue;
    this.alarmTime2 = alarmTime2;
    this.alarmTime3 = alarmTime3;
    this.alarmTime4 = alarmTime4;
    this.alarmTime5 = alarmTime5;
    this.addAlarmTime = addAlarmTime;
    this.alarmTime = alarmTime;
    this.duration = duration;
    this.durationLayout = durationLayout;
    this.validFrom = validFrom;
    this.validTo = validTo;
    this.voiceLayout = voiceLayout;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.dose = dose;
    this.playerLayout = playerLayout;
    this.editMessageButton = editMessageButton;
    this.finish = finish;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.medication_name;
      TextInputEditText medicationName = ViewBindings.findChildViewById(rootView, id);
      if (medicationName == null) {
        break missingId;
      }

      id = R.id.message_value;
      TextInputEditText messageValue = ViewBindings.findChildViewById(rootView, id);
      if (messageValue == null) {
        break missingId;
      }

      id = R.id.alarm_time2;
      TextView alarmTime2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime2 == null) {
        break missingId;
      }

      id = R.id.alarm_time3;
      TextView alarmTime3 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime3 == null) {
        break missingId;
      }

      id = R.id.alarm_time4;
      TextView alarmTime4 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime4 == null) {
        break missingId;
      }

      id = R.id.alarm_time5;
      TextView alarmTime5 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime5 == null) {
        break missingId;
      }

      id = R.id.add_alarm_time;
      TextView addAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (addAlarmTime == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.duration;
      AutoCompleteTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.valid_from;
      TextView validFrom = ViewBindings.findChildViewById(rootView, id);
      if (validFrom == null) {
        break missingId;
      }

      id = R.id.valid_to;
      TextView validTo = ViewBindings.findChildViewById(rootView, id);
      if (validTo == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.day1;
      CheckBox day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      CheckBox day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      CheckBox day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      CheckBox day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      CheckBox day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      CheckBox day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      CheckBox day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.dose;
      TextView dose = ViewBindings.findChildViewById(rootView, id);
      if (dose == null) {
        break missingId;
      }

      id = R.id.player_layout;
      LinearLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.edit_message_button;
      Button editMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (editMessageButton == null) {
        break missingId;
      }

      id = R.id.finish;
      ImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDrugItemBinding((RelativeLayout) rootView, playButton, medicationName,
          messageValue, alarmTime2, alarmTime3, alarmTime4, alarmTime5, addAlarmTime, alarmTime,
          duration, durationLayout, validFrom, validTo, voiceLayout, day1, day2, day3, day4, day5,
          day6, day7, dose, playerLayout, editMessageButton, finish, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
