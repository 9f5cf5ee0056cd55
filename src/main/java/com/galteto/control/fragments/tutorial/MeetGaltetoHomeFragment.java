package com.galteto.control.fragments.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.utils.FirebaseAnalytics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** "Meet Galteto": the start page of the tutorial; start opens the slides in its place. */
public class MeetGaltetoHomeFragment extends BaseFragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_galteto, container, false);
        unbinder = ButterKnife.bind(this, view);
        FirebaseAnalytics.send(getContext(), FirebaseAnalytics.OPEN_MEET);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    public void launchTutorialPager(View view) {
        FirebaseAnalytics.send(getContext(), FirebaseAnalytics.OPEN_MEET_BUTTON);
        getParentFragmentManager().beginTransaction()
                .replace(((ViewGroup) requireView().getParent()).getId(), new MeetGaltetoSlidesFragment())
                .addToBackStack(null)
                .commit();
    }
}
