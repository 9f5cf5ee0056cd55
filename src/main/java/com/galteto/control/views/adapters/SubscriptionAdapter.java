package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.billing.GaltetoSkuDetails;
import com.galteto.control.events.SubscriptionPickedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** The subscriptions to buy: period, price and description; the picked one (isActive) is highlighted. */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {

    private final List<GaltetoSkuDetails> skuDetails;
    private final Context context;
    private final boolean childApp;

    public SubscriptionAdapter(List<GaltetoSkuDetails> skuDetails, Context context, boolean childApp) {
        this.skuDetails = skuDetails;
        this.context = context;
        this.childApp = childApp;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView period;
        final TextView price;
        final TextView description;

        public ViewHolder(View itemView) {
            super(itemView);
            period = itemView.findViewById(R.id.title);
            price = itemView.findViewById(R.id.subtitle);
            description = itemView.findViewById(R.id.message);
            itemView.findViewById(R.id.image).setVisibility(View.GONE);
            itemView.findViewById(R.id.activate_alarm).setVisibility(View.GONE);
            itemView.findViewById(R.id.remove_button).setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.avatar_drugs, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GaltetoSkuDetails details = skuDetails.get(position);
        holder.period.setText(periodTitle(details.getSubscriptionPeriod()));
        holder.price.setText(details.getPrice());
        holder.description.setText(details.getDescription());
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, details.isActive ? R.color.blue_200 : R.color.transparent));
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new SubscriptionPickedEvent(details)));
    }

    /** The ISO 8601 billing period (P1M, P1Y, P2Y) as the pricing titles say it. */
    private String periodTitle(String period) {
        if ("P1Y".equals(period) || "P12M".equals(period)) {
            return context.getString(R.string.pricing_12_months);
        } else if ("P2Y".equals(period) || "P24M".equals(period)) {
            return context.getString(R.string.pricing_24_months);
        } else if ("P1M".equals(period) || "P30D".equals(period) || "P4W".equals(period)) {
            return context.getString(R.string.pricing_30_days);
        }
        return period;
    }

    @Override
    public int getItemCount() {
        return skuDetails.size();
    }
}
