/*
 * Injects the six inherited dependencies (event bus, endpoint service, image service, Picasso,
 * date-time formatter and device id string) into a DeviceRegistrationHelper that already exists,
 * using Dagger's MembersInjector contract. It runs the same BaseHelper_MembersInjector sequence as
 * DeviceRegistrationHelper_Factory.get() but leaves out the constructor and its SharedPreferences
 * argument. The providers are kept from construction and queried on every injectMembers call.
 */
package com.galteto.control.utils;

import com.galteto.control.network.EndpointService;
import com.galteto.control.network.ImageService;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

public final class DeviceRegistrationHelper_MembersInjector
    implements MembersInjector<DeviceRegistrationHelper> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<String> deviceIdProvider;

  public DeviceRegistrationHelper_MembersInjector(Provider<EventBus> eventBusProvider,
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

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<DeviceRegistrationHelper> create(
      Provider<EventBus> eventBusProvider, Provider<EndpointService> endpointServiceProvider,
      Provider<ImageService> imageServiceProvider, Provider<Picasso> picassoProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<String> deviceIdProvider) {
    return new DeviceRegistrationHelper_MembersInjector(eventBusProvider,
        endpointServiceProvider, imageServiceProvider, picassoProvider, dateTimeFormatterProvider,
        deviceIdProvider);
  }

  /**
   * Asks every provider again on each call, so injecting the same instance twice draws a second
   * set of values from the providers.
   */
  @Override
  public void injectMembers(DeviceRegistrationHelper instance) {
    // The order matches the factory's get(), so helpers built either way receive their values in
    // the same sequence.
    BaseHelper_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseHelper_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseHelper_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    BaseHelper_MembersInjector.injectPicasso(instance, picassoProvider.get());
    BaseHelper_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    BaseHelper_MembersInjector.injectDeviceId(instance, deviceIdProvider.get());
  }
}
