package com.galteto.control.fragments.profile;

import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.models.vcall.ReminderControlResponse;
import com.galteto.control.responses.StatusResponse;
import com.galteto.control.views.adapters.DrugsListAdapterSL;

import rx.functions.Action1;

public final class SpeedCheckListener implements Action1, DrugsListAdapterSL.OnItemActionListener {
    public final int kind;
    public final DrugsListFragmentSL fragment;

    public SpeedCheckListener(DrugsListFragmentSL fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(String action, Remainder remainder, int position) {
        DrugsListFragmentSL.dispatchRowAction(fragment, action, remainder, position);
    }

    @Override
    public final void call(Object value) {
        switch (kind) {
            case 0 -> DrugsListFragmentSL.dispatchSaveResponse(fragment, (StatusResponse) value);
            case 1 -> DrugsListFragmentSL.dispatchSaveError(fragment, (Throwable) value);
            case 3 -> DrugsListFragmentSL.dispatchLoadedData(fragment, (ReminderControlResponse) value);
            default -> DrugsListFragmentSL.dispatchLoadError(fragment, (Throwable) value);
        }
    }
}
