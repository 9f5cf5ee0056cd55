/*
 * Fills a RecyclerView with SMS records: null-date placeholder rows, "DAY" header rows, and single
 * messages showing number, text, time and a direction icon. Tapping a dated row opens a dialog
 * with the number, date and full message text. The main_view flag hides the dated row at position
 * 0 and picks the light divider colour. show_full_time decides whether recent messages show just
 * the time or a day label as well.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.models.CommDTO;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.utils.DateTimeHelper;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SmsStatisticAdapter extends RecyclerView.Adapter<SmsStatisticAdapter.SmsStatisticHolder> {

    List<CommDTO> statisticList;
    Context context;
    /**
     * Unlike in the call list, this flag shapes the time text: false shows only the time for
     * today's and yesterday's messages.
     */
    Boolean show_full_time;
    Configuration configuration;
    /**
     * Unboxed in onBindViewHolder, so it must be non-null.
     */
    Boolean main_view;
    private boolean isTodayAdded = false;
    public SmsStatisticAdapter(List<CommDTO> statisticList,
                               Context context,
                               Boolean show_full_time,
                               Configuration configuration,
                               Boolean main_view) {
        this.statisticList = statisticList;
        this.context = context;
        this.show_full_time = show_full_time;
        this.configuration = configuration;
        this.main_view = main_view;
    }

    @Override
    public int getItemCount() {
        return statisticList.size();
    }

    @Override
    public void onBindViewHolder(final SmsStatisticHolder holder, int i) {
        final CommDTO smsStatistic = statisticList.get(i);
        // Restores visibility on recycled rows that the position-0 rule may have hidden.
        holder.itemView.setVisibility(View.VISIBLE);
        // Placeholder rows skip both binding and the click dialog.
        if (smsStatistic.getDate() == null) {
            holder.itemView.findViewById(R.id.item).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.item1).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.item).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.item1).setVisibility(View.GONE);
            // The row is bound first; in the main view a dated row at position 0 is then hidden.
            holder.bindStatistic(smsStatistic, context, show_full_time);
            if ((i == 0) && (main_view)) {
                holder.itemView.setVisibility(View.GONE);
            }
            // Each tap builds and shows a new dialog from the record captured for this bind.
            holder.itemView.setOnClickListener(v -> {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.Dialog_Alert);
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated without a parent because the dialog supplies the container through
                // setView.
                View view = inflater.inflate(R.layout.sms_content_label, null);
                TextView title = (TextView) view.findViewById(R.id.title);
                ((TextView) view.findViewById(R.id.time)).setText(DateTimeHelper.getShortDate(String.valueOf(smsStatistic.getDate()), context));
                title.setText(smsStatistic.getMsisdn());
                ((TextView) view.findViewById(R.id.content)).setText(smsStatistic.getMessage());
                ImageView ex = (ImageView) view.findViewById(R.id.exit);
                // show() builds and displays the dialog, and its buttons exist only once it is
                // shown, so the button colour is set on the returned dialog afterwards.
                AlertDialog shown = dialog.setView(view)
                        .setPositiveButton(R.string.exit, (d, i1) -> d.dismiss())
                        .show();
                shown.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(context, R.color.secondary_orange));
                shown.setOnShowListener(d -> {
                });
            });
        }
        if (main_view) {
            holder.itemView.findViewById(R.id.dividerV).setBackgroundColor(ContextCompat.getColor(context, R.color.util_light));
        } else {
            holder.itemView.findViewById(R.id.dividerV).setBackgroundColor(ContextCompat.getColor(context, R.color.util_dark));
        }
    }

    @Override
    public SmsStatisticHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view;
        // Inflates with the parent's context, so the row takes the RecyclerView's theme.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sms_statistic_item, parent, false);
        return new SmsStatisticHolder(view, configuration);
    }


    /**
     * A static nested class: it needs no adapter state, since everything arrives through the
     * constructor and bindStatistic arguments.
     */
    public static class SmsStatisticHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView number;
        Configuration configuration;

        CommDTO statistic;
        TextView text;
        ImageView directionImage;
        ImageView in_out;

        public SmsStatisticHolder(View itemView, Configuration configuration) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            number = itemView.findViewById(R.id.number);
            text = itemView.findViewById(R.id.text);
            directionImage = itemView.findViewById(R.id.direction_image);
            in_out = itemView.findViewById(R.id.icon_in_out);

            this.configuration = configuration;
        }

        public void bindStatistic(final CommDTO statistic, Context context, boolean show_full_time) {

            this.statistic = statistic;
            // A "DAY" header hides item, which onBindViewHolder had just made visible, and fills
            // in and out from the message and number.
            if (statistic.getType().equals("DAY")) {
                itemView.findViewById(R.id.dividerV).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.item).setVisibility(View.GONE);
                itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                // Default time zone and locale; the text is used only when the day is neither
                // today nor yesterday.
                Format formatter = new SimpleDateFormat("dd/MM/yyyy");
                String s = formatter.format(new Date(statistic.getDate()));

                if (DateTimeHelper.getIsToday(statistic.getDate())) {
                    ((TextView) itemView.findViewById(R.id.date1)).setText(context.getString(R.string.today_date));
                } else {
                    if (DateTimeHelper.getIsYesterday(statistic.getDate()))
                        ((TextView) itemView.findViewById(R.id.date1)).setText(context.getString(R.string.yesterday));
                    else {
                        ((TextView) itemView.findViewById(R.id.date1)).setText("" + s);
                    }
                }
                ((TextView) itemView.findViewById(R.id.in)).setText("" + statistic.getMessage());
                ((TextView) itemView.findViewById(R.id.out)).setText("" + statistic.getMsisdn());
            } else {
                // Reads as (today and not full time) or (yesterday and not full time). Example: a
                // message from yesterday with show_full_time false shows only the time; with true
                // it falls through to the yesterday label plus the time. Older messages always get
                // the short date.
                if ((((DateTimeHelper.getIsToday(statistic.getDate())) && !show_full_time)) ||
                        (DateTimeHelper.getIsYesterday(statistic.getDate())) && !show_full_time) {
                    date.setText(DateTimeHelper.getShortTime(statistic.getDate(), context));
                } else if (DateTimeHelper.getIsToday(statistic.getDate())) {
                    date.setText(context.getString(R.string.today) + " " + DateTimeHelper.getShortTime(statistic.getDate(), context));
                } else {
                    if (DateTimeHelper.getIsYesterday(statistic.getDate()))
                        date.setText(context.getString(R.string.yesterday) + " " + DateTimeHelper.getShortTime(statistic.getDate(), context));
                    else
                        date.setText(DateTimeHelper.getShortDate(statistic.getDate(), context));
                }
                number.setText(statistic.getMsisdn());
                text.setText(statistic.getMessage());
                // smsIn and smsOut pick the direction icon; any other type clears it with a
                // transparent image, so a recycled row does not keep its previous icon.
                if (statistic.getType().equals("smsIn"))
                    in_out.setImageResource(R.drawable.ico_direction_in);
                else if (statistic.getType().equals("smsOut"))
                    in_out.setImageResource(R.drawable.ico_direction_out);
                else {
                    in_out.setImageResource(android.R.color.transparent);
                }
            }
        }
    }
}
