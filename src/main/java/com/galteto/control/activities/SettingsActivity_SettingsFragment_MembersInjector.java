package com.galteto.control.activities;

import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ImageHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsActivity_SettingsFragment_MembersInjector implements MembersInjector<SettingsActivity.SettingsFragment> {
  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  public SettingsActivity_SettingsFragment_MembersInjector(Provider<EndpointService> endpointServiceProvider,
      Provider<ImageHelper> imageHelperProvider) {
    this.endpointServiceProvider = endpointServiceProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  public static MembersInjector<SettingsActivity.SettingsFragment> create(Provider<EndpointService> endpointServiceProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new SettingsActivity_SettingsFragment_MembersInjector(endpointServiceProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(SettingsActivity.SettingsFragment instance) {
    injectEndpointService(instance, endpointServiceProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  public static void injectEndpointService(SettingsActivity.SettingsFragment instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectImageHelper(SettingsActivity.SettingsFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
