package com.galteto.control.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galteto.control.R;
import com.galteto.control.databinding.FragmentSharedAccountAliasBinding;
import com.galteto.control.responses.AccountAliasesResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.views.adapters.AccountAliasAdapter;
import com.galteto.control.views.adapters.AccountParentsAdapter;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/** The parents sharing this account and its aliases; the toolbar invites another parent. */
public class SharedAccountAliasFragment extends BaseFragment {
    private FragmentSharedAccountAliasBinding binding;
    private Subscription aliasesSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSharedAccountAliasBinding.inflate(inflater, container, false);
        binding.titleText.setText(R.string.invite_alias);
        binding.aliasList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.parentsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.toolbar.setNavigationOnClickListener(v -> onViewClicked(this, v));
        binding.toolbar.getMenu().add(R.string.invite_alias).setOnMenuItemClickListener(item -> {
            invite();
            return true;
        });
        loadAliases();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (aliasesSubscription != null) {
            aliasesSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    static void onViewClicked(SharedAccountAliasFragment fragment, View view) {
        fragment.requireActivity().finish();
    }

    private void loadAliases() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
        aliasesSubscription = endpointService.getAccountAliases().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAliasesLoaded, this::onError);
    }

    private void onAliasesLoaded(AccountAliasesResponse response) {
        binding.progressBarLayout.setVisibility(View.GONE);
        binding.aliasList.setAdapter(new AccountAliasAdapter(requireContext(),
                response.getAliases() == null ? new ArrayList<>() : response.getAliases(), imageHelper));
        binding.parentsList.setAdapter(new AccountParentsAdapter(requireContext(),
                response.getParents() == null ? new ArrayList<>() : response.getParents(), imageHelper));
    }

    private void invite() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
        endpointService.inviteAccountAlias().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInviteSent, this::onError);
    }

    private void onInviteSent(StatusResponse response) {
        loadAliases();
    }

    private void onError(Throwable throwable) {
        Timber.d(throwable);
        binding.progressBarLayout.setVisibility(View.GONE);
        showSnackBarError(getString(R.string.no_internet_connection));
    }
}
