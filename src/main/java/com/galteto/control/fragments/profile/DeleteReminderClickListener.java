/*
 * Confirms and carries out the deletion of one medicine reminder. On OK it records the reminder on
 * the fragment so that a failed configuration send can restore it, removes it from the
 * configuration's reminder list, and broadcasts the changed configuration on the event bus. It
 * then pushes the whole reminder control to the server through the endpoint service, and
 * DeleteEventCallback instances receive the result.
 */
package com.galteto.control.fragments.profile;

import android.content.DialogInterface;

import com.galteto.control.events.ui.UpdateConfiguration;
import com.galteto.control.models.DeleteMedEvent;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.responses.UpdateConfigurationChange;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class DeleteReminderClickListener implements DialogInterface.OnClickListener {
    final DrugsListFragment fragment;
    final DeleteMedEvent event;

    public DeleteReminderClickListener(DrugsListFragment drugsListFragment, DeleteMedEvent deleteMedEvent) {
        this.fragment = drugsListFragment;
        this.event = deleteMedEvent;
    }

    /**
     * Static bridges that let callback objects outside this class reach the private handlers.
     */
    public static void handleError(DeleteReminderClickListener listener, Throwable e) {
        listener.onError(e);
    }

    public static void handleResponse(DeleteReminderClickListener listener, StatusResponse response) {
        listener.onResponse(response);
    }

    /**
     * A failure is folded into the normal response path as a status of "ERROR", and the Throwable
     * itself is not kept.
     */
    private void onError(Throwable e) {
        onResponse(new StatusResponse("ERROR"));
    }

    private void onResponse(StatusResponse response) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // This must run before the removal, because the removal reads the reminder back from the
        // fragment; List.remove then deletes the first element equal to it.
        DrugsListFragment.setRemovedRemainder(this.fragment, this.event.getRemainder());
        DrugsListFragment.getConfiguration(this.fragment).getProfile().getRemainderControl().getMedicineReminder().remove(DrugsListFragment.getRemovedRemainder(this.fragment));
        // The UpdateConfiguration event reaches the fragment's own handler, which rebuilds the
        // list from the edited configuration.
        this.fragment.eventBus.post(new UpdateConfiguration(DrugsListFragment.getConfiguration(this.fragment)));
        this.fragment.eventBus.post(new UpdateConfigurationChange(DrugsListFragment.getConfiguration(this.fragment)));
        DrugsListFragment drugsListFragment = this.fragment;
        // The request is subscribed on the io scheduler and results come back on the main thread;
        // in the two-argument subscribe, the type 0 callback receives each result and the type 1
        // callback receives any error.
        drugsListFragment.endpointService.setReminderControl(DrugsListFragment.getConfiguration(drugsListFragment).getProfile().getDeviceId(), DrugsListFragment.getConfiguration(this.fragment).getProfile().getRemainderControl()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DeleteEventCallback(this, 0), new DeleteEventCallback(this, 1));
    }
}
