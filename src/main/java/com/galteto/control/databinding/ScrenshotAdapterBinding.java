/*
 * Wraps the screnshot_adapter layout, a CardView root holding one ImageFilterView, in a binding.
 * inflate builds the tree and bind finds the image child. bind throws a NullPointerException with
 * the child's resource name if it is absent.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class ScrenshotAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageFilterView image;

  private ScrenshotAdapterBinding(@NonNull CardView rootView, @NonNull ImageFilterView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrenshotAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrenshotAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card itself; with attachToParent true, the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.screnshot_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrenshotAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // With a single lookup, a failed search always reports R.id.image. A view of another class
    // under that id throws ClassCastException instead.
    missingId: {
      id = R.id.image;
      ImageFilterView image = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // The CardView cast is the only check on the root's type, and it runs only after the child
      // was found.
      return new ScrenshotAdapterBinding((CardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
