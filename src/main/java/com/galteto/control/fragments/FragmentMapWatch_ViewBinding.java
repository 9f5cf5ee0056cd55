/*
 * Connects a FragmentMapWatch to the views of its inflated layout. The constructor looks up each
 * view by resource id, stores it in the matching fragment field, and wires click listeners that
 * forward to fragment methods such as satButtonClick or openMapsLink. Required lookups throw if
 * the layout lacks the id, while optional ones leave the field null. The constructor must run
 * before the fragment touches any bound field, and unbind must then be called once to null every
 * field and detach every listener. The superclass binds its own views first on construction and
 * clears them last on unbind.
 */
package com.galteto.control.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.google.android.gms.maps.MapView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class FragmentMapWatch_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared, which unbind checks
   * before doing anything else.
   */
  private FragmentMapWatch target;

  /**
   * These view fields, down to mapsLinkView, exist only so unbind can remove the click listeners
   * set in the constructor; the fragment fields may be gone by then, and mapsLink has no fragment
   * field at all.
   */
  private View satButtonView;

  private View mapButtonView;

  private View dateButtonView;

  private View plac0View;

  private View plac1View;

  private View plac2View;

  private View temperatureRefreshIconView;

  private View mapsLinkView;

  public FragmentMapWatch_ViewBinding(final FragmentMapWatch target, View source) {
    // The base binding runs first, so views it handles are already bound before any lookup below.
    super(target, source);

    this.target = target;

    // Scratch variable reused for every view that both fills a field and gets a listener, so the
    // same instance is cast, remembered and wired.
    View view;
    // Required lookups throw an IllegalStateException when the id is missing or the view has the
    // wrong type; the quoted string names the field in that error message.
    target.mainMap = Utils.findRequiredViewAsType(source, R.id.main_map, "field 'mainMap'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_origin, "field 'mapView'", MapView.class);
    target.typeLink = Utils.findRequiredViewAsType(source, R.id.typeLink, "field 'typeLink'", LinearLayout.class);
    target.noActivation = Utils.findRequiredViewAsType(source, R.id.no_activation, "field 'noActivation'", TextView.class);
    target.noActivationImage = Utils.findRequiredViewAsType(source, R.id.no_activation_img, "field 'noActivationImage'", ImageView.class);
    target.noActivationLayout = Utils.findRequiredViewAsType(source, R.id.no_activation_lay, "field 'noActivationLayout'", RelativeLayout.class);
    // Optional lookups set the field to null when the layout has no such id, so the fragment must
    // null-check editCamera, addingMarkerProgress and the other optional fields before use.
    target.editCamera = Utils.findOptionalViewAsType(source, R.id.can_edit_camera, "field 'editCamera'", ImageView.class);
    target.addingMarkerProgress = Utils.findOptionalViewAsType(source, R.id.markerAddingProgress, "field 'addingMarkerProgress'", ProgressBar.class);
    target.mapBackgroundType = Utils.findRequiredViewAsType(source, R.id.map_background, "field 'mapBackgroundType'", CardView.class);
    target.place0BackgroundType = Utils.findRequiredViewAsType(source, R.id.plac0Background, "field 'place0BackgroundType'", CardView.class);
    target.place1BackgroundType = Utils.findRequiredViewAsType(source, R.id.plac1background, "field 'place1BackgroundType'", CardView.class);
    target.place2BackgroundType = Utils.findRequiredViewAsType(source, R.id.plac2background, "field 'place2BackgroundType'", CardView.class);
    target.satBackgroundType = Utils.findRequiredViewAsType(source, R.id.sat_background, "field 'satBackgroundType'", CardView.class);
    target.mapTypeCardView = Utils.findRequiredViewAsType(source, R.id.map_type_cv, "field 'mapTypeCardView'", CardView.class);
    target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", ImageButton.class);
    // The description names both the field and the click method, so a missing view reports
    // everything that depends on it; castView then checks the type against ImageButton.
    view = Utils.findRequiredView(source, R.id.sat_button, "field 'satButton' and method 'satButtonClick'");
    target.satButton = Utils.castView(view, R.id.sat_button, "field 'satButton'", ImageButton.class);
    satButtonView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so rapid taps call satButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.satButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_button, "field 'mapButton' and method 'mapButtonClick'");
    target.mapButton = Utils.castView(view, R.id.map_button, "field 'mapButton'", ImageButton.class);
    mapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapButtonClick();
      }
    });
    target.locationUpdateProgress = Utils.findRequiredViewAsType(source, R.id.location_update_progress, "field 'locationUpdateProgress'", ProgressBar.class);
    target.beforeLocationUpdateProgress = Utils.findRequiredViewAsType(source, R.id.before_location_update_progress, "field 'beforeLocationUpdateProgress'", ProgressBar.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.date_button, "field 'dateButton' and method 'onDateButtonClick'");
    target.dateButton = Utils.castView(view, R.id.date_button, "field 'dateButton'", Button.class);
    dateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onDateButtonClick receives the clicked view as its argument.
        target.onDateButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plac0, "field 'plac0' and method 'plac0Click'");
    target.plac0 = Utils.castView(view, R.id.plac0, "field 'plac0'", ImageButton.class);
    plac0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plac0Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.plac1, "field 'plac1' and method 'plac1Click'");
    target.plac1 = Utils.castView(view, R.id.plac1, "field 'plac1'", ImageButton.class);
    plac1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plac1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.plac2, "field 'plac2' and method 'plac2Click'");
    target.plac2 = Utils.castView(view, R.id.plac2, "field 'plac2'", ImageButton.class);
    plac2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plac2Click();
      }
    });
    // From here the mix of required and optional lookups continues; only the optional ones can
    // leave a field null after construction.
    target.mstb = Utils.findRequiredViewAsType(source, R.id.mstb_multi_id, "field 'mstb'", ImageView.class);
    target.imageLocation = Utils.findRequiredViewAsType(source, R.id.image_location, "field 'imageLocation'", ImageView.class);
    target.imageLocation1 = Utils.findRequiredViewAsType(source, R.id.image_location1, "field 'imageLocation1'", ImageView.class);
    target.locationSeekBar = Utils.findRequiredViewAsType(source, R.id.location_slider, "field 'locationSeekBar'", SeekBarCompat.class);
    target.pushMessageValue = Utils.findRequiredViewAsType(source, R.id.pushTextValue0, "field 'pushMessageValue'", TextView.class);
    target.pushMessageClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'pushMessageClose'", ImageView.class);
    target.temperatureCheck = Utils.findOptionalViewAsType(source, R.id.temperatureCheck, "field 'temperatureCheck'", LinearLayout.class);
    target.temperatureIcon = Utils.findOptionalViewAsType(source, R.id.thermomether_status_image, "field 'temperatureIcon'", ImageView.class);
    // This view is optional, so it is fetched with plain findViewById instead of a required
    // lookup, and the listener is attached only when it exists; unbind repeats the same null
    // check.
    view = source.findViewById(R.id.thermomether_refresh_image);
    target.temperatureRefreshIcon = Utils.castView(view, R.id.thermomether_refresh_image, "field 'temperatureRefreshIcon'", ImageView.class);
    if (view != null) {
      temperatureRefreshIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Forwards to onRefreshTemperature only when the refresh icon exists in this layout.
          target.onRefreshTemperature();
        }
      });
    }
    target.temperatureProgressBar = Utils.findOptionalViewAsType(source, R.id.thermomether_progress, "field 'temperatureProgressBar'", ProgressBar.class);
    target.temperatureValue = Utils.findOptionalViewAsType(source, R.id.thermometer_status_text, "field 'temperatureValue'", TextView.class);
    // Stored as a plain View with no type check, unlike the neighbouring lookups that cast to a
    // concrete widget class.
    target.pushMessagesView = Utils.findRequiredView(source, R.id.push, "field 'pushMessagesView'");
    target.swipeableLayout = Utils.findRequiredViewAsType(source, R.id.push2, "field 'swipeableLayout'", SwipeLayout.class);
    target.pushIcon = Utils.findRequiredViewAsType(source, R.id.pushIcon, "field 'pushIcon'", ImageView.class);
    target.auto_value = Utils.findOptionalViewAsType(source, R.id.val_auto_animation, "field 'auto_value'", TextView.class);
    target.play_location = Utils.findOptionalViewAsType(source, R.id.play_location, "field 'play_location'", ImageView.class);
    target.dateTimeLocation = Utils.findOptionalViewAsType(source, R.id.dateTimeLocation, "field 'dateTimeLocation'", TextView.class);
    target.averageSpeed = Utils.findOptionalViewAsType(source, R.id.averageSpeed, "field 'averageSpeed'", TextView.class);
    target.actualSpeed = Utils.findOptionalViewAsType(source, R.id.speed, "field 'actualSpeed'", TextView.class);
    target.actualSpeedLimit = Utils.findOptionalViewAsType(source, R.id.actual_speed_limit, "field 'actualSpeedLimit'", TextView.class);
    target.maxSpeed = Utils.findOptionalViewAsType(source, R.id.maxSpeed, "field 'maxSpeed'", TextView.class);
    target.profileImage = Utils.findOptionalViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.startEndDate = Utils.findOptionalViewAsType(source, R.id.start_end_date, "field 'startEndDate'", TextView.class);
    target.limitSpeed = Utils.findOptionalViewAsType(source, R.id.limitSpeed, "field 'limitSpeed'", EditText.class);
    target.profilesListView = Utils.findOptionalViewAsType(source, R.id.profiles_list_view, "field 'profilesListView'", ListView.class);
    target.seekBarAnimation = Utils.findOptionalViewAsType(source, R.id.seek_bar_animation, "field 'seekBarAnimation'", AppCompatSeekBar.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    target.animationSpeedButton = Utils.findOptionalViewAsType(source, R.id.animation_speed, "field 'animationSpeedButton'", ImageView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound only for its click handler; the fragment has no field for this view, so mapsLinkView
    // is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.mapsLink, "method 'openMapsLink'");
    mapsLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMapsLink();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second call to unbind
    // finds null and throws instead of clearing twice.
    FragmentMapWatch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the fragment no longer
    // refers to the views after unbinding, including the optional ones that may already be null.
    target.mainMap = null;
    target.mapView = null;
    target.typeLink = null;
    target.noActivation = null;
    target.noActivationImage = null;
    target.noActivationLayout = null;
    target.editCamera = null;
    target.addingMarkerProgress = null;
    target.mapBackgroundType = null;
    target.place0BackgroundType = null;
    target.place1BackgroundType = null;
    target.place2BackgroundType = null;
    target.satBackgroundType = null;
    target.mapTypeCardView = null;
    target.mapType = null;
    target.satButton = null;
    target.mapButton = null;
    target.locationUpdateProgress = null;
    target.beforeLocationUpdateProgress = null;
    target.dateLayout = null;
    target.dateButton = null;
    target.plac0 = null;
    target.plac1 = null;
    target.plac2 = null;
    target.mstb = null;
    target.imageLocation = null;
    target.imageLocation1 = null;
    target.locationSeekBar = null;
    target.pushMessageValue = null;
    target.pushMessageClose = null;
    target.temperatureCheck = null;
    target.temperatureIcon = null;
    target.temperatureRefreshIcon = null;
    target.temperatureProgressBar = null;
    target.temperatureValue = null;
    target.pushMessagesView = null;
    target.swipeableLayout = null;
    target.pushIcon = null;
    target.auto_value = null;
    target.play_location = null;
    target.dateTimeLocation = null;
    target.averageSpeed = null;
    target.actualSpeed = null;
    target.actualSpeedLimit = null;
    target.maxSpeed = null;
    target.profileImage = null;
    target.startEndDate = null;
    target.limitSpeed = null;
    target.profilesListView = null;
    target.seekBarAnimation = null;
    target.no_data_layout = null;
    target.animationSpeedButton = null;
    target.toolbar = null;

    // Each anonymous listener captured the fragment, so removing it from its view drops that
    // reference; these views were found as required, so they are non-null here.
    satButtonView.setOnClickListener(null);
    satButtonView = null;
    mapButtonView.setOnClickListener(null);
    mapButtonView = null;
    dateButtonView.setOnClickListener(null);
    dateButtonView = null;
    plac0View.setOnClickListener(null);
    plac0View = null;
    plac1View.setOnClickListener(null);
    plac1View = null;
    plac2View.setOnClickListener(null);
    plac2View = null;
    // The refresh icon may never have been found, matching the null check in the constructor, so
    // its listener is cleared only when it was set.
    if (temperatureRefreshIconView != null) {
      temperatureRefreshIconView.setOnClickListener(null);
      temperatureRefreshIconView = null;
    }
    mapsLinkView.setOnClickListener(null);
    mapsLinkView = null;

    // The base binding is cleared last, the reverse of construction order.
    super.unbind();
  }
}
