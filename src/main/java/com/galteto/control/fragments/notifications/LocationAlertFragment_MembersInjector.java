/*
 * Fills a LocationAlertFragment's injected fields from twelve providers kept since construction.
 * The providers are only stored when the injector is built, and nothing is resolved until
 * injectMembers runs. Then each provider is asked once for a value. The first seven values go to
 * the base fragment's members through BaseFragment_MembersInjector's static helpers. The last five
 * go to this fragment's own fields through the static helpers below. The static helpers also let
 * other code set a single field without building a whole injector.
 */
package com.galteto.control.fragments.notifications;

import android.content.SharedPreferences;

import com.galteto.control.fragments.BaseFragment_MembersInjector;
import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.CustomMarkerIconCreator;
import com.galteto.control.utils.ImageHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance can inject any number of fragments, because it keeps only providers and no
 * per-fragment state.
 */
public final class LocationAlertFragment_MembersInjector implements MembersInjector<LocationAlertFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EndpointPaymentService> endpointPaymentServiceProvider;

  private final Provider<EndpointCodesService> endpointCodesServiceProvider;

  private final Provider<EndpointChatService> endpointChatServiceProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * A second EndpointService provider, separate from endpointServiceProvider, because this one
   * feeds the fragment-level field. Whether both yield the same object depends on how each
   * provider is scoped.
   */
  private final Provider<EndpointService> fragmentEndpointServiceProvider;

  /**
   * Like fragmentEndpointServiceProvider, this is a second ImageHelper source for the
   * fragment-level field, separate from imageHelperProvider.
   */
  private final Provider<ImageHelper> fragmentImageHelperProvider;

  private final Provider<ConfigurationHelper> configurationHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<CustomMarkerIconCreator> customMarkerIconCreatorProvider;

  /**
   * Parameter order must match the field meanings exactly. Two pairs share a type
   * (EndpointService, ImageHelper), so swapping them would still compile but would send each value
   * to the wrong level.
   */
  public LocationAlertFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<EndpointService> fragmentEndpointServiceProvider,
      Provider<ImageHelper> fragmentImageHelperProvider,
      Provider<ConfigurationHelper> configurationHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<CustomMarkerIconCreator> customMarkerIconCreatorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.endpointPaymentServiceProvider = endpointPaymentServiceProvider;
    this.endpointCodesServiceProvider = endpointCodesServiceProvider;
    this.endpointChatServiceProvider = endpointChatServiceProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.fragmentEndpointServiceProvider = fragmentEndpointServiceProvider;
    this.fragmentImageHelperProvider = fragmentImageHelperProvider;
    this.configurationHelperProvider = configurationHelperProvider;
    this.picassoProvider = picassoProvider;
    this.customMarkerIconCreatorProvider = customMarkerIconCreatorProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged and in the same order to the constructor.
   * The same rule applies here: passing fragmentEndpointServiceProvider third and
   * endpointServiceProvider eighth would compile and silently cross the two assignments.
   */
  public static MembersInjector<LocationAlertFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<EndpointService> fragmentEndpointServiceProvider,
      Provider<ImageHelper> fragmentImageHelperProvider,
      Provider<ConfigurationHelper> configurationHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<CustomMarkerIconCreator> customMarkerIconCreatorProvider) {
    return new LocationAlertFragment_MembersInjector(sharedPreferencesProvider, eventBusProvider, endpointServiceProvider, endpointPaymentServiceProvider, endpointCodesServiceProvider, endpointChatServiceProvider, imageHelperProvider, fragmentEndpointServiceProvider, fragmentImageHelperProvider, configurationHelperProvider, picassoProvider, customMarkerIconCreatorProvider);
  }

  /**
   * Calls get() once per provider on every injection, so an unscoped provider can hand a different
   * object to each fragment injected.
   */
  @Override
  public void injectMembers(LocationAlertFragment instance) {
    // Base-level members are set first, and the fragment-level fields after them.
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, endpointPaymentServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, endpointCodesServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, endpointChatServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    // These two assignments use the fragment-level providers, not the base ones passed a few lines
    // above.
    injectEndpointService(instance, fragmentEndpointServiceProvider.get());
    injectImageHelper(instance, fragmentImageHelperProvider.get());
    injectConfigurationHelper(instance, configurationHelperProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectCustomMarkerIconCreator(instance, customMarkerIconCreatorProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument simply leaves the field null.
   */
  public static void injectEndpointService(LocationAlertFragment instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectImageHelper(LocationAlertFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectConfigurationHelper(LocationAlertFragment instance,
      ConfigurationHelper configurationHelper) {
    instance.configurationHelper = configurationHelper;
  }

  public static void injectPicasso(LocationAlertFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Like the other helpers, it only assigns, so calling it again replaces the earlier value.
   */
  public static void injectCustomMarkerIconCreator(LocationAlertFragment instance,
      CustomMarkerIconCreator customMarkerIconCreator) {
    instance.customMarkerIconCreator = customMarkerIconCreator;
  }
}
