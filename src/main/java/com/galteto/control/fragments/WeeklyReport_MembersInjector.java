/*
 * Supplies a WeeklyReport with its injected dependencies from Dagger providers kept since
 * construction. Each injectMembers call first fills the seven base-class members through
 * BaseFragment_MembersInjector. It then sets endpointService, picasso and configurationHelper on
 * the WeeklyReport itself. The three static inject methods each set one of those fields from a
 * value already in hand, without touching providers or base members.
 */
package com.galteto.control.fragments;

import android.content.SharedPreferences;

import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.ImageHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WeeklyReport_MembersInjector implements MembersInjector<WeeklyReport> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EndpointPaymentService> endpointPaymentServiceProvider;

  private final Provider<EndpointCodesService> endpointCodesServiceProvider;

  private final Provider<EndpointChatService> endpointChatServiceProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * A second EndpointService provider. The first feeds the base-class setter, while this one feeds
   * the endpointService field written through the WeeklyReport type. The two may yield different
   * instances depending on their scopes.
   */
  private final Provider<EndpointService> endpointServiceProvider2;

  /**
   * Picasso and ConfigurationHelper are injected only at this level, never through the base-class
   * injector.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<ConfigurationHelper> configurationHelperProvider;

  public WeeklyReport_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<EndpointService> endpointServiceProvider2,
      Provider<Picasso> picassoProvider,
      Provider<ConfigurationHelper> configurationHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.endpointPaymentServiceProvider = endpointPaymentServiceProvider;
    this.endpointCodesServiceProvider = endpointCodesServiceProvider;
    this.endpointChatServiceProvider = endpointChatServiceProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.endpointServiceProvider2 = endpointServiceProvider2;
    this.picassoProvider = picassoProvider;
    this.configurationHelperProvider = configurationHelperProvider;
  }

  /**
   * Positional arguments must follow the constructor order. The two EndpointService providers
   * share a type, so swapping them compiles silently but reverses which provider feeds which
   * field.
   */
  public static MembersInjector<WeeklyReport> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<EndpointService> endpointServiceProvider2,
      Provider<Picasso> picassoProvider,
      Provider<ConfigurationHelper> configurationHelperProvider) {
    return new WeeklyReport_MembersInjector(
        sharedPreferencesProvider,
        eventBusProvider,
        endpointServiceProvider,
        endpointPaymentServiceProvider,
        endpointCodesServiceProvider,
        endpointChatServiceProvider,
        imageHelperProvider,
        endpointServiceProvider2,
        picassoProvider,
        configurationHelperProvider);
  }

  /**
   * Base members are set first, then the subclass fields. When a base step and a subclass step
   * write the same field, the later value is the one kept.
   */
  @Override
  public void injectMembers(WeeklyReport instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(
        instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(
        instance, endpointServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(
        instance, endpointPaymentServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(
        instance, endpointCodesServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(
        instance, endpointChatServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(
        instance, imageHelperProvider.get());
    // endpointServiceProvider2.get() runs after endpointServiceProvider was already queried above,
    // so each injection asks two providers for an EndpointService.
    instance.endpointService = endpointServiceProvider2.get();
    instance.picasso = picassoProvider.get();
    instance.configurationHelper = configurationHelperProvider.get();
  }

  /**
   * Writes only endpointService, leaving the base injection and the other fields as they are.
   */
  public static void injectEndpointService(
      WeeklyReport instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  /**
   * Like the other static setters, this one calls no provider and stores whatever value is passed,
   * null included.
   */
  public static void injectPicasso(WeeklyReport instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Sets configurationHelper alone. A later injectMembers call would overwrite it, so call this
   * afterwards to replace the injected value.
   */
  public static void injectConfigurationHelper(
      WeeklyReport instance, ConfigurationHelper configurationHelper) {
    instance.configurationHelper = configurationHelper;
  }
}
