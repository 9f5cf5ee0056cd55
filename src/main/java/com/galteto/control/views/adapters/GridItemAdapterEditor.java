package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.models.DesktopItemType;
import com.galteto.control.models.configuration.DesktopItem;
import com.galteto.control.views.drag.OnDragListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * The launcher desktop being edited: the items of the grid, then an EMPTY item as the last cell
 * (the "add" cell). Click on the add cell: insert; long click on an item: edit or delete; drag: reorder.
 */
public class GridItemAdapterEditor extends RecyclerView.Adapter<GridItemAdapterEditor.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClicked(int i);
    }

    public interface OnItemLongClickListener {
        void onItemLongClicked(int pos, ViewHolder holder);
    }

    private ArrayList<DesktopItem> dataList;
    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private final OnItemLongClickListener onItemLongClickListener;
    private final OnDragListener onDragListener;
    private boolean wasDataChanged;

    public GridItemAdapterEditor(ArrayList<DesktopItem> dataList, Context context, OnItemClickListener onItemClickListener,
                                 OnItemLongClickListener onItemLongClickListener, OnDragListener onDragListener) {
        this.dataList = dataList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.onItemLongClickListener = onItemLongClickListener;
        this.onDragListener = onDragListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(v -> {
                if (getBindingAdapterPosition() == getItemCount() - 1) {
                    onItemClickListener.onItemClicked(getBindingAdapterPosition());
                }
            });
            itemView.setOnLongClickListener(v -> {
                onItemLongClickListener.onItemLongClicked(getBindingAdapterPosition(), this);
                return true;
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.textandicon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DesktopItem item = dataList.get(position);
        holder.title.setText(item.getTitle());
        holder.icon.setImageResource(iconOf(item.getType()));
    }

    private static int iconOf(DesktopItemType type) {
        switch (type) {
            case APPS:
                return R.drawable.ic_apps_black_24dp_selected;
            case PHONE:
                return R.drawable.ico_phone_selected;
            case SMS:
                return R.drawable.ico_sms_selected;
            case SOS:
                return R.drawable.ic_baseline_warning_24;
            case SETTINGS:
                return android.R.drawable.ic_menu_preferences;
            case MEDICINE:
                return R.drawable.pills_icon;
            case CONFIGURATION:
                return R.drawable.ic_baseline_perm_device_information_24;
            case LOCALIZATION:
                return R.drawable.ic_baseline_location_on_24;
            case STEPS:
                return R.drawable.ico_square_steps;
            case CONTACT:
                return R.drawable.profile_icon;
            case EMPTY:
                return android.R.drawable.ic_input_add;
            default:
                return R.drawable.app_placeholder;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public OnDragListener getOnDragListener() {
        return onDragListener;
    }

    /** Moves an item; the add cell keeps the last place. */
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= getItemCount() - 1 || toPosition >= getItemCount() - 1) {
            return;
        }
        dataList.add(toPosition, dataList.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        wasDataChanged = true;
    }

    /** Adds an item before the add cell. */
    public void insertItem(DesktopItem item) {
        int position = getItemCount() - 1;
        dataList.add(position, item);
        notifyItemInserted(position);
        wasDataChanged = true;
    }

    public void deleteItemAtPosition(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        wasDataChanged = true;
    }

    public DesktopItem getItemAtPos(int position) {
        return dataList.get(position);
    }

    public void updateItemTitle(int position, String title) {
        dataList.get(position).setTitle(title);
        notifyItemChanged(position);
        wasDataChanged = true;
    }

    public void updateItemTitle(int position, DesktopItem item) {
        dataList.set(position, item);
        notifyItemChanged(position);
        wasDataChanged = true;
    }

    public void updateItemParams(int position, Map<String, String> params) {
        dataList.get(position).setParams(params);
        notifyItemChanged(position);
        wasDataChanged = true;
    }

    public boolean hasItemType(DesktopItemType type) {
        for (DesktopItem item : dataList) {
            if (item.getType() == type) {
                return true;
            }
        }
        return false;
    }

    /** The desktop items without the add cell, as the configuration keeps them. */
    public ArrayList<DesktopItem> exportDataList() {
        ArrayList<DesktopItem> out = new ArrayList<>();
        for (DesktopItem item : dataList) {
            if (item.getType() != DesktopItemType.EMPTY) {
                out.add(item);
            }
        }
        return out;
    }

    /** Replaces the items and puts the add cell back at the end of the list. */
    public void setDataList(ArrayList<DesktopItem> items) {
        if (items.isEmpty() || items.get(items.size() - 1).getType() != DesktopItemType.EMPTY) {
            items.add(new DesktopItem(DesktopItemType.EMPTY, ""));
        }
        dataList = items;
        notifyDataSetChanged();
    }

    public boolean isWasDataChanged() {
        return wasDataChanged;
    }

    public void setWasDataChanged(boolean wasDataChanged) {
        this.wasDataChanged = wasDataChanged;
    }
}
