package com.galteto.control.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;

public class FragmentMapAuto_ViewBinding extends BaseFragment_ViewBinding {
  private FragmentMapAuto target;

  private View canEditCameraView;
  private View animationSpeedView;
  private View profileImageView;
  private View filtersTextView;
  private View activitiesView;
  private View filterView;
  private View dateButtonView;

  public FragmentMapAuto_ViewBinding(final FragmentMapAuto target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.can_edit_camera, "method 'changeCanEditCamera'");
    canEditCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeCanEditCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.animation_speed, "method 'animationChange'");
    animationSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.animationChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image, "method 'profileImageClick'");
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.profileImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filters_text, "method 'clickFiltersText'");
    filtersTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickFiltersText();
      }
    });
    view = Utils.findRequiredView(source, R.id.activities, "method 'activitiesShow'");
    activitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.activitiesShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "method 'clickFilter'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_button, "method 'onDateButtonClick'");
    dateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDateButtonClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target = null;

    canEditCameraView.setOnClickListener(null);
    canEditCameraView = null;
    animationSpeedView.setOnClickListener(null);
    animationSpeedView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    filtersTextView.setOnClickListener(null);
    filtersTextView = null;
    activitiesView.setOnClickListener(null);
    activitiesView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    dateButtonView.setOnClickListener(null);
    dateButtonView = null;

    super.unbind();
  }
}
