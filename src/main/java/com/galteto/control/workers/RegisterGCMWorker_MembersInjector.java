/*
 * Fills the three injected fields of RegisterGCMWorker from Dagger providers. The static `inject*`
 * methods assign one field each. `injectMembers` calls them with a fresh `get()` from each
 * provider, so whatever scoping the providers have decides whether instances are shared.
 */
package com.galteto.control.workers;

import android.content.SharedPreferences;

import com.galteto.control.network.EndpointService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RegisterGCMWorker_MembersInjector implements MembersInjector<RegisterGCMWorker> {
    private final Provider<EndpointService> endpointServiceProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Parameter order matches the constructor: preferences, event bus, then endpoint service.
     */
    public static MembersInjector<RegisterGCMWorker> create(Provider<SharedPreferences> sharedPreferences, Provider<EventBus> eventBus, Provider<EndpointService> endpointService) {
        return new RegisterGCMWorker_MembersInjector(sharedPreferences, eventBus, endpointService);
    }

    /**
     * Writes the field directly, which works because the fields are package-private or public and
     * this class shares their package.
     */
    public static void injectSharedPreferences(RegisterGCMWorker instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectEventBus(RegisterGCMWorker instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectEndpointService(RegisterGCMWorker instance, EndpointService endpointService) {
        instance.endpointService = endpointService;
    }

    public RegisterGCMWorker_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider, Provider<EndpointService> endpointServiceProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.eventBusProvider = eventBusProvider;
        this.endpointServiceProvider = endpointServiceProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(RegisterGCMWorker instance) {
        injectSharedPreferences(instance, this.sharedPreferencesProvider.get());
        injectEventBus(instance, this.eventBusProvider.get());
        injectEndpointService(instance, this.endpointServiceProvider.get());
    }
}
