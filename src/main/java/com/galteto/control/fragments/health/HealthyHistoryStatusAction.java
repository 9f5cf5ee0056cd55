/*
 * Fills two unrelated callback roles with one class, reading its fields differently in each. As an
 * Action1 it forwards a StatusResponse and two ints to
 * HealthyHistoryFragment.onPedometerConfigSaved. As an insets listener it passes the stored margin
 * params, the two ints, the view and the insets to SearchView.b and returns that result unchanged.
 */
package com.galteto.control.fragments.health;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.galteto.control.responses.StatusResponse;
import com.google.android.material.search.SearchView;

import rx.functions.Action1;

public final class HealthyHistoryStatusAction implements Action1, OnApplyWindowInsetsListener {
    // A HealthyHistoryFragment when used as Action1, margin layout params when used as insets listener
    public final Object target;
    public final int firstArg;
    public final int secondArg;

    /**
     * The caller picks the role by what it passes: a fragment for call, or MarginLayoutParams for
     * onApplyWindowInsets. Invoking the other method throws ClassCastException.
     */
    public HealthyHistoryStatusAction(Object obj, int i, int i2) {
        this.target = obj;
        this.firstArg = i;
        this.secondArg = i2;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        StatusResponse statusResponse = (StatusResponse) obj;
        HealthyHistoryFragment.onPedometerConfigSaved((HealthyHistoryFragment) this.target, this.firstArg, this.secondArg, statusResponse);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.b((ViewGroup.MarginLayoutParams) this.target, this.firstArg, this.secondArg, view, windowInsetsCompat);
    }
}
