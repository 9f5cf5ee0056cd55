/*
 * Lists installed applications in a RecyclerView, one row per Application with its install date,
 * display name, package name, icon and an access label worked out from its weekly access times.
 * The icon opens the Play Store page, the display name opens an info dialog with the same option,
 * and the permissions area starts HealthActivity with the app's access time. When registered on an
 * EventBus, the adapter replaces apps from UpdateApp events and takes the configuration from
 * sticky StatusUpdatedEvent, then redraws every row; a holder posts that sticky event itself after
 * a successful updateApp call.
 */
package com.galteto.control.views.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.App;
import com.galteto.control.BundleBuilder;
import com.galteto.control.R;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.enums.AccessType;
import com.galteto.control.events.StatusUpdatedEvent;
import com.galteto.control.events.UpdateApp;
import com.galteto.control.models.configuration.AccessTime;
import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.AppsResponse;
import com.galteto.control.utils.ImageHelper;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AppsInstallAdapter extends RecyclerView.Adapter<AppsInstallAdapter.AppsInstallHolder> {

    private static final String TAG = "com.galteto.control.views.adapters.AppsInstallAdapter";
    private EndpointService endpoint;
    private SharedPreferences sharedPreferences;
    Context context;
    Boolean show_full_time;
    List<Application> applicationList;
    private Configuration configuration;
    private FragmentManager fragmentManager;

    private final Map<String, InputStream> icons;

    @Override
    public AppsInstallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = BundleBuilder.inflate(parent, R.layout.app_application_item, parent, false);
        // Each holder keeps the configuration current at its creation; later StatusUpdatedEvent
        // changes reach binds through bindStatistic's argument, not this stored copy.
        return new AppsInstallHolder(
                view,
                this.configuration,
                this.fragmentManager
        );
    }

    @Subscribe
    public void onEvent(UpdateApp updateApp) {
        // Every entry whose package name matches is replaced, not just the first; with no match
        // the list is unchanged but all rows are still rebound. No thread mode is given, so this
        // runs on the thread that posted the event.
        for (int i = 0; i < applicationList.size(); i++) {
            if (applicationList.get(i).getName().equals(updateApp.getApp().getName())) {
                applicationList.set(i, updateApp.getApp());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AppsInstallHolder holder, int position) {
        Application application = applicationList.get(holder.getBindingAdapterPosition());
        // show_full_time is unboxed into the boolean parameter here, so it must not be null.
        holder.bindStatistic(application, context, show_full_time, configuration, holder);

        holder.imageHelper.loadApplicationIcon(application.getName(), holder.icon);
        // Listeners are set again on each bind so they capture the application shown now, not one
        // from an earlier binding of a recycled holder.
        holder.icon.setOnClickListener(view -> openInGooglePlay(application, view));
        holder.number.setOnClickListener(view -> showAppInfoDialog(application, view));

        // The item at position 0 is bound but hidden, so the list shows from position 1; that
        // makes position 1 the first visible row, and its divider is hidden so no line appears at
        // the top.
        holder.itemView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        holder.itemView.findViewById(R.id.dividerV).setVisibility(position == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return applicationList.size();
    }

    public AppsInstallAdapter(List<Application> applicationList, Map<String, InputStream> icons, Context context, Boolean show_full_time, Configuration configuration, FragmentManager fragmentManager) {
        this.applicationList = applicationList;
        this.context = context;
        this.show_full_time = show_full_time;
        this.icons = icons;
        this.configuration = configuration;
        this.fragmentManager = fragmentManager;
        App.getInstance().getAppComponent().inject(this);
    }


    /**
     * Sticky delivery hands the last posted status to the adapter as soon as it registers; events
     * without a configuration are ignored so the current one is kept.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(StatusUpdatedEvent statusUpdatedEvent) {
        if (statusUpdatedEvent.getConfiguration() != null) {
            this.configuration = statusUpdatedEvent.getConfiguration();
            notifyDataSetChanged();
        }
    }

    private void openInGooglePlay(Application application, View v) {
        // The package name is used as the id query parameter of the Play Store details page,
        // opened with ACTION_VIEW.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + application.getName()));
        context.startActivity(i);
    }

    /**
     * Dialog button handler; the button index is not used.
     */
    private static void dismissDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Opens the same Play Store page as openInGooglePlay; the alert dialog closes itself when a
     * button is pressed.
     */
    private void openPlayStoreFromDialog(Application application, DialogInterface dialog, int i) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + application.getName()));
        context.startActivity(intent);
    }

    private void showAppInfoDialog(Application application, View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.Dialog_Alert);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.app_label, null);
        ImageView appIcon = dialogView.findViewById(R.id.content);
        TextView appName = dialogView.findViewById(R.id.title);
        TextView appInstallDate = dialogView.findViewById(R.id.sub_title);
        // Install date shown as dd.MM.yyyy, e.g. 5 March 2021 becomes 05.03.2021.
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
        appInstallDate.setText(context.getString(R.string.install_date) + ": " + df.format(application.getInstallDateTime()));
        // An icon is shown only if the cache holds the display name plus .png and it decodes to a
        // bitmap; the decoded bitmap serves only as that check, and Picasso loads the file again
        // by URI. Otherwise the layout's default image stays.
        if (new File(context.getCacheDir() + File.separator + application.getDisplayName() + ".png").exists()) {
            Bitmap bmp = BitmapFactory.decodeFile(context.getCacheDir() + File.separator + application.getDisplayName() + ".png");
            if (bmp != null) {
                Picasso picasso = Picasso.get();
                picasso.load(Uri.fromFile(new File(context.getCacheDir() + File.separator + application.getDisplayName() + ".png"))).into(appIcon);
            }
        }
        appName.setText(application.getDisplayName());
        dialogBuilder.setView(dialogView);
        // Positive button only closes; negative button opens the Play Store page for the same app.
        dialogBuilder.setPositiveButton(R.string.exit, (dialog, which) -> dismissDialog(dialog, which));
        dialogBuilder.setNegativeButton(R.string.open_in_google_play, (dialog, which) -> openPlayStoreFromDialog(application, dialog, which));
        dialogBuilder.show();
    }

    /**
     * Static, so it holds no adapter reference; everything it uses arrives through the
     * constructor, bind arguments and injected fields.
     */
    public static class AppsInstallHolder extends RecyclerView.ViewHolder {
        @Inject
        EventBus eventBus;

        @Inject
        EndpointService endpointService;

        @Inject
        ImageHelper imageHelper;

        @Inject
        Picasso picasso;

        @Inject
        SharedPreferences sharedPreferences;

        TextView text;
        TextView date;
        TextView number;
        TextView access_type_text;
        ImageView directionImage;
        ImageView icon;
        ImageView accessIcon;
        LinearLayout permissions_layout;
        Configuration configuration;
        Application application;
        FragmentManager fragmentManager;


        public AppsInstallHolder(View item, Configuration configuration, FragmentManager fragmentManager) {
            super(item);
            date = item.findViewById(R.id.date);
            number = item.findViewById(R.id.number);
            text = item.findViewById(R.id.text);
            directionImage = item.findViewById(R.id.direction_image);
            icon = item.findViewById(R.id.right_icon);
            accessIcon = item.findViewById(R.id.accessIcon);
            access_type_text = item.findViewById(R.id.access_type_text);
            this.configuration = configuration;
            this.fragmentManager = fragmentManager;
            permissions_layout = item.findViewById(R.id.permissions_layout);
            // Fills the @Inject fields above through the app component; imageHelper must be set
            // before the adapter's bind calls it.
            App.getInstance().getAppComponent().inject(this);
        }

        /**
         * Writes to the views of appsInstallHolder, which the adapter passes as this same holder.
         */
        public void bindStatistic(Application application, Context context, boolean hasPro, Configuration configuration, AppsInstallHolder appsInstallHolder) {
            boolean blocked = false;
            DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
            this.application = application;
            appsInstallHolder.date.setText(df.format(application.getInstallDateTime()));
            appsInstallHolder.number.setText(application.getDisplayName());
            appsInstallHolder.text.setText(application.getName());
            // Clears any direction image left from an earlier bind of this recycled holder.
            appsInstallHolder.directionImage.setImageResource(android.R.color.transparent);
            // A single non-null entry with zero duration on weekday 0 marks the app blocked; null
            // entries are skipped.
            for (AccessTime accessTime : application.getWeekAccessTime()) {
                if (accessTime != null && accessTime.getDuration() == 0 && accessTime.getWeekDay() == 0) {
                    blocked = true;
                    break;
                }
            }
            // Label priority: whitelisted (the string exactly true) beats blocked, which beats
            // scheduled, which beats no label.
            if (application.getWhitelisted() != null && application.getWhitelisted().equals("true")) {
                ImageHelper.setAppAccess(context, access_type_text, accessIcon, context.getResources().getString(R.string.app_whitelisted));
            } else if (blocked) {
                ImageHelper.setAppAccess(context, access_type_text, accessIcon, context.getResources().getString(R.string.app_blocked));
            } else {
                boolean scheduled = false;
                // An entry counts as a schedule unless it is the full-day window from 0 to 86340
                // seconds (23:59) with duration 86340 on a weekday other than 0. E.g. weekDay 3, 0
                // to 86340, duration 86340 is not a schedule; the same entry with duration 3600
                // is, and so is any weekDay 0 entry. The first match sets the label and ends the
                // loop.
                for (AccessTime accessTime : application.getWeekAccessTime()) {
                    if (accessTime != null &&
                            (accessTime.getDayTimePeriodSecondsTo() != 86340
                                    || accessTime.getDayTimePeriodSecondsFrom() != 0
                                    || accessTime.getDuration() != 86340
                                    || accessTime.getWeekDay() == 0)) {
                        ImageHelper.setAppAccess(context, access_type_text, accessIcon, context.getResources().getString(R.string.app_scheduled));
                        scheduled = true;
                        break;
                    }
                }
                if (!scheduled) {
                    // No restriction found: the label is cleared with an empty string so a
                    // recycled row loses its previous status.
                    ImageHelper.setAppAccess(context, access_type_text, accessIcon, "");
                }

            }

            // The click uses the configuration passed to this bind, which is the adapter's latest,
            // not the holder's stored copy.
            this.permissions_layout.setOnClickListener(view -> openAppUsage(application, context, configuration, view));
        }

        private void changeApplicationAccessType(Application application, boolean isChecked) {
            // Checked gives GROUP when the app has no own access time and ENABLED when it has one;
            // unchecked gives DISABLED.
            application.setAccessType(isChecked
                    ? application.getAccessTime() == null
                    ? AccessType.GROUP
                    : AccessType.ENABLED
                    : AccessType.DISABLED);
        }

        private static void openAppUsage(Application application, Context context, Configuration configuration, View v) {
            // Matches by package name against the configuration's application list; each match
            // starts its own HealthActivity and no match starts nothing. The configuration, its
            // profile and application control must be non-null.
            for (Application app : configuration.getProfile().getApplicationControl().getApplication()) {
                if (app.getName().equals(application.getName())) {
                    Gson gson = new Gson();
                    Intent intent = new Intent(context, HealthActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("appTime", true);
                    // Configuration and access time are passed as Gson JSON strings, with appTime
                    // true and exit 1 as flags for the started activity.
                    bundle.putString("configuration", gson.toJson(configuration));
                    bundle.putString("accessTime", gson.toJson(app.getAccessTime()));
                    bundle.putString("appName", app.getName());
                    bundle.putString("appDisplayName", app.getDisplayName());
                    bundle.putInt("exit", 1);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        }

        public void saveIconPosition(ImageView view) {
            // Posting defers the measurement until the view has been laid out, when its size and
            // screen position are known.
            view.post(() -> persistIconPosition(view));
        }

        private void persistIconPosition(ImageView view) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // A position of (0,0) is taken to mean the view is not on screen yet, and nothing is
            // stored.
            if (location[0] == 0 && location[1] == 0)
                return;
            // Stores half the width and the x and y screen coordinates, e.g. a 48 px wide icon at
            // (120, 640) saves ICON_WIDTH 24, ICON_POSITION_LEFT 120 and ICON_POSITION_RIGHT 640,
            // each through its own asynchronous apply.
            int middle = view.getWidth() / 2;
            sharedPreferences.edit().putInt("ICON_WIDTH", middle).apply();
            //first part of position
            sharedPreferences.edit().putInt("ICON_POSITION_LEFT", location[0]).apply();
            //second part of position
            sharedPreferences.edit().putInt("ICON_POSITION_RIGHT", location[1]).apply();
        }

        private void onAppUpdated(AppsResponse appsResponse) {
            // Reposts the holder's configuration as a sticky StatusUpdatedEvent, which the
            // adapter's subscriber uses to redraw every row.
            eventBus.postSticky(new StatusUpdatedEvent(configuration));
            Timber.d("success status update");

        }

        private static void onUpdateError(Throwable t) {
            Timber.e(t, "error");
        }

        private void updateAppData(Application application, Boolean isChecked) {
            // Without a configuration there is no device id to send the update for.
            if (configuration == null) {
                return;
            }
            // The request runs on the io scheduler and results come back on the main thread;
            // errors are only logged.
            endpointService.updateApp(configuration.getProfile().getDeviceId(), application)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(appsResponse -> onAppUpdated(appsResponse), throwable -> onUpdateError(throwable));
        }
    }
}
