/*
 * Dagger members injector for CallStatisticHolder. It keeps one provider per injected field, and
 * injectMembers takes an instance from each provider and assigns it directly to the holder's
 * fields.
 */
package com.galteto.control.views.adapters;

import com.galteto.control.network.EndpointService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CallStatisticAdapter_CallStatisticHolder_MembersInjector implements MembersInjector<CallStatisticAdapter.CallStatisticHolder> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  public CallStatisticAdapter_CallStatisticHolder_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<EndpointService> endpointServiceProvider) {
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<CallStatisticAdapter.CallStatisticHolder> create(
      Provider<EventBus> eventBusProvider, Provider<EndpointService> endpointServiceProvider) {
    return new CallStatisticAdapter_CallStatisticHolder_MembersInjector(eventBusProvider, endpointServiceProvider);
  }

  /**
   * Assigns eventBus first, then endpointService.
   */
  public void injectMembers(CallStatisticAdapter.CallStatisticHolder instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  /**
   * Direct field assignment works because the holder's fields are package-visible and this class
   * shares their package.
   */
  public static void injectEventBus(CallStatisticAdapter.CallStatisticHolder instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectEndpointService(CallStatisticAdapter.CallStatisticHolder instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
