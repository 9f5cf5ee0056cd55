/*
 * Fills a PictureEditorFragment's injected fields from Dagger providers. The providers are stored
 * at construction. Each injectMembers call then pulls one value from every provider: the seven
 * base-class members are set through BaseFragment_MembersInjector, and the fragment's own
 * imageHelper comes from a second ImageHelper provider. injectImageHelper sets that one field
 * directly from a value the caller already holds.
 */
package com.galteto.control.fragments;

import android.content.SharedPreferences;

import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ImageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PictureEditorFragment_MembersInjector
    implements MembersInjector<PictureEditorFragment> {
  /**
   * Each provider is asked for a value on every injectMembers call. Whether the same object comes
   * back each time depends on how the binding behind it is scoped.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EndpointPaymentService> endpointPaymentServiceProvider;

  private final Provider<EndpointCodesService> endpointCodesServiceProvider;

  private final Provider<EndpointChatService> endpointChatServiceProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * This is kept apart from imageHelperProvider: that one feeds the base-class setter, while this
   * one supplies the field assigned through the PictureEditorFragment type.
   */
  private final Provider<ImageHelper> imageHelperProvider2;

  public PictureEditorFragment_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<ImageHelper> imageHelperProvider2) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.endpointPaymentServiceProvider = endpointPaymentServiceProvider;
    this.endpointCodesServiceProvider = endpointCodesServiceProvider;
    this.endpointChatServiceProvider = endpointChatServiceProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.imageHelperProvider2 = imageHelperProvider2;
  }

  /**
   * Arguments must follow the constructor's order exactly. The two ImageHelper providers share a
   * type, so swapping them still compiles but crosses the two assignments.
   */
  public static MembersInjector<PictureEditorFragment> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<ImageHelper> imageHelperProvider2) {
    return new PictureEditorFragment_MembersInjector(
        sharedPreferencesProvider,
        eventBusProvider,
        endpointServiceProvider,
        endpointPaymentServiceProvider,
        endpointCodesServiceProvider,
        endpointChatServiceProvider,
        imageHelperProvider,
        imageHelperProvider2);
  }

  /**
   * Base members are injected before the subclass field. If both steps write the same field, the
   * value from imageHelperProvider2 is the one that remains.
   */
  @Override
  public void injectMembers(PictureEditorFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(
        instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(
        instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(
        instance, endpointServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(
        instance, endpointPaymentServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(
        instance, endpointCodesServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(
        instance, endpointChatServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(
        instance, imageHelperProvider.get());
    instance.imageHelper = imageHelperProvider2.get();
  }

  /**
   * Sets only imageHelper, calling no provider and leaving the base members untouched.
   */
  public static void injectImageHelper(PictureEditorFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
