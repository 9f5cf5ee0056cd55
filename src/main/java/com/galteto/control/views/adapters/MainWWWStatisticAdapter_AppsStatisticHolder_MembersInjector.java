/*
 * Fills the EndpointService and EventBus fields of MainWWWStatisticAdapter.AppsStatisticHolder
 * from two providers given at construction. injectMembers asks each provider for an instance each
 * time it is called and passes it to a static helper that writes the holder's field directly.
 */
package com.galteto.control.views.adapters;

import com.galteto.control.network.EndpointService;
import com.galteto.control.views.adapters.MainWWWStatisticAdapter.AppsStatisticHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MainWWWStatisticAdapter_AppsStatisticHolder_MembersInjector implements MembersInjector<AppsStatisticHolder> {
  private final Provider<EndpointService> endpointServiceWWWProvider;

  private final Provider<EventBus> eventBusProvider;

  public MainWWWStatisticAdapter_AppsStatisticHolder_MembersInjector(
      Provider<EndpointService> endpointServiceWWWProvider, Provider<EventBus> eventBusProvider) {
    this.endpointServiceWWWProvider = endpointServiceWWWProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Factory that does the same as calling the constructor.
   */
  public static MembersInjector<AppsStatisticHolder> create(
      Provider<EndpointService> endpointServiceWWWProvider, Provider<EventBus> eventBusProvider) {
    return new MainWWWStatisticAdapter_AppsStatisticHolder_MembersInjector(endpointServiceWWWProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AppsStatisticHolder instance) {
    injectEndpointServiceWWW(instance, endpointServiceWWWProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static setters let a caller fill one field with an instance it already holds, without a
   * provider.
   */
  public static void injectEndpointServiceWWW(AppsStatisticHolder instance,
      EndpointService endpointServiceWWW) {
    instance.endpointServiceWWW = endpointServiceWWW;
  }

  public static void injectEventBus(AppsStatisticHolder instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
