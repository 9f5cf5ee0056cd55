package com.galteto.control.fragments.actions.stats;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galteto.control.R;
import com.galteto.control.activities.HealthActivity;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.stats.Statistic;
import com.galteto.control.responses.StatisticResponse;
import com.galteto.control.views.adapters.DefaultStatisticAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The activities tab of the statistics: the device's events that are no SMS, call, WWW or app-time entry. */
public class DefaultStatisticFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String STATS_KEY = "stats";
    private static final String CHILD_KEY = "isChild";
    private static final String DEVICE_ID_KEY = "deviceId";

    RecyclerView recyclerView;
    TextView emptyTextView;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout settings;
    ImageView sett_butt;
    private List<Statistic> stats;
    private boolean isChild;
    private String deviceId;

    // mainView is false at every caller: the tab always shows the full list
    public static DefaultStatisticFragment newInstance(String stats, boolean isChild, boolean mainView, Configuration configuration) {
        return newInstance(stats, isChild, configuration.getProfile().getDeviceId());
    }

    public static DefaultStatisticFragment newInstance(String stats, boolean isChild, boolean mainView, BasicConfigurationInfo basicConfigurationInfo) {
        return newInstance(stats, isChild, basicConfigurationInfo.getDeviceId());
    }

    private static DefaultStatisticFragment newInstance(String stats, boolean isChild, String deviceId) {
        DefaultStatisticFragment fragment = new DefaultStatisticFragment();
        Bundle args = new Bundle();
        args.putString(STATS_KEY, stats);
        args.putBoolean(CHILD_KEY, isChild);
        args.putString(DEVICE_ID_KEY, deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stats = new ArrayList<>();
        if (getArguments() != null) {
            List<Statistic> list = new Gson().fromJson(getArguments().getString(STATS_KEY), new TypeToken<List<Statistic>>() {
            }.getType());
            if (list != null) {
                stats = list;
            }
            isChild = getArguments().getBoolean(CHILD_KEY, false);
            deviceId = getArguments().getString(DEVICE_ID_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps_installed, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        sett_butt.setOnClickListener(v -> settings());
        showStats();
        return view;
    }

    @Override
    public void onRefresh() {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        endpointService.getStats(fmt.print(new DateTime(2015, 2, 1, 0, 0)), fmt.print(new DateTime()), "0", "50", "desc", deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onStatisticDownloadSuccess, e -> swipeRefreshLayout.setRefreshing(false));
    }

    private void onStatisticDownloadSuccess(StatisticResponse response) {
        swipeRefreshLayout.setRefreshing(false);
        if (!"SUCCESS".equals(response.getStatus())) {
            return;
        }
        stats = new ArrayList<>();
        for (Statistic stat : response.getStatistics()) {
            // the same entries ProfileStatisticFragment.filterStats keeps for this tab
            if (!(stat.getValue() != null && stat.getValue().contains(ProfileStatisticFragment.HISTORY)) && !stat.isSmsType() && !stat.isCallType()
                    && !stat.isWWWType() && !stat.isTimeType() && stat.getContent() != null && !stat.getContent().isEmpty()
                    && stat.getValue() != null && !stat.getValue().isEmpty()) {
                stats.add(stat);
            }
        }
        showStats();
    }

    private void showStats() {
        emptyTextView.setVisibility(stats.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setAdapter(new DefaultStatisticAdapter(stats, getContext(), isChild));
    }

    private void settings() {
        Intent i = new Intent(getActivity(), HealthActivity.class);
        i.putExtra("device_id_key", deviceId);
        i.putExtra("profile_edit_flag", false);
        startActivity(i);
    }
}
