/*
 * One object serves three callback interfaces, each reading the same owner and position but
 * casting owner to a different type. onDateSet treats owner as an AddDrugFragmentSL. call treats
 * it as a ChatFragment for selector 0 and as a RewardsFragment otherwise. perform treats it as a
 * SideSheetBehavior. An instance works only through the interface whose cast matches its owner.
 */
package com.galteto.control.fragments;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.galteto.control.fragments.profile.AddDrugFragmentSL;
import com.galteto.control.responses.RewardResponse;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import retrofit.client.Response;

import rx.functions.Action1;

public final class DateSetAndResponseHandler implements Action1,
        DatePickerDialog.OnDateSetListener,
        AccessibilityViewCommand {

    public final int selector;
    public final Object owner;
    /**
     * Passed unchanged to every target method; the selector plays no part in onDateSet or perform.
     */
    public final int position;

    public DateSetAndResponseHandler(Object owner, int position, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        AddDrugFragmentSL.onDateSet((AddDrugFragmentSL) owner, position, view, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void call(Object t1) {
        switch (selector) {
            case 0 -> {
                Response res = (Response) t1;
                // Selector 0 expects a Retrofit Response as the emitted item; every other selector
                // expects a RewardResponse.
                ChatFragment.onMessageResponse((ChatFragment) owner, position, res);
            }
            default -> {
                RewardResponse rewardResponse = (RewardResponse) t1;
                RewardsFragment.onRewardResponse((RewardsFragment) owner, position, rewardResponse);
            }
        }
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        return SideSheetBehavior.a((SideSheetBehavior) owner, view, position);
    }
}
