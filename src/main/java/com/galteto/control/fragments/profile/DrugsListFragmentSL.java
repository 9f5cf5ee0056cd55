/*
 * Shows one device's medicine reminders in a RecyclerView. It loads them from endpointService once
 * the view exists, and writes the whole list back after a delete or an enabled toggle. deviceId
 * and the profile JSON come in as newInstance arguments and are read in onCreate.
 * medicineRemaindersList is the shared state: it is replaced on load or by
 * setMedicineRemaindersList, shrunk by deleteRemainder, and handed to DrugsActivitySL for add and
 * edit. Listener objects built with numeric codes call back into the private handlers through the
 * static dispatch methods.
 */
package com.galteto.control.fragments.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.activities.DialogOptionListener;
import com.galteto.control.activities.DrugsActivitySL;
import com.galteto.control.databinding.FragmentDrugsListSlBinding;
import com.galteto.control.databinding.InfoDialogLayoutMultilineBinding;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.dialog.DialogDismissListener;
import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.models.configuration.RemainderControl;
import com.galteto.control.models.vcall.ReminderControlResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.utils.SilverLinkUtils;
import com.galteto.control.views.adapters.DrugsListAdapterSL;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DrugsListFragmentSL extends BaseFragment {

    /**
     * Set in onCreateView; reloadList and the progress-bar helpers write through it, so they need
     * the view to be inflated.
     */
    FragmentDrugsListSlBinding binding;

    @Inject
    Picasso picasso;

    /**
     * For non-premium licences a new reminder may be added only while the list holds fewer than
     * this many entries. With 1, an empty list allows adding and a list of one shows the premium
     * dialog.
     */
    private static final int Reminders_Limit = 1;
    /**
     * Null until applyLoadedData or setMedicineRemaindersList assigns it; reloadList and
     * onFabButtonClick treat null as empty.
     */
    List<Remainder> medicineRemaindersList;
    String deviceId;
    /**
     * Parsed from the activeProfile argument in onCreate; its licence decides whether
     * Reminders_Limit applies.
     */
    BasicConfigurationInfo activeProfile;

    public DrugsListFragmentSL() {
    }

    // Static entry points used by the listener classes.
    public static void dispatchNavigateBack(DrugsListFragmentSL fragment, View view) {
        fragment.navigateBack(view);
    }

    public static void dispatchRowAction(DrugsListFragmentSL fragment, String action, Remainder remainder, int position) {
        fragment.performRowAction(action, remainder, position);
    }

    /**
     * Static because the cancel handler needs no fragment state.
     */
    public static void dispatchCancelDelete(DialogInterface dialogInterface, int i) {
        cancelDeleteDialog(dialogInterface, i);
    }

    public static void dispatchSaveError(DrugsListFragmentSL fragment, Throwable throwable) {
        fragment.handleSaveError(throwable);
    }

    public static void dispatchFabClick(DrugsListFragmentSL fragment, View view) {
        fragment.handleFabClick(view);
    }

    public static void dispatchConfirmDelete(DrugsListFragmentSL fragment, Remainder remainder, DialogInterface dialogInterface, int i) {
        fragment.confirmDelete(remainder, dialogInterface, i);
    }

    public static void dispatchLoadedData(DrugsListFragmentSL fragment, ReminderControlResponse reminderControlResponse) {
        fragment.applyLoadedData(reminderControlResponse);
    }

    public static void dispatchLoadError(DrugsListFragmentSL fragment, Throwable throwable) {
        fragment.showLoadError(throwable);
    }

    public static void dispatchSaveResponse(DrugsListFragmentSL fragment, StatusResponse statusResponse) {
        fragment.handleSaveResponse(statusResponse);
    }

    /**
     * The reminder is removed from the local list before the request, so saveAll sends the already
     * shortened list.
     */
    private void deleteRemainder(Remainder remainder) {
        showLoading();
        medicineRemaindersList.remove(remainder);
        saveAll();
    }

    private void hideLoading() {
        // Network callbacks arrive asynchronously, so the view may already be detached; isAdded
        // keeps the binding from being touched then.
        if (isAdded()) {
            binding.progressBarLayout.setVisibility(View.GONE);
        }
    }

    private void applyLoadedData(ReminderControlResponse reminderControlResponse) {
        Timber.d(reminderControlResponse.getStatus());
        // Only the exact status "SUCCESS" counts; any other status string is shown as the error
        // text and the screen is left.
        if (reminderControlResponse.getStatus().equals("SUCCESS")) {
            // A missing control object or reminder list becomes an empty list, so the later size
            // checks and adapter see zero items instead of null.
            if (reminderControlResponse.getRemainderControl() != null && reminderControlResponse.getRemainderControl().getMedicineReminder() != null)
                medicineRemaindersList = reminderControlResponse.getRemainderControl().getMedicineReminder();
            else
                medicineRemaindersList = new ArrayList<>();

            // The list is stored even when detached; only the UI refresh depends on being added.
            if (isAdded()) {
                reloadList();
                hideLoading();
            }
        } else {
            showSnackBarError(reminderControlResponse.getStatus());
            onBackPressed();
        }
    }

    private void showLoadError(Throwable throwable) {
        // The throwable message is appended straight after the resource text, with no separator.
        showSnackBarError(getString(R.string.error_service_not_responding) + throwable.getMessage());
        Timber.d(throwable);
        onBackPressed();
    }

    private void navigateBack(View view) {
        requireActivity().onBackPressed();
    }

    private void handleFabClick(View view) {
        onFabButtonClick();
    }

    private void performRowAction(String action, Remainder remainder, int position) {
        // Action strings not listed here are ignored. "enabled" saves the whole current list
        // rather than just this row.
        switch (action) {
            case "delete":
                showDeleteDialog(remainder);
                break;
            case "enabled":
                saveAll();
                break;
            // The edit path passes the row's uuid, while onFabButtonClick passes null for a new
            // entry; both hand over the full list.
            case "edit":
                ((DrugsActivitySL) requireActivity()).launchAddDrugFragment(deviceId, medicineRemaindersList, remainder.getUuid());
                break;
        }
    }

    private void handleSaveResponse(StatusResponse statusResponse) {
        if (isAdded()) {
            // On success the list is rebuilt from the local medicineRemaindersList, not fetched
            // again from the server.
            if (statusResponse.getStatus().equals("SUCCESS"))
                reloadList();
            else
                showSnackBarError(statusResponse.getStatus());
            hideLoading();
        }
    }

    private void handleSaveError(Throwable throwable) {
        if (isAdded()) {
            hideLoading();
            showSnackBarError(throwable.getMessage());
        }
        Timber.d(throwable);
    }

    /**
     * Left empty: the dialog simply closes on cancel.
     */
    private static void cancelDeleteDialog(DialogInterface dialogInterface, int i) {
    }

    private void confirmDelete(Remainder remainder, DialogInterface dialogInterface, int i) {
        deleteRemainder(remainder);
    }

    private void loadData(String deviceId) {
        // Without a deviceId no request is made; the error is shown and the screen is left.
        if (deviceId != null) {
            showLoading();
            // subscribeOn(io) runs the request off the UI thread and observeOn(mainThread) lets
            // the handlers touch views. The second subscriber argument receives errors.
            endpointService.getReminderControl(deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SpeedCheckListener(this, 3), new SpeedCheckListener(this, 4));
        }
        else {
            showSnackBarError(getString(R.string.error_service_not_responding));
            onBackPressed();
        }
    }

    /**
     * The profile travels as a JSON string and is parsed with Gson in onCreate; either value may
     * be null.
     */
    public static DrugsListFragmentSL newInstance(String deviceId, String profileData) {
        DrugsListFragmentSL fragment = new DrugsListFragmentSL();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("activeProfile", profileData);
        fragment.setArguments(args);
        return fragment;
    }

    private void onFabButtonClick() {
        // Premium licences skip the size check entirely.
        if (SilverLinkUtils.isPremiumLicense(activeProfile.getLicense())) {
            ((DrugsActivitySL) requireActivity()).launchAddDrugFragment(deviceId, medicineRemaindersList, null);
        } else {
            // A null list counts as empty. With Reminders_Limit 1, size 0 opens the add screen and
            // size 1 shows the premium dialog.
            if (medicineRemaindersList == null || medicineRemaindersList.size() < Reminders_Limit) {
                ((DrugsActivitySL) requireActivity()).launchAddDrugFragment(deviceId, medicineRemaindersList, null);
            } else {
                showPremiumFeatureDialog(activeProfile, getString(R.string.feat_med_rem_desc));
            }
        }
    }

    private void reloadList() {
        // A fresh layout manager and adapter are built on every reload; the adapter gets a
        // SpeedCheckListener with code 2 as its callback.
        binding.drugsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView.Adapter adapter = new DrugsListAdapterSL(medicineRemaindersList, requireContext(), picasso, sharedPreferences, new SpeedCheckListener(this, 2));

        binding.drugsList.setAdapter(adapter);

        // The empty-state text is visible when the list is null or has no items, and hidden
        // otherwise.
        binding.noDataTextview.setVisibility(medicineRemaindersList == null || medicineRemaindersList.size() <= 0 ? View.VISIBLE : View.GONE);

    }

    private void saveAll() {
        showLoading();
        // The list goes through SilverLinkUtils.removeSections before being wrapped; it is the
        // same list object the fragment keeps and displays.
        SilverLinkUtils.removeSections(medicineRemaindersList);
        // A new RemainderControl carries only the medicine reminders; its other fields keep their
        // defaults.
        RemainderControl remainderControl = new RemainderControl();
        remainderControl.setMedicineReminder(medicineRemaindersList);
        // Results come back on the main thread; the first listener gets the StatusResponse and the
        // second gets any error.
        endpointService.setReminderControl(deviceId, remainderControl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SpeedCheckListener(this, 0), new SpeedCheckListener(this, 1));
    }

    private void showDeleteDialog(Remainder remainder) {
        InfoDialogLayoutMultilineBinding dialogView = InfoDialogLayoutMultilineBinding.inflate(getLayoutInflater());
        // Only the first message line of the multiline layout is used.
        dialogView.messageLine2.setVisibility(View.GONE);
        dialogView.messageLine3.setVisibility(View.GONE);
        dialogView.messageLine1.setText(getString(R.string.ask_remove_med_reminder) + remainder.getName() + " ?");
        dialogView.infoDialogTitle.setText(R.string.del_reminder);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext(), R.style.Dialog_Alert);
        alertDialog.setView(dialogView.getRoot());
        // The remainder is captured by the positive-button listener, so confirming acts on exactly
        // this row.
        alertDialog.setNegativeButton(android.R.string.cancel, new DialogDismissListener(16));
        alertDialog.setPositiveButton(android.R.string.ok, new DialogOptionListener(this, remainder, 10));
        alertDialog.create().show();
    }

    private void showLoading() {
        if (isAdded())
            binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the list and rebuilds at once, so the binding must already be inflated when this is
     * called.
     */
    public void setMedicineRemaindersList(List<Remainder> remaindersList) {
        this.medicineRemaindersList = remaindersList;
        reloadList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens before the arguments are read, so picasso, sharedPreferences and
        // endpointService are set before any load starts.
        App.getInstance().getAppComponent().inject(this);
        if (getArguments() != null) {
            // Missing keys leave deviceId null, which loadData treats as an error.
            deviceId = getArguments().getString("deviceId", null);
            String json = getArguments().getString("activeProfile", null);
            if (json != null)
                activeProfile = new Gson().fromJson(json, BasicConfigurationInfo.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container, so the root is not attached here.
        binding = FragmentDrugsListSlBinding.inflate(getLayoutInflater());
        // Code 0 goes to the toolbar navigation click and code 1 to the FAB.
        binding.toolbar.setNavigationOnClickListener(new ClickActionListener(this, 0));
        binding.fabButton.setOnClickListener(new ClickActionListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only now, because its handlers write into the binding created in
        // onCreateView.
        loadData(deviceId);
    }


}
