/*
 * Adapts an RxJava Action1 to one of two static VCallFragment$7 handlers chosen by kind, casting
 * each emitted object to Integer before passing it on.
 */
package com.galteto.control.fragments;

import rx.functions.Action1;

public final class VCallIntegerAction implements Action1 {
    // Selects which VCallFragment$7 handler receives the value.
    public final int kind;
    public final VCallFragment$7 fragment;

    public VCallIntegerAction(VCallFragment$7 vCallFragment$7, int kind) {
        this.kind = kind;
        this.fragment = vCallFragment$7;
    }

    @Override
    public final void call(Object obj) {
        // A non-Integer emission throws ClassCastException before either handler runs; null passes
        // the cast unchanged.
        switch (kind) {
            case 0:
                VCallFragment$7.handleIntegerEvent(fragment, (Integer) obj);
                return;
            default:
                VCallFragment$7.handleIntegerUpdate(fragment, (Integer) obj);
                return;
        }
    }
}
