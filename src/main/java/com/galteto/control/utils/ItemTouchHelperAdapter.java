package com.galteto.control.utils;

/** An adapter whose rows can be moved and swiped away (see SimpleItemTouchHelperCallback). */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
