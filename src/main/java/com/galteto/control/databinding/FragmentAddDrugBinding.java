package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.galteto.control.R;
import com.galteto.control.fragments.profile.AddDrugFragmentSL;
import com.galteto.control.models.configuration.Remainder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentAddDrugBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addAlarmTime;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final TextView alarmTime2;

  @NonNull
  public final LinearLayoutCompat alarmTime2Layout;

  @NonNull
  public final TextView alarmTime3;

  @NonNull
  public final LinearLayoutCompat alarmTime3Layout;

  @NonNull
  public final TextView alarmTime4;

  @NonNull
  public final LinearLayoutCompat alarmTime4Layout;

  @NonNull
  public final TextView alarmTime5;

  @NonNull
  public final LinearLayoutCompat alarmTime5Layout;

  @NonNull
  public final LinearLayoutCompat alarmsLayout;

  @NonNull
  public final ImageView backButtonColors;

  @NonNull
  public final ImageView backButtonDose;

  @NonNull
  public final ImageView backButtonFreq;

  @NonNull
  public final ImageView backButtonHours;

  @NonNull
  public final ImageView backButtonMessage;

  @NonNull
  public final ImageView backButtonOptions;

  @NonNull
  public final ImageView backButtonPeriod;

  @NonNull
  public final ImageView backButtonPhoto;

  @NonNull
  public final ImageView backButtonType;

  @NonNull
  public final RelativeLayout colorLayout;

  @NonNull
  public final RelativeLayout colorsGrid;

  @NonNull
  public final ImageView delAlarm2;

  @NonNull
  public final ImageView delAlarm3;

  @NonNull
  public final ImageView delAlarm4;

  @NonNull
  public final ImageView delAlarm5;

  @NonNull
  public final ImageView delButton;

  @NonNull
  public final ImageView delPhoto;

  @NonNull
  public final TextView dose;

  @NonNull
  public final TextView doseCount;

  @NonNull
  public final TextView doseCountValue;

  @NonNull
  public final RelativeLayout doseLayout;

  @NonNull
  public final TextView doseUnit;

  @NonNull
  public final TextView doseValue;

  @NonNull
  public final LinearLayout doseValueLayout;

  @NonNull
  public final LinearLayout dosesInPackageLayout;

  @NonNull
  public final TextInputEditText drugNameInput;

  @NonNull
  public final LinearLayout drugNameInputLayout;

  @NonNull
  public final ImageView drugPhoto;

  @NonNull
  public final RecyclerView drugTypeList;

  @NonNull
  public final LinearLayout emptyPackage;

  @NonNull
  public final ImageButton finish;

  @NonNull
  public final LinearLayout foodInteractions;

  @NonNull
  public final LinearLayout freq;

  @NonNull
  public final TextView freqCustom;

  @NonNull
  public final TextView freqCustomDesc;

  @NonNull
  public final TextView freqDaily;

  @NonNull
  public final RelativeLayout freqLayout;

  @NonNull
  public final TextView freqMonthly;

  @NonNull
  public final TextView freqWeekly;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout hoursLayout;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final LinearLayout missingDoze;

  @NonNull
  public final ImageView nextButtonColors;

  @NonNull
  public final ImageView nextButtonDose;

  @NonNull
  public final ImageView nextButtonFreq;

  @NonNull
  public final ImageView nextButtonHours;

  @NonNull
  public final ImageView nextButtonMessage;

  @NonNull
  public final ImageView nextButtonName;

  @NonNull
  public final ImageView nextButtonPeriod;

  @NonNull
  public final ImageView nextButtonPhoto;

  @NonNull
  public final ImageView nextButtonType;

  @NonNull
  public final RelativeLayout optionsLayout;

  @NonNull
  public final LinearLayout period;

  @NonNull
  public final TextView periodDoses;

  @NonNull
  public final TextView periodDosesValue;

  @NonNull
  public final RelativeLayout periodLayout;

  @NonNull
  public final TextView periodPerm;

  @NonNull
  public final TextView periodPermValue;

  @NonNull
  public final TextView periodTemp;

  @NonNull
  public final TextView periodTempValue;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final RecordButton recordButtonDrug;

  @NonNull
  public final RecordView recordViewDrug;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final LinearLayout soundMessageLayout;

  @NonNull
  public final TextView soundMessageTitle;

  @NonNull
  public final LinearLayout textMessageLayout;

  @NonNull
  public final TextView textMessageTitle;

  @NonNull
  public final TextView textMessageValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final RelativeLayout voiceLayout;

  @NonNull
  public final RelativeLayout voiceRecDrug;

  @Nullable
  protected AddDrugFragmentSL mFragment;

  @Nullable
  protected Remainder mRemainder;

  protected FragmentAddDrugBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView addAlarmTime, TextView alarmTime, TextView alarmTime2,
          LinearLayoutCompat alarmTime2Layout, TextView alarmTime3,
          LinearLayoutCompat alarmTime3Layout, TextView alarmTime4,
          LinearLayoutCompat alarmTime4Layout, TextView alarmTime5,
          LinearLayoutCompat alarmTime5Layout, LinearLayoutCompat alarmsLayout,
          ImageView backButtonColors, ImageView backButtonDose, ImageView backButtonFreq,
          ImageView backButtonHours, ImageView backButtonMessage, ImageView backButtonOptions,
          ImageView backButtonPeriod, ImageView backButtonPhoto, ImageView backButtonType,
          RelativeLayout colorLayout, RelativeLayout colorsGrid, ImageView delAlarm2,
          ImageView delAlarm3, ImageView delAlarm4, ImageView delAlarm5, ImageView delButton,
          ImageView delPhoto, TextView dose, TextView doseCount, TextView doseCountValue,
          RelativeLayout doseLayout, TextView doseUnit, TextView doseValue,
          LinearLayout doseValueLayout, LinearLayout dosesInPackageLayout,
          TextInputEditText drugNameInput, LinearLayout drugNameInputLayout, ImageView drugPhoto,
          RecyclerView drugTypeList, LinearLayout emptyPackage, ImageButton finish,
          LinearLayout foodInteractions, LinearLayout freq, TextView freqCustom,
          TextView freqCustomDesc, TextView freqDaily, RelativeLayout freqLayout,
          TextView freqMonthly, TextView freqWeekly, LinearLayout headerLayout,
          TextView headerTitle, RelativeLayout hoursLayout, RelativeLayout inputLayout,
          LinearLayout main, RelativeLayout messageLayout, LinearLayout missingDoze,
          ImageView nextButtonColors, ImageView nextButtonDose, ImageView nextButtonFreq,
          ImageView nextButtonHours, ImageView nextButtonMessage, ImageView nextButtonName,
          ImageView nextButtonPeriod, ImageView nextButtonPhoto, ImageView nextButtonType,
          RelativeLayout optionsLayout, LinearLayout period, TextView periodDoses,
          TextView periodDosesValue, RelativeLayout periodLayout, TextView periodPerm,
          TextView periodPermValue, TextView periodTemp, TextView periodTempValue,
          RelativeLayout photoLayout, ImageView playButton, RelativeLayout playerLayout,
          ProgressBar progressBar, RelativeLayout progressBarLayout, RecordButton recordButtonDrug,
          RecordView recordViewDrug, ImageView saveButton, LinearLayout soundMessageLayout,
          TextView soundMessageTitle, LinearLayout textMessageLayout, TextView textMessageTitle,
          TextView textMessageValue, TextView title, MaterialToolbar toolbar,
          RelativeLayout typeLayout, RelativeLayout voiceLayout, RelativeLayout voiceRecDrug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAlarmTime = addAlarmTime;
    this.alarmTime = alarmTime;
    this.alarmTime2 = alarmTime2;
    this.alarmTime2Layout = alarmTime2Layout;
    this.alarmTime3 = alarmTime3;
    this.alarmTime3Layout = alarmTime3Layout;
    this.alarmTime4 = alarmTime4;
    this.alarmTime4Layout = alarmTime4Layout;
    this.alarmTime5 = alarmTime5;
    this.alarmTime5Layout = alarmTime5Layout;
    this.alarmsLayout = alarmsLayout;
    this.backButtonColors = backButtonColors;
    this.backButtonDose = backButtonDose;
    this.backButtonFreq = backButtonFreq;
    this.backButtonHours = backButtonHours;
    this.backButtonMessage = backButtonMessage;
    this.backButtonOptions = backButtonOptions;
    this.backButtonPeriod = backButtonPeriod;
    this.backButtonPhoto = backButtonPhoto;
    this.backButtonType = backButtonType;
    this.colorLayout = colorLayout;
    this.colorsGrid = colorsGrid;
    this.delAlarm2 = delAlarm2;
    this.delAlarm3 = delAlarm3;
    this.delAlarm4 = delAlarm4;
    this.delAlarm5 = delAlarm5;
    this.delButton = delButton;
    this.delPhoto = delPhoto;
    this.dose = dose;
    this.doseCount = doseCount;
    this.doseCountValue = doseCountValue;
    this.doseLayout = doseLayout;
    this.doseUnit = doseUnit;
    this.doseValue = doseValue;
    this.doseValueLayout = doseValueLayout;
    this.dosesInPackageLayout = dosesInPackageLayout;
    this.drugNameInput = drugNameInput;
    this.drugNameInputLayout = drugNameInputLayout;
    this.drugPhoto = drugPhoto;
    this.drugTypeList = drugTypeList;
    this.emptyPackage = emptyPackage;
    this.finish = finish;
    this.foodInteractions = foodInteractions;
    this.freq = freq;
    this.freqCustom = freqCustom;
    this.freqCustomDesc = freqCustomDesc;
    this.freqDaily = freqDaily;
    this.freqLayout = freqLayout;
    this.freqMonthly = freqMonthly;
    this.freqWeekly = freqWeekly;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.hoursLayout = hoursLayout;
    this.inputLayout = inputLayout;
    this.main = main;
    this.messageLayout = messageLayout;
    this.missingDoze = missingDoze;
    this.nextButtonColors = nextButtonColors;
    this.nextButtonDose = nextButtonDose;
    this.nextButtonFreq = nextButtonFreq;
    this.nextButtonHours = nextButtonHours;
    this.nextButtonMessage = nextButtonMessage;
    this.nextButtonName = nextButtonName;
    this.nextButtonPeriod = nextButtonPeriod;
    this.nextButtonPhoto = nextButtonPhoto;
    this.nextButtonType = nextButtonType;
    this.optionsLayout = optionsLayout;
    this.period = period;
    this.periodDoses = periodDoses;
    this.periodDosesValue = periodDosesValue;
    this.periodLayout = periodLayout;
    this.periodPerm = periodPerm;
    this.periodPermValue = periodPermValue;
    this.periodTemp = periodTemp;
    this.periodTempValue = periodTempValue;
    this.photoLayout = photoLayout;
    this.playButton = playButton;
    this.playerLayout = playerLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.recordButtonDrug = recordButtonDrug;
    this.recordViewDrug = recordViewDrug;
    this.saveButton = saveButton;
    this.soundMessageLayout = soundMessageLayout;
    this.soundMessageTitle = soundMessageTitle;
    this.textMessageLayout = textMessageLayout;
    this.textMessageTitle = textMessageTitle;
    this.textMessageValue = textMessageValue;
    this.title = title;
    this.toolbar = toolbar;
    this.typeLayout = typeLayout;
    this.voiceLayout = voiceLayout;
    this.voiceRecDrug = voiceRecDrug;
  }

  public abstract void setFragment(@Nullable AddDrugFragmentSL fragment);

  @Nullable
  public AddDrugFragmentSL getFragment() {
    return mFragment;
  }

  public abstract void setRemainder(@Nullable Remainder remainder);

  @Nullable
  public Remainder getRemainder() {
    return mRemainder;
  }

  @NonNull
  public static FragmentAddDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddDrugBinding>inflateInternal(inflater, R.layout.fragment_add_drug, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddDrugBinding>inflateInternal(inflater, R.layout.fragment_add_drug, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentAddDrugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDrugBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentAddDrugBinding)bind(bindingComponent, view, R.layout.fragment_add_drug);
  }
}
