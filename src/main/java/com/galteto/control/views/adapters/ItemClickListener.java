package com.galteto.control.views.adapters;

import android.view.View;

import com.galteto.control.models.configuration.Application;

/** Clicks of an application statistic row: 0 the row (time rules), 1 the icon and 2 the name (store page). */
public final class ItemClickListener implements View.OnClickListener {
    public final int selector;
    public final AppsStatisticAdapter adapter;
    public final Application application;

    public ItemClickListener(AppsStatisticAdapter adapter, Application application, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.application = application;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                AppsStatisticAdapter.callOpenHealthActivity(adapter, application, view);
                break;
            case 1:
                AppsStatisticAdapter.callOpenStoreLink(adapter, application, view);
                break;
            default:
                AppsStatisticAdapter.callOpenStoreListing(adapter, application, view);
                break;
        }
    }
}
