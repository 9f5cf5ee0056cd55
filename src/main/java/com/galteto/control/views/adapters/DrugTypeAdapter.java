/*
 * Lists the drug types from a string-array resource and shows each as a translated title, with the
 * currently selected type highlighted. Tapping a row reports its type to the listener, with a flag
 * that is true when the tapped type differs from the current selection. The selection changes only
 * through setSelectedType, which rebinds every row so the highlight moves.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.databinding.DrugTypeItemBinding;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class DrugTypeAdapter extends RecyclerView.Adapter<DrugTypeAdapter.ViewHolder> {

    /**
     * Holds the binding inflated most recently, which ViewHolder reads while it is being
     * constructed.
     */
    DrugTypeItemBinding binding;
    Context context;
    List<String> list;
    String selectedType;
    OnItemClickListener onItemClickListener;

    public DrugTypeAdapter(Context context, String selectedType, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // The resource entries act as keys: onBindViewHolder maps them to display titles, and
        // selectedType is compared with them.
        list = Arrays.asList(context.getResources().getStringArray(R.array.drug_types));
        this.selectedType = selectedType;
        Timber.d("SelectedType: " + selectedType );
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * This initializer reads the adapter's binding during construction, so it relies on
         * onCreateViewHolder assigning binding just before creating the holder.
         */
        TextView name = binding.drugTypeName;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the row root's XML layout params are not resolved against
        // the RecyclerView.
        binding = DrugTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final String type = list.get(position);
        final String typeTranslation;

        // Unknown keys fall back to the "other" title, the same as the explicit Other key.
        switch (type) {
            case "Injection":
                typeTranslation = context.getString(R.string.drug_injection_title);
                break;
            case "Inhalation":
                typeTranslation = context.getString(R.string.drug_inhallation_title);
                break;
            case "Pill":
                typeTranslation = context.getString(R.string.drug_pill_title);
                break;
            case "Syroup":
                typeTranslation = context.getString(R.string.drug_syroup_title);
                break;
            case "Powder":
                typeTranslation = context.getString(R.string.drug_powder_title);
                break;
            case "Drops":
                typeTranslation = context.getString(R.string.drug_drops_title);
                break;
            case "Other":
                typeTranslation = context.getString(R.string.drug_other_title);
                break;
            default:
                typeTranslation = context.getString(R.string.drug_other_title);
                break;
        }

        holder.name.setText(typeTranslation);

        // The selected row gets a fixed dark color; the rest use a state-dependent color list.
        if (type.equals(selectedType)) {
            Timber.d("setting text color");
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.primaryDarkColor));
        } else {
            holder.name.setTextColor(ContextCompat.getColorStateList(context, R.color.text_click));
        }

        holder.name.setOnClickListener(view -> onItemClick(type, view));
    }

    private void onItemClick(String itemType, View view) {
        if (onItemClickListener != null) {
            // Example: with Pill selected, tapping Pill sends (Pill, false) and tapping Drops
            // sends (Drops, true).
            onItemClickListener.onItemClick(itemType, !itemType.equals(selectedType));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
        // Rebinds all rows because both the old and the new selected row need their text color
        // changed.
        notifyItemRangeChanged(0, list.size());
    }

    public interface OnItemClickListener {
        void onItemClick(String itemType, boolean blinkItem);
    }
}
