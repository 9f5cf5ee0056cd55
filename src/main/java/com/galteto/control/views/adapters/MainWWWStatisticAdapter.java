package com.galteto.control.views.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.enums.AccessType;
import com.galteto.control.models.TypedApp;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.stats.AppDTO;
import com.galteto.control.network.EndpointService;
import com.galteto.control.receivers.RefreshMainView;
import com.galteto.control.responses.AppsResponse;
import com.galteto.control.utils.DateTimeHelper;
import com.galteto.control.utils.ImageHelper;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class MainWWWStatisticAdapter extends RecyclerView.Adapter<MainWWWStatisticAdapter.AppsStatisticHolder> {
    private static final String TAG = MainWWWStatisticAdapter.class.getName();
    List<AppDTO> today;
    List<AppDTO> yesterday;
    List<AppDTO> other;
    List<TypedApp> statisticList;
    Context context;
    Boolean show_full_time;
    Map<String, InputStream> applicationIcons;
    Configuration configuration;
    Boolean mainView;
    FragmentManager fm;
    int width;
    Boolean search;

    public static class AppsStatisticHolder extends RecyclerView.ViewHolder {
        @Inject
        EndpointService endpointServiceWWW;
        @Inject
        public EventBus eventBus;
        TextView dateWWW;
        TextView timeWWW;
        TextView numberWWW;
        TextView textWWW;
        View barWWW;
        ImageView directionImageWWW;
        ImageView iconWWW;
        TextView date1WWW;
        TextView number1WWW;
        TextView text1WWW;
        ImageView directionImage1WWW;
        ImageView icon1WWW;
        ImageView time1WWW;
        SwitchCompat aSwitch1WWW;
        AppDTO statisticWWW;

        public AppsStatisticHolder(View itemView) {
            super(itemView);
            dateWWW = itemView.findViewById(R.id.date);
            timeWWW = itemView.findViewById(R.id.time);
            numberWWW = itemView.findViewById(R.id.number);
            textWWW = itemView.findViewById(R.id.text);
            directionImageWWW = itemView.findViewById(R.id.direction_image);
            iconWWW = itemView.findViewById(R.id.right_icon);
            barWWW = itemView.findViewById(R.id.bar);

            date1WWW = itemView.findViewById(R.id.date111);
            number1WWW = itemView.findViewById(R.id.number1);
            text1WWW = itemView.findViewById(R.id.text1);
            directionImage1WWW = itemView.findViewById(R.id.direction_image1);
            icon1WWW = itemView.findViewById(R.id.right_icon1);
            time1WWW = itemView.findViewById(R.id.app_time1);
            aSwitch1WWW = itemView.findViewById(R.id.enter1);

            App.getInstance()
                    .getAppComponent()
                    .inject(this);
        }

        private void changeApplicationAccessType(Application application, boolean isEnabled) {
            AccessType accessType;
            if (isEnabled) {
                accessType = application != null && application.getAccessType() != null && application.getAccessTime() == null ? AccessType.GROUP : AccessType.ENABLED;
            } else {
                accessType = AccessType.DISABLED;
            }
            if (application != null && application.getAccessType() != null)
                application.setAccessType(accessType);
        }

        private void onAccessToggled(Application application, Configuration configuration, View view) {
            boolean isChecked = ((SwitchCompat) view.findViewById(R.id.enter)).isChecked();
            changeApplicationAccessType(application, isChecked);

            updateAppData(application, configuration);
        }

        private static void openAppTimeEditor(Application application, Context context, Configuration configuration, View itemView) {
            if (application.getAccessTime() != null && application.getName() != null) {
                Timber.d("Edit app1 " + application + " group " + null);

                Gson gson = new Gson();
                Intent intent = new Intent(context, HealthActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("appTime", true);
                bundle.putString("configuration", gson.toJson(configuration));
                bundle.putString("accessTime", gson.toJson(application.getAccessTime()));
                bundle.putString("appName", application.getName());
                bundle.putInt("exit", 6);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

        private void onAppDataUpdated(Configuration configuration, AppsResponse data) {
            eventBus.postSticky(new RefreshMainView(configuration, true, 3));
            Timber.d("success");
        }

        private static void ignoreUpdateError(Throwable error) {
        }

        private void updateAppData(Application application, Configuration configuration) {
            if (configuration == null)
                return;

            endpointServiceWWW.updateApp(configuration.getProfile().getDeviceId(), application)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(data -> onAppDataUpdated(configuration, data),
                            error -> ignoreUpdateError(error));
        }

        public void bindStatistic(AppDTO statistic, Context context, Application application, Configuration configuration, boolean show_full_time) {
            statisticWWW = statistic;

            if (Integer.parseInt(String.valueOf(statistic.getTotal())) / 60 > 0) {
                int seconds = Integer.parseInt(String.valueOf(statistic.getTotal())) / 60;
                timeWWW.setText(String.format("%d m", seconds));
            } else {
                timeWWW.setText(Integer.parseInt(String.valueOf(statistic.getTotal())) + " s");
            }

            if (DateTimeHelper.getIsToday(Objects.toString(statistic.getStartDate(), null), context) || DateTimeHelper.getIsYesterday(Objects.toString(statistic.getStartDate(), null), context)) {
                if (!show_full_time) {
                    dateWWW.setText(DateTimeHelper.getShortTime(Objects.toString(statistic.getStartDate(), null), context));
                }
            }
            AppsStatisticHolder.this.itemView.findViewById(R.id.enter).setOnClickListener(
                    v -> onAccessToggled(application, configuration, v));

            ImageHelper.setIconTime(application, (ImageView) AppsStatisticHolder.this.itemView.findViewById(R.id.app_time), context);
            AppsStatisticHolder.this.itemView.findViewById(R.id.placeholder).setVisibility(View.GONE);

            AppsStatisticHolder.this.itemView.findViewById(R.id.app_time).setOnClickListener(v -> openAppTimeEditor(application, context, configuration, v));

            SwitchCompat switchCompat = AppsStatisticHolder.this.itemView.findViewById(R.id.enter);
            switchCompat.setChecked(application == null || application.getAccessType() == null || application.getAccessType() != AccessType.DISABLED);

            numberWWW.setText(statistic.getUrl());
            textWWW.setText(statistic.getAppPackage());
        }
    }

    public MainWWWStatisticAdapter(
            List<TypedApp> statisticList,
            Map<String, InputStream> applicationIcons,
            Context context,
            Boolean show_full_time,
            Configuration configuration,
            FragmentManager fm,
            boolean search,
            boolean mainView) {
        this.statisticList = statisticList;
        this.context = context;
        this.show_full_time = show_full_time;
        this.applicationIcons = applicationIcons;
        this.configuration = configuration;
        this.mainView = mainView;
        this.fm = fm;
        this.search = search;
    }

    @NonNull
    @Override
    public AppsStatisticHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View unifiedView;
        if (!search) {
            unifiedView = BundleBuilder.inflate(parent, R.layout.yt_activ_statistic_item, parent, false);
        } else {
            unifiedView = BundleBuilder.inflate(parent, R.layout.www_activ_statistic_item, parent, false);
        }

        today = new ArrayList<>();
        yesterday = new ArrayList<>();
        other = new ArrayList<>();
        width = 0;

        return new AppsStatisticHolder(unifiedView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull AppsStatisticHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull AppsStatisticHolder holder, int position) {
        manageViews(statisticList.get(holder.getBindingAdapterPosition()).getType(), holder);
        if (statisticList.get(holder.getBindingAdapterPosition()).getType() == 0) {
            AppDTO appDTO = statisticList.get(holder.getBindingAdapterPosition()).getAppDTO();
            holder.bindStatistic(appDTO, context,
                    statisticList.get(holder.getBindingAdapterPosition()).getApp(),
                    configuration, show_full_time);

            if (!search) {
                Locale locale = Locale.getDefault();
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy", locale);
                holder.textWWW.setVisibility(View.VISIBLE);
                holder.textWWW.setText(inputFormat.format(statisticList.get(holder.getBindingAdapterPosition()).getDate().getMillis()));

                holder.textWWW.setText(appDTO.getUrl());
                holder.numberWWW.setText(appDTO.getTitle());
                holder.barWWW.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.ba1r).setVisibility(View.GONE);
                holder.textWWW.setVisibility(View.VISIBLE);
            } else {
                holder.dateWWW.setPadding(0, 0, 0, 10);
                holder.textWWW.setVisibility(View.GONE);
            }

            holder
                    .barWWW
                    .post(() -> updateBarWidth(holder));

            String path = context.getExternalFilesDir(null) + "/calmeanfavicons/" + appDTO.getName() + ".jpg";
            File imgFile = new File(path);
            if (imgFile.exists()) {
                setIcon(holder, appDTO, imgFile);
            } else {
                path = context.getCacheDir() + File.separator + appDTO.getName() + ".png";
                imgFile = new File(path);
                if (imgFile.exists()) {
                    setIcon(holder, appDTO, imgFile);
                } else {
                    setIcon(holder, appDTO, null);
                }
            }

            holder.itemView.setOnClickListener(v -> {
                showAppDialog(appDTO, v);
            });
        } else {
            Locale locale = Locale.getDefault();
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", locale);
            long date = statisticList.get(holder.getBindingAdapterPosition()).getDate().getMillis();
            Date date2 = new Date(date);
            String formattedDate = inputFormat.format(date2);
            if (!search) {
                if (!mainView) {
                    ((TextView) holder.itemView.findViewById(R.id.out))
                            .setText(context.getString(R.string.films) + (statisticList.get(holder.getBindingAdapterPosition()).getUsed() + statisticList.get(holder.getBindingAdapterPosition()).getDownloaded()));
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.out)).setText(" ");
                }
            }
            if (DateTimeHelper.getIsToday(statisticList.get(holder.getBindingAdapterPosition()).getDate().getMillis())) {
                ((TextView) holder.itemView.findViewById(R.id.date1))
                        .setText(context.getString(R.string.today_date) + " ");
            } else if (DateTimeHelper.getIsYesterday(statisticList.get(holder.getBindingAdapterPosition()).getDate().getMillis())) {
                ((TextView) holder.itemView.findViewById(R.id.date1))
                        .setText(context.getString(R.string.yesterday) + " ");
            } else {
                ((TextView) holder.itemView.findViewById(R.id.date1))
                        .setText(formattedDate + " ");
            }
        }
    }

    // Scales the bar against the widest bar measured so far
    private void updateBarWidth(AppsStatisticHolder holder) {
        ViewGroup.LayoutParams params = holder.barWWW.getLayoutParams();
        if (holder.getBindingAdapterPosition() > 0) {
            double barWidth = statisticList.get(holder.getBindingAdapterPosition()).getPrecent();

            if (holder.barWWW.getWidth() > width) {
                width = holder.barWWW.getWidth();
            }

            params.width = (int) (width * barWidth);

            holder.barWWW.setLayoutParams(params);
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void openYouTubeSearch(AppDTO statistic, DialogInterface dialog, int which) {
        Intent intent = null;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/results?search_query=" +
                    URLDecoder.decode(statistic.getUrl() != null ? statistic.getUrl() : "", "UTF-8") + " " + URLDecoder.decode(statistic.getTitle() != null ? statistic.getTitle() : "", "UTF-8")));
        } catch (UnsupportedEncodingException ignored) {
        }

        context.startActivity(intent);
    }

    private static void ignoreDialogCancel(DialogInterface dialogInterface) {
    }

    private void showAppDialog(AppDTO statistic, View v) {
        if (statistic.getSubtype().equals("app_usage_web")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Alert);

            View title = LayoutInflater
                    .from(context)
                    .inflate(R.layout.sms_content_label, null);

            ((TextView) title.findViewById(R.id.time)).setText(
                    DateTimeHelper.getShortDate(Objects.toString(statistic.getStartDate(), null), context));
            TextView v1 = title.findViewById(R.id.title);
            v1.setText(statistic.getName());
            TextView view = title.findViewById(R.id.content);
            view.setText(statistic.getDetailUrl());
            view.setMovementMethod(LinkMovementMethod.getInstance());

            builder.setView(title);
            builder.setPositiveButton(R.string.exit, (dialog, which) -> dismissDialog(dialog, which));
            AlertDialog dialog = builder.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.primary));

        } else { // Youtube
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Alert);

            View title = LayoutInflater
                    .from(context)
                    .inflate(R.layout.sms_content_label, null);

            View y = title.findViewById(R.id.yt_icon);
            y.setVisibility(View.VISIBLE);

            ((TextView) title.findViewById(R.id.time)).setText(
                    DateTimeHelper.getShortDate(Objects.toString(statistic.getStartDate(), null), context));
            TextView v1 = title.findViewById(R.id.title);
            v1.setText(statistic.getName());
            TextView view = title.findViewById(R.id.content);
            view.setText((statistic.getUrl() != null ? statistic.getUrl() : "") + " - " + (statistic.getTitle() != null ? statistic.getTitle() : ""));
            view.setMovementMethod(LinkMovementMethod.getInstance());

            builder.setView(title);
            builder.setPositiveButton(R.string.exit, (dialog, which) -> dismissAlert(dialog, which));
            builder.setNegativeButton(R.string.common_open_on_phone, (dialog, which) -> openYouTubeSearch(statistic, dialog, which));

            AlertDialog dialog = builder.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.primary));

            dialog.setOnShowListener(dialogInterface -> ignoreDialogCancel(dialogInterface));
        }
    }

    private void setIcon(@NonNull AppsStatisticHolder holder, AppDTO statistic, File imgFile) {
        if (imgFile != null) {
            if (statistic.getSubtype().equals("app_usage_web")) {
                RequestCreator creator = Picasso.get().load(imgFile);
                creator.purgeable();
                creator.placeholder(R.drawable.chrome_ic);
                creator.into(holder.iconWWW);
            } else {
                RequestCreator creator = Picasso.get().load(imgFile);
                creator.purgeable();
                creator.placeholder(R.drawable.orion_youtube);
                creator.into(holder.iconWWW);
            }
        } else {
            if (statistic.getSubtype().equals("app_usage_web")) {
                RequestCreator creator = Picasso.get().load(R.drawable.chrome_ic);
                creator.purgeable();
                creator.into(holder.iconWWW);
            } else {
                RequestCreator creator = Picasso.get().load(R.drawable.orion_youtube);
                creator.purgeable();
                creator.into(holder.iconWWW);
            }
        }
    }

    @Override
    public int getItemCount() {
        return statisticList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void manageViews(int type, RecyclerView.ViewHolder holder) {
        if (type == 0) {
            holder.itemView.findViewById(R.id.type0).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.dividerV).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.item).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.divider).setVisibility(View.GONE);

            holder.itemView.findViewById(R.id.type1).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.enter).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.app_time).setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(R.id.type0).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.type1).setVisibility(View.GONE);

            holder.itemView.findViewById(R.id.dividerV).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.item).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
    }
}
