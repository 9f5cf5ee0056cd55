package com.galteto.control.fragments.actions;

import android.content.SharedPreferences;

import com.galteto.control.fragments.BaseFragment_MembersInjector;
import com.galteto.control.network.ApiService;
import com.galteto.control.network.CalemanMapsApiService;
import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.utils.NetworkStateManager;
import com.galteto.control.utils.PlayRingtone;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WatchListenFragment_MembersInjector implements MembersInjector<WatchListenFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CalemanMapsApiService> calemanMapsApiServiceProvider;

  private final Provider<EndpointPaymentService> endpointPaymentServiceProvider;

  private final Provider<EndpointCodesService> endpointCodesServiceProvider;

  private final Provider<EndpointChatService> endpointChatServiceProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<PlayRingtone> playRingtoneProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<EndpointService> fragmentEndpointServiceProvider;

  public WatchListenFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<CalemanMapsApiService> calemanMapsApiServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<PlayRingtone> playRingtoneProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<EndpointService> fragmentEndpointServiceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.calemanMapsApiServiceProvider = calemanMapsApiServiceProvider;
    this.endpointPaymentServiceProvider = endpointPaymentServiceProvider;
    this.endpointCodesServiceProvider = endpointCodesServiceProvider;
    this.endpointChatServiceProvider = endpointChatServiceProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.playRingtoneProvider = playRingtoneProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.fragmentEndpointServiceProvider = fragmentEndpointServiceProvider;
  }

  public static MembersInjector<WatchListenFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider, Provider<ApiService> apiServiceProvider,
      Provider<CalemanMapsApiService> calemanMapsApiServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<PlayRingtone> playRingtoneProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<EndpointService> fragmentEndpointServiceProvider) {
    return new WatchListenFragment_MembersInjector(sharedPreferencesProvider, eventBusProvider, endpointServiceProvider, apiServiceProvider, calemanMapsApiServiceProvider, endpointPaymentServiceProvider, endpointCodesServiceProvider, endpointChatServiceProvider, imageHelperProvider, playRingtoneProvider, networkStateManagerProvider, fragmentEndpointServiceProvider);
  }

  @Override
  public void injectMembers(WatchListenFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, calemanMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, endpointPaymentServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, endpointCodesServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, endpointChatServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    injectEndpointService(instance, fragmentEndpointServiceProvider.get());
  }

  public static void injectEndpointService(WatchListenFragment instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
