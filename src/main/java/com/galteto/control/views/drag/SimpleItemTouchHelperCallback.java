package com.galteto.control.views.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.views.adapters.GridItemAdapterEditor;

/** Long-press drag and drop of the launcher grid's items, in all directions; the last (add) cell stays in place. */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final GridItemAdapterEditor adapter;

    public SimpleItemTouchHelperCallback(GridItemAdapterEditor adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getBindingAdapterPosition() == adapter.getItemCount() - 1) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (target.getBindingAdapterPosition() == adapter.getItemCount() - 1) {
            return false;
        }
        adapter.onItemMove(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        adapter.getOnDragListener().onDrag();
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            adapter.getOnDragListener().onStartDrag(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        adapter.getOnDragListener().onStopDrag();
    }
}
