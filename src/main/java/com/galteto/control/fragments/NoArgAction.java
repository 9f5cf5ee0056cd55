/*
 * An RxJava Action0 that runs with no value when a request finishes. Selector 0 calls
 * ChatFragment.onRequestCompleted, and any other value calls FragmentMapAuto.onRequestCompleted,
 * so fragment must be of the matching subclass.
 */
package com.galteto.control.fragments;

import rx.functions.Action0;

public final class NoArgAction implements Action0 {
    public final int selector;
    /**
     * Typed as BaseFragment but cast to whichever subclass the selector names.
     */
    public final BaseFragment fragment;

    public NoArgAction(BaseFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void call() {
        switch (selector) {
            case 0 -> {
                ChatFragment chatFragment = (ChatFragment) fragment;
                ChatFragment.onRequestCompleted(chatFragment);
            }
            default -> {
                FragmentMapAuto fragmentMapAuto = (FragmentMapAuto) fragment;
                FragmentMapAuto.onRequestCompleted(fragmentMapAuto);
            }
        }
    }
}
