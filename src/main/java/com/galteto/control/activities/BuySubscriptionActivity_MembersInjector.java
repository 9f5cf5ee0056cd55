package com.galteto.control.activities;

import android.content.SharedPreferences;
import com.android.billingclient.api.BillingClient;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.PaymentHelper;
import com.galteto.control.utils.PlayRingtone;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class BuySubscriptionActivity_MembersInjector implements MembersInjector<BuySubscriptionActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PlayRingtone> playRingtoneProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<EndpointCodesService> endpointCodesServiceProvider;

  private final Provider<EndpointPaymentService> endpointPaymentServiceProvider;

  private final Provider<ConfigurationHelper> configurationHelperProvider;

  private final Provider<BillingClient> billingClientProvider;

  public BuySubscriptionActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<ConfigurationHelper> configurationHelperProvider,
      Provider<BillingClient> billingClientProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.playRingtoneProvider = playRingtoneProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.picassoProvider = picassoProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.endpointCodesServiceProvider = endpointCodesServiceProvider;
    this.endpointPaymentServiceProvider = endpointPaymentServiceProvider;
    this.configurationHelperProvider = configurationHelperProvider;
    this.billingClientProvider = billingClientProvider;
  }

  public static MembersInjector<BuySubscriptionActivity> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<ConfigurationHelper> configurationHelperProvider,
      Provider<BillingClient> billingClientProvider) {
    return new BuySubscriptionActivity_MembersInjector(sharedPreferencesProvider, playRingtoneProvider, endpointServiceProvider, eventBusProvider, picassoProvider, paymentHelperProvider, endpointCodesServiceProvider, endpointPaymentServiceProvider, configurationHelperProvider, billingClientProvider);
  }

  @Override
  public void injectMembers(BuySubscriptionActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    injectPaymentHelper(instance, paymentHelperProvider.get());
    injectEndpointCodesService(instance, endpointCodesServiceProvider.get());
    injectEndpointPaymentService(instance, endpointPaymentServiceProvider.get());
    injectConfigurationHelper(instance, configurationHelperProvider.get());
    injectBillingClient(instance, billingClientProvider.get());
  }

  public static void injectPaymentHelper(BuySubscriptionActivity instance, PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  public static void injectEndpointCodesService(BuySubscriptionActivity instance, EndpointCodesService endpointCodesService) {
    instance.endpointCodesService = endpointCodesService;
  }

  public static void injectEndpointPaymentService(BuySubscriptionActivity instance, EndpointPaymentService endpointPaymentService) {
    instance.endpointPaymentService = endpointPaymentService;
  }

  public static void injectConfigurationHelper(BuySubscriptionActivity instance, ConfigurationHelper configurationHelper) {
    instance.configurationHelper = configurationHelper;
  }

  public static void injectBillingClient(BuySubscriptionActivity instance, BillingClient billingClient) {
    instance.billingClient = billingClient;
  }
}
