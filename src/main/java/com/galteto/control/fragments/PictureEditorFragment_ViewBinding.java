/*
 * Binds a PictureEditorFragment's crop image view, finish button and progress bar, and routes
 * clicks on the finish button to onFinishClicked. unbind clears the fields and detaches that
 * listener, and may run only once.
 */
package com.galteto.control.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class PictureEditorFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PictureEditorFragment target;

  /**
   * Kept so unbind can remove the click listener, which holds a reference to the target fragment.
   */
  private View viewFinish;

  public PictureEditorFragment_ViewBinding(final PictureEditorFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.pictureImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'pictureImageView'", CropImageView.class);
    // One lookup serves both the finishButton field and the click handler; castView then checks
    // that this same view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finishButton' and method 'onFinishClicked'");
    target.finishButton = Utils.castView(view, R.id.finish, "field 'finishButton'", ImageButton.class);
    viewFinish = view;
    // The debouncing listener drops repeat clicks dispatched before Butter Knife re-enables clicks
    // on the main thread, so such a burst yields one onFinishClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFinishClicked();
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'progressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PictureEditorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureImageView = null;
    target.finishButton = null;
    target.progressView = null;

    // The listener is removed before the reference is dropped; otherwise the button would keep the
    // fragment reachable.
    viewFinish.setOnClickListener(null);
    viewFinish = null;

    super.unbind();
  }
}
