/*
 * Sets the five injected fields of a PurchaseWorker from providers. An instance made through
 * create or the constructor holds one provider per dependency, and each injectMembers call asks
 * every provider for a value at that moment. Whether workers share objects therefore depends on
 * how the providers are scoped. The static inject methods each write one package-private field
 * directly and can be used on their own, which ties this class to the worker's package.
 */
package com.galteto.control.workers;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PurchaseWorker_MembersInjector implements MembersInjector<PurchaseWorker> {
  private final Provider<BillingClient> billingClientProvider;
  private final Provider<EndpointPaymentService> endpointPaymentServiceProvider;
  private final Provider<EndpointService> endpointServiceProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * The parameters come in a different order from the fields: billing client, event bus,
   * preferences, payment service, endpoint service. create and any caller must pass them in
   * exactly this order.
   */
  public PurchaseWorker_MembersInjector(Provider<BillingClient> billingClientProvider,
      Provider<EventBus> eventBusProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointService> endpointServiceProvider) {
    this.billingClientProvider = billingClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.endpointPaymentServiceProvider = endpointPaymentServiceProvider;
    this.endpointServiceProvider = endpointServiceProvider;
  }

  public static MembersInjector<PurchaseWorker> create(
      Provider<BillingClient> billingClientProvider, Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointService> endpointServiceProvider) {
    return new PurchaseWorker_MembersInjector(billingClientProvider, eventBusProvider, sharedPreferencesProvider, endpointPaymentServiceProvider, endpointServiceProvider);
  }

  @Override
  public void injectMembers(PurchaseWorker instance) {
    // The order of these calls does not change the result, since each one writes a different
    // field.
    injectBillingClient(instance, billingClientProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectEndpointPaymentService(instance, endpointPaymentServiceProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
  }

  /**
   * This overwrites any earlier value, so injecting twice replaces the client.
   */
  public static void injectBillingClient(PurchaseWorker instance, BillingClient billingClient) {
    instance.billingClient = billingClient;
  }

  public static void injectEventBus(PurchaseWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(PurchaseWorker instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectEndpointPaymentService(PurchaseWorker instance,
      EndpointPaymentService endpointPaymentService) {
    instance.endpointPaymentService = endpointPaymentService;
  }

  public static void injectEndpointService(PurchaseWorker instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }
}
