/*
 * Feeds a RecyclerView of app-usage statistics in which every row uses one layout and shows one of
 * three sections, chosen by the TypedApp type: 0 is a usage row for an AppDTO, 1 is an installed
 * Application row, and any other value is a date header. Usage rows look up their Application in
 * the current Configuration profile by package name. That match decides the time colour and is
 * what the row's click listener receives. A sticky StatusUpdatedEvent can replace the
 * Configuration at runtime, which rebinds every row. Click and layout helper classes reach the
 * private navigation and bar-sizing methods through the static call wrappers.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.events.StatusUpdatedEvent;
import com.galteto.control.models.TypedApp;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.stats.AppDTO;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.ImageHelper;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppsStatisticAdapter extends RecyclerView.Adapter<AppsStatisticAdapter.AppsStatisticHolder> {
    /**
     * Rows in display order; each entry's type selects which section of the shared layout is
     * visible.
     */
    List<TypedApp> statisticList;
    /**
     * Set to fresh empty lists whenever a holder is created; only other is passed on, to
     * bindStatistic for usage rows.
     */
    List<AppDTO> today, yesterday, other;
    Map<String, InputStream> applicationIcons;
    /**
     * Widest bar width seen so far, in pixels, used as the full-scale reference when sizing usage
     * bars; reset to 0 in onCreateViewHolder.
     */
    int width;
    Context context;
    Configuration configuration;
    /**
     * When true, usage rows also print their entry's date, as dd.MM.yyyy, in the text view.
     */
    Boolean search;
    Boolean mainView;
    Boolean show_full_time;
    SimpleDateFormat simpleDate=new SimpleDateFormat("dd.MM.yyyy");
    FragmentManager fm;

    /**
     * Constructor for the normal list: search is off and mainView takes the passed flag.
     */
    public AppsStatisticAdapter(List<TypedApp> statisticList,
                                Map<String, InputStream> applicationIcons,
                                Context context, Boolean show_full_time,
                                Configuration configuration,
                                FragmentManager fm, boolean mainView) {
        this.statisticList = statisticList;
        this.context = context;
        this.show_full_time = show_full_time;
        this.applicationIcons = applicationIcons;
        this.configuration = configuration;
        this.mainView = mainView;
        this.fm = fm;
        this.search = false;
    }

    /**
     * Constructor for search results: the hideFullTime argument is stored into mainView, and
     * search decides whether usage rows print their date.
     */
    public AppsStatisticAdapter(List<TypedApp> statisticList,
                                Map<String, InputStream> applicationIcons,
                                Context context, Boolean show_full_time,
                                Configuration configuration,
                                FragmentManager fm, boolean search,boolean hideFullTime) {
        this.statisticList = statisticList;
        this.context = context;
        this.show_full_time = show_full_time;
        this.applicationIcons = applicationIcons;
        this.configuration = configuration;
        this.fm = fm;
        this.mainView = hideFullTime;
        this.search = search;
    }

    @Override
    public AppsStatisticHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType, and onBindViewHolder toggles
        // its sections. Creating a holder also clears the three day lists and the width reference,
        // so bar sizing starts over from the next measured bar.
        View view = BundleBuilder.inflate(parent, R.layout.app_activ_statistic_item, parent, false);
        today = new ArrayList<>();
        yesterday = new ArrayList<>();
        other = new ArrayList<>();
        width = 0;
        return new AppsStatisticHolder(view);
    }

    @Override
    public void onBindViewHolder(AppsStatisticHolder holder, int position) {
        // The row is read through the holder's binding position rather than the position argument.
        // Type 0 shows the usage item, hides both dividers, and hides the installed-app section
        // and the in/out views.
        if (statisticList.get(holder.getBindingAdapterPosition()).getType() == 0) {
            holder.itemView.findViewById(R.id.type0).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.dividerV).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.item).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);

            holder.itemView.findViewById(R.id.type1).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.in).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.out).setVisibility(View.GONE);
            AppDTO StatisticModel = statisticList.get(holder.getBindingAdapterPosition()).getAppDTO();
            Application application = null;
            Boolean webrestriction = null;
            // Linear scan for the profile entry whose name equals the package, where the first
            // match wins. With no match, application and webrestriction stay null, so the time
            // keeps its default colour and the click listener is built with a null application.
            for (Application prof : configuration.getProfile().getApplicationControl().getApplication()) {
                if (StatisticModel.getAppPackage().equals(prof.getName())) {
                    webrestriction = StatisticModel.getWhitelisted();
                    application = prof;
                    break;
                }
            }
            holder.bindStatistic(StatisticModel, context, application, configuration, other, show_full_time, fm, webrestriction);
            if (search) {
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText(simpleDate.format(statisticList.get(holder.getBindingAdapterPosition()).getDate().getMillis()));
            }
            // Posted to the bar's queue rather than run now, so the work happens after the bar has
            // been laid out and measured.
            holder.bar.post(new BarWidthUpdater(this,holder,1));
            holder.imageHelper.loadApplicationIcon(StatisticModel.getAppPackage(), holder.icon);
            holder.itemView.setOnClickListener(new ItemClickListener(this, application,0));

        } else {
            if (statisticList.get(holder.getBindingAdapterPosition()).getType() == 1) {
                holder.itemView.findViewById(R.id.type0).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.type1).setVisibility(View.VISIBLE);
                Application application = statisticList.get(holder.getBindingAdapterPosition()).getApp();
                holder.bindStatistic(application, context, configuration, fm);
                File file = new File(context.getCacheDir() + File.separator + application.getDisplayName() + ".png");
                holder.imageHelper.loadApplicationIcon(application.getName(), holder.icon1);
                holder.icon1.setOnClickListener(new ItemClickListener(this, application,1));
                holder.number1.setOnClickListener(new ItemClickListener(this, application,2));
            } else {
                // Any type other than 0 or 1 is a date header, where only the dividers and the
                // date label stay visible.
                holder.itemView.findViewById(R.id.type0).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.type1).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.dividerV).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.item).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.out).setVisibility(View.GONE);
                String name = simpleDate.format(new Date(statisticList.get(holder.getBindingAdapterPosition()).getDate().getMillis()));
                // The label is the today or yesterday string for those days and the dd.MM.yyyy
                // date otherwise, each followed by a space.
                if (DateTimeHelper.getIsToday((long) statisticList.get(holder.getBindingAdapterPosition()).getDate().getMillis())) {
                    ((TextView) holder.itemView.findViewById(R.id.date1)).setText(context.getString(R.string.today_date) + " ");
                } else if (DateTimeHelper.getIsYesterday((long) statisticList.get(holder.getBindingAdapterPosition()).getDate().getMillis())) {
                    ((TextView) holder.itemView.findViewById(R.id.date1)).setText(context.getString(R.string.yesterday) + " ");
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.date1)).setText(name + " ");
                }
            }
        }
    }

    /**
     * Scales the bar to the entry's share of the widest bar measured so far. For example, if the
     * widest bar measured 800 px and getPrecent returns 0.25, the width becomes 200 px. Rows at
     * binding position 0 or below are left unchanged. Because width only grows, bars sized before
     * a wider one appeared keep their older scale until they are rebound.
     */
    private void updateBarWidth(AppsStatisticHolder holder)
    {
        ViewGroup.LayoutParams params = holder.bar.getLayoutParams();
        if (  holder.getBindingAdapterPosition()>0) {
            double f = statisticList.get(holder.getBindingAdapterPosition()).getPrecent();

            if (holder.bar.getWidth() > width) {
                width = holder.bar.getWidth();
            }
            params.width = (int) (width * f);
            holder.bar.setLayoutParams(params);
        }
    }

    @Override
    public void onViewAttachedToWindow(AppsStatisticHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Does nothing for a null application. Otherwise it starts HealthActivity with intent extras
     * holding the whole configuration and the application's access time as Gson JSON strings, the
     * package and display names, and fixed flags.
     */
    private void openHealthActivity(Application application, View view) {
        if (application != null) {
            String conf = new Gson().toJson(configuration);
            Gson gson = new Gson();
            String json = gson.toJson(application.getAccessTime());
            Intent intent = new Intent(context, HealthActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("appTime", true);
            bundle.putString("configuration", conf);
            bundle.putString("accessTime", json);
            bundle.putString("appName", application.getName());
            bundle.putString("appDisplayName", application.getDisplayName());
            bundle.putInt("exit", 4);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the Play Store details page for the application's package name through an ACTION_VIEW
     * intent.
     */
    private void openStoreListing(Application model, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + model.getName()));
        context.startActivity(intent);
    }

    /**
     * Builds the same store intent as openStoreListing.
     */
    private void openStoreLink(Application model, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + model.getName()));
        context.startActivity(intent);
    }

    // Entry points used by the click and layout callback classes.
    public static void callOpenStoreLink(AppsStatisticAdapter adapter, Application application, View view) {
        adapter.openStoreLink(application, view);
    }

    public static void callOpenHealthActivity(AppsStatisticAdapter adapter, Application application, View view) {
        adapter.openHealthActivity(application, view);
    }

    public static void callOpenStoreListing(AppsStatisticAdapter adapter, Application application, View view) {
        adapter.openStoreListing(application, view);
    }

    public static void callUpdateBarWidth(AppsStatisticAdapter adapter, AppsStatisticHolder holder) {
        adapter.updateBarWidth(holder);
    }

    @Override
    public int getItemCount() {
        return statisticList.size();
    }

    /**
     * Sticky subscription on the main thread, so EventBus delivers the latest posted status as
     * soon as the adapter is registered. Events without a configuration are ignored; otherwise
     * every row is rebound against the new profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(StatusUpdatedEvent event) {
        if (event.getConfiguration() != null) {
            this.configuration = event.getConfiguration();
            notifyDataSetChanged();
        }
    }

    /**
     * Holds views from the usage section (plain names) and the installed-app section (names ending
     * in 1), plus dependencies that the app component injects in the constructor.
     */
    public static class AppsStatisticHolder extends RecyclerView.ViewHolder {
        ImageView icon1, directionImage, directionImage1, icon, accessIcon1;
        TextView date1, date, number1, number, text1, text, time, access_type_text1;
        LinearLayout permissions_layout1;
        View bar;
        @Inject
        public EventBus eventBus;
        @Inject
        ImageHelper imageHelper;
        @Inject
        EndpointService endpointService;
        @Inject
        Picasso picasso;
        SimpleDateFormat simpleDate=new SimpleDateFormat("dd.MM.yyyy");

        AppDTO statistic;
        ColorStateList defaultTimeColors;

        public AppsStatisticHolder(View view) {
            super(view);

            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);
            // Captured before any binding so that bindStatistic can restore the layout's own
            // colour on a recycled view that last showed a green time.
            defaultTimeColors = time.getTextColors();
            number = view.findViewById(R.id.number);
            text = view.findViewById(R.id.text);
            directionImage = view.findViewById(R.id.direction_image);
            icon = view.findViewById(R.id.right_icon);
            bar = view.findViewById(R.id.bar);

            date1 = view.findViewById(R.id.date111);
            number1 = view.findViewById(R.id.number1);
            text1 = view.findViewById(R.id.text1);
            directionImage1 = view.findViewById(R.id.direction_image1);
            icon1 = view.findViewById(R.id.right_icon1);
            // Field injection fills eventBus, imageHelper, endpointService and picasso;
            // imageHelper must be set before onBindViewHolder loads icons.
            App.getInstance().getAppComponent().inject(this);
        }

        /**
         * Resets the time colour first because holders are recycled. A true restriction then turns
         * it green, while false or null keeps the default.
         */
        public void bindStatistic(AppDTO model, Context context, Application application, Configuration configuration, List<AppDTO> modelList, boolean showTimeDate, FragmentManager fm, Boolean restriction) {
            this.statistic = model;
            time.setTextColor(defaultTimeColors);
            if (restriction != null) {
                if (restriction) {
                    time.setTextColor(Color.parseColor("#FF30CF37"));
                }
            }
            // The total is shown in whole minutes once it reaches 60 and in seconds below that.
            // Integer division truncates, so 150 shows "2 m" and 45 shows "45 s".
            String ssa = String.valueOf(model.getTotal());
            if (Integer.parseInt(ssa)/60 > 0) {
                time.setText(Integer.parseInt(ssa)/60 + " m");
            }else {
                time.setText(Integer.parseInt(ssa) + " s");
            }

            // The short time is written only when DateTimeHelper judges the total string to be
            // today or yesterday and showTimeDate is false; otherwise the date view is left
            // unchanged.
            if (DateTimeHelper.getIsToday(String.valueOf(model.getTotal()), context) || DateTimeHelper.getIsYesterday(String.valueOf(model.getTotal()), context)) {
                if (!showTimeDate) {
                    String date1 = DateTimeHelper.getShortTime(String.valueOf(model.getTotal()), context);
                    date.setText(date1);
                }
            }
            number.setText(model.getName());
            text.setText(model.getAppPackage());
            directionImage.setImageResource(android.R.color.transparent);

        }

        public void bindStatistic(Application model, Context context, Configuration configuration, FragmentManager fm) {
            // The label is the downloaded_date string followed directly by the install date as
            // dd.MM.yyyy.
            String date = context.getString(R.string.downloaded_date) + simpleDate.format(model.getInstallDateTime());
            date1.setText(date);
            number1.setText(model.getDisplayName());
            text1.setText(model.getName());
            directionImage1.setImageResource(android.R.color.transparent);
        }
    }
}
