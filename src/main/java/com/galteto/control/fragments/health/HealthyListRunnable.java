/*
 * Runnable that hides HealthyListFragment's progress bar for id 0 and shows it for any other id,
 * letting one class serve as both the hide and the show action.
 */
package com.galteto.control.fragments.health;

public final class HealthyListRunnable implements Runnable {
    public final int id;
    public final HealthyListFragment fragment;

    public HealthyListRunnable(HealthyListFragment healthyListFragment, int i) {
        this.id = i;
        this.fragment = healthyListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                this.fragment.hideProgressBar();
                return;
            default:
                this.fragment.showProgressBar();
                return;
        }
    }
}
