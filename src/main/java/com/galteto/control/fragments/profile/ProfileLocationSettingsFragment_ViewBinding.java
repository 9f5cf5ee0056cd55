/*
 * Connects the location-settings fragment's views to its fields and click handlers, and later
 * undoes that connection. The constructor looks up each view in the inflated source tree and
 * stores it on the target fragment. For the six clickable views it also keeps a private reference
 * and installs a debounced listener that passes the clicked view to a target method. unbind must
 * run exactly once after construction: it nulls every fragment field, detaches the six listeners,
 * then lets the base binding release its own views.
 */
package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.gms.maps.MapView;

public class ProfileLocationSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ProfileLocationSettingsFragment target;

  /**
   * Each of the six View fields holds a view that got a listener in the constructor, so unbind can
   * detach it later.
   */
  private View finishView;

  private View fromButtonView;

  private View toButtonView;

  private View moreButtonView;

  /**
   * The find and search-area views have no field on the fragment, so this field and searchAreaView
   * are the only references this binding keeps to them.
   */
  private View findView;

  private View searchAreaView;

  /**
   * super runs first so the base binding sets up its own views. Each required lookup below throws
   * IllegalStateException, naming its description string, when the id is absent or the view has
   * the wrong type, so a layout missing any id fails here rather than on first use.
   */
  public ProfileLocationSettingsFragment_ViewBinding(final ProfileLocationSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Scratch variable for views that need both a fragment field and a listener; it is overwritten
    // for each such view.
    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    // The view is found once as a plain View and then cast for the field, so the same instance
    // gets the field, the listener and the private reference.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onFinishButtonClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageButton.class);
    finishView = view;
    // A DebouncingOnClickListener ignores a click that comes before the reset it posts to the main
    // thread after an accepted click, so a fast double tap reaches onFinishButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFinishButtonClick(clicked);
      }
    });
    target.sliderTextView = Utils.findRequiredViewAsType(source, R.id.slider_textview, "field 'sliderTextView'", TextView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.location_slider, "field 'slider'", SeekBarCompat.class);
    // transparentMapCover is bound as a plain View, so no type check is done on it.
    target.transparentMapCover = Utils.findRequiredView(source, R.id.transparent_map_cover, "field 'transparentMapCover'");
    target.name = Utils.findRequiredViewAsType(source, R.id.geofence_add_location_name_edit_text, "field 'name'", EditText.class);
    // fromButton and then toButton follow the same steps as finish: look up, cast, keep, attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.time_button_from, "field 'fromButton' and method 'onFromButtonClick'");
    target.fromButton = Utils.castView(view, R.id.time_button_from, "field 'fromButton'", Button.class);
    fromButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFromButtonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_button_to, "field 'toButton' and method 'onToButtonClick'");
    target.toButton = Utils.castView(view, R.id.time_button_to, "field 'toButton'", Button.class);
    toButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onToButtonClick(clicked);
      }
    });
    // The seven day checkboxes map one to one from ids day1 to day7; this binding gives them no
    // further meaning.
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", CheckBox.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", CheckBox.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", CheckBox.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", CheckBox.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", CheckBox.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", CheckBox.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", CheckBox.class);
    target.alertOut = Utils.findRequiredViewAsType(source, R.id.geofence_alert_out, "field 'alertOut'", CheckBox.class);
    target.alertNotIn = Utils.findRequiredViewAsType(source, R.id.geofence_alert_not_in, "field 'alertNotIn'", CheckBox.class);
    target.alertIn = Utils.findRequiredViewAsType(source, R.id.geofence_alert_in, "field 'alertIn'", CheckBox.class);
    target.soundTextView = Utils.findRequiredViewAsType(source, R.id.sound_text, "field 'soundTextView'", TextView.class);
    target.soundCheckbox = Utils.findRequiredViewAsType(source, R.id.geofence_sound, "field 'soundCheckbox'", CheckBox.class);
    target.silentTextView = Utils.findRequiredViewAsType(source, R.id.silent_text, "field 'silentTextView'", TextView.class);
    target.silentCheck = Utils.findRequiredViewAsType(source, R.id.silent_check, "field 'silentCheck'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.location_scroll_view, "field 'scrollView'", ScrollView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.auto_settings = Utils.findRequiredViewAsType(source, R.id.auto_settings, "field 'auto_settings'", LinearLayout.class);
    target.auto_armed = Utils.findRequiredViewAsType(source, R.id.auto_alert_armed, "field 'auto_armed'", CheckBox.class);
    target.auto_monitor = Utils.findRequiredViewAsType(source, R.id.auto_alert_monitor, "field 'auto_monitor'", CheckBox.class);
    // auto_minutes is an EditText, so the fragment receives text rather than a numeric picker
    // value.
    target.auto_minutes = Utils.findRequiredViewAsType(source, R.id.armed_minutes_picker, "field 'auto_minutes'", EditText.class);
    // The "more" button follows the same lookup, cast, keep and listen steps, forwarding to
    // onShowMoreButtonClick.
    view = Utils.findRequiredView(source, R.id.show_more_button, "field 'moreButton' and method 'onShowMoreButtonClick'");
    target.moreButton = Utils.castView(view, R.id.show_more_button, "field 'moreButton'", Button.class);
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowMoreButtonClick(clicked);
      }
    });
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressLayout'", RelativeLayout.class);
    target.questionB = Utils.findRequiredViewAsType(source, R.id.question, "field 'questionB'", ImageButton.class);
    target.searchAreaLayout = Utils.findRequiredViewAsType(source, R.id.transparent_map_cover_with_icon, "field 'searchAreaLayout'", RelativeLayout.class);
    // The description names only the method, because the find view is bound to a handler and not
    // to a fragment field.
    view = Utils.findRequiredView(source, R.id.find, "method 'onFindButtonClick'");
    findView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFindButtonClick(clicked);
      }
    });
    // search_area, like find, is bound only to its handler onSearchAreaClick.
    view = Utils.findRequiredView(source, R.id.search_area, "method 'onSearchAreaClick'");
    searchAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchAreaClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing starts, so a repeated call
    // throws "Bindings already cleared." while the local keeps the fragment reachable for the rest
    // of this method.
    ProfileLocationSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree, so the tree can be
    // collected while the fragment itself lives on.
    target.mapView = null;
    target.finish = null;
    target.sliderTextView = null;
    target.slider = null;
    target.transparentMapCover = null;
    target.name = null;
    target.fromButton = null;
    target.toButton = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;
    target.alertOut = null;
    target.alertNotIn = null;
    target.alertIn = null;
    target.soundTextView = null;
    target.soundCheckbox = null;
    target.silentTextView = null;
    target.silentCheck = null;
    target.scrollView = null;
    target.moreLayout = null;
    target.auto_settings = null;
    target.auto_armed = null;
    target.auto_monitor = null;
    target.auto_minutes = null;
    target.moreButton = null;
    target.progressLayout = null;
    target.questionB = null;
    target.searchAreaLayout = null;

    // The listeners capture target, so removing them stops the views from referencing the
    // fragment.
    finishView.setOnClickListener(null);
    finishView = null;
    fromButtonView.setOnClickListener(null);
    fromButtonView = null;
    toButtonView.setOnClickListener(null);
    toButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    findView.setOnClickListener(null);
    findView = null;
    searchAreaView.setOnClickListener(null);
    searchAreaView = null;

    // The base binding is released last, after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
