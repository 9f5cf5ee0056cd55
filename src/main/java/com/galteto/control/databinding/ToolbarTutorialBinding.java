/*
 * Binds a layout whose root is a Toolbar, looks up one TextView inside it and exposes the root
 * twice, as getRoot() and as drawerToolbar. bind fails with a NullPointerException naming
 * alarms_title when that child is absent. It fails with ClassCastException when the root is not a
 * Toolbar.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class ToolbarTutorialBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView alarmsTitle;

  @NonNull
  public final Toolbar drawerToolbar;

  private ToolbarTutorialBinding(@NonNull Toolbar rootView, @NonNull TextView alarmsTitle,
      @NonNull Toolbar drawerToolbar) {
    this.rootView = rootView;
    this.alarmsTitle = alarmsTitle;
    this.drawerToolbar = drawerToolbar;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTutorialBinding bind(@NonNull View rootView) {
    // findChildViewById searches only beneath the root, which is why the root toolbar is taken by
    // a cast below rather than looked up.
    TextView alarmsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.alarms_title);
    if (alarmsTitle == null) {
      // With a single lookup, the id constant is used directly instead of a tracked id variable
      // and labeled block.
      String missingId = rootView.getResources().getResourceName(R.id.alarms_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root toolbar is also the drawer toolbar
    Toolbar drawerToolbar = (Toolbar) rootView;

    // The same Toolbar object is passed as both root and drawerToolbar, so getRoot() and
    // drawerToolbar are always identical references.
    return new ToolbarTutorialBinding(drawerToolbar, alarmsTitle, drawerToolbar);
  }
}
