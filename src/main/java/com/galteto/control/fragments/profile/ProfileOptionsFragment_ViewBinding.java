/*
 * Looks up the options fragment's settings recycler, progress bar and profile-name text, stores
 * them on the fragment and nulls them in unbind. No listeners are installed. The constructor
 * throws IllegalStateException if any of the three ids is missing or has the wrong type.
 */
package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;

public class ProfileOptionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileOptionsFragment target;

  public ProfileOptionsFragment_ViewBinding(ProfileOptionsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.settingsListRecycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'settingsListRecycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.profileNameTextView = Utils.findRequiredViewAsType(source, R.id.profile_name_text_view, "field 'profileNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileOptionsFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsListRecycler = null;
    target.progressBar = null;
    target.profileNameTextView = null;

    super.unbind();
  }
}
