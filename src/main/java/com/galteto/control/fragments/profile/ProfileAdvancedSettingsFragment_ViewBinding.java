/*
 * Binds fourteen view fields of ProfileAdvancedSettingsFragment to views in the given layout and
 * clears them again on unbind. The constructor lets the base class bind its members first, then
 * looks up each view by id with a type check. There are no click listeners here, so unbind only
 * nulls fields before handing off to the base class.
 */
package com.galteto.control.fragments.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class ProfileAdvancedSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private ProfileAdvancedSettingsFragment target;

  @UiThread
  public ProfileAdvancedSettingsFragment_ViewBinding(ProfileAdvancedSettingsFragment target,
      View source) {
    // Base-class fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view cannot be cast to the
    // requested type.
    target.blockTitle = Utils.findRequiredViewAsType(source, R.id.block_header, "field 'blockTitle'", TextView.class);
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.history_header, "field 'historyTitle'", TextView.class);
    // Layout sections are requested as ViewGroup, so any container type in the layout is accepted.
    target.callHistoryLayout = Utils.findRequiredViewAsType(source, R.id.call_history, "field 'callHistoryLayout'", ViewGroup.class);
    target.smsHistoryLayout = Utils.findRequiredViewAsType(source, R.id.sms_history, "field 'smsHistoryLayout'", ViewGroup.class);
    target.smsLayout = Utils.findRequiredViewAsType(source, R.id.sms_notifications, "field 'smsLayout'", ViewGroup.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_notifications, "field 'emailLayout'", ViewGroup.class);
    target.gcmLayout = Utils.findRequiredViewAsType(source, R.id.gcm_notifications, "field 'gcmLayout'", ViewGroup.class);
    target.notInContactsLayout = Utils.findRequiredViewAsType(source, R.id.not_in_contacts, "field 'notInContactsLayout'", ViewGroup.class);
    target.fallLayout = Utils.findRequiredViewAsType(source, R.id.fall, "field 'fallLayout'", ViewGroup.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyP, "field 'privacyPolicy'", TextView.class);
    target.locationFrequencyLayout = Utils.findRequiredViewAsType(source, R.id.location_freq, "field 'locationFrequencyLayout'", ViewGroup.class);
    // The quoted field name matches the declared field gamesAppsLaoyut and appears in lookup
    // errors.
    target.gamesAppsLaoyut = Utils.findRequiredViewAsType(source, R.id.games_apps, "field 'gamesAppsLaoyut'", ViewGroup.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
    // Looks up the title under R.id.title, unlike HealthFragment, which binds its title from
    // R.id.geofences_title.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileAdvancedSettingsFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the fragment keeps no references to the
    // discarded views.
    target.blockTitle = null;
    target.historyTitle = null;
    target.callHistoryLayout = null;
    target.smsHistoryLayout = null;
    target.smsLayout = null;
    target.emailLayout = null;
    target.gcmLayout = null;
    target.notInContactsLayout = null;
    target.fallLayout = null;
    target.privacyPolicy = null;
    target.locationFrequencyLayout = null;
    target.gamesAppsLaoyut = null;
    target.progressLayout = null;
    target.title = null;

    // Hands off to the base class last, so its members are released after this class's own fields.
    super.unbind();
  }
}
