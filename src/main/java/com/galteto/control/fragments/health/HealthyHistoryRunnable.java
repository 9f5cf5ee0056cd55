/*
 * Runnable that toggles HealthyHistoryFragment's progress bar, where id 0 hides the bar and any
 * other id shows it. It does no thread switching, so it must run on the thread allowed to touch
 * the fragment's views.
 */
package com.galteto.control.fragments.health;

public final class HealthyHistoryRunnable implements Runnable {
    public final int id;
    public final HealthyHistoryFragment fragment;

    public HealthyHistoryRunnable(HealthyHistoryFragment healthyHistoryFragment, int i) {
        this.id = i;
        this.fragment = healthyHistoryFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                this.fragment.hideProgressBarView();
                return;
            default:
                this.fragment.showProgressBarView();
                return;
        }
    }
}
