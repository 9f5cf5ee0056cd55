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
import com.galteto.control.events.ChangeAlarm;
import com.galteto.control.events.ui.DeleteWatchAlarmEvent;
import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The alarms of the watch: name, time and days, an on/off switch and delete. */
public class WatchAlarmAdapter extends ArrayAdapter<Remainder> implements View.OnClickListener {

    EventBus eventBus;
    private final Configuration config;
    private final EndpointService endpointService;
    private boolean revertingSwitch;

    public WatchAlarmAdapter(Context context, List<Remainder> alarms, EventBus eventBus, Configuration config, EndpointService endpointService) {
        super(context, 0, alarms);
        this.config = config;
        this.eventBus = eventBus;
        this.endpointService = endpointService;
    }

    // Each bit of the mask marks one weekday, starting with Monday.
    private String getDays(int data) {
        int[] days = {R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday};
        StringBuilder dataBuilder = new StringBuilder();
        int index = 0;
        for (int i = 1; i <= 64; i <<= 1) {
            if ((data & i) == i) {
                if (dataBuilder.length() != 0)
                    dataBuilder.append(", ");
                dataBuilder.append(getContext().getString(days[index]));
            }
            index++;
        }
        return dataBuilder.toString();
    }

    public static class ViewHolder {
        private TextView name;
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
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.avatar_drugs, parent, false);
            viewHolder.checkBox = convertView.findViewById(R.id.activate_alarm);
            viewHolder.name = convertView.findViewById(R.id.title);
            viewHolder.time = convertView.findViewById(R.id.subtitle);
            viewHolder.remove = convertView.findViewById(R.id.remove_button);
            viewHolder.remove.setOnClickListener(this);
            ((ImageView) convertView.findViewById(R.id.image)).setImageResource(R.drawable.ic_watch_black_24dp);
            convertView.findViewById(R.id.message).setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(remainder.isEnabled());
        viewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAlarmSwitched(position, buttonView, isChecked));
        viewHolder.name.setText(remainder.getName());
        viewHolder.time.setText(remainder.getTime() + " " + getDays(remainder.getWeekDay()));
        viewHolder.remove.setTag(position);
        return convertView;
    }

    private void onAlarmSwitched(int position, CompoundButton buttonView, boolean isChecked) {
        eventBus.post(new ChangeAlarm(position, isChecked));
        if (revertingSwitch)
            return;
        endpointService.setReminderControl(config.getProfile().getDeviceId(), config.getProfile().getRemainderControl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> onResponse(response, buttonView),
                        throwable -> onResponse(new StatusResponse("ERROR"), buttonView));
    }

    private void onResponse(StatusResponse response, CompoundButton buttonView) {
        eventBus.post(new UpdateConfiguration(config));
        eventBus.post(new UpdateConfigurationChange(config));
        if ("ERROR".equals(response.getStatus())) {
            revertingSwitch = true;
            buttonView.setChecked(!buttonView.isChecked());
            revertingSwitch = false;
        }
    }

    @Override
    public void onClick(View v) {
        eventBus.post(new DeleteWatchAlarmEvent(getItem((Integer) v.getTag())));
    }
}
