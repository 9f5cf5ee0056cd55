/*
 * Assigns the four views that a ProfileStatisticFragment reads to the fragment's fields: a loading
 * progress bar, a profile title, a tab strip and a pager. No click handlers are set. unbind nulls
 * the same four fields and then defers to the base binding, and a second call throws.
 */
package com.galteto.control.fragments.actions.stats;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class ProfileStatisticFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileStatisticFragment target;

  public ProfileStatisticFragment_ViewBinding(ProfileStatisticFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming 'progressView' if loading_progress_bar is missing or is not a
    // ProgressBar.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'progressView'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.profile_name_text_view, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProfileStatisticFragment target = this.target;
    // Guards against a double unbind. The local copy is used for the clearing after the shared
    // reference is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.title = null;
    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
