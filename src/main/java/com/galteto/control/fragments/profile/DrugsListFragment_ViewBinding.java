/*
 * Binds a DrugsListFragment's finish button, title, list and add button, and later releases them.
 * After the base binding runs, the finish and add views are each stored in a field and given a
 * debouncing listener. The finish listener calls onFinishClick with the clicked view, and the add
 * listener calls onAdd with no argument. unbind nulls the four fields and removes both listeners
 * before releasing the base binding, and a second call throws.
 */
package com.galteto.control.fragments.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DrugsListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DrugsListFragment target;

    /**
     * Both views are kept so unbind can clear their listeners.
     */
    private View finishView;
    private View addView;

    public DrugsListFragment_ViewBinding(final DrugsListFragment target, View source) {
        super(target, source);

        this.target = target;
        View view = Utils.findRequiredView(source, R.id.finish, "field 'finishButton' and method 'onFinishClick'");
        target.finishButton = Utils.castView(view, R.id.finish, "field 'finishButton'", ImageButton.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClick(p0);
            }
        });

        target.title = Utils.findRequiredViewAsType(source, R.id.geofences_title, "field 'title'", TextView.class);
        // Cast to ListView, so a layout with a different widget type at this id makes construction
        // fail.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerView, "field 'recyclerView'", ListView.class);

        view = Utils.findRequiredView(source, R.id.add, "field 'addButton' and method 'onAdd'");
        target.addButton = Utils.castView(view, R.id.add, "field 'addButton'", FloatingActionButton.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onAdd takes no parameters, so the clicked view is dropped here, unlike the
                // finish handler.
                target.onAdd();
            }
        });
    }

    @Override
    public void unbind() {
        DrugsListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so that any repeated unbind fails at the check above.
        this.target = null;

        target.finishButton = null;
        target.title = null;
        target.recyclerView = null;
        target.addButton = null;

        // Both listeners are removed so the views stop holding the fragment through the anonymous
        // classes.
        finishView.setOnClickListener(null);
        finishView = null;
        addView.setOnClickListener(null);
        addView = null;
        super.unbind();
    }
}
