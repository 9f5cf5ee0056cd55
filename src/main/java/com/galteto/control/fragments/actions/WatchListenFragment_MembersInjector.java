/*
 * Fills the injected fields of a WatchListenFragment from Dagger providers. injectMembers first
 * sets the seven base-fragment fields through BaseFragment_MembersInjector, in a fixed order. It
 * then sets the fragment's own endpointService from a separate provider. Each provider's get is
 * called once per injectMembers call, so values are fetched at injection time rather than when the
 * injector is built.
 */
package com.galteto.control.fragments.actions;

import android.content.SharedPreferences;

import com.galteto.control.fragments.BaseFragment_MembersInjector;
import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ImageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one provider per injected field; the two EndpointService providers are passed to different
 * inject methods.
 */
public final class WatchListenFragment_MembersInjector implements MembersInjector<WatchListenFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EndpointPaymentService> endpointPaymentServiceProvider;

  private final Provider<EndpointCodesService> endpointCodesServiceProvider;

  private final Provider<EndpointChatService> endpointChatServiceProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * Used only for the fragment's own endpointService in injectMembers, apart from
   * endpointServiceProvider, which goes to the base injector.
   */
  private final Provider<EndpointService> fragmentEndpointServiceProvider;

  public WatchListenFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<EndpointService> fragmentEndpointServiceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.endpointPaymentServiceProvider = endpointPaymentServiceProvider;
    this.endpointCodesServiceProvider = endpointCodesServiceProvider;
    this.endpointChatServiceProvider = endpointChatServiceProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.fragmentEndpointServiceProvider = fragmentEndpointServiceProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and wraps them; no null checks
   * are done here.
   */
  public static MembersInjector<WatchListenFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<EndpointService> fragmentEndpointServiceProvider) {
    return new WatchListenFragment_MembersInjector(sharedPreferencesProvider, eventBusProvider, endpointServiceProvider, endpointPaymentServiceProvider, endpointCodesServiceProvider, endpointChatServiceProvider, imageHelperProvider, fragmentEndpointServiceProvider);
  }

  @Override
  public void injectMembers(WatchListenFragment instance) {
    // Base-fragment fields are set first, in superclass-before-subclass order.
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, endpointPaymentServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, endpointCodesServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, endpointChatServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    // Runs last, so the fragment's own endpointService is assigned after every base field, with
    // its value taken from fragmentEndpointServiceProvider.
    injectEndpointService(instance, fragmentEndpointServiceProvider.get());
  }

  /**
   * Static and taking the instance, so it can be called without an injector object; it assigns the
   * value as given, null included.
   */
  public static void injectEndpointService(WatchListenFragment instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
