/*
 * Shows a list of statistic entries in a RecyclerView, one row per entry, and lets rows be
 * reordered by drag. The isChild flag fixed at construction picks the row layout and how each row
 * is filled. In child mode rows are either day dividers or timed entries. Otherwise each row shows
 * its own day label. Each row also gets a round colored badge and a white icon chosen from the
 * entry's type string, and onItemMove reorders the shared list in place and notifies the view.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.models.stats.Statistic;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.ItemTouchHelperViewHolder;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Binds and reorders the caller's list object itself, so changes made to that list elsewhere show
 * up only after this adapter is notified.
 */
public class DefaultStatisticAdapter extends RecyclerView.Adapter<DefaultStatisticAdapter.DefaultStatisticHolder>  implements ItemTouchHelperAdapter, com.galteto.control.utils.ItemTouchHelperAdapter {

    List<Statistic> statisticList;
    Context context;
    private final Boolean isChild;

    public DefaultStatisticAdapter(List<Statistic> list, Context context, Boolean isChild) {
        statisticList = list;
        this.context = context;
        this.isChild = isChild;
    }

    @Override
    public DefaultStatisticHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        // Child mode inflates the layout whose item and divider containers bindStatistic looks up
        // and toggles; both layouts must provide the date, date1, content and right_icon views
        // that the holder constructor looks up.
        if (isChild) {
            itemView = BundleBuilder.inflate(parent, R.layout.default_statistic_item_child, parent, false);
        } else {
            itemView = BundleBuilder.inflate(parent, R.layout.default_statistic_item, parent, false);
        }

