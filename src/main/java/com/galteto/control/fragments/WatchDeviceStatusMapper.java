/*
 * An RxJava Func1 that turns each item into a Boolean by asking FragmentMapWatch about the
 * BasicConfigurationInfo captured at construction. Selector 0 compares it with a
 * DeviceStatusResponse through isSameProfile, and any other value checks an Integer through
 * isActiveProfile.
 */
package com.galteto.control.fragments;

import com.galteto.control.models.BasicConfigurationInfo;
import com.galteto.control.models.DeviceStatusResponse;

import rx.functions.Func1;

public final class WatchDeviceStatusMapper implements Func1<Object, Boolean> {
    public final int selector;
    public final FragmentMapWatch watch;
    public final BasicConfigurationInfo info;

    public WatchDeviceStatusMapper(FragmentMapWatch watch, BasicConfigurationInfo info, int selector) {
        this.selector = selector;
        this.watch = watch;
        this.info = info;
    }

    @Override
    public final Boolean call(Object o) {
        return switch (selector) {
            case 0 -> {
                DeviceStatusResponse deviceStatusResponse = (DeviceStatusResponse) o;
                yield watch.isSameProfile(info, deviceStatusResponse);
            }
            default -> {
                Integer integer = (Integer) o;
                yield watch.isActiveProfile(info, integer);
            }
        };
    }
}
