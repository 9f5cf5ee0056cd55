/*
 * Fills the injectable fields of a FragmentMapChild through Dagger's MembersInjector contract.
 * Seventeen providers are captured at construction. Each injectMembers call draws one value from
 * every provider, routes the eleven inherited members through BaseFragment_MembersInjector's
 * static helpers, and assigns the six fields FragmentMapChild declares itself. Besides the helpers
 * the dashboard injector also wires, it adds a marker-icon creator, an account-status helper and a
 * notification creator. It injects deviceInfo before paymentHelper, the reverse of the dashboard
 * injector's order.
 */
package com.galteto.control.fragments;

import android.content.SharedPreferences;

import com.galteto.control.network.ApiService;
import com.galteto.control.network.CalemanMapsApiService;
import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.AccountStatusHelper;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.CustomMarkerIconCreator;
import com.galteto.control.utils.DeviceInfo;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.utils.NetworkStateManager;
import com.galteto.control.utils.NotificationCreator;
import com.galteto.control.utils.PaymentHelper;
import com.galteto.control.utils.PlayRingtone;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FragmentMapChild_MembersInjector implements MembersInjector<FragmentMapChild> {
  /**
   * Like every provider here, this one is final and is asked for a value on each injection, so
   * whether instances are shared across fragments depends only on the provider's binding.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CalemanMapsApiService> calemanMapsApiServiceProvider;

  private final Provider<EndpointPaymentService> endpointPaymentServiceProvider;

  private final Provider<EndpointCodesService> endpointCodesServiceProvider;

  private final Provider<EndpointChatService> endpointChatServiceProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<PlayRingtone> playRingtoneProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<ConfigurationHelper> configurationHelperProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  /**
   * This provider and the next two have no counterpart in the dashboard injector; they feed the
   * fields that only FragmentMapChild declares.
   */
  private final Provider<CustomMarkerIconCreator> customMarkerIconCreatorProvider;

  private final Provider<AccountStatusHelper> accountStatusHelperProvider;

  private final Provider<NotificationCreator> notificationCreatorProvider;

  /**
   * The seventeen parameters must line up with create's argument order. Because every Provider
   * type differs, a mismatched order is a compile error rather than a silent miswiring.
   */
  public FragmentMapChild_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventBus> eventBusProvider, Provider<EndpointService> endpointServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CalemanMapsApiService> calemanMapsApiServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<PlayRingtone> playRingtoneProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<ConfigurationHelper> configurationHelperProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<PaymentHelper> paymentHelperProvider,
      Provider<CustomMarkerIconCreator> customMarkerIconCreatorProvider,
      Provider<AccountStatusHelper> accountStatusHelperProvider,
      Provider<NotificationCreator> notificationCreatorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.calemanMapsApiServiceProvider = calemanMapsApiServiceProvider;
    this.endpointPaymentServiceProvider = endpointPaymentServiceProvider;
    this.endpointCodesServiceProvider = endpointCodesServiceProvider;
    this.endpointChatServiceProvider = endpointChatServiceProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.playRingtoneProvider = playRingtoneProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.configurationHelperProvider = configurationHelperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.customMarkerIconCreatorProvider = customMarkerIconCreatorProvider;
    this.accountStatusHelperProvider = accountStatusHelperProvider;
    this.notificationCreatorProvider = notificationCreatorProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor and exposes the result only as a
   * MembersInjector.
   */
  public static MembersInjector<FragmentMapChild> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<EventBus> eventBusProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CalemanMapsApiService> calemanMapsApiServiceProvider,
      Provider<EndpointPaymentService> endpointPaymentServiceProvider,
      Provider<EndpointCodesService> endpointCodesServiceProvider,
      Provider<EndpointChatService> endpointChatServiceProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<PlayRingtone> playRingtoneProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<ConfigurationHelper> configurationHelperProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<PaymentHelper> paymentHelperProvider,
      Provider<CustomMarkerIconCreator> customMarkerIconCreatorProvider,
      Provider<AccountStatusHelper> accountStatusHelperProvider,
      Provider<NotificationCreator> notificationCreatorProvider) {
    return new FragmentMapChild_MembersInjector(sharedPreferencesProvider, eventBusProvider, endpointServiceProvider, apiServiceProvider, calemanMapsApiServiceProvider, endpointPaymentServiceProvider, endpointCodesServiceProvider, endpointChatServiceProvider, imageHelperProvider, playRingtoneProvider, networkStateManagerProvider, configurationHelperProvider, deviceInfoProvider, paymentHelperProvider, customMarkerIconCreatorProvider, accountStatusHelperProvider, notificationCreatorProvider);
  }

  /**
   * Assigns all seventeen members in a fixed order, inherited ones first. Each assignment is a
   * separate step with no null check added here, so a null from any provider ends up in its field.
   */
  @Override
  public void injectMembers(FragmentMapChild instance) {
    // Inherited members are written through BaseFragment_MembersInjector, which keeps the
    // assignment for fields declared on BaseFragment in one place for both injectors shown.
    BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, calemanMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, endpointPaymentServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, endpointCodesServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, endpointChatServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    // From here on, the fields belong to FragmentMapChild itself, so this class's own static
    // helpers write them.
    injectConfigurationHelper(instance, configurationHelperProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectPaymentHelper(instance, paymentHelperProvider.get());
    // The last three injections are for the dependencies that this injector wires but the
    // dashboard injector does not.
    injectCustomMarkerIconCreator(instance, customMarkerIconCreatorProvider.get());
    injectAccountStatusHelper(instance, accountStatusHelperProvider.get());
    injectNotificationCreator(instance, notificationCreatorProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field without building a whole injector. The
   * direct field write requires the field to be visible to this package.
   */
  public static void injectConfigurationHelper(FragmentMapChild instance,
      ConfigurationHelper configurationHelper) {
    instance.configurationHelper = configurationHelper;
  }

  public static void injectDeviceInfo(FragmentMapChild instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectPaymentHelper(FragmentMapChild instance, PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  /**
   * A direct field assignment; the icon creator instance is whatever the provider returned for
   * this call.
   */
  public static void injectCustomMarkerIconCreator(FragmentMapChild instance,
      CustomMarkerIconCreator customMarkerIconCreator) {
    instance.customMarkerIconCreator = customMarkerIconCreator;
  }

  public static void injectAccountStatusHelper(FragmentMapChild instance,
      AccountStatusHelper accountStatusHelper) {
    instance.accountStatusHelper = accountStatusHelper;
  }

  /**
   * Like the other helpers, it overwrites any existing value. Calling injectMembers again on the
   * same fragment replaces this field with a fresh get() result.
   */
  public static void injectNotificationCreator(FragmentMapChild instance,
      NotificationCreator notificationCreator) {
    // A plain assignment with no side effects beyond setting the fragment's field.
    instance.notificationCreator = notificationCreator;
  }
}
