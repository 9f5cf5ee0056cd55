/*
 * A Runnable that shows the activity's progress bar when mode is 0 and hides it for any other
 * mode, so one class can be posted for either action.
 */
package com.galteto.control.activities;

public final class HomeActivityRunner implements Runnable {
    public final int mode;
    public final HomeActivity activity;
    public HomeActivityRunner(final HomeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run() {
        switch (mode) {
            case 0: {
                HomeActivity.showProgressBar(this.activity);
                return;
            }
            default: {
                HomeActivity.hideProgressBar(this.activity);
                return;
            }
        }
    }
}
