/*
 * RecyclerView that reapplies a pending layout-manager state when an adapter is attached. It also
 * slows vertical flings to 60% of the requested speed.
 */
package com.galteto.control.utils;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    /**
     * Set only by the one-argument constructor; the two attribute constructors leave it null.
     */
    Context context;
    /**
     * Layout-manager state waiting to be applied; once applied it is cleared, so it takes effect
     * only once.
     */
    private Parcelable mLayoutManagerSavedState;

    private static final String SAVED_SUPER_STATE = "super-state";
    private static final String SAVED_LAYOUT_MANAGER = "layout-manager-state";

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomRecyclerView(Context context) {
        super(context, null);
        this.context = context;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Restores after the adapter is in place, so the layout manager has items to position
        // against.
        restorePosition();
    }

    private void restorePosition() {
        if (mLayoutManagerSavedState != null) {
            // Needs a layout manager whenever a state is pending, or this call fails.
            getLayoutManager().onRestoreInstanceState(mLayoutManagerSavedState);
            mLayoutManagerSavedState = null;
        }
    }

    // Intentionally does nothing; saved state is not restored here.
    public void onRestoreState(Parcelable state) {
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Only vertical speed is cut, and the cast truncates; for example, 5000 becomes 3000 and
        // 1001 becomes 600.
        return super.fling(velocityX, (int) (velocityY * 0.6));
    }

}
