/*
 * Binds medicine reminders to list rows, each showing a name, an optional message, a time with
 * weekday names, an enable switch and a remove button. Toggling the switch updates the row's
 * Remainder and the configuration entry at the same position, then sends the whole reminder
 * control to the endpoint on an io thread and handles the result on the main thread. Either result
 * posts configuration events, and an error flips the switch back. The remove button carries its
 * row position as a tag, which onClick turns into a delete event.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galteto.control.R;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.models.DeleteMedEvent;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The adapter itself is the click listener shared by every row's remove button.
 */
public class DrugsAdapter extends ArrayAdapter<Remainder> implements View.OnClickListener {

    EventBus eventBus;
    /**
     * Its medicine reminder list is read by adapter position, so it must stay in the same order as
     * the adapter items and be at least as long.
     */
    private final Configuration config;
    private EndpointService endpointService;

    public DrugsAdapter(Context context, List<Remainder> drugs, EventBus eventBus, Configuration config, EndpointService endpointService) {
        super(context, 0, drugs);
        this.config = config;
        this.eventBus = eventBus;
        this.endpointService = endpointService;
    }

    // Each bit of the mask marks one weekday, starting with Monday.
    private String getDays(int data) {
        // The order of this array matches the bit order: index 0 pairs with bit 1.
        int days[] = {R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday};
        StringBuilder dataBuilder = new StringBuilder();

        int index = 0;
        int i = 1;

        // Seven bits, 1 through 64, are tested, so mask 5 (bits 1 and 4) yields the Monday and
        // Wednesday strings, higher bits are ignored, and mask 0 yields an empty string.
        while (i <= 64) {

            if ((data & i) == i) {
                // A separator goes only between names, never before the first.
                if (dataBuilder.length() != 0)
                    dataBuilder.append(", ");
                dataBuilder.append(getContext().getString(days[index]));
            }

            i <<= 1;
            index++;
        }

        return dataBuilder.toString();
    }

    public static class ViewHolder {
        private TextView name;
        private ImageView icon;
        private TextView message;
        private TextView time;
        private ImageButton remove;
        private SwitchCompat checkBox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Remainder remainder = getItem(position);

        ViewHolder viewHolder;
        if (convertView == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.avatar_drugs, parent, false);

            viewHolder.checkBox = convertView.findViewById(R.id.activate_alarm);
            viewHolder.icon = convertView.findViewById(R.id.image);
            viewHolder.name = convertView.findViewById(R.id.title);
            viewHolder.message = convertView.findViewById(R.id.message);
            viewHolder.time = convertView.findViewById(R.id.subtitle);
            viewHolder.remove = convertView.findViewById(R.id.remove_button);
            // The listener is set once at inflation; the row position comes from the tag refreshed
            // on every bind.
            viewHolder.remove.setOnClickListener(this);
            viewHolder.icon.setImageResource(R.drawable.pills_icon);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // a recycled row shows this reminder: its switch gets this reminder's state and listener
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // The listener was cleared just above, so setting the recycled switch here sends no
        // request.
        viewHolder.checkBox.setChecked(false);

        if (remainder.isEnabled()) {
            viewHolder.checkBox.setChecked(true);
        }

        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Each listener instance has its own flag, so a revert affects only this row.
            private boolean revertingSwitch;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                remainder.setEnabled(isChecked);

                config.getProfile().getRemainderControl().getMedicineReminder().get(position)
                        .setEnabled(isChecked);
                // During a revert, the Remainder and config are still updated, but no new request
                // is sent, which would otherwise loop.
                if (revertingSwitch)
                    return;

                endpointService.setReminderControl(config.getProfile().getDeviceId(),
                        config.getProfile().getRemainderControl()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> onResponse(response, buttonView),
                                response -> onResponse(new StatusResponse("ERROR"), buttonView));
            }

            private void onResponse(StatusResponse response, CompoundButton buttonView) {
                eventBus.post(new UpdateConfiguration(config));
                eventBus.post(new UpdateConfigurationChange(config));
                if (response.getStatus().equals("ERROR")) {
                    revertingSwitch = true;
                    // This re-enters onCheckedChanged with the flag set, which restores the
                    // previous enabled state in the Remainder and the config.
                    buttonView.setChecked(!buttonView.isChecked());
                    revertingSwitch = false;
                }
            }
        });

        viewHolder.name.setText(remainder.getName());

        if (remainder.getMessage() != null) {
            viewHolder.message.setText(remainder.getMessage());
            viewHolder.message.setVisibility(View.VISIBLE);
        } else
            viewHolder.message.setVisibility(View.GONE);
        // Gives text such as the time followed by a comma-separated list of day names.
        viewHolder.time.setText(remainder.getTime() + " " + getDays(remainder.getWeekDay()));
        // The tag is reset on each bind because recycled rows change position.
        viewHolder.remove.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {

        final Remainder remainder = getItem((Integer) v.getTag());
        eventBus.post(new DeleteMedEvent(remainder));
    }
}
