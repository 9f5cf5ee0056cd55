/*
 * Binds a flat list of Route objects to a RecyclerView, where each entry's view type makes it
 * either a single trip row or a day header carrying daily totals. Trip rows show times, addresses,
 * distance, speeds, durations and fuel or energy in metric or imperial units. A trip row whose
 * address is missing asks a callback once per position. Selection is kept by adapter position in a
 * sorted sparse array. Clicks and long clicks reach the listener only when isConditionToMergeRoute
 * accepts the position. That check limits a selection to one run of adjacent ordinary routes
 * within a few days, or to a single merged or hidden route. toggleSelection and clearSelections
 * change the selection and trigger rebinding, and getSelectedRoutes reads the result back.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.models.Route;
import com.galteto.control.utils.AutoUnitsUtils;
import com.galteto.control.utils.DateTimeHelper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class RoutesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Positions currently selected. SparseBooleanArray keeps its keys sorted ascending, so
     * keyAt(0) is the lowest and keyAt(size() - 1) the highest selected position, which
     * isConditionToMergeRoute relies on.
     */
    private final SparseBooleanArray selected_items;
    /**
     * Positions whose address lookup was already requested, so rebinding a row with a missing
     * address does not call the callback again; it is exposed through getRequestForAddressItems
     * and never cleared in this class.
     */
    private final SparseBooleanArray requestForAddressItems;
    /**
     * Position last passed to toggleSelection, or -1; toggleCheckedIcon sets it back to -1 when
     * the row it names is rebound.
     */
    private int current_selected_idx = -1;
    private boolean isMetric;
    private boolean isElectric;
    private OnClickListener onClickListener;
    private OnSectionClickListener onSectionClickListener;
    private OnRequestRouteAddressCallback onRequestRouteAddressCallback;
    private List<Route> routesList;
    /**
     * Prints a millisecond duration as if it were an instant after the epoch; the UTC zone keeps
     * any local offset out, and only the time-of-day part is printed, so a span of 25 hours shows
     * as 01:00:00.
     */
    private final DateTimeFormatter dateTimeFormatterTime = DateTimeFormat.forPattern("HH:mm:ss").withZone(
            DateTimeZone.UTC);
    /**
     * No zone is given, so start and end times print in Joda's default zone.
     */
    private final DateTimeFormatter dateTimeFormatterTimeMinutes = DateTimeFormat.forPattern("HH:mm");
    /**
     * Set from the long-clicked route by the long-click handler and reset only by clearSelections;
     * while either flag is true, isConditionToMergeRoute accepts nothing but the current end
     * positions of the selection.
     */
    private boolean mergedRouteSelected;
    private boolean hiddenRouteSelected;

    /**
     * Compared with Route.getTypeView(); onCreateViewHolder treats any type other than VIEW_ITEM
     * as a section header.
     */
    public static final int VIEW_ITEM = 0;
    public static final int VIEW_SECTION = 1;


    /**
     * This adapter invokes only onItemClick, passing the header's route and its position.
     */
    public interface OnSectionClickListener {
        void onItemClick(View v, Route obj, int position);

        void onItemLongClick(View v, Route obj, int position);
    }

    /**
     * Both methods fire only when isConditionToMergeRoute accepts the tapped position.
     */
    public interface OnClickListener {
        void onItemClick(View v, Route obj, int position);

        void onItemLongClick(View v, Route obj, int position);
    }

    /**
     * Called for a route whose start or end address is null, at most once per position while that
     * position's entry in getRequestForAddressItems stays set.
     */
    public interface OnRequestRouteAddressCallback {
        void getAddressForLocation(Route route, int position);
    }


    /**
     * Holds the views of a day header row inflated from routes_section.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView title_section;
        RelativeLayout parent_view;
        TextView routes_daily_dist;
        TextView routes_daily_time;
        TextView routes_daily_fuel;
        ImageView gas_icon;
        public SectionViewHolder(View v) {
            super(v);
            title_section = v.findViewById(R.id.title_section);
            parent_view = v.findViewById(R.id.section_parent_view);
            routes_daily_dist = v.findViewById(R.id.routes_day_dist);
            routes_daily_time = v.findViewById(R.id.routes_daily_time);
            routes_daily_fuel = v.findViewById(R.id.routes_daily_fuel);
            gas_icon = v.findViewById(R.id.gas_icon);

        }
    }

    /**
     * Holds a trip row's views; each value TextView has a matching title TextView, and
     * setTextColor recolors the two together.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView startRouteTime;
        TextView endRouteTime;
        TextView startRouteAddress;
        TextView endRouteAddress;
        TextView dist, travel_time, pasue_time, max_spd, avg_spd, fuel;
        TextView dist_title, travel_time_title, pasue_time_title, max_spd_title, avg_spd_title, fuel_title;
        ImageView merged;
        RelativeLayout parent_view;
        ImageView hidden;
        ImageView selected;

        public ItemViewHolder(View v) {
            super(v);
            startRouteTime = v.findViewById(R.id.startRouteTime);
            endRouteTime = v.findViewById(R.id.endRouteTime);
            startRouteAddress = v.findViewById(R.id.startRouteAddress);
            endRouteAddress = v.findViewById(R.id.endRouteAddress);
            dist = v.findViewById(R.id.route_dist);
            travel_time = v.findViewById(R.id.route_travel_time);
            pasue_time = v.findViewById(R.id.route_pause_time);
            max_spd = v.findViewById(R.id.route_max_speed);
            avg_spd = v.findViewById(R.id.route_avg_speed);
            fuel = v.findViewById(R.id.route_fuel);
            dist_title = v.findViewById(R.id.route_dist_title);
            travel_time_title = v.findViewById(R.id.route_travel_time_title);
            pasue_time_title = v.findViewById(R.id.route_pause_time_title);
            max_spd_title = v.findViewById(R.id.route_max_speed_title);
            avg_spd_title = v.findViewById(R.id.route_avg_speed_title);
            fuel_title = v.findViewById(R.id.route_fuel_title);
            merged = v.findViewById(R.id.route_merged);
            parent_view = v.findViewById(R.id.route_item_parent);
            hidden = v.findViewById(R.id.route_hidden);
            selected = v.findViewById(R.id.route_selection_ico);
        }
    }

    /**
     * The list is kept by reference and not copied; the unit flags affect only rows bound
     * afterwards.
     */
    public RoutesAdapter(Context context, List<Route> routesList, boolean isMetric, boolean isElectric) {
        this.routesList = routesList;
        this.context = context;
        selected_items = new SparseBooleanArray();
        requestForAddressItems = new SparseBooleanArray();
        this.isMetric = isMetric;
        this.isElectric = isElectric;
    }

    @Override
    public int getItemViewType(int position) {
        // Each Route carries its own view type, so headers are ordinary entries in routesList and
        // every position counts them.
        return routesList.get(position).getTypeView();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View v = BundleBuilder.inflate(parent, R.layout.route_item,parent, false);
            return new ItemViewHolder(v);
        } else {
            View v = BundleBuilder.inflate(parent, R.layout.routes_section, parent, false);
            return new SectionViewHolder(v);
        }
    }

    /**
     * Decides whether a tap at a position may act on the selection. Either end of a non-empty
     * selection is always accepted, so it can be tapped again. Otherwise nothing is accepted once
     * a merged or hidden route was long-clicked. With an empty selection any position passes. With
     * a non-empty one, the target must be an ordinary route right next to an end, skipping at most
     * one header or hidden row, and inside the three-day window checked below.
     */
    private boolean isConditionToMergeRoute(int position) {
        boolean condition = true;
        Timber.d("pos: " + position + "; size: " + selected_items.size() + "; last: " + (selected_items.size() - 1));
        if (selected_items.size() >= 1) {
            if (selected_items.keyAt(0) == position || selected_items.keyAt(selected_items.size() - 1) == position) {
                return true;
            }
        }
        if (mergedRouteSelected) { //  allow to select only one merged route
            return false;
        }
        if (hiddenRouteSelected) { //  allow to select only one hidden route
            return false;
        }
        if (selected_items.size() != 0) {
            if (routesList.get(position).isMerged()) { // allow to select non-merged route only
                return false;
            }
            if (routesList.get(position).isHidden()) { // allow to select non-hidden route only
                return false;
            }
            int last = selected_items.keyAt(selected_items.size() - 1);
            int first = selected_items.keyAt(0);
            // Extending downward: last + 1 is adjacent, and last + 2 is allowed only when last + 1
            // is a header (type 1) or a hidden route. For example, with last at 5 and a header at
            // 6, a tap on 7 passes this check and a tap on 8 does not.
            if (position > last) {
                if (position != last + 1) {
                    if ((position != last + 2 || routesList.get(last + 1).getTypeView() != 1) && !(position == last + 2 && routesList.get(last + 1).isHidden())) {
                        condition = false;
                        Timber.d("Condition to merge: %s", condition);
                        return condition;
                    }
                }
                // The window runs from midnight of the first selected route's start day to three
                // days later, exclusive. If the first route starts Monday at 14:00, a route
                // starting Wednesday 23:59 is accepted and one starting Thursday 00:00 is not,
                // because isAfter is strict.
                DateTime dtEnd = new DateTime(routesList.get(first).getTimeFrom()).withTimeAtStartOfDay();
                dtEnd = dtEnd.plusDays(3);
                DateTime dtStart = new DateTime(routesList.get(position).getTimeFrom());
                condition = dtEnd.isAfter(dtStart);
            } else if (position < first) {
                if (position != first - 1) {
                    if ((position != first - 2 || routesList.get(first - 1).getTypeView() != 1) && !(position == first - 2 && routesList.get(first - 1).isHidden())) {
                        condition = false;
                        Timber.d("Condition to merge: %s", condition);
                        return condition;
                    }
                }
                // Here the anchor is the last selected route's day, moved back three days. A last
                // route starting Thursday 09:00 gives Monday 00:00, so a candidate starting Monday
                // 00:00 is rejected and one starting Monday 00:01 is accepted.
                DateTime dtStart = new DateTime(routesList.get(last).getTimeFrom()).withTimeAtStartOfDay();
                dtStart = dtStart.minusDays(3);
                DateTime dtEnd = new DateTime(routesList.get(position).getTimeFrom());
                condition = dtStart.isBefore(dtEnd);
            } else {
                condition = false;
            }
        }
        Timber.d("Condition to merge: %s", condition);
        return condition;
    }

    private void resetCurrentIndex() {
        current_selected_idx = -1;
    }

    /**
     * Dims every text of a hidden route with overlay_dark_10, or restores the primary color. Both
     * branches cover the same views because a recycled holder keeps whatever color was set last.
     */
    private void setTextColor(ItemViewHolder item, boolean isDark) {
        if (isDark) {
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.startRouteTime);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.endRouteTime);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.startRouteAddress);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.endRouteAddress);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.dist);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.travel_time);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.pasue_time);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.avg_spd);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.max_spd);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.fuel);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.dist_title);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.travel_time_title);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.pasue_time_title);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.avg_spd_title);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.max_spd_title);
            BundleBuilder.setTextColor(context, R.color.overlay_dark_10, item.fuel_title);
        } else {
            BundleBuilder.setTextColor(context, R.color.primary, item.startRouteTime);
            BundleBuilder.setTextColor(context, R.color.primary, item.endRouteTime);
            BundleBuilder.setTextColor(context, R.color.primary, item.startRouteAddress);
            BundleBuilder.setTextColor(context, R.color.primary, item.endRouteAddress);
            BundleBuilder.setTextColor(context, R.color.primary, item.dist);
            BundleBuilder.setTextColor(context, R.color.primary, item.travel_time);
            BundleBuilder.setTextColor(context, R.color.primary, item.pasue_time);
            BundleBuilder.setTextColor(context, R.color.primary, item.avg_spd);
            BundleBuilder.setTextColor(context, R.color.primary, item.max_spd);
            BundleBuilder.setTextColor(context, R.color.primary, item.fuel);
            BundleBuilder.setTextColor(context, R.color.primary, item.dist_title);
            BundleBuilder.setTextColor(context, R.color.primary, item.travel_time_title);
            BundleBuilder.setTextColor(context, R.color.primary, item.pasue_time_title);
            BundleBuilder.setTextColor(context, R.color.primary, item.avg_spd_title);
            BundleBuilder.setTextColor(context, R.color.primary, item.max_spd_title);
            BundleBuilder.setTextColor(context, R.color.primary, item.fuel_title);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Route route = routesList.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder item = (ItemViewHolder) holder;
            // Start and end are shown as HH:mm in the default zone.
            item.startRouteTime.setText(dateTimeFormatterTimeMinutes.print(route.getTimeFrom().getTime()));
            item.endRouteTime.setText(dateTimeFormatterTimeMinutes.print(route.getTimeTo().getTime()));
            // A missing start or end address shows a pulsing placeholder on both lines and
            // triggers a one-time lookup for this position.
            if (route.getStartAddress() == null || route.getEndAddress() == null) {
                item.startRouteAddress.setText("  . . .");
                item.endRouteAddress.setText("  . . .");
                // One fade-in animation instance drives both lines, reversing endlessly so the
                // dots pulse until a rebind with both addresses clears it.
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                item.startRouteAddress.clearAnimation();
                item.startRouteAddress.startAnimation(animation);
                item.endRouteAddress.clearAnimation();
                item.endRouteAddress.startAnimation(animation);
                // Transient state tells the RecyclerView to keep these views rather than recycle
                // them while the animation runs; the else branch undoes it.
                if (!item.startRouteAddress.hasTransientState()) item.startRouteAddress.setHasTransientState(true);
                if (!item.endRouteAddress.hasTransientState()) item.endRouteAddress.setHasTransientState(true);
                // The flag is set before the callback, so a rebind triggered from inside the
                // callback does not request again.
                if (onRequestRouteAddressCallback != null && !requestForAddressItems.get(position)) {
                    requestForAddressItems.put(position,true);
                    onRequestRouteAddressCallback.getAddressForLocation(route, position);
                }
            } else {
                // Clears the pulse and the transient state that a recycled holder may carry from
                // an earlier placeholder binding.
                item.startRouteAddress.clearAnimation();
                item.endRouteAddress.clearAnimation();
                if (item.startRouteAddress.hasTransientState()) item.startRouteAddress.setHasTransientState(false);
                if (item.endRouteAddress.hasTransientState()) item.endRouteAddress.setHasTransientState(false);
                item.startRouteAddress.setText(route.getStartAddress());
                item.endRouteAddress.setText(route.getEndAddress());
            }

            // Distance is stored in meters and speeds are printed as km/h, or multiplied by
            // 0.621371 for miles and mph; for example, 12,345 m is 12.345 km, or about 7.67 mi,
            // before rounding.
            if (isMetric) {
                item.dist.setText(AutoUnitsUtils.roundToTwoDecimalPlaces(route.getDistanceMeters() / 1000.0) + " km");
                item.avg_spd.setText(AutoUnitsUtils.roundToTwoDecimalPlaces(route.getAverageSpeed()) + " km/h");
                item.max_spd.setText(AutoUnitsUtils.roundToTwoDecimalPlaces(route.getMaxSpeed()) + " km/h");
            } else {
                item.dist.setText(AutoUnitsUtils.roundToTwoDecimalPlaces((route.getDistanceMeters() / 1000.0) * 0.621371) + " mi");
                item.avg_spd.setText(AutoUnitsUtils.roundToTwoDecimalPlaces((route.getAverageSpeed() * 0.621371)) + " mph");
                item.max_spd.setText(AutoUnitsUtils.roundToTwoDecimalPlaces((route.getMaxSpeed() * 0.621371)) + " mph");
            }

            // Travel time is end minus start in milliseconds, printed with the duration formatter;
            // a trip from 08:10 to 09:40 gives 5,400,000 ms and prints 01:30:00.
            long timeMillisSeconds = route.getTimeTo().getTime() - route.getTimeFrom().getTime();
            String t = dateTimeFormatterTime.print(timeMillisSeconds);
            item.travel_time.setText(t);
            // getStopTime goes through the same formatter, so it is read as a millisecond
            // duration.
            String pt = dateTimeFormatterTime.print(route.getStopTime());
            item.pasue_time.setText(pt);
            // The unit label follows isElectric: kWh for electric, litres otherwise.
            item.fuel.setText(AutoUnitsUtils.roundToTwoDecimalPlaces(route.getRouteFuelConsumption()) + (isElectric ? " kWh" : " l"));

            item.merged.setVisibility(route.isMerged() ? View.VISIBLE : View.GONE);

            // toggleCheckedIcon below overwrites the background set here. It repeats the hidden or
            // normal choice for unselected rows and uses the selected shape for selected ones.
            if (route.isHidden()) {
                item.parent_view.setBackgroundResource(R.drawable.rounded_rect_drawable_hidden);
                item.hidden.setVisibility(View.VISIBLE);
                setTextColor(item, true);
            } else {
                item.parent_view.setBackgroundResource(R.drawable.rounded_rect_route);
                item.hidden.setVisibility(View.GONE);
                setTextColor(item, false);
            }
            item.parent_view.setActivated(selected_items.get(position, false));

            // handling route click event
            item.parent_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener == null) {
                        return;
                    }
                    // Uses the position captured at bind time, so after entries are inserted or
                    // removed, rows must be rebound before taps act on the right index.
                    if(isConditionToMergeRoute(position)) {
                        onClickListener.onItemClick(v, route, position);
                    }
                }
            });

            // handling route long click event
            item.parent_view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onClickListener == null) {
                        return false;
                    }
                    // Only a long click records whether the chosen route is merged or hidden. Each
                    // accepted long click overwrites both flags, and while either is set only the
                    // selection's ends stay tappable.
                    if(isConditionToMergeRoute(position)) {
                        mergedRouteSelected = route.isMerged();
                        hiddenRouteSelected = route.isHidden();
                        onClickListener.onItemLongClick(view, route, position);
                        // Returning true consumes the long press, so the plain click handler does
                        // not also fire.
                        return true;
                    }
                    return false;
                }
            });

            // Runs last, so the selection background wins over the hidden or normal one set above.
            toggleCheckedIcon(item, position);
        }
        // Section header
        else {
            SectionViewHolder x = (SectionViewHolder) holder;
            // The header title is Today, Yesterday or a short date, all derived from the header
            // route's start time.
            if (DateTimeHelper.getIsToday(route.getTimeFrom().getTime())) {
                x.title_section.setText(this.context.getString(R.string.today_date));
            } else if (DateTimeHelper.getIsYesterday(route.getTimeFrom().getTime())) {
                x.title_section.setText(this.context.getString(R.string.yesterday));
            } else {
                x.title_section.setText(
                        DateTimeHelper.getShortDateWithoutTime(route.getTimeFrom().getTime(), context));
            }
            if (isMetric) {
                x.routes_daily_dist.setText(AutoUnitsUtils.roundToTwoDecimalPlaces(route.getDistanceMeters() / 1000.0) + " km");
            } else {
                x.routes_daily_dist.setText(AutoUnitsUtils.roundToTwoDecimalPlaces((route.getDistanceMeters()/1000.0) * 0.621371) + " mi");
            }
            // The daily drive time goes through the duration formatter, so a total of a day or
            // more loses its day part.
            x.routes_daily_time.setText(dateTimeFormatterTime.print(route.getDailyTotalDriveTime()));
            x.gas_icon.setImageResource(isElectric ? R.drawable.ic_baseline_electrical_services_24 : R.drawable.ic_baseline_local_gas_station_24);
            // The fuel text and icon are hidden together when the day's consumption is exactly
            // zero, and both are shown again otherwise because holders are reused.
            if(route.getDailyFuelConsumption() == 0) {
                x.routes_daily_fuel.setVisibility(View.GONE);
                x.gas_icon.setVisibility(View.GONE);
            } else {
                x.routes_daily_fuel.setVisibility(View.VISIBLE);
                x.gas_icon.setVisibility(View.VISIBLE);
                x.routes_daily_fuel.setText(AutoUnitsUtils.roundToTwoDecimalPlaces(route.getDailyFuelConsumption()) + (isElectric ? " kWh" : " l"));
            }

            // disable background change on click
            x.parent_view.setActivated(false);

            // handling section click event
            x.parent_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSectionClickListener == null) {
                        return;
                    }
                    onSectionClickListener.onItemClick(v, route, position);
                }
            });
        }
    }

    /**
     * Applies the selected look when the position is in selected_items, otherwise the hidden or
     * normal background. It clears current_selected_idx when the row it names is rebound, since
     * toggleSelection sets it just before notifyItemChanged.
     */
    private void toggleCheckedIcon(ItemViewHolder holder, int position) {
        if (selected_items.get(position, false)) {
            holder.parent_view.setBackgroundResource(R.drawable.rounded_rect_route_selected);
            holder.selected.setVisibility(View.VISIBLE);
            if (current_selected_idx == position)
                resetCurrentIndex();
        } else {
            holder.selected.setVisibility(View.GONE);
            if(routesList.get(position).isHidden()) {
                holder.parent_view.setBackgroundResource(R.drawable.rounded_rect_drawable_hidden);
            } else {
                holder.parent_view.setBackgroundResource(R.drawable.rounded_rect_route);
            }
            if (current_selected_idx == position)
                resetCurrentIndex();
        }
    }

    /**
     * Flips the membership of pos and rebinds only that row; it does not consult
     * isConditionToMergeRoute or touch the merged and hidden flags.
     */
    public void toggleSelection(int pos) {
        current_selected_idx = pos;
        if (selected_items.get(pos, false)) {
            selected_items.delete(pos);
        } else {
            selected_items.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    /**
     * Empties the selection, unlocks the merged and hidden flags and rebinds every row;
     * address-request flags are kept.
     */
    public void clearSelections() {
        selected_items.clear();
        mergedRouteSelected = false;
        hiddenRouteSelected = false;
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        return selected_items.size();
    }

    /**
     * Positions come back in ascending order, because SparseBooleanArray keys are sorted.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selected_items.size());
        for (int i = 0; i < selected_items.size(); i++) {
            items.add(selected_items.keyAt(i));
        }
        return items;
    }

    /**
     * Looks up each selected position in the current routesList, in ascending order of position.
     */
    public ArrayList<Route> getSelectedRoutes() {
        ArrayList<Route> selectedRoutes = new ArrayList<>(selected_items.size());
        for (int i = 0; i < selected_items.size(); i++) {
            selectedRoutes.add(routesList.get(selected_items.keyAt(i)));
        }
        return selectedRoutes;
    }


    @Override
    public int getItemCount() {
        return routesList.size();
    }

    public List<Route> getRoutesList() {
        return routesList;
    }

    /**
     * Replaces the list without notifying, so a rebind has to be triggered separately; the
     * selection and address-request maps are keyed by position and stay as they were.
     */
    public void setRoutesList(List<Route> routesList) {
        this.routesList = routesList;
    }

    public void setOnClickListener(RoutesAdapter.OnClickListener mItemClickListener) {
        this.onClickListener = mItemClickListener;
    }

    public void setOnSectionClickListener(RoutesAdapter.OnSectionClickListener mItemClickListener) {
        this.onSectionClickListener = mItemClickListener;
    }

    /**
     * Only rows bound after the change use the new unit; nothing is rebound here.
     */
    public void setMetric(boolean metric) {
        isMetric = metric;
    }

    public boolean isMetric() {
        return isMetric;
    }

    public boolean isElectric() {
        return isElectric;
    }

    /**
     * Only rows bound after the change use the new label and icon; nothing is rebound here.
     */
    public void setElectric(boolean electric) {
        isElectric = electric;
    }

    public boolean isMergedRouteSelected() {
        return mergedRouteSelected;
    }

    public boolean isHiddenRouteSelected() {
        return hiddenRouteSelected;
    }

    /**
     * Returned by reference, so deleting entries lets onBindViewHolder request those addresses
     * again.
     */
    public SparseBooleanArray getRequestForAddressItems() {
        return requestForAddressItems;
    }

    /**
     * With no callback set, rows with missing addresses still show the placeholder but request
     * nothing and are not marked as requested.
     */
    public void setOnRequestRouteAddressCallback(OnRequestRouteAddressCallback onRequestRouteAddressCallback) {
        this.onRequestRouteAddressCallback = onRequestRouteAddressCallback;
    }
}
