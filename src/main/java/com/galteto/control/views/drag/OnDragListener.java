package com.galteto.control.views.drag;

import androidx.recyclerview.widget.RecyclerView;

/** Told when an item of an editable grid is picked up, moved and dropped. */
public interface OnDragListener {

    void onStartDrag(RecyclerView.ViewHolder vh);

    void onStopDrag();

    void onDrag();
}
