/*
 * Handles results of a registration step for FragmentMapWatch, holding a Configuration and a
 * BasicConfigurationInfo for the handler. The selector is set by which constructor is used rather
 * than passed in: the info-then-configuration overload gives 1, and the configuration-then-info
 * overload gives 0.
 */
package com.galteto.control.fragments;

import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.DeviceStatusResponse;
import com.galteto.control.models.configuration.Configuration;

import rx.functions.Action1;

public final class WatchStatusAction implements Action1 {
    public final int selector;
    public final FragmentMapWatch watch;
    public final Configuration configuration;
    public final BasicConfigurationInfo info;

    /**
     * Argument order alone picks this overload; swapping info and configuration at the call site
     * switches the action to the DeviceStatusResponse path.
     */
    public WatchStatusAction(FragmentMapWatch watch, BasicConfigurationInfo info, Configuration configuration) {
        this.selector = 1;
        this.watch = watch;
        this.info = info;
        this.configuration = configuration;
    }

    public WatchStatusAction(FragmentMapWatch watch, Configuration configuration, BasicConfigurationInfo info) {
        this.selector = 0;
        this.watch = watch;
        this.configuration = configuration;
        this.info = info;
    }

    @Override
    public final void call(Object o) {
        switch (selector) {
            case 0 -> {
                DeviceStatusResponse response = (DeviceStatusResponse) o;
                watch.handleRegistrationResponse(configuration, info, response);
            }
            // Selector 1 expects an Integer, which is passed with info and configuration to
            // onRegistrationRetry.
            default -> {
                Integer integer = (Integer) o;
                watch.onRegistrationRetry(info, configuration, integer);
            }
        }
    }
}
