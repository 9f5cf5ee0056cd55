/*
 * Pairs the success and error sides of a calibration request on the stored fragment. Selector 0
 * hands a StatusResponse to handleCalibrationResponse, and any other value hands a Throwable to
 * handleCalibrationError.
 */
package com.galteto.control.fragments;

import com.galteto.control.responses.StatusResponse;

import rx.functions.Action1;

public final class StatusOrErrorAction implements Action1 {
    /**
     * Use one instance per side; the value passed to call must match the selector or the cast
     * fails.
     */
    public final int selector;
    public final BaseFragment fragment;

    public StatusOrErrorAction(BaseFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object value) {
        switch (selector) {
            case 0 -> {
                StatusResponse status = (StatusResponse) value;
                fragment.handleCalibrationResponse(status);
            }
            default -> {
                Throwable throwable = (Throwable) value;
                fragment.handleCalibrationError(throwable);
            }
        }
    }
}
