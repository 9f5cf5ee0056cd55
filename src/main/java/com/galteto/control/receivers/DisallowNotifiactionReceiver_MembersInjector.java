package com.galteto.control.receivers;

import com.galteto.control.network.EndpointService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DisallowNotifiactionReceiver_MembersInjector implements MembersInjector<DisallowNotifiactionReceiver> {
  private final Provider<EndpointService> endpointServiceProvider;

  public DisallowNotifiactionReceiver_MembersInjector(Provider<EndpointService> endpointServiceProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<DisallowNotifiactionReceiver> create(Provider<EndpointService> endpointServiceProvider) {
    return new DisallowNotifiactionReceiver_MembersInjector(endpointServiceProvider);
  }

  @Override
  public void injectMembers(DisallowNotifiactionReceiver instance) {
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  public static void injectEndpointService(DisallowNotifiactionReceiver instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
