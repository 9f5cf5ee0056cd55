/*
 * Injects WatchContactListFragment's dependencies through Dagger's MembersInjector contract. The
 * class keeps one Provider per dependency, twelve in all, and receives them from create or the
 * constructor. Each injectMembers call reads every provider once and writes the value into the
 * fragment. The first eleven values go in through BaseFragment_MembersInjector's static setters,
 * so the inherited base-fragment fields are filled the same way as for other fragments. The last
 * value, ConfigurationHelper, is written by this class's own injectConfigurationHelper.
 */
package com.galteto.control.fragments.profile.watch;

import android.content.SharedPreferences;

import com.galteto.control.fragments.BaseFragment_MembersInjector;
import com.galteto.control.network.ApiService;
import com.galteto.control.network.CalemanMapsApiService;
import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.utils.NetworkStateManager;
import com.galteto.control.utils.PlayRingtone;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state besides the providers, so one instance can inject any number of fragments.
 */
public final class WatchContactListFragment_MembersInjector implements MembersInjector<WatchContactListFragment> {
    /**
     * Each provider is read lazily in injectMembers, not in the constructor, so whether a fragment
     * gets a shared or a fresh object depends on the provider's binding.
     */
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

    private final Provider<ConfigurationHelper> configurationHelperProvider;

    /**
     * Assigns all twelve fields in a fixed order, the base-class fields first and
     * configurationHelper last. Every get() runs on every call, so injecting the same fragment
     * twice replaces each field with whatever the providers return the second time.
     */
    public void injectMembers(WatchContactListFragment instance) {
        BaseFragment_MembersInjector.injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
        BaseFragment_MembersInjector.injectEventBus(instance, this.eventBusProvider.get());
        BaseFragment_MembersInjector.injectEndpointService(instance, this.endpointServiceProvider.get());
        BaseFragment_MembersInjector.injectApiService(instance, this.apiServiceProvider.get());
        BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, this.calemanMapsApiServiceProvider.get());
        BaseFragment_MembersInjector.injectEndpointPaymentService(instance, this.endpointPaymentServiceProvider.get());
        BaseFragment_MembersInjector.injectEndpointCodesService(instance, this.endpointCodesServiceProvider.get());
        BaseFragment_MembersInjector.injectEndpointChatService(instance, this.endpointChatServiceProvider.get());
        BaseFragment_MembersInjector.injectImageHelper(instance, this.imageHelperProvider.get());
        BaseFragment_MembersInjector.injectPlayRingtone(instance, this.playRingtoneProvider.get());
        BaseFragment_MembersInjector.injectNetworkStateManager(instance, this.networkStateManagerProvider.get());
        // Only this field belongs to WatchContactListFragment itself, which is why it goes through
        // this class's setter instead of the base injector.
        injectConfigurationHelper(instance, this.configurationHelperProvider.get());
    }

    /**
     * Only stores the references. A provider that is missing here fails only later, when
     * injectMembers calls get() on it.
     */
    public WatchContactListFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider, Provider<EndpointService> endpointServiceProvider, Provider<ApiService> apiServiceProvider, Provider<CalemanMapsApiService> calemanMapsApiServiceProvider, Provider<EndpointPaymentService> endpointPaymentServiceProvider, Provider<EndpointCodesService> endpointCodesServiceProvider, Provider<EndpointChatService> endpointChatServiceProvider, Provider<ImageHelper> imageHelperProvider, Provider<PlayRingtone> playRingtoneProvider, Provider<NetworkStateManager> networkStateManagerProvider, Provider<ConfigurationHelper> configurationHelperProvider) {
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
        this.configurationHelperProvider = configurationHelperProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged. The argument order must match the
     * constructor's, because several providers would be swapped silently if two of the same
     * generic type were reordered.
     */
    public static MembersInjector<WatchContactListFragment> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider, Provider<EndpointService> endpointServiceProvider, Provider<ApiService> apiServiceProvider, Provider<CalemanMapsApiService> calemanMapsApiServiceProvider, Provider<EndpointPaymentService> endpointPaymentServiceProvider, Provider<EndpointCodesService> endpointCodesServiceProvider, Provider<EndpointChatService> endpointChatServiceProvider, Provider<ImageHelper> imageHelperProvider, Provider<PlayRingtone> playRingtoneProvider, Provider<NetworkStateManager> networkStateManagerProvider, Provider<ConfigurationHelper> configurationHelperProvider) {
        return new WatchContactListFragment_MembersInjector(sharedPreferencesProvider, eventBusProvider, endpointServiceProvider, apiServiceProvider, calemanMapsApiServiceProvider, endpointPaymentServiceProvider, endpointCodesServiceProvider, endpointChatServiceProvider, imageHelperProvider, playRingtoneProvider, networkStateManagerProvider, configurationHelperProvider);
    }

    /**
     * Writes the field directly, so configurationHelper in WatchContactListFragment must be
     * visible from this package. Because the method is static, other injectors can reuse it
     * without an instance.
     */
    public static void injectConfigurationHelper(WatchContactListFragment instance, ConfigurationHelper configurationHelper) {
        instance.configurationHelper = configurationHelper;
    }
}
