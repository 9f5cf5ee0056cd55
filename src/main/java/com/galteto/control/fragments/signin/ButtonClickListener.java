/*
 * Routes clicks from the start screen's two buttons to StartFragment. Action 0 opens login through
 * launchWelcomeFragment1, and any other value opens registration through launchWelcomeFragment.
 */
package com.galteto.control.fragments.signin;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final StartFragment fragment;

    public ButtonClickListener(StartFragment startFragment, int action) {
        this.action = action;
        this.fragment = startFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // StartFragment passes 0 and 1 here, so 1 falls to the default branch.
        switch (this.action) {
            case 0:
                this.fragment.launchWelcomeFragment1(view);
                return;
            default:
                this.fragment.launchWelcomeFragment(view);
                return;
        }
    }
}
