package com.galteto.control.activities;

import android.content.SharedPreferences;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.AccountStatusHelper;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.GoogleOauthHelper;
import com.galteto.control.utils.PaymentHelper;
import com.galteto.control.utils.PlayRingtone;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PlayRingtone> playRingtoneProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<AccountStatusHelper> accountStatusHelperProvider;

  private final Provider<ConfigurationHelper> configurationHelperProvider;

  private final Provider<GoogleOauthHelper> googleOauthHelperProvider;

  public SignInActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AccountStatusHelper> accountStatusHelperProvider,
      Provider<ConfigurationHelper> configurationHelperProvider,
      Provider<GoogleOauthHelper> googleOauthHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.playRingtoneProvider = playRingtoneProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.picassoProvider = picassoProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.accountStatusHelperProvider = accountStatusHelperProvider;
    this.configurationHelperProvider = configurationHelperProvider;
    this.googleOauthHelperProvider = googleOauthHelperProvider;
  }

  public static MembersInjector<SignInActivity> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AccountStatusHelper> accountStatusHelperProvider,
      Provider<ConfigurationHelper> configurationHelperProvider,
      Provider<GoogleOauthHelper> googleOauthHelperProvider) {
    return new SignInActivity_MembersInjector(sharedPreferencesProvider, playRingtoneProvider, endpointServiceProvider, eventBusProvider, picassoProvider, paymentHelperProvider, accountStatusHelperProvider, configurationHelperProvider, googleOauthHelperProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    injectPaymentHelper(instance, paymentHelperProvider.get());
    injectAccountStatusHelper(instance, accountStatusHelperProvider.get());
    injectConfigurationHelper(instance, configurationHelperProvider.get());
    injectGoogleOauthHelper(instance, googleOauthHelperProvider.get());
  }

  public static void injectPaymentHelper(SignInActivity instance, PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  public static void injectAccountStatusHelper(SignInActivity instance, AccountStatusHelper accountStatusHelper) {
    instance.accountStatusHelper = accountStatusHelper;
  }

  public static void injectConfigurationHelper(SignInActivity instance, ConfigurationHelper configurationHelper) {
    instance.configurationHelper = configurationHelper;
  }

  public static void injectGoogleOauthHelper(SignInActivity instance, GoogleOauthHelper googleOauthHelper) {
    instance.googleOauthHelper = googleOauthHelper;
  }
}
