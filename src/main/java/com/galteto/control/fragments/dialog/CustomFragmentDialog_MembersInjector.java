package com.galteto.control.fragments.dialog;

import android.content.SharedPreferences;
import com.galteto.control.network.EndpointService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomFragmentDialog_MembersInjector implements MembersInjector<CustomFragmentDialog> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  public CustomFragmentDialog_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EndpointService> endpointServiceProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<CustomFragmentDialog> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EndpointService> endpointServiceProvider) {
    return new CustomFragmentDialog_MembersInjector(sharedPreferencesProvider, endpointServiceProvider);
  }

  @Override
  public void injectMembers(CustomFragmentDialog instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  public static void injectSharedPreferences(CustomFragmentDialog instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectEndpointService(CustomFragmentDialog instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
