/*
 * Fills HealthFragment's injected fields from ten providers held since construction. injectMembers
 * first sets the seven members declared on BaseFragment through BaseFragment_MembersInjector, then
 * the fragment's own configurationHelper, imageHelper and pictureFileManager through the static
 * inject methods below. get() is called on each provider once per injected instance, so whether
 * instances are shared depends on how the providers are scoped.
 */
package com.galteto.control.fragments.profile;

import android.content.SharedPreferences;

import com.galteto.control.fragments.BaseFragment_MembersInjector;
import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.utils.PictureFileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HealthFragment_MembersInjector implements MembersInjector<HealthFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EndpointPaymentService> endpointPaymentServiceProvider;

  private final Provider<EndpointCodesService> endpointCodesServiceProvider;

  private final Provider<EndpointChatService> endpointChatServiceProvider;

  /**
   * Feeds the ImageHelper member set through BaseFragment_MembersInjector.
   */
  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<ConfigurationHelper> configurationHelperProvider;

  /**
   * A second ImageHelper provider that feeds HealthFragment's own imageHelper field, separate from
   * the base-class one; the two may hand out different instances.
   */
  private final Provider<ImageHelper> imageHelperProvider2;

  private final Provider<PictureFileManager> pictureFileManagerProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers calls get().
   */
  public HealthFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<ConfigurationHelper> configurationHelperProvider,
      Provider<ImageHelper> imageHelperProvider2,
      Provider<PictureFileManager> pictureFileManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.endpointPaymentServiceProvider = endpointPaymentServiceProvider;
    this.endpointCodesServiceProvider = endpointCodesServiceProvider;
    this.endpointChatServiceProvider = endpointChatServiceProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.configurationHelperProvider = configurationHelperProvider;
    this.imageHelperProvider2 = imageHelperProvider2;
    this.pictureFileManagerProvider = pictureFileManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, which it calls directly.
   */
  public static MembersInjector<HealthFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<ConfigurationHelper> configurationHelperProvider,
      Provider<ImageHelper> imageHelperProvider2,
      Provider<PictureFileManager> pictureFileManagerProvider) {
    // Arguments are passed by position, so swapping the two ImageHelper providers would swap which
    // field each one fills.
    return new HealthFragment_MembersInjector(sharedPreferencesProvider, eventBusProvider, endpointServiceProvider, endpointPaymentServiceProvider, endpointCodesServiceProvider, endpointChatServiceProvider, imageHelperProvider, configurationHelperProvider, imageHelperProvider2, pictureFileManagerProvider);
  }

  @Override
  public void injectMembers(HealthFragment instance) {
    // Base-class members are set first, then the fields declared on HealthFragment.
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, endpointPaymentServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, endpointCodesServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, endpointChatServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    injectConfigurationHelper(instance, configurationHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider2.get());
    injectPictureFileManager(instance, pictureFileManagerProvider.get());
  }

  /**
   * Assigns the value directly with no null check, so a null from the provider is stored as is.
   */
  public static void injectConfigurationHelper(HealthFragment instance,
      ConfigurationHelper configurationHelper) {
    instance.configurationHelper = configurationHelper;
  }

  /**
   * Sets the subclass field only; the base-class ImageHelper is set through
   * BaseFragment_MembersInjector.
   */
  public static void injectImageHelper(HealthFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectPictureFileManager(HealthFragment instance,
      PictureFileManager pictureFileManager) {
    instance.pictureFileManager = pictureFileManager;
  }
}
