package com.galteto.control.views.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.stats.Statistic;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.GetDeviceStatusResponse;
import com.galteto.control.utils.ConfigurationHelper;

import java.util.Collections;
import java.util.List;

/**
 * The tiles of the child's dashboard: each view handed in (tagged MAP, APP, WWW, YT, APP_MAIN, APP_USAGE,
 * STATS_SEVEN, REFRESH) is a row with its title; a click goes to the listener, a long press starts dragging the tile.
 */
public class ViewsAdapter extends RecyclerView.Adapter<ViewsAdapter.ViewHolder> implements DragItemTouchHelper.MoveHelperAdapter {

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }

    private final List<View> views;
    private final Activity activity;
    private final OnStartDragListener onStartDragListener;
    private final View.OnClickListener onClickListener;
    private BasicConfigurationInfo activeProfile;
    private Configuration configuration;

    public ViewsAdapter(List<View> views, Activity activity, OnStartDragListener onStartDragListener, FragmentManager fragmentManager,
                        View.OnClickListener onClickListener, BasicConfigurationInfo activeProfile, ConfigurationHelper configurationHelper,
                        Configuration configuration, EndpointService endpointService, List<Statistic> statistics, List<View> refreshViews,
                        Activity hostActivity, GetDeviceStatusResponse deviceStatus) {
        this.views = views;
        this.activity = activity;
        this.onStartDragListener = onStartDragListener;
        this.onClickListener = onClickListener;
        this.activeProfile = activeProfile;
        this.configuration = configuration;
        // the tiles leave the layout that inflated them now, not while the list lays itself out inside it
        for (View view : views) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final FrameLayout content;

        public ViewHolder(LinearLayout itemView, TextView title, FrameLayout content) {
            super(itemView);
            this.title = title;
            this.content = content;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout tile = new LinearLayout(activity);
        tile.setOrientation(LinearLayout.VERTICAL);
        tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(activity);
        tile.addView(title);
        FrameLayout content = new FrameLayout(activity);
        tile.addView(content);
        return new ViewHolder(tile, title, content);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        View view = views.get(position);
        if (view.getParent() != holder.content) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            holder.content.removeAllViews();
            holder.content.addView(view);
        }
        String tag = view.getTag() != null ? view.getTag().toString() : "";
        int title = titleOf(tag);
        holder.title.setVisibility(title != 0 ? View.VISIBLE : View.GONE);
        if (title != 0) {
            holder.title.setText(title);
        }
        holder.itemView.setOnClickListener(v -> onClickListener.onClick(view));
        holder.itemView.setOnLongClickListener(v -> {
            onStartDragListener.onStartDrag(holder);
            return true;
        });
    }

    private static int titleOf(String tag) {
        switch (tag) {
            case "MAP":
                return R.string.map_main;
            case "APP":
                return R.string.today_apps;
            case "WWW":
                return R.string.dashboard_www;
            case "YT":
                return R.string.dashboard_yt;
            case "APP_MAIN":
                return R.string.apps;
            case "APP_USAGE":
                return R.string.dashboard_app_usage;
            case "STATS_SEVEN":
                return R.string.in_last_7days;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(views, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public void setActiveProfile(BasicConfigurationInfo activeProfile) {
        this.activeProfile = activeProfile;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }
}
