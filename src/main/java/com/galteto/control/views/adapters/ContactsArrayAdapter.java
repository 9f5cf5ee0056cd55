package com.galteto.control.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galteto.control.R;
import com.galteto.control.events.ContactChangedEvent;
import com.galteto.control.models.configuration.Contact;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** The child phone's contacts with a switch each: on ("1") the contact may call, off ("0") it is blocked. */
public class ContactsArrayAdapter extends ArrayAdapter<Contact> {

    private final EventBus eventBus;

    public ContactsArrayAdapter(Activity activity, List<Contact> contacts, EventBus eventBus) {
        super(activity, 0, contacts);
        this.eventBus = eventBus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.avatar_drugs, parent, false);
            ((ImageView) convertView.findViewById(R.id.image)).setImageResource(R.drawable.profile_icon);
            convertView.findViewById(R.id.message).setVisibility(View.GONE);
            convertView.findViewById(R.id.remove_button).setVisibility(View.GONE);
        }
        Contact contact = getItem(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(contact.getName());
        ((TextView) convertView.findViewById(R.id.subtitle)).setText(contact.getValue());
        SwitchCompat access = convertView.findViewById(R.id.activate_alarm);
        access.setChecked(!"0".equals(contact.getAccessType()));
        access.setOnClickListener(v -> {
            contact.setAccessType(access.isChecked() ? "1" : "0");
            eventBus.post(new ContactChangedEvent(contact));
        });
        return convertView;
    }
}
