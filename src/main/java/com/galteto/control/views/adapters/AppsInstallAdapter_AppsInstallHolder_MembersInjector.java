/*
 * Fills the five @Inject fields of AppsInstallHolder from Dagger providers. The constructor or the
 * create factory stores one Provider per dependency, and injectMembers asks each provider for an
 * instance in a fixed order (event bus, endpoint service, image helper, Picasso, shared
 * preferences) and hands it to the matching static setter. The static setters assign the holder's
 * package-private fields directly, which works only because this class is in the holder's package.
 */
package com.galteto.control.views.adapters;

import android.content.SharedPreferences;

import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ImageHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AppsInstallAdapter_AppsInstallHolder_MembersInjector implements MembersInjector<AppsInstallAdapter.AppsInstallHolder> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppsInstallAdapter_AppsInstallHolder_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.picassoProvider = picassoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Returns a new injector on each call; the providers are kept but not queried until
   * injectMembers runs.
   */
  public static MembersInjector<AppsInstallAdapter.AppsInstallHolder> create(
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppsInstallAdapter_AppsInstallHolder_MembersInjector(
        eventBusProvider,
        endpointServiceProvider,
        imageHelperProvider,
        picassoProvider,
        sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AppsInstallAdapter.AppsInstallHolder instance) {
    // Providers are queried on every injection, so whether holders share one instance depends on
    // each provider's scoping, not on this class.
    injectEventBus(instance, eventBusProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Static setters let a caller set a single field with a ready instance, without going through a
   * provider.
   */
  public static void injectEventBus(AppsInstallAdapter.AppsInstallHolder instance,
      EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectEndpointService(AppsInstallAdapter.AppsInstallHolder instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectImageHelper(AppsInstallAdapter.AppsInstallHolder instance,
      ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectPicasso(AppsInstallAdapter.AppsInstallHolder instance,
      Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectSharedPreferences(AppsInstallAdapter.AppsInstallHolder instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
