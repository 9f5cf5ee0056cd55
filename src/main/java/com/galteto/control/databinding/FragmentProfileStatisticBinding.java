/*
 * Wraps the fragment_profile_statistic layout in an object with direct, typed references to its
 * root RelativeLayout and five child views: a progress bar, a name label, tab strip, toolbar and
 * view pager. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which finds every child by id, then
 * builds the instance. If any child is absent, bind throws instead, so a returned binding never
 * holds a null view.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class FragmentProfileStatisticBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object handed to bind,
     * narrowed to RelativeLayout there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final TextView profileNameTextView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only once all five
     * lookups have succeeded.
     */
    private FragmentProfileStatisticBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar loadingProgressBar, @NonNull TextView profileNameTextView,
            @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.loadingProgressBar = loadingProgressBar;
        this.profileNameTextView = profileNameTextView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive layout params from, so the
        // caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileStatisticBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so the inflater only uses parent to build layout params;
        // attaching is done separately below so that bind receives the layout's own root, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_profile_statistic, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileStatisticBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks out of this block, skipping the return below and falling
        // through to the throw with id still set to the view that was not found.
        missingId: {
            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_progress_bar);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.profile_name_text_view;
            TextView profileNameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.profile_name_text_view);
            if (profileNameTextView == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; any other root type fails this cast with a
            // ClassCastException.
            return new FragmentProfileStatisticBinding((RelativeLayout) rootView,
                    loadingProgressBar, profileNameTextView, tabs, toolbar, viewPager);
        }
        // Lookups run in alphabetical id order, so if both tabs and toolbar were missing, id would
        // still hold R.id.tabs and the message would name only that one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
