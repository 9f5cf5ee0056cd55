package com.galteto.control.fragments.actions.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.utils.ConfigurationHelper;

import butterknife.ButterKnife;

/** The installed-apps tab of the statistics; its sort orders are shared by the other statistic tabs. */
public class AppsInstalledFragment extends BaseFragment {
    public enum SortType {
        DEFAULT, TODATE, LAST_GET, BYDATE, ALPHABETICAL, USAGE
    }

    public RecyclerView recyclerView;
    public TextView emptyTextView;
    public ImageView sortButton;
    public RelativeLayout settings;
    public ConfigurationHelper configurationHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apps_installed, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
