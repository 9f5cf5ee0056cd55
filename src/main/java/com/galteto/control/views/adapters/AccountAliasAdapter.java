/*
 * Binds a list of account aliases into RecyclerView rows, each showing the alias name, its
 * creation date and one ParentProfileViewItem per profile of the alias. onCreateViewHolder
 * inflates a binding into the shared binding field, and the inner ViewHolder constructor reads its
 * views from that field, so the holder must be built right after the inflate. Only a click on the
 * remove icon reaches the registered ItemClickListener, with the row's adapter position, and
 * getItemAtPos lets that listener look up the alias.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.databinding.AccountAliasItemBinding;
import com.galteto.control.models.AccountAlias;
import com.galteto.control.models.ParentProfile;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.views.ParentProfileViewItem;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class AccountAliasAdapter extends RecyclerView.Adapter<AccountAliasAdapter.ViewHolder> {
    private final List<AccountAlias> data;
    private final LayoutInflater layoutInflater;
    ImageHelper imageHelper;
    private ItemClickListener mClickListener;
    /**
     * Holds only the most recently inflated row binding; it hands views from onCreateViewHolder to
     * the ViewHolder constructor and is not a per-row reference.
     */
    private AccountAliasItemBinding binding;
    private final DateTimeFormatter dateTimeDayFormatter = DateTimeFormat.forPattern("d MMM yyyy");
    private Context context;

    public AccountAliasAdapter(Context context, List<AccountAlias> data, ImageHelper imageHelper) {
        this.imageHelper = imageHelper;
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = data.get(position).getName();
        // A missing name shows as the literal text null rather than an empty label.
        holder.name.setText(name == null ? "null" : name);
        String date = data.get(position).getDate();
        // The stored date text is parsed by Joda as ISO in the default zone and printed with the d
        // MMM yyyy pattern after the created label and a colon, e.g. 2021-03-05T12:00 becomes 5
        // Mar 2021 in an English locale. This parse sits outside the try block below.
        String fullDate = context.getString(R.string.created) + ": " + dateTimeDayFormatter.print(new DateTime(date));
        holder.date.setText(fullDate);

        // a rebound holder still contains the profile views of its previous item
        holder.profileContainer.removeAllViews();
        try {
            for (ParentProfile profile : data.get(position).getProfiles()) {
                DateTime accDate = new DateTime(data.get(position).getDate());
                // A profile dated before its alias is moved forward to the alias creation time, so
                // no profile shows an earlier date than its alias; this changes the model object
                // itself, not just the view.
                if (new DateTime(profile.getCreatedDate()).isBefore(accDate)) {
                    profile.setCreatedDate(accDate.getMillis());
                }
                holder.profileContainer.addView(new ParentProfileViewItem(context, profile, imageHelper));
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = AccountAliasItemBinding.inflate(layoutInflater);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    public AccountAlias getItemAtPos(int position) {
        return data.get(position);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name;
        TextView date;
        ImageView remove;
        TextView shared_tit;
        LinearLayout profileContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            name = binding.name;
            date = binding.date;
            remove = binding.remove;
            shared_tit = binding.sharedTit;
            profileContainer = binding.profilesContainer;
            remove.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // Clicks on other views are ignored; the position passed on can be
                // RecyclerView.NO_POSITION while the row is being removed or a layout is pending.
                if (view.equals(remove))
                    mClickListener.onItemClick(view, getBindingAdapterPosition());
            }
        }
    }
}
