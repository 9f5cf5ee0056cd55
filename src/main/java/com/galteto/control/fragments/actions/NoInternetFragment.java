package com.galteto.control.fragments.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.utils.NetworkStateManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Shown over a screen while the phone has no connection; "check again" closes it once it is back. */
public class NoInternetFragment extends BaseFragment {
    public NetworkStateManager networkStateManager;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_internet, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    public void checkAgainClick() {
        handleStatus(this, networkStateManager.isConnected() ? 1 : 0);
    }

    /** 1: connected again, the screen underneath comes back. */
    public static void handleStatus(NoInternetFragment fragment, Integer status) {
        if (status != null && status == 1 && fragment.isAdded()) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }
}
