package com.galteto.control.fragments.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.network.EndpointService;
import com.galteto.control.responses.ListenWatchResponse;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import timber.log.Timber;

/** Remote listening: the watch calls the parent back; shows the progress until the backend answers. */
public class WatchListenFragment extends BaseFragment {

    ProgressBar progressView;

    @Inject
    public EndpointService endpointService;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch_listen, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (toolbar != null) {
            setToolbar(toolbar);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    public static void onListenWatchResponse(WatchListenFragment fragment, ListenWatchResponse response) {
        if (!fragment.isAdded() || fragment.progressView == null) {
            return;
        }
        fragment.progressView.setVisibility(View.GONE);
    }

    public static void onListenWatchError(WatchListenFragment fragment, Throwable throwable) {
        Timber.d(throwable);
        if (!fragment.isAdded() || fragment.progressView == null) {
            return;
        }
        fragment.progressView.setVisibility(View.GONE);
        fragment.showSnackBar(fragment.getString(R.string.error_unknow_network_error));
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }
}
