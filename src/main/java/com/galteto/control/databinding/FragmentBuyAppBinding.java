/*
 * Gives typed, non-null access to the root and 11 child views of the fragment_buy_app layout. It
 * follows the same path as the other bindings here: inflate, optionally attach, bind each ID in
 * order, and build only once every lookup has succeeded. The first absent ID ends bind with a
 * NullPointerException that names it.
 */
package com.galteto.control.databinding;

import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentBuyAppBinding {
    /**
     * Kept private behind getRoot. bind casts the root to RelativeLayout, so the layout's root
     * element must be one.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;
    
    @androidx.annotation.NonNull
    public final android.widget.Button buttonBuyApp;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView desc;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView price;
    
    /**
     * profileNam and profileNameTextView are two distinct TextViews bound under separate IDs,
     * profile_nam and profile_name_text_view; neither field stands in for the other.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView profileNam;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView profileNameTextView;
    
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBarInApp;
    
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    
    @androidx.annotation.NonNull
    public final android.widget.Button reseetInappButton;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView text;
    
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    
    /**
     * Arguments are positional and include six TextViews and two Buttons. Swapping two of the same
     * type still compiles but binds the wrong views, so this order must match the call in bind.
     */
    private FragmentBuyAppBinding(@androidx.annotation.NonNull
    android.widget.RelativeLayout rootView, @androidx.annotation.NonNull
    android.widget.Button buttonBuyApp, @androidx.annotation.NonNull
    android.widget.TextView desc, @androidx.annotation.NonNull
    android.widget.ImageView image, @androidx.annotation.NonNull
    android.widget.TextView price, @androidx.annotation.NonNull
    android.widget.TextView profileNam, @androidx.annotation.NonNull
    android.widget.TextView profileNameTextView, @androidx.annotation.NonNull
    android.widget.ProgressBar progressBarInApp, @androidx.annotation.NonNull
    androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull
    android.widget.Button reseetInappButton, @androidx.annotation.NonNull
    android.widget.TextView text, @androidx.annotation.NonNull
    com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonBuyApp = buttonBuyApp;
        this.desc = desc;
        this.image = image;
        this.price = price;
        this.profileNam = profileNam;
        this.profileNameTextView = profileNameTextView;
        this.progressBarInApp = progressBarInApp;
        this.recyclerView = recyclerView;
        this.reseetInappButton = reseetInappButton;
        this.text = text;
        this.toolbar = toolbar;
    }
    
    /**
     * Returns the same root that bind searched, which is the parent of every child field's view.
     */
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
    
    @androidx.annotation.NonNull
    public static FragmentBuyAppBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater) {
        // Passing null with false is the only parent-free combination, because true would call
        // addView on null.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static FragmentBuyAppBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; if attachToParent is true, parent must be non-null for
        // the addView below. Keeping attach false makes the inflater return the layout's own root
        // for bind.
        android.view.View root = inflater.inflate(R.layout.fragment_buy_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @androidx.annotation.NonNull
    public static FragmentBuyAppBinding bind(@androidx.annotation.NonNull
    android.view.View rootView) {
        int id;
// Each failed lookup breaks out of this labeled block. At that point id still holds the absent
// view's ID, for example R.id.desc if only button_buy_app was found.
missingId: {
            id = R.id.button_buy_app;
            android.widget.Button buttonBuyApp = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonBuyApp == null) {
                break missingId;
            }
            id = R.id.desc;
            android.widget.TextView desc = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }
            id = R.id.image;
            android.widget.ImageView image = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.price;
            android.widget.TextView price = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            // The ID profile_nam must exist in the layout under exactly this spelling, or bind
            // stops here.
            id = R.id.profile_nam;
            android.widget.TextView profileNam = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (profileNam == null) {
                break missingId;
            }
            id = R.id.profile_name_text_view;
            android.widget.TextView profileNameTextView = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (profileNameTextView == null) {
                break missingId;
            }
            id = R.id.progress_bar_in_app;
            android.widget.ProgressBar progressBarInApp = (android.widget.ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBarInApp == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.reseet_inapp_button;
            android.widget.Button reseetInappButton = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
            if (reseetInappButton == null) {
                break missingId;
            }
            id = R.id.text;
            android.widget.TextView text = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = (com.google.android.material.appbar.MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only after all 11 lookups succeed, and only then is the root cast to
            // RelativeLayout.
            return new FragmentBuyAppBinding((android.widget.RelativeLayout) rootView, buttonBuyApp,
                    desc, image, price, profileNam, profileNameTextView, progressBarInApp,
                    recyclerView, reseetInappButton, text, toolbar);
        }
        // Turns the failing ID into its resource name for the message, so the error names the view
        // that was not found.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
