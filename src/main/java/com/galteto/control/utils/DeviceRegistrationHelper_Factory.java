/*
 * Builds DeviceRegistrationHelper instances on request: get() constructs a new helper from the
 * SharedPreferences provider, then hands the other six providers' values to
 * BaseHelper_MembersInjector to set the helper's inherited fields. The seven providers are
 * captured once at construction and asked again on every get() call. create() is a static shortcut
 * for the constructor, and newInstance() performs only the construction step.
 */
package com.galteto.control.utils;

import android.content.SharedPreferences;

import com.galteto.control.network.EndpointService;
import com.galteto.control.network.ImageService;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

public final class DeviceRegistrationHelper_Factory implements Provider<DeviceRegistrationHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<String> deviceIdProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public DeviceRegistrationHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider, Provider<EndpointService> endpointServiceProvider,
      Provider<ImageService> imageServiceProvider, Provider<Picasso> picassoProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<String> deviceIdProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.picassoProvider = picassoProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  public static DeviceRegistrationHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider, Provider<EndpointService> endpointServiceProvider,
      Provider<ImageService> imageServiceProvider, Provider<Picasso> picassoProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<String> deviceIdProvider) {
    return new DeviceRegistrationHelper_Factory(sharedPreferencesProvider, eventBusProvider,
        endpointServiceProvider, imageServiceProvider, picassoProvider, dateTimeFormatterProvider,
        deviceIdProvider);
  }

  /**
   * Passes only SharedPreferences; the event bus, services, Picasso, formatter and device id that
   * get() adds are not supplied here, so a helper built this way still needs them injected
   * separately.
   */
  public static DeviceRegistrationHelper newInstance(SharedPreferences sharedPreferences) {
    return new DeviceRegistrationHelper(sharedPreferences);
  }

  @Override
  public DeviceRegistrationHelper get() {
    // Construction must come first because the injection calls need an existing instance to write
    // into.
    DeviceRegistrationHelper instance = newInstance(sharedPreferencesProvider.get());
    // Each provider's get() is called once per factory get(), in this fixed order, so a provider
    // that returns new objects yields a different value for each helper.
    BaseHelper_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseHelper_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseHelper_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    BaseHelper_MembersInjector.injectPicasso(instance, picassoProvider.get());
    BaseHelper_MembersInjector.injectDateTimeFormatter(instance, dateTimeFormatterProvider.get());
    BaseHelper_MembersInjector.injectDeviceId(instance, deviceIdProvider.get());
    return instance;
  }
}
