package com.galteto.control.utils;

import com.galteto.control.network.EndpointService;
import com.galteto.control.network.ImageService;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import javax.inject.Inject;

/** The services every helper (ImageHelper, DeviceRegistrationHelper) gets injected. */
public abstract class BaseHelper {
    @Inject
    public EventBus eventBus;

    @Inject
    public EndpointService endpointService;

    @Inject
    public ImageService imageService;

    @Inject
    public Picasso picasso;

    @Inject
    public DateTimeFormatter dateTimeFormatter;

    @Inject
    public String deviceId;
}
