package com.galteto.control.fragments;

import android.content.SharedPreferences;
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

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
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

  public BaseFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CalemanMapsApiService> calemanMapsApiServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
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
  }

  public static MembersInjector<BaseFragment> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CalemanMapsApiService> calemanMapsApiServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<NetworkStateManager> networkStateManagerProvider) {
    return new BaseFragment_MembersInjector(sharedPreferencesProvider, eventBusProvider, endpointServiceProvider, apiServiceProvider, calemanMapsApiServiceProvider, endpointPaymentServiceProvider, endpointCodesServiceProvider, endpointChatServiceProvider, imageHelperProvider, playRingtoneProvider, networkStateManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectCalemanMapsApiService(instance, calemanMapsApiServiceProvider.get());
    injectEndpointPaymentService(instance, endpointPaymentServiceProvider.get());
    injectEndpointCodesService(instance, endpointCodesServiceProvider.get());
    injectEndpointChatService(instance, endpointChatServiceProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectPlayRingtone(instance, playRingtoneProvider.get());
    injectNetworkStateManager(instance, networkStateManagerProvider.get());
  }

  public static void injectSharedPreferences(BaseFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectEventBus(BaseFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectEndpointService(BaseFragment instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectApiService(BaseFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectCalemanMapsApiService(BaseFragment instance, CalemanMapsApiService calemanMapsApiService) {
    instance.calemanMapsApiService = calemanMapsApiService;
  }

  public static void injectEndpointPaymentService(BaseFragment instance, EndpointPaymentService endpointPaymentService) {
    instance.endpointPaymentService = endpointPaymentService;
  }

  public static void injectEndpointCodesService(BaseFragment instance, EndpointCodesService endpointCodesService) {
    instance.endpointCodesService = endpointCodesService;
  }

  public static void injectEndpointChatService(BaseFragment instance, EndpointChatService endpointChatService) {
    instance.endpointChatService = endpointChatService;
  }

  public static void injectImageHelper(BaseFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectPlayRingtone(BaseFragment instance, PlayRingtone playRingtone) {
    instance.playRingtone = playRingtone;
  }

  public static void injectNetworkStateManager(BaseFragment instance, NetworkStateManager networkStateManager) {
    instance.networkStateManager = networkStateManager;
  }
}
