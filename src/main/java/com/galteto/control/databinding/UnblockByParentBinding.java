/*
 * Inflates the unblock_by_parent layout, or wraps an already inflated copy, and exposes its
 * LinearLayout root and one required TextView. Both inflate overloads end in bind. bind looks up
 * the child by ID and fails at once when it is absent, so an instance never holds a null view.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class UnblockByParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private UnblockByParentBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnblockByParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnblockByParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root for bind. If
    // attachToParent is true, parent must be non-null, because addView is called on it here.
    View root = inflater.inflate(R.layout.unblock_by_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnblockByParentBinding bind(@NonNull View rootView) {
    int id;
    // If textView is absent, the break skips to the code after this block. That code turns the ID
    // still held in id into a resource name for the exception.
    missingId: {
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      return new UnblockByParentBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
