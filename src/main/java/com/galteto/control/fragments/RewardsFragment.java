package com.galteto.control.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.responses.RewardResponse;
import com.galteto.control.utils.ImageHelper;
import com.google.gson.Gson;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import timber.log.Timber;

/**
 * The hearts (rewards) given to a child: the profile's name and picture and the counter; each add
 * button gives one heart more, each remove button takes one back.
 */
public class RewardsFragment extends BaseFragment {

    private static final String CONFIGURATION_KEY = "configuration";

    ProgressBar progressView;
    ImageView imageView;
    TextView rewardsText;
    TextView nameText;
    TextView success;

    @Inject
    public ImageHelper imageHelper;

    private Unbinder unbinder;
    private Configuration configuration;
    private int rewards;

    public static RewardsFragment newInstance(String configuration) {
        RewardsFragment fragment = new RewardsFragment();
        Bundle args = new Bundle();
        args.putString(CONFIGURATION_KEY, configuration);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
        configuration = new Gson().fromJson(requireArguments().getString(CONFIGURATION_KEY), Configuration.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_reward, container, false);
        unbinder = ButterKnife.bind(this, view);
        nameText.setText(configuration.getProfile().getName());
        imageHelper.loadProfileImage(configuration.getProfile(), imageView);
        progressView.setVisibility(View.GONE);
        success.setVisibility(View.GONE);
        showRewards();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    public void onAddClick() {
        changeRewards(1);
    }

    public void onRemoveClick() {
        changeRewards(-1);
    }

    public void onAddClick1() {
        changeRewards(1);
    }

    public void onRemoveClick1() {
        changeRewards(-1);
    }

    public void onAddClick2() {
        changeRewards(1);
    }

    public void onRemoveClick2() {
        changeRewards(-1);
    }

    private void changeRewards(int change) {
        rewards = Math.max(0, rewards + change);
        success.setVisibility(View.GONE);
        showRewards();
    }

    private void showRewards() {
        rewardsText.setText(String.valueOf(rewards));
    }

    /** The backend's answer for the heart given at position. */
    public static void onRewardResponse(RewardsFragment fragment, int position, RewardResponse response) {
        if (!fragment.isAdded() || fragment.progressView == null) {
            return;
        }
        fragment.progressView.setVisibility(View.GONE);
        fragment.success.setVisibility(View.VISIBLE);
    }

    public void onRewardError(Throwable throwable) {
        Timber.d(throwable);
        if (!isAdded() || progressView == null) {
            return;
        }
        progressView.setVisibility(View.GONE);
        showSnackBar(getString(R.string.error_unknow_network_error));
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
