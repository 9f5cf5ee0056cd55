package com.galteto.control.receivers;

import com.galteto.control.network.EndpointService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllowNotifiactionReceiver_MembersInjector implements MembersInjector<AllowNotifiactionReceiver> {
  private final Provider<EndpointService> endpointServiceProvider;

  public AllowNotifiactionReceiver_MembersInjector(Provider<EndpointService> endpointServiceProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<AllowNotifiactionReceiver> create(Provider<EndpointService> endpointServiceProvider) {
    return new AllowNotifiactionReceiver_MembersInjector(endpointServiceProvider);
  }

  @Override
  public void injectMembers(AllowNotifiactionReceiver instance) {
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  public static void injectEndpointService(AllowNotifiactionReceiver instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
