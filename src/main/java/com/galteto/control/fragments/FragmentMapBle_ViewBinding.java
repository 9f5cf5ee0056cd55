package com.galteto.control.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.google.android.gms.maps.MapView;

public class FragmentMapBle_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentMapBle target;

  private View satButtonView;
  private View mapButtonView;

  public FragmentMapBle_ViewBinding(final FragmentMapBle target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_origin, "field 'mapView'", MapView.class);
    target.mapBackgroundType = Utils.findRequiredViewAsType(source, R.id.map_background, "field 'mapBackgroundType'", CardView.class);
    target.place0BackgroundType = Utils.findRequiredViewAsType(source, R.id.plac0Background, "field 'place0BackgroundType'", CardView.class);
    target.place1BackgroundType = Utils.findRequiredViewAsType(source, R.id.plac1background, "field 'place1BackgroundType'", CardView.class);
    target.place2BackgroundType = Utils.findRequiredViewAsType(source, R.id.plac2background, "field 'place2BackgroundType'", CardView.class);
    target.satBackgroundType = Utils.findRequiredViewAsType(source, R.id.sat_background, "field 'satBackgroundType'", CardView.class);
    target.mapTypeCardView = Utils.findRequiredViewAsType(source, R.id.map_type_cv, "field 'mapTypeCardView'", CardView.class);
    target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.markerAddingProgress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.sat_button, "field 'satButton' and method 'satButtonClick'");
    target.satButton = Utils.castView(view, R.id.sat_button, "field 'satButton'", ImageButton.class);
    satButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.satButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_button, "field 'mapButton' and method 'mapButtonClick'");
    target.mapButton = Utils.castView(view, R.id.map_button, "field 'mapButton'", ImageButton.class);
    mapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mapButtonClick();
      }
    });
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.dateButton = Utils.findRequiredViewAsType(source, R.id.date_button, "field 'dateButton'", Button.class);
    target.plac0 = Utils.findRequiredViewAsType(source, R.id.plac0, "field 'plac0'", ImageButton.class);
    target.plac1 = Utils.findRequiredViewAsType(source, R.id.plac1, "field 'plac1'", ImageButton.class);
    target.plac2 = Utils.findRequiredViewAsType(source, R.id.plac2, "field 'plac2'", ImageButton.class);
    target.imageLocation = Utils.findRequiredViewAsType(source, R.id.image_location, "field 'imageLocation'", ImageView.class);
    target.imageLocation1 = Utils.findRequiredViewAsType(source, R.id.image_location1, "field 'imageLocation1'", ImageView.class);
    target.locationSeekBar = Utils.findRequiredViewAsType(source, R.id.location_slider, "field 'locationSeekBar'", SeekBarCompat.class);
    target.pushMessagesView = Utils.findRequiredView(source, R.id.push, "field 'pushMessagesView'");
  }

  @Override
  public void unbind() {
    FragmentMapBle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.mapView = null;
    target.mapBackgroundType = null;
    target.place0BackgroundType = null;
    target.place1BackgroundType = null;
    target.place2BackgroundType = null;
    target.satBackgroundType = null;
    target.mapTypeCardView = null;
    target.mapType = null;
    target.progressBar = null;
    target.satButton = null;
    target.mapButton = null;
    target.dateLayout = null;
    target.dateButton = null;
    target.plac0 = null;
    target.plac1 = null;
    target.plac2 = null;
    target.imageLocation = null;
    target.imageLocation1 = null;
    target.locationSeekBar = null;
    target.pushMessagesView = null;

    satButtonView.setOnClickListener(null);
    satButtonView = null;
    mapButtonView.setOnClickListener(null);
    mapButtonView = null;

    super.unbind();
  }
}
