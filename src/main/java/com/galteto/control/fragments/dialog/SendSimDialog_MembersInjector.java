package com.galteto.control.fragments.dialog;

import android.content.SharedPreferences;
import com.galteto.control.network.EndpointService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendSimDialog_MembersInjector implements MembersInjector<SendSimDialog> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  public SendSimDialog_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EndpointService> endpointServiceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<SendSimDialog> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EndpointService> endpointServiceProvider) {
    return new SendSimDialog_MembersInjector(sharedPreferencesProvider, endpointServiceProvider);
  }

  @Override
  public void injectMembers(SendSimDialog instance) {
    CustomFragmentDialog_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    CustomFragmentDialog_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
  }
}
