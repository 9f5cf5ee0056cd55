package com.galteto.control.views.adapters;

/** Posted to a statistic row's bar: sizes the bar once the row is laid out. */
public final class BarWidthUpdater implements Runnable {
    public final int selector;
    public final AppsStatisticAdapter adapter;
    public final AppsStatisticAdapter.AppsStatisticHolder holder;

    public BarWidthUpdater(AppsStatisticAdapter adapter, AppsStatisticAdapter.AppsStatisticHolder holder, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        AppsStatisticAdapter.callUpdateBarWidth(adapter, holder);
    }
}
