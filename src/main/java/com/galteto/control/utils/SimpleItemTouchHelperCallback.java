package com.galteto.control.utils;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galteto.control.R;

import timber.log.Timber;

/**
 * An implementation of {@link ItemTouchHelper.Callback} that enables basic drag & drop and
 * swipe-to-dismiss. Long-press dragging is disabled.
 *
 * @see ItemTouchHelper.Callback
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private static final String TAG = "com.galteto.control.utils.SimpleItemTouchHelperCallback";
    /**
     * Declared double but holding a float literal, so every use casts back to float.
     */
    public static final double ALPHA_FULL = 1.0f;
    private final SwipeRefreshLayout swipeRefreshLayout;

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, SwipeRefreshLayout swipeRefreshLayout) {
        mAdapter = adapter;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * With long press off, a drag only starts if something calls startDrag on the ItemTouchHelper.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {

        // Vertical drag only. The swipe flags are 0, so no swipe direction is granted.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged row at its new position.
        mAdapter.onItemMove(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        mAdapter.onItemDismiss(viewHolder.getBindingAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int action) {
        Timber.d("action %s",action);
        // Any active drag or swipe shows the overlay and disables pull-to-refresh, so a vertical
        // drag is not read as a refresh gesture. Idle reverses both.
        if (action != ItemTouchHelper.ACTION_STATE_IDLE) {
            /*
             * Lets a view holder implementing ItemTouchHelperViewHolder react to being selected
             * */
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
            Timber.d("action %s",action);
            if (viewHolder != null && viewHolder.itemView!= null) {
                // Every item layout must contain R.id.transparency. The overlay is stretched to
                // the row's current height and brought to front to cover the whole item.
                viewHolder.itemView.findViewById(R.id.transparency).setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = viewHolder.itemView.findViewById(R.id.transparency).getLayoutParams();
                params.height = viewHolder.itemView.getHeight();
                viewHolder.itemView.findViewById(R.id.transparency).setLayoutParams(params);
                viewHolder.itemView.findViewById(R.id.transparency).bringToFront();
            }
            if (this.swipeRefreshLayout != null) this.swipeRefreshLayout.setEnabled(false);
        }
        else {
            if (viewHolder != null && viewHolder.itemView!= null)
                viewHolder.itemView.findViewById(R.id.transparency).setVisibility(View.GONE);
            if (this.swipeRefreshLayout!=null)this.swipeRefreshLayout.setEnabled(true);
        }
        // The base class is notified only after the overlay and refresh state are updated.
        super.onSelectedChanged(viewHolder, action);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        super.clearView(recyclerView, viewHolder);

        // Restores the full opacity that swipe drawing may have lowered.
        viewHolder.itemView.setAlpha((float) ALPHA_FULL);

        View view = viewHolder.itemView;
        if (view != null){
            // Hides the overlay again in case the idle state in onSelectedChanged was reached
            // without a view holder.
            View transparacyView = view.findViewById(R.id.transparency);
            transparacyView.setVisibility(View.GONE);
        }

        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls linearly with horizontal offset. For example, dX = 150 on a 300 px
            // wide row gives 1.0 - 0.5 = 0.5, and the sign of dX is ignored.
            double alpha = ALPHA_FULL - (double) Math.abs(dX) / (double) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha((float) alpha);
            // Swipes translate the row here instead of calling super. Other states keep the
            // default drawing.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

}
