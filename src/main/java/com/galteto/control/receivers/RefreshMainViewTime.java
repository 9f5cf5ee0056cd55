package com.galteto.control.receivers;

import com.galteto.control.models.configuration.Configuration;

/** Event: the time settings of the configuration changed. */
public class RefreshMainViewTime {

    private final Configuration configuration;
    private final boolean reload;
    private final boolean refresh;

    public RefreshMainViewTime(Configuration configuration, boolean reload, boolean refresh) {
        this.configuration = configuration;
        this.reload = reload;
        this.refresh = refresh;
    }
}
