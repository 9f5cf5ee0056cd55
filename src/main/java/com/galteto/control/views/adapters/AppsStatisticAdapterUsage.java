package com.galteto.control.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.databinding.AppStatisticItemLastUsedBinding;
import com.galteto.control.models.TypedApp;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.stats.AppDTO;
import com.galteto.control.utils.DateTimeHelper;
import com.google.gson.Gson;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The app usage timeline: type 0 an application used (name, package, time used, hour), type 1 an application
 * installed, type 2 a day header with the number of applications installed and used that day.
 */
public class AppsStatisticAdapterUsage extends RecyclerView.Adapter<AppsStatisticAdapterUsage.ViewHolder> {

    private final List<TypedApp> statisticList;
    private final Context context;
    private final Boolean showFullTime;
    private final Configuration configuration;
    private final boolean search;
    private final SimpleDateFormat simpleDate = new SimpleDateFormat("dd.MM.yyyy");

    public AppsStatisticAdapterUsage(List<TypedApp> statisticList, Map<String, InputStream> applicationIcons, Context context,
                                     Boolean showFullTime, Configuration configuration, FragmentManager fm, boolean mainView) {
        this(statisticList, applicationIcons, context, showFullTime, configuration, fm, false, mainView);
    }

    public AppsStatisticAdapterUsage(List<TypedApp> statisticList, Map<String, InputStream> applicationIcons, Context context,
                                     Boolean showFullTime, Configuration configuration, FragmentManager fm, boolean search, boolean hideFullTime) {
        this.statisticList = statisticList;
        this.context = context;
        this.showFullTime = showFullTime;
        this.configuration = configuration;
        this.search = search;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final AppStatisticItemLastUsedBinding binding;

        public ViewHolder(AppStatisticItemLastUsedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AppStatisticItemLastUsedBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppStatisticItemLastUsedBinding b = holder.binding;
        TypedApp typedApp = statisticList.get(position);
        if (typedApp.getType() == 0) {
            b.type0.setVisibility(View.VISIBLE);
            b.type1.setVisibility(View.GONE);
            b.item.setVisibility(View.VISIBLE);
            b.divider.setVisibility(View.GONE);
            b.in.setVisibility(View.GONE);
            b.out.setVisibility(View.GONE);
            AppDTO app = typedApp.getAppDTO();
            b.number.setText(app.getName());
            b.text.setText(app.getAppPackage());
            long seconds = app.getTotal() != null ? app.getTotal() : 0;
            b.time.setText(seconds / 60 > 0 ? seconds / 60 + " m" : seconds + " s");
            if (typedApp.getDate() != null && (search || !Boolean.TRUE.equals(showFullTime))) {
                b.date.setText(search ? simpleDate.format(new Date(typedApp.getDate().getMillis()))
                        : DateTimeHelper.getShortTime(typedApp.getDate().getMillis(), context));
            }
            Application application = findApplication(app.getAppPackage());
            holder.itemView.setOnClickListener(v -> openHealthActivity(application));
        } else if (typedApp.getType() == 1) {
            b.type0.setVisibility(View.GONE);
            b.type1.setVisibility(View.VISIBLE);
            Application application = typedApp.getApp();
            b.date111.setText(context.getString(R.string.downloaded_date) + simpleDate.format(application.getInstallDateTime()));
            b.number1.setText(application.getDisplayName());
            b.text1.setText(application.getName());
            holder.itemView.setOnClickListener(v -> openHealthActivity(application));
        } else {
            b.type0.setVisibility(View.VISIBLE);
            b.type1.setVisibility(View.GONE);
            b.item.setVisibility(View.GONE);
            b.divider.setVisibility(View.VISIBLE);
            b.in.setVisibility(View.VISIBLE);
            b.out.setVisibility(View.VISIBLE);
            b.in.setText(String.valueOf(typedApp.getDownloaded()));
            b.out.setText(String.valueOf(typedApp.getUsed()));
            long millis = typedApp.getDate().getMillis();
            if (DateTimeHelper.getIsToday(millis)) {
                b.date1.setText(context.getString(R.string.today_date) + " ");
            } else if (DateTimeHelper.getIsYesterday(millis)) {
                b.date1.setText(context.getString(R.string.yesterday) + " ");
            } else {
                b.date1.setText(simpleDate.format(new Date(millis)) + " ");
            }
            holder.itemView.setOnClickListener(null);
        }
    }

    private Application findApplication(String appPackage) {
        if (configuration != null && configuration.getProfile() != null && configuration.getProfile().getApplicationControl() != null) {
            for (Application application : configuration.getProfile().getApplicationControl().getApplication()) {
                if (application.getName() != null && application.getName().equals(appPackage)) {
                    return application;
                }
            }
        }
        return null;
    }

    /** The time rules of the application, as the other statistics open them. */
    private void openHealthActivity(Application application) {
        if (application == null) {
            return;
        }
        Gson gson = new Gson();
        Intent intent = new Intent(context, HealthActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("appTime", true);
        bundle.putString("configuration", gson.toJson(configuration));
        bundle.putString("accessTime", gson.toJson(application.getAccessTime()));
        bundle.putString("appName", application.getName());
        bundle.putString("appDisplayName", application.getDisplayName());
        bundle.putInt("exit", 4);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return statisticList.size();
    }
}
