/*
 * Fills a NoInternetFragment's dependencies through Dagger member injection, using one
 * javax.inject Provider per dependency. injectMembers takes a value from each provider and writes
 * it into the fragment. Eleven of these values go through BaseFragment_MembersInjector's static
 * setters into the base-class fields. A twelfth value, from a second NetworkStateManager provider,
 * is written by this class's own injectNetworkStateManager into NoInternetFragment's field. create
 * is a static factory that does nothing beyond calling the constructor.
 */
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

public final class NoInternetFragment_MembersInjector implements MembersInjector<NoInternetFragment> {
   private final Provider<SharedPreferences> sharedPreferencesProvider;
   private final Provider<PlayRingtone> playRingtoneProvider;
   /**
    * Feeds the base-class NetworkStateManager field set through BaseFragment_MembersInjector.
    */
   private final Provider<NetworkStateManager> networkStateManagerProvider;
   /**
    * Feeds NoInternetFragment's own networkStateManager field. Whether it yields the same instance
    * as the other NetworkStateManager provider depends on the providers passed in.
    */
   private final Provider<NetworkStateManager> networkStateManagerProvider2;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<EndpointService> endpointServiceProvider;
   private final Provider<ApiService> apiServiceProvider;
   private final Provider<CalemanMapsApiService> calemanMapsApiServiceProvider;
   private final Provider<EndpointPaymentService> endpointPaymentServiceProvider;
   private final Provider<EndpointCodesService> endpointCodesServiceProvider;
   private final Provider<EndpointChatService> endpointChatServiceProvider;
   private final Provider<ImageHelper> imageHelperProvider;

   /**
    * The parameter order differs from the field order. The last two parameters have the same type,
    * so swapping them still compiles but sends each instance to the other field.
    */
   public NoInternetFragment_MembersInjector(Provider<SharedPreferences> sharedPreferences, Provider<EventBus> eventBus, Provider<EndpointService> endpointService, Provider<ApiService> apiService, Provider<CalemanMapsApiService> calemanMapsApiService, Provider<EndpointPaymentService> paymentService, Provider<EndpointCodesService> codesService, Provider<EndpointChatService> chatService, Provider<ImageHelper> imageHelper, Provider<PlayRingtone> playRingtone, Provider<NetworkStateManager> networkStateManager, Provider<NetworkStateManager> stateManager) {
      this.sharedPreferencesProvider = sharedPreferences;
      this.eventBusProvider = eventBus;
      this.endpointServiceProvider = endpointService;
      this.apiServiceProvider = apiService;
      this.calemanMapsApiServiceProvider = calemanMapsApiService;
      this.endpointPaymentServiceProvider = paymentService;
      this.endpointCodesServiceProvider = codesService;
      this.endpointChatServiceProvider = chatService;
      this.imageHelperProvider = imageHelper;
      this.playRingtoneProvider = playRingtone;
      this.networkStateManagerProvider = networkStateManager;
      this.networkStateManagerProvider2 = stateManager;
   }

   /**
    * Takes the same positional parameters as the constructor, in the same order.
    */
   public static MembersInjector<NoInternetFragment> create(Provider<SharedPreferences> sharedPreferences, Provider<EventBus> eventBus, Provider<EndpointService> endpointService, Provider<ApiService> apiService, Provider<CalemanMapsApiService> calemanMapsApiService, Provider<EndpointPaymentService> paymentService, Provider<EndpointCodesService> codesService, Provider<EndpointChatService> chatService, Provider<ImageHelper> imageHelper, Provider<PlayRingtone> playRingtone, Provider<NetworkStateManager> networkStateManager, Provider<NetworkStateManager> stateManager) {
      return new NoInternetFragment_MembersInjector(sharedPreferences, eventBus, endpointService, apiService, calemanMapsApiService, paymentService, codesService, chatService, imageHelper, playRingtone, networkStateManager, stateManager);
   }

   @Override
   public final void injectMembers(NoInternetFragment fragment) {
      // Each provider's get() is called once per injection, so an unscoped provider gives each
      // fragment its own instance.
      BaseFragment_MembersInjector.injectSharedPreferences(fragment, this.sharedPreferencesProvider.get());
      BaseFragment_MembersInjector.injectEventBus(fragment, this.eventBusProvider.get());
      BaseFragment_MembersInjector.injectEndpointService(fragment, this.endpointServiceProvider.get());
      BaseFragment_MembersInjector.injectApiService(fragment, this.apiServiceProvider.get());
      BaseFragment_MembersInjector.injectCalemanMapsApiService(fragment, this.calemanMapsApiServiceProvider.get());
      BaseFragment_MembersInjector.injectEndpointPaymentService(fragment, this.endpointPaymentServiceProvider.get());
      BaseFragment_MembersInjector.injectEndpointCodesService(fragment, this.endpointCodesServiceProvider.get());
      BaseFragment_MembersInjector.injectEndpointChatService(fragment, this.endpointChatServiceProvider.get());
      BaseFragment_MembersInjector.injectImageHelper(fragment, this.imageHelperProvider.get());
      BaseFragment_MembersInjector.injectPlayRingtone(fragment, this.playRingtoneProvider.get());
      // The base-class field is set first, and the subclass field is set on the next line from a
      // separate provider call.
      BaseFragment_MembersInjector.injectNetworkStateManager(fragment, this.networkStateManagerProvider.get());
      NoInternetFragment_MembersInjector.injectNetworkStateManager(fragment, this.networkStateManagerProvider2.get());
   }

   /**
    * Static, so it can set this one field without an injector instance. It assigns the field
    * directly, which needs networkStateManager to be visible from this package.
    */
   public static void injectNetworkStateManager(NoInternetFragment fragment, NetworkStateManager networkStateManager) {
      fragment.networkStateManager = networkStateManager;
   }
}
