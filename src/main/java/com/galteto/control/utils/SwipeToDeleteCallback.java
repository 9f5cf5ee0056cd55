package com.galteto.control.utils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.models.chat.MessageListAdapter;

/** Swiping a chat message aside asks to delete it. */
public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    private final MessageListAdapter adapter;

    public SwipeToDeleteCallback(MessageListAdapter adapter) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.deleteItem(viewHolder.getBindingAdapterPosition());
    }
}
