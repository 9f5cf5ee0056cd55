/*
 * A Runnable that holds a target and a value and runs one piece of UI work. The work can be
 * drawing a polyline, setting a toolbar title, showing list items, a location, a message or
 * payments, or handling a profile change or an error. The selector chooses the handler and the
 * classes that target and value are cast to, so the three constructor arguments must agree. Values
 * 0 to 7 each have their own case, and everything else shows payments from an ArrayList.
 */
package com.galteto.control.fragments;

import com.galteto.control.events.ProfileClickEventChangeAuto;
import com.galteto.control.events.ui.ToolbarTitle;
import com.galteto.control.room.LocationBLE;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class UiTaskRunnable implements Runnable {
    public final int selector;
    public final Object target;
    /**
     * Its expected type changes with selector: for instance, a List for 2 and 4 but an ArrayList
     * for the default branch.
     */
    public final Object value;

    public UiTaskRunnable(Object target, Object value, int selector) {
        this.selector = selector;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0 -> {
                PolylineOptions options = (PolylineOptions) value;
                FragmentMapWatch$8.drawPolyline((FragmentMapWatch$8) target, options);
            }
            case 1 -> {
                ToolbarTitle tb = (ToolbarTitle) value;
                // Works on any BaseFragment, unlike the other cases, which need a specific
                // subclass or FragmentMapWatch$8.
                BaseFragment.applyToolbarTitle((BaseFragment) target, tb);
            }
            case 2 -> {
                List list = (List) value;
                FragmentMapAuto fragmentMapAuto = (FragmentMapAuto) target;
                FragmentMapAuto.showItems(fragmentMapAuto, list);
            }
            case 3 -> {
                LocationBLE tb = (LocationBLE) value;
                FragmentMapBle.showLocation((FragmentMapBle) target, tb);
            }
            case 4 -> {
                List list = (List) value;
                FragmentMapWatch fragmentMapWatch = (FragmentMapWatch) target;
                FragmentMapWatch.showItems(fragmentMapWatch, list);
            }
            case 5 -> {
                String tb = (String) value;
                FragmentMapWatch fragmentMapWatch = (FragmentMapWatch) target;
                FragmentMapWatch.showMessage(fragmentMapWatch, tb);
            }
            case 6 -> {
                ProfileClickEventChangeAuto tb = (ProfileClickEventChangeAuto) value;
                HomeMapFragment homeMapFragment = (HomeMapFragment) target;
                HomeMapFragment.onProfileChangeAuto(homeMapFragment, tb);
            }
            case 7 -> {
                Throwable throwable = (Throwable) value;
                HomeMapFragment homeMapFragment = (HomeMapFragment) target;
                HomeMapFragment.handleError(homeMapFragment, throwable);
            }
            // Selector 8 and any out-of-range value end up here.
            default -> {
                ArrayList list = (ArrayList) value;
                PaymentsFragment paymentsFragment = (PaymentsFragment) target;
                PaymentsFragment.showPayments(paymentsFragment, list);
            }
        }
    }
}
