package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentProfileAdvancedSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingSeekLayoutBinding locationFreq;

  @NonNull
  public final FragmentFallOffSettingsBinding fallOff;

  @NonNull
  public final SettingSeekLayoutBinding vibrationSens;

  @NonNull
  public final FragmentVoiceMenuReaderBinding voiceClockReader;

  @NonNull
  public final FragmentVoiceMenuReaderBinding voiceMenuReader;

  @NonNull
  public final SwitchMaterial autoLocSwitch;

  @NonNull
  public final SwitchMaterial dialupSwitch;

  @NonNull
  public final TextView privacyP;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final LinearLayout autoLocalizationLayout;

  @NonNull
  public final LinearLayout dialUpLayout;

  @NonNull
  public final LinearLayout fallOffLayout;

  @NonNull
  public final FragmentVoiceMenuReaderBinding gamesApps;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout vibrLayout;

  @NonNull
  public final LinearLayout voiceClockReaderLayout;

  @NonNull
  public final LinearLayout voiceMenuReaderLayout;

  private FragmentProfileAdvancedSettingsBinding(@NonNull RelativeLayout rootView,
          @NonNull SettingSeekLayoutBinding locationFreq,
          @NonNull FragmentFallOffSettingsBinding fallOff,
          @NonNull SettingSeekLayoutBinding vibrationSens,
          @NonNull FragmentVoiceMenuReaderBinding voiceClockReader,
          @NonNull FragmentVoiceMenuReaderBinding voiceMenuReader,
          @NonNull SwitchMaterial autoLocSwitch, @NonNull SwitchMaterial dialupSwitch,
          @NonNull TextView privacyP, @NonNull RelativeLayout progressBarLayout,
          @NonNull LinearLayout autoLocalizationLayout, @NonNull LinearLayout dialUpLayout,
          @NonNull LinearLayout fallOffLayout, @NonNull FragmentVoiceMenuReaderBinding gamesApps,
          @NonNull TextView title, @NonNull MaterialToolbar toolbar,
          @NonNull LinearLayout vibrLayout, @NonNull LinearLayout voiceClockReaderLayout,
          @NonNull LinearLayout voiceMenuReaderLayout) {
    this.rootView = rootView;
    this.locationFreq = locationFreq;
    this.fallOff = fallOff;
    this.vibrationSens = vibrationSens;
    this.voiceClockReader = voiceClockReader;
    this.voiceMenuReader = voiceMenuReader;
    this.autoLocSwitch = autoLocSwitch;
    this.dialupSwitch = dialupSwitch;
    this.privacyP = privacyP;
    this.progressBarLayout = progressBarLayout;
    this.autoLocalizationLayout = autoLocalizationLayout;
    this.dialUpLayout = dialUpLayout;
    this.fallOffLayout = fallOffLayout;
    this.gamesApps = gamesApps;
    this.title = title;
    this.toolbar = toolbar;
    this.vibrLayout = vibrLayout;
    this.voiceClockReaderLayout = voiceClockReaderLayout;
    this.voiceMenuReaderLayout = voiceMenuReaderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAdvancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_advanced_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAdvancedSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.location_freq;
      View locationFreq = ViewBindings.findChildViewById(rootView, id);
      if (locationFreq == null) {
        break missingId;
      }
      SettingSeekLayoutBinding binding_locationFreq = SettingSeekLayoutBinding.bind(locationFreq);

      id = R.id.fall_off;
      View fallOff = ViewBindings.findChildViewById(rootView, id);
      if (fallOff == null) {
        break missingId;
      }
      FragmentFallOffSettingsBinding binding_fallOff = FragmentFallOffSettingsBinding.bind(fallOff);

      id = R.id.vibration_sens;
      View vibrationSens = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSens == null) {
        break missingId;
      }
      SettingSeekLayoutBinding binding_vibrationSens = SettingSeekLayoutBinding.bind(vibrationSens);

      id = R.id.voice_clock_reader;
      View voiceClockReader = ViewBindings.findChildViewById(rootView, id);
      if (voiceClockReader == null) {
        break missingId;
      }
      FragmentVoiceMenuReaderBinding binding_voiceClockReader = FragmentVoiceMenuReaderBinding.bind(voiceClockReader);

      id = R.id.voice_menu_reader;
      View voiceMenuReader = ViewBindings.findChildViewById(rootView, id);
      if (voiceMenuReader == null) {
        break missingId;
      }
      FragmentVoiceMenuReaderBinding binding_voiceMenuReader = FragmentVoiceMenuReaderBinding.bind(voiceMenuReader);

      id = R.id.auto_loc_switch;
      SwitchMaterial autoLocSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoLocSwitch == null) {
        break missingId;
      }

      id = R.id.dialup_switch;
      SwitchMaterial dialupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dialupSwitch == null) {
        break missingId;
      }

      id = R.id.privacyP;
      TextView privacyP = ViewBindings.findChildViewById(rootView, id);
      if (privacyP == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.auto_localization_layout;
      LinearLayout autoLocalizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLocalizationLayout == null) {
        break missingId;
      }

      id = R.id.dial_up_layout;
      LinearLayout dialUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialUpLayout == null) {
        break missingId;
      }

      id = R.id.fall_off_layout;
      LinearLayout fallOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallOffLayout == null) {
        break missingId;
      }

      id = R.id.games_apps;
      View gamesApps = ViewBindings.findChildViewById(rootView, id);
      if (gamesApps == null) {
        break missingId;
      }
      FragmentVoiceMenuReaderBinding binding_gamesApps = FragmentVoiceMenuReaderBinding.bind(gamesApps);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vibr_layout;
      LinearLayout vibrLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibrLayout == null) {
        break missingId;
      }

      id = R.id.voice_clock_reader_layout;
      LinearLayout voiceClockReaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceClockReaderLayout == null) {
        break missingId;
      }

      id = R.id.voice_menu_reader_layout;
      LinearLayout voiceMenuReaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceMenuReaderLayout == null) {
        break missingId;
      }

      return new FragmentProfileAdvancedSettingsBinding((RelativeLayout) rootView,
          binding_locationFreq, binding_fallOff, binding_vibrationSens, binding_voiceClockReader,
          binding_voiceMenuReader, autoLocSwitch, dialupSwitch, privacyP, progressBarLayout,
          autoLocalizationLayout, dialUpLayout, fallOffLayout, binding_gamesApps, title, toolbar,
          vibrLayout, voiceClockReaderLayout, voiceMenuReaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
