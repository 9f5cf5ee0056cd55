/*
 * Fills a RecyclerView with call statistics from a list of CommDTO entries, shown either as a
 * compact main view or as a detailed list with an access switch per number. onBindViewHolder
 * chooses between the placeholder layout (entry without a date) and the statistic layout, lets the
 * holder's bindStatistic fill it, then applies the main or detail visibility. Rows of type "DAY"
 * show daily counts, while other rows show one call's date, duration and direction icon. In the
 * detail view the switch edits the matching contact in the shared Configuration and sends it
 * through updateContact, which restores the old value if sending fails. Numbers with no matching
 * contact open the advanced settings fragment instead.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.fragments.profile.ProfileAdvancedSettingsFragment;
import com.galteto.control.models.CommDTO;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Contact;
import com.galteto.control.network.EndpointService;
import com.galteto.control.receivers.RefreshMainView;
import com.galteto.control.utils.DateTimeHelper;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CallStatisticAdapter extends RecyclerView.Adapter<CallStatisticAdapter.CallStatisticHolder> {

    /**
     * Shared with every holder created in onCreateViewHolder, so holders read the same list the
     * adapter counts.
     */
    List<CommDTO> statisticList;
    Context context;
    Boolean show_full_time;
    /**
     * The same Configuration object the switches modify; edits to its contacts are visible to
     * every row and to the events posted after a save.
     */
    Configuration configuration;
    /**
     * True selects the compact main layout: the date is shown, the switch is hidden and the first
     * dated row is not displayed.
     */
    Boolean main_view;
    private FragmentManager fragmentManager;
    private static final String TAG = CallStatisticAdapter.class.getSimpleName();

    public CallStatisticAdapter(List<CommDTO> statisticList,
                                FragmentManager fragmentManager,
                                Context context,
                                Boolean show_full_time,
                                Configuration configuration,
                                Boolean main_view) {
        this.statisticList = statisticList;
        this.context = context;
        this.show_full_time = show_full_time;
        this.configuration = configuration;
        this.main_view = main_view;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        return statisticList.size();
    }

    @Override
    public void onBindViewHolder(final CallStatisticHolder holder, int i) {
        CommDTO carStatistic = statisticList.get(i);
        // Recycled holders may have been hidden by the first-row rule below, so each bind starts
        // visible again.
        holder.itemView.setVisibility(View.VISIBLE);

        // An entry without a date gets the alternate item1 layout and skips bindStatistic
        // entirely, so its fields are not filled.
        if (carStatistic.getDate() == null) {
            holder.itemView.findViewById(R.id.item).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.item1).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.item).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.item1).setVisibility(View.GONE);
            holder.bindStatistic(carStatistic, context, show_full_time, main_view, CallStatisticAdapter.this);
            // In the main view, position 0 is hidden even when it has a date.
            if ((i == 0) && (main_view)) {
                holder.itemView.setVisibility(View.GONE);
            }
        }
        // This runs after bindStatistic, so these visibility settings override any set there, for
        // example the date text filled in detail mode is then hidden.
        if (main_view) {
            holder.itemView.findViewById(R.id.dividerV).setBackgroundColor(ContextCompat.getColor(context, R.color.util_light));
            holder.date.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.switch_btn).setVisibility(View.GONE);

        } else {
            holder.date.setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.date_below).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.switch_btn).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.dividerV).setBackgroundColor(ContextCompat.getColor(context, R.color.util_dark));
        }
    }

    @Override
    public CallStatisticHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view;
        // The parent is passed with attachToRoot false so the layout params come from the
        // RecyclerView without adding the view twice.
        view = LayoutInflater.from(context).inflate(R.layout.call_statistic_item, parent, false);
        return new CallStatisticHolder(view, configuration, statisticList);
    }


    public class CallStatisticHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView number;
        Configuration configuration;
        List<CommDTO> statisticList;

        CommDTO statistic;
        TextView text;
        ImageView directionImage;
        ImageView in_out;
        /**
         * Filled by the application component in the constructor, not by the adapter.
         */
        @Inject
        EventBus eventBus;
        @Inject
        EndpointService endpointService;

        public CallStatisticHolder(View itemView, Configuration configuration, List<CommDTO> statisticList) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            number = itemView.findViewById(R.id.number);
            text = itemView.findViewById(R.id.text);
            directionImage = itemView.findViewById(R.id.direction_image);
            in_out = itemView.findViewById(R.id.icon_in_out);

            this.configuration = configuration;
            this.statisticList = statisticList;
            // Injection must happen before bindStatistic, because updateContact uses
            // endpointService and eventBus.
            App.getInstance().getAppComponent().inject(this);
        }

        /**
         * Sends the profile's whole contact control for the device, not just the changed contact.
         * The call runs on the io scheduler and its result is handled on the main thread. A null
         * configuration sends nothing and leaves the revert unused.
         */
        private void updateContact(Configuration configuration, CallStatisticAdapter callStatisticAdapter, Runnable revert) {
            if (configuration == null) {
                return;
            }
            endpointService.setContactControl(configuration.getProfile().getDeviceId(), configuration.getProfile().getContactControl())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        // On success the contacts and the main view are told to refresh, and the
                        // list rebinds so switches match the saved values.
                        eventBus.post(new RefreshContacts());
                        eventBus.postSticky(new RefreshMainView(configuration, true, 2));
                        callStatisticAdapter.notifyDataSetChanged();
                        Timber.d("success sending contact");
                    }, e -> { // not saved: the contact and its switch go back to what the backend keeps
                        revert.run();
                        // Rebinding after the revert resets the switch from the restored access
                        // type.
                        callStatisticAdapter.notifyDataSetChanged();
                        Toast.makeText(itemView.getContext(), R.string.configuration_not_send, Toast.LENGTH_SHORT).show();
                    });
        }

        public void bindStatistic(final CommDTO statistic, Context context, boolean show_full_time, boolean main_view, CallStatisticAdapter callStatisticAdapter) {

            this.statistic = statistic;
            // A "DAY" row is a daily summary: message is shown as incoming count, msisdn as
            // outgoing count and missing as missed count.
            if (statistic.getType().equals("DAY")) {
                ((TextView) itemView.findViewById(R.id.date1)).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(R.id.im1)).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(R.id.im2)).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(R.id.im3)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.in)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.out)).setVisibility(View.VISIBLE);
                ((TextView) itemView.findViewById(R.id.missed)).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.dividerV).setVisibility(View.VISIBLE);
                // Hides the item layout that onBindViewHolder has just shown for dated entries;
                // only the summary views stay.
                itemView.findViewById(R.id.item).setVisibility(View.GONE);
                itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                Format formatter = new SimpleDateFormat("dd/MM/yyyy");
                String s = formatter.format(new Date(statistic.getDate()));

                // Today and yesterday get their label strings; any other day is shown as
                // dd/MM/yyyy in the device's default time zone.
                if (DateTimeHelper.getIsToday(statistic.getDate())) {
                    ((TextView) itemView.findViewById(R.id.date1)).setText(context.getString(R.string.today_date));
                } else if (DateTimeHelper.getIsYesterday(statistic.getDate())) {
                    ((TextView) itemView.findViewById(R.id.date1)).setText(context.getString(R.string.yesterday));
                } else {
                    ((TextView) itemView.findViewById(R.id.date1)).setText("" + s);
                }
                ((TextView) itemView.findViewById(R.id.in)).setText("" + statistic.getMessage());
                ((TextView) itemView.findViewById(R.id.out)).setText("" + statistic.getMsisdn());
                // The missed count is written only when present; otherwise the view keeps whatever
                // text it had.
                if (statistic.getMissing() != null) {
                    ((TextView) itemView.findViewById(R.id.missed)).setText("" + statistic.getMissing());
                }
            } else {
                ((TextView) itemView.findViewById(R.id.date1)).setVisibility(View.GONE);
                ((ImageView) itemView.findViewById(R.id.im1)).setVisibility(View.GONE);
                ((ImageView) itemView.findViewById(R.id.im2)).setVisibility(View.GONE);
                ((ImageView) itemView.findViewById(R.id.im3)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(R.id.in)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(R.id.out)).setVisibility(View.GONE);
                ((TextView) itemView.findViewById(R.id.missed)).setVisibility(View.GONE);
                // Main view: the date field gets two lines, a day label or short date, then the
                // time.
                if (main_view) {
                    if (DateTimeHelper.getIsToday(statistic.getDate())) {
                        date.setText(context.getString(R.string.today_date) + "\n" + DateTimeHelper.getShortTime(statistic.getDate(), context));
                    } else {
                        if (DateTimeHelper.getIsYesterday(statistic.getDate()))
                            date.setText(context.getString(R.string.yesterday) + "\n" + DateTimeHelper.getShortTime(statistic.getDate(), context));
                        else
                            date.setText(DateTimeHelper.getShortDateWithoutTime(statistic.getDate(), context) + "\n" + DateTimeHelper.getShortTime(statistic.getDate(), context));
                    }

                } else {
                    // Tracks whether any contact name equals this call's number; stays false when
                    // the contact list has no match.
                    Boolean is_in = false;
                    date.setText(DateTimeHelper.getShortDate(statistic.getDate(), context));
                    ((TextView) itemView.findViewById(R.id.date_below)).setText(DateTimeHelper.getShortTime(statistic.getDate(), context));
                    for (int i = 0; i < configuration.getProfile().getContactControl().getContact().size(); i++) {
                        Contact c = configuration.getProfile().getContactControl().getContact().get(i);
                        if (c.getName().equals(statistic.getMsisdn())) {
                            is_in = true;
                            // Access type "0" means the switch is off; any other value turns it
                            // on.
                            if (c.getAccessType().equals("0"))
                                ((SwitchCompat) itemView.findViewById(R.id.switch_btn)).setChecked(false);
                            else
                                ((SwitchCompat) itemView.findViewById(R.id.switch_btn)).setChecked(true);

                            ((SwitchCompat) itemView.findViewById(R.id.switch_btn)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The old value is kept so updateContact's revert can put it
                                    // back if sending fails.
                                    String accessType = c.getAccessType();
                                    // A SwitchCompat toggles its checked state before the click
                                    // listener runs, so isChecked already gives the new position
                                    // here.
                                    if (((SwitchCompat) itemView.findViewById(R.id.switch_btn)).isChecked()) {
                                        c.setAccessType("1");
                                    } else {
                                        c.setAccessType("0");
                                    }
                                    updateContact(configuration, callStatisticAdapter, () -> c.setAccessType(accessType));
                                }
                            });
                        }
                    }
                    // number is not a known contact: the switch reflects the default and opens the settings
                    if (!is_in) {
                        ((SwitchCompat) itemView.findViewById(R.id.switch_btn)).setChecked(!configuration.getProfile().getContactControl().isAccessTypeInExternal());
                        ((SwitchCompat) itemView.findViewById(R.id.switch_btn)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((SwitchCompat) v).setChecked(!configuration.getProfile().getContactControl().isAccessTypeInExternal());
                                // The fragment receives the configuration as a Gson JSON copy, not
                                // the shared object.
                                ProfileAdvancedSettingsFragment fragment = ProfileAdvancedSettingsFragment.newInstance(new Gson().toJson(configuration), false);
                                // Added on top of the container and put on the back stack, so back
                                // returns to this list.
                                fragmentManager.beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit();
                                Timber.d("show fragment change settings");
                            }
                        });
                    }
                }
                // Formatting in UTC makes the Date act as a plain duration, with no local time
                // zone offset added to the seconds.
                TimeZone utc = TimeZone.getTimeZone("UTC");
                // The quoted parts are literal text, so the format gives "m " followed by
                // two-digit seconds and "s".
                DateFormat sdf = new SimpleDateFormat("'m 'ss's'");
                sdf.setTimeZone(utc);
                try {
                    // the message holds the call duration in seconds
                    long seconds = Integer.parseInt(statistic.getMessage());
                    // For message "125": 125 / 60 = 2 minutes, and 125000 ms formats as "m 05s",
                    // giving "2m 05s". Durations of an hour or more still show correct minutes,
                    // because minutes come from the division and not from the format.
                    String s = (seconds / 60) + sdf.format(new Date(seconds * 1000));
                    // When the message is not a whole number, the catch skips these two lines, so
                    // number and text keep their previous values.
                    number.setText(statistic.getMsisdn());
                    text.setText(s);
                } catch (NumberFormatException ignored) {
                }
                // Incoming and outgoing calls share the green tint. Missed calls use a red
                // drawable with no tint set here, and any other type clears the icon with a
                // transparent resource.
                if (statistic.getType().equals("callIn")) {
                    in_out.setImageResource(R.drawable.ico_direction_in);
                    in_out.setColorFilter(ContextCompat.getColor(context, R.color.light_green));
                } else if (statistic.getType().equals("callOut")) {
                    in_out.setImageResource(R.drawable.ico_direction_out);
                    in_out.setColorFilter(ContextCompat.getColor(context, R.color.light_green));
                } else if (statistic.getType().equals("callMissed")) {
                    in_out.setImageResource(R.drawable.ico_direction_in_red);
                } else {
                    in_out.setImageResource(android.R.color.transparent);
                }
            }
        }
    }
}
