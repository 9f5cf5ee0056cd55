/*
 * A Runnable that dispatches on selector: 0 calls FragmentMapWatch$8.runPending on the target, and
 * any other value calls ChatFragment.onScheduledRun, so target must be of the matching class.
 */
package com.galteto.control.fragments;

public final class FragmentRunnable implements Runnable {
    public final int selector;
    public final Object target;

    public FragmentRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0 -> FragmentMapWatch$8.runPending((FragmentMapWatch$8) target);
            default -> ChatFragment.onScheduledRun((ChatFragment) target);
        }
    }
}
