package com.galteto.control.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;

public class FragmentMapChild_ViewBinding extends FragmentMapWatch_ViewBinding {
  private FragmentMapChild target;

  private View mapCloseView;

  public FragmentMapChild_ViewBinding(final FragmentMapChild target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.whole_map = Utils.findRequiredViewAsType(source, R.id.whole_map, "field 'whole_map'", RelativeLayout.class);
    target.date_place = Utils.findRequiredViewAsType(source, R.id.date_place, "field 'date_place'", RelativeLayout.class);
    target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", ImageButton.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'blurView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mapclose, "field 'mapClose' and method 'closeMap'");
    target.mapClose = Utils.castView(view, R.id.mapclose, "field 'mapClose'", ImageView.class);
    mapCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeMap();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMapChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

    target.whole_map = null;
    target.date_place = null;
    target.mapType = null;
    target.blurView = null;
    target.mapClose = null;

    mapCloseView.setOnClickListener(null);
    mapCloseView = null;

    super.unbind();
  }
}
