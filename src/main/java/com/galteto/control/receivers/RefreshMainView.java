package com.galteto.control.receivers;

import com.galteto.control.models.configuration.Configuration;

/** Event: the configuration changed, the statistics screen reloads it (page: the tab to show, 0 = keep). */
public class RefreshMainView {

    private final Configuration configuration;
    private final boolean reload;
    private int page;

    public RefreshMainView(Configuration configuration, boolean reload, int page) {
        this.configuration = configuration;
        this.reload = reload;
        this.page = page;
    }

    public RefreshMainView(Configuration configuration, boolean reload, boolean refresh) {
        this(configuration, reload, 0);
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
