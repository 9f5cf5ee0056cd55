/*
 * Packs three callback roles into one class that share a target and a selector. apply maps an item
 * to a value: selector 6 tests whether a LatLng lies inside the LatLngBounds target, and any other
 * value builds a result from a Payment target and a GetValidLicenseResponse. call dispatches
 * emitted items to chat history, timer tick, video call update or reward error handlers.
 * onComplete ignores selector and passes the task to BaseFragment with target as an ImageProxy.
 * Each role casts target differently, so an instance works only through the role that matches what
 * it was built with.
 */
package com.galteto.control.fragments;

import androidx.camera.core.ImageProxy;

import com.galteto.control.models.ChatHistoryResponse;
import com.galteto.control.models.billing.Payment;
import com.galteto.control.models.vcall.UpdateVideoCallResponse;
import com.galteto.control.responses.GetValidLicenseResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import rx.functions.Action1;

public final class MultiCallbackHandler implements Action1, OnCompleteListener {

    public final int selector;
    /**
     * Its class varies by selector and by which method is used; nothing checks it until the cast.
     */
    public final Object target;

    public MultiCallbackHandler(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    // Func1-style mapping; Java cannot declare it next to Action1.call with the same parameter.
    public Object apply(Object o) {
        return switch (selector) {
            case 6 -> {
                LatLngBounds bounds = (LatLngBounds) target;
                LatLng latLng = (LatLng) o;
                // Since apply returns Object, this boolean is boxed to a Boolean.
                yield bounds.contains(latLng);
            }
            default -> {
                Payment payment = (Payment) target;
                GetValidLicenseResponse response = (GetValidLicenseResponse) o;
                yield HomeMapFragment.mapLicenseResponse(payment, response);
            }
        };
    }

    @Override
    public void call(Object o) {
        // call has its own cases for 0 to 4 and 8; every other selector, including 5 to 7, reaches
        // the reward error branch and must receive a Throwable.
        switch (selector) {
            case 0 -> {
                ChatFragment$6 fragment$6 = (ChatFragment$6) target;
                ChatHistoryResponse caught = (ChatHistoryResponse) o;
                ChatFragment$6.onChatHistory(fragment$6, caught);
            }
            // Cases 1 to 4 all take an Integer tick, but each sends it to a different target
            // class.
            case 1 -> {
                FragmentMapAuto$6 fragmentMapAuto$6 = (FragmentMapAuto$6) target;
                Integer caught = (Integer) o;
                FragmentMapAuto$6.onTick(fragmentMapAuto$6, caught);
            }
            case 2 -> {
                FragmentMapWatch$8 fragmentMapWatch$8 = (FragmentMapWatch$8) target;
                Integer caught = (Integer) o;
                FragmentMapWatch$8.onTick(fragmentMapWatch$8, caught);
            }
            case 3 -> {
                VCallFragment$2 vCallFragment$2 = (VCallFragment$2) target;
                Integer caught = (Integer) o;
                VCallFragment$2.onTick(vCallFragment$2, caught);
            }
            case 4 -> {
                VCallFragment$3 vCallFragment$3 = (VCallFragment$3) target;
                Integer caught = (Integer) o;
                VCallFragment$3.onTick(vCallFragment$3, caught);
            }
            case 8 -> {
                IncomingCallFragment incomingCallFragment = (IncomingCallFragment) target;
                UpdateVideoCallResponse response = (UpdateVideoCallResponse) o;
                IncomingCallFragment.onUpdateVideoCall(incomingCallFragment, response);
            }
            default -> {
                RewardsFragment rewardsFragment = (RewardsFragment) target;
                Throwable throwable = (Throwable) o;
                rewardsFragment.onRewardError(throwable);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // The completed Task is passed as-is; checking success or failure is left to the handler.
        BaseFragment.onImageTaskComplete((ImageProxy) target, task);
    }
}
