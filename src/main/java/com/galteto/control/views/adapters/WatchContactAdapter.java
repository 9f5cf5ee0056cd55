package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galteto.control.R;
import com.galteto.control.events.ui.DeleteWatchContactEvent;
import com.galteto.control.models.ContactAlarmClick;
import com.galteto.control.models.ListItem;
import com.galteto.control.models.configuration.Contact;
import com.galteto.control.models.configuration.MainContact;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The watch's phone book: section titles (String items), the two main contacts (MainContact) and the
 * contacts (Contact), each with a remove button (DeleteWatchContactEvent). With add112 the section titles also
 * offer adding the emergency number 112.
 */
public class WatchContactAdapter extends ArrayAdapter<ListItem> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTACT = 1;

    private final EventBus eventBus;
    private final boolean add112;

    public WatchContactAdapter(Context context, List<ListItem> data, EventBus eventBus) {
        this(context, data, eventBus, false);
    }

    public WatchContactAdapter(Context context, List<ListItem> data, EventBus eventBus, boolean add112) {
        super(context, 0, data);
        this.eventBus = eventBus;
        this.add112 = add112;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getObject() instanceof String ? TYPE_HEADER : TYPE_CONTACT;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_CONTACT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object object = getItem(position).getObject();
        if (getItemViewType(position) == TYPE_HEADER) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.health_list_title_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.titleText)).setText((String) object);
            if (add112) {
                convertView.setOnClickListener(v -> eventBus.post(new ContactAlarmClick(position)));
            }
            return convertView;
        }

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.avatar_drugs, parent, false);
            convertView.findViewById(R.id.activate_alarm).setVisibility(View.GONE);
            ((ImageView) convertView.findViewById(R.id.image)).setImageResource(R.drawable.profile_icon);
        }
        // a contact of the phone book can be removed; a main contact or a free slot cannot
        View remove = convertView.findViewById(R.id.remove_button);
        boolean removable = object instanceof Contact && !"test".equals(((Contact) object).getValue());
        remove.setVisibility(removable ? View.VISIBLE : View.GONE);
        remove.setOnClickListener(removable ? v -> eventBus.post(new DeleteWatchContactEvent(getItem(position), position)) : null);
        TextView name = convertView.findViewById(R.id.title);
        TextView number = convertView.findViewById(R.id.subtitle);
        TextView email = convertView.findViewById(R.id.message);
        if (object instanceof MainContact) {
            MainContact mainContact = (MainContact) object;
            name.setText(mainContact.getName());
            number.setText(mainContact.getNumber());
            email.setText(mainContact.getEmail());
            email.setVisibility(View.VISIBLE);
        } else {
            Contact contact = (Contact) object;
            name.setText(contact.getName());
            number.setText("test".equals(contact.getValue()) ? "" : contact.getValue());
            email.setVisibility(View.GONE);
        }
        return convertView;
    }
}
