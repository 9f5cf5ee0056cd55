package com.galteto.control.utils;

import com.galteto.control.network.EndpointService;
import com.galteto.control.network.ImageService;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

public final class BaseHelper_MembersInjector implements MembersInjector<BaseHelper> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<String> deviceIdProvider;

  public BaseHelper_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<ImageService> imageServiceProvider, Provider<Picasso> picassoProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<String> deviceIdProvider) {
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.picassoProvider = picassoProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  public static MembersInjector<BaseHelper> create(Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<ImageService> imageServiceProvider, Provider<Picasso> picassoProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<String> deviceIdProvider) {
    return new BaseHelper_MembersInjector(eventBusProvider, endpointServiceProvider,
        imageServiceProvider, picassoProvider, dateTimeFormatterProvider, deviceIdProvider);
  }

  @Override
  public void injectMembers(BaseHelper instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
    injectImageService(instance, imageServiceProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    injectDeviceId(instance, deviceIdProvider.get());
  }

  public static void injectEventBus(BaseHelper instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectEndpointService(BaseHelper instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectImageService(BaseHelper instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectPicasso(BaseHelper instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectDateTimeFormatter(BaseHelper instance,
      DateTimeFormatter dateTimeFormatter) {
    instance.dateTimeFormatter = dateTimeFormatter;
  }

  public static void injectDeviceId(BaseHelper instance, String deviceId) {
    instance.deviceId = deviceId;
  }
}
