/*
 * Routes a long click to one of two handlers chosen by mode, passing along the stored position and
 * the clicked view.
 */
package com.galteto.control.fragments.profile;

import android.view.View;

import com.galteto.control.views.BottomToolbarElement;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final Object target;
    public final int position;

    public ItemLongClickListener(Object obj, int position, int mode) {
        this.mode = mode;
        this.target = obj;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Mode 0 expects a DrugItemFragmentAdding as target, and any other mode a
        // BottomToolbarElement; a mismatched target throws ClassCastException. The returned
        // boolean tells the view whether the long click was consumed.
        switch (mode) {
            case 0:
                return ((DrugItemFragmentAdding) target).showRemoveMenu(position, view);
            default:
                return BottomToolbarElement.handleLongClick((BottomToolbarElement) target, position, view);
        }
    }
}