        return new DefaultStatisticHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DefaultStatisticHolder holder, int position) {

        // Passes isChild along because the holder class is static and cannot read the adapter's
        // flag.
        holder.bindStatistic(statisticList.get(position), context, isChild);
    }

    @Override
    public int getItemCount() {
        return statisticList.size();
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves one entry by swapping it step by step with each neighbour, so the entries in
        // between shift by one. Example: in A,B,C,D moving 1 to 3 swaps 1 with 2 and then 2 with
        // 3, giving A,C,D,B.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(statisticList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(statisticList, i, i - 1);
            }
        }
        // The swaps amount to one item moving from fromPosition to toPosition, which is what
        // notifyItemMoved reports; the move is always accepted.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Most row views are looked up once in the constructor, while item and divider are looked up
     * at bind time and only in child mode, so they stay null for non-child rows.
     */
    public static class DefaultStatisticHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        TextView date, date1, content;
        LinearLayout item, divider;
        ImageView color;
        /**
         * Last entry bound to this holder, replaced on each bind.
         */
        Statistic statistic;

        public DefaultStatisticHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            content = itemView.findViewById(R.id.content);
            color = itemView.findViewById(R.id.right_icon);
            date1 = itemView.findViewById(R.id.date1);
        }

        /**
         * mutate gives the drawable its own state, so tinting it white does not change other
         * drawables loaded from the same resource; SRC_IN paints the icon's shape in white over
         * the colored round background set on the same view.
         */
        private void setDrawableColor(Drawable icon) {
            Drawable mutated = icon.mutate();
            DrawableCompat.setTint(mutated, Color.WHITE);
            DrawableCompat.setTintMode(mutated, PorterDuff.Mode.SRC_IN);
            color.setImageDrawable(icon);
        }

        public void bindStatistic(Statistic statistic, Context context, Boolean isChild) {
            // Only the type "divider" marks a date separator; a null type is treated as a regular
            // entry.
            final boolean isDivider = statistic.getType() != null && statistic.getType().equals("divider");
            if (isChild) {
                item = itemView.findViewById(R.id.item);
                divider = itemView.findViewById(R.id.divider);

                // A divider row hides the entry and shows only its day: the today string, the
                // yesterday string, or a short date without time.
                if (isDivider) {
                    item.setVisibility(View.GONE);
                    divider.setVisibility(View.VISIBLE);
                    if (DateTimeHelper.getIsToday(statistic.getCreateTime(), context)) {
                        date1.setText(R.string.today_date);
                    } else if (DateTimeHelper.getIsYesterday(statistic.getCreateTime(), context)) {
                        date1.setText(R.string.yesterday);
                    } else {
                        date1.setText(DateTimeHelper.getShortDateWithoutTime(statistic.getCreateTime(), context));
                    }
                } else {
                    // In a child list the day comes from the divider rows, so a regular row shows
                    // only the time.
                    item.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.GONE);
                    date.setText(DateTimeHelper.getShortTime(statistic.getCreateTime(), context));
                }
            } else {
                // Without dividers each row carries its own day label in the date view.
                if (DateTimeHelper.getIsToday(statistic.getCreateTime(), context)) {
                    date.setText(R.string.today_date);
                } else if (DateTimeHelper.getIsYesterday(statistic.getCreateTime(), context)) {
                    date.setText(R.string.yesterday);
                } else {
                    date.setText(DateTimeHelper.getShortDateWithoutTime(statistic.getCreateTime(), context));
                }
            }
            this.statistic = statistic;
            content.setText(statistic.getContent());
            Timber.d("stat sss" + statistic.getStatisticType() + " " + statistic.getExtra() + " " + statistic.getValue() + " " + statistic.getType() + " " + statistic.getContent() +statistic.getCreateTime());

            // A null type leaves badge and icon as they were from whatever entry this recycled
            // holder showed before.
            if (statistic.getType() != null) {
                switch (statistic.getType()) {

                    case "ac_alarm_vibration":
                        Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_import_export_24);
                        color.setBackground(ContextCompat.getDrawable(context, R.drawable.round_img_green));
                        if (icon != null) {
                            setDrawableColor(icon);
                        }
                        break;

                    case "ac_alarm_overspeed":
                        Drawable icon2 = ContextCompat.getDrawable(context, R.drawable.ic_baseline_directions_car_24);
                        color.setBackground(ContextCompat.getDrawable(context, R.drawable.round_img_purple));
                        if (icon2 != null) {
                            setDrawableColor(icon2);
                        }
                        break;

                    case "panic":
                        Drawable icon3 = ContextCompat.getDrawable(context, R.drawable.ic_baseline_warning_24);
                        color.setBackground(ContextCompat.getDrawable(context, R.drawable.round_img_red));
                        if (icon3 != null) {
                            setDrawableColor(icon3);
                        }
                        break;
                    case "battery_low":
                        Drawable icon_battery = ContextCompat.getDrawable(context, R.drawable.ic_baseline_battery_alert_24);
                        color.setBackground(ContextCompat.getDrawable(context, R.drawable.round_img_orange));
                        if (icon_battery != null) {
                            setDrawableColor(icon_battery);
                        }
                        break;
                    // Only the background is set in this case; the image keeps whatever icon the
                    // view already held.
                    case "HEALTH_HIGH_TEMPERATURE_ALERT":
                        color.setBackground(ContextCompat.getDrawable(context, R.drawable.round_img_orange));
                        break;
                    case "CHECK_IN_REQUEST":
                        Drawable icon5 = ContextCompat.getDrawable(context, R.drawable.baseline_gps_fixed_24);
                        color.setBackground(ContextCompat.getDrawable(context, R.drawable.round_img_blue));
                        if (icon5 != null) {
                            setDrawableColor(icon5);
                        }
                        break;
                    case "WEEKLY_REPORT_ACTION":
                        Drawable icon_weekly_report = ContextCompat.getDrawable(context, R.drawable.ic_baseline_calendar_today_24);
                        color.setBackground(ContextCompat.getDrawable(context, R.drawable.round_img_blue));
                        if (icon_weekly_report != null) {
                            setDrawableColor(icon_weekly_report);
                        }
                        break;
                    case "alertLocalization":
                        // Expects a non-null value: "panic" gives the red warning badge, and any
                        // other value gives the blue location badge.
                        Drawable icon_location = statistic.getValue().equals("panic") ? ContextCompat.getDrawable(context, R.drawable.ic_baseline_warning_24) : ContextCompat.getDrawable(context, R.drawable.ic_baseline_location_on_24);
                        color.setBackground(statistic.getValue().equals("panic") ? ContextCompat.getDrawable(context, R.drawable.round_img_red) : ContextCompat.getDrawable(context, R.drawable.round_img_blue));
                        if (icon_location != null) {
                            setDrawableColor(icon_location);
                        }
                        break;
                    case "LOCALIZATION_CHECK_IN":
                        Drawable icon_ludzik = ContextCompat.getDrawable(context, R.drawable.ludzik);
                        color.setBackground(ContextCompat.getDrawable(context, R.drawable.round_img_blue_500));
                        if (icon_ludzik != null) {
                            setDrawableColor(icon_ludzik);
                        }
                        break;
                    // Any other non-null type, including "divider", falls back to a green badge
                    // with the device information icon.
                    default:
                        Drawable icon6 = ContextCompat.getDrawable(context, R.drawable.ic_baseline_perm_device_information_24);
                        color.setBackground(ContextCompat.getDrawable(context, R.drawable.round_img_green));
                        if (icon6 != null) {
                            setDrawableColor(icon6);
                        }
                        break;
                }
            }
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }

}
