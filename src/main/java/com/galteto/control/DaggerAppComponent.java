package com.galteto.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import com.android.billingclient.api.BillingClient;
import com.galteto.control.activities.BaseActivity;
import com.galteto.control.activities.BaseActivity_MembersInjector;
import com.galteto.control.activities.BleTagRegisterActivity;
import com.galteto.control.activities.BleTagRegisterActivity_MembersInjector;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.BuySubscriptionActivity_MembersInjector;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.HomeActivity_MembersInjector;
import com.galteto.control.activities.SettingsActivity;
import com.galteto.control.activities.SettingsActivity_MembersInjector;
import com.galteto.control.activities.SettingsActivity_SettingsFragment_MembersInjector;
import com.galteto.control.activities.SignInActivity;
import com.galteto.control.activities.SignInActivity_MembersInjector;
import com.galteto.control.activities.TemperatureHealthActivity;
import com.galteto.control.activities.TemperatureHealthActivity_MembersInjector;
import com.galteto.control.eventgrabber.EventGrabber;
import com.galteto.control.eventgrabber.EventGrabberAPI;
import com.galteto.control.eventgrabber.EventGrabber_MembersInjector;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.fragments.BaseFragment_MembersInjector;
import com.galteto.control.fragments.FragmentDashboardChild;
import com.galteto.control.fragments.FragmentDashboardChild_MembersInjector;
import com.galteto.control.fragments.FragmentMapBle;
import com.galteto.control.fragments.FragmentMapBle_MembersInjector;
import com.galteto.control.fragments.FragmentMapChild;
import com.galteto.control.fragments.FragmentMapChild_MembersInjector;
import com.galteto.control.fragments.FragmentMapParent;
import com.galteto.control.fragments.FragmentMapParent_MembersInjector;
import com.galteto.control.fragments.FragmentMapWatch;
import com.galteto.control.fragments.FragmentMapWatch_MembersInjector;
import com.galteto.control.fragments.HomeMapFragment;
import com.galteto.control.fragments.HomeMapFragment_MembersInjector;
import com.galteto.control.fragments.NoSimFragment;
import com.galteto.control.fragments.NoSimFragment_MembersInjector;
import com.galteto.control.fragments.PaymentsFragment;
import com.galteto.control.fragments.PaymentsFragment_MembersInjector;
import com.galteto.control.fragments.PictureEditorFragment;
import com.galteto.control.fragments.PictureEditorFragment_MembersInjector;
import com.galteto.control.fragments.RewardsFragment;
import com.galteto.control.fragments.RewardsFragment_MembersInjector;
import com.galteto.control.fragments.WeekReport;
import com.galteto.control.fragments.WeekReportHateSpeech;
import com.galteto.control.fragments.WeekReportHateSpeech_MembersInjector;
import com.galteto.control.fragments.WeekReport_MembersInjector;
import com.galteto.control.fragments.WeeklyReport;
import com.galteto.control.fragments.WeeklyReport_MembersInjector;
import com.galteto.control.fragments.actions.NoInternetFragment;
import com.galteto.control.fragments.actions.NoInternetFragment_MembersInjector;
import com.galteto.control.fragments.actions.WatchListenFragment;
import com.galteto.control.fragments.actions.WatchListenFragment_MembersInjector;
import com.galteto.control.fragments.actions.stats.AppsStatisticFragment;
import com.galteto.control.fragments.actions.stats.AppsStatisticFragment_MembersInjector;
import com.galteto.control.fragments.actions.stats.AppsUsageStatisticFragment;
import com.galteto.control.fragments.actions.stats.AppsUsageStatisticFragment_MembersInjector;
import com.galteto.control.fragments.actions.stats.DefaultStatisticWWWFragment;
import com.galteto.control.fragments.actions.stats.DefaultStatisticWWWFragment_MembersInjector;
import com.galteto.control.fragments.actions.stats.ProfileStatisticFragment;
import com.galteto.control.fragments.actions.stats.ProfileStatisticFragment_MembersInjector;
import com.galteto.control.fragments.device.AddDeviceFragment;
import com.galteto.control.fragments.device.AddDeviceFragment_MembersInjector;
import com.galteto.control.fragments.device.BuyAppWatchRequestFragment;
import com.galteto.control.fragments.device.BuyAppWatchRequestFragment_MembersInjector;
import com.galteto.control.fragments.device.ChangeUnlockFragment;
import com.galteto.control.fragments.device.ChangeUnlockFragment_MembersInjector;
import com.galteto.control.fragments.device.DeviceMainContactsFragment;
import com.galteto.control.fragments.device.DeviceMainContactsFragment_MembersInjector;
import com.galteto.control.fragments.device.RegisterDeviceFragment;
import com.galteto.control.fragments.device.RegisterDeviceFragment_MembersInjector;
import com.galteto.control.fragments.device.RegisterGaltetoStarterFragment;
import com.galteto.control.fragments.device.RegisterGaltetoStarterFragment_MembersInjector;
import com.galteto.control.fragments.dialog.CustomFragmentDialog;
import com.galteto.control.fragments.dialog.CustomFragmentDialog_MembersInjector;
import com.galteto.control.fragments.dialog.SendSimDialog;
import com.galteto.control.fragments.dialog.SendSimDialog_MembersInjector;
import com.galteto.control.fragments.health.HealthyHistoryFragment;
import com.galteto.control.fragments.health.HealthyHistoryFragment_MembersInjector;
import com.galteto.control.fragments.health.HealthyListFragment;
import com.galteto.control.fragments.health.HealthyListFragment_MembersInjector;
import com.galteto.control.fragments.notifications.LocationAlertFragment;
import com.galteto.control.fragments.notifications.LocationAlertFragment_MembersInjector;
import com.galteto.control.fragments.profile.AddDrugFragmentSL;
import com.galteto.control.fragments.profile.AddDrugFragmentSL_MembersInjector;
import com.galteto.control.fragments.profile.AdvancedSettingsFragment;
import com.galteto.control.fragments.profile.AdvancedSettingsFragment_MembersInjector;
import com.galteto.control.fragments.profile.DrugItemFragmentAdding;
import com.galteto.control.fragments.profile.DrugItemFragmentAdding_MembersInjector;
import com.galteto.control.fragments.profile.DrugsListFragment;
import com.galteto.control.fragments.profile.DrugsListFragmentSL;
import com.galteto.control.fragments.profile.DrugsListFragmentSL_MembersInjector;
import com.galteto.control.fragments.profile.DrugsListFragment_MembersInjector;
import com.galteto.control.fragments.profile.HealthFragment;
import com.galteto.control.fragments.profile.HealthFragment_MembersInjector;
import com.galteto.control.fragments.profile.ProfileAdvancedSettingsFragment;
import com.galteto.control.fragments.profile.ProfileAdvancedSettingsFragment_MembersInjector;
import com.galteto.control.fragments.profile.ProfileDndScheduleFragment;
import com.galteto.control.fragments.profile.ProfileDndScheduleFragment_MembersInjector;
import com.galteto.control.fragments.profile.ProfileLessonPlanFragment;
import com.galteto.control.fragments.profile.ProfileLessonPlanFragment_MembersInjector;
import com.galteto.control.fragments.profile.ProfileLocationSettingsFragment;
import com.galteto.control.fragments.profile.ProfileLocationSettingsFragment_MembersInjector;
import com.galteto.control.fragments.profile.ProfileLocationsListFragment;
import com.galteto.control.fragments.profile.ProfileLocationsListFragment_MembersInjector;
import com.galteto.control.fragments.profile.ProfileNotificationsSettingsFragment;
import com.galteto.control.fragments.profile.ProfileNotificationsSettingsFragment_MembersInjector;
import com.galteto.control.fragments.profile.ProfileOptionsFragment;
import com.galteto.control.fragments.profile.ProfileOptionsFragment_MembersInjector;
import com.galteto.control.fragments.profile.ProfileSettingsFragment;
import com.galteto.control.fragments.profile.ProfileSettingsFragment_MembersInjector;
import com.galteto.control.fragments.profile.RoutesFragment;
import com.galteto.control.fragments.profile.RoutesFragment_MembersInjector;
import com.galteto.control.fragments.profile.VehicleDataFragment;
import com.galteto.control.fragments.profile.VehicleDataFragment_MembersInjector;
import com.galteto.control.fragments.profile.parental.ParentalApplicationTimeFragment;
import com.galteto.control.fragments.profile.parental.ParentalApplicationTimeFragment_MembersInjector;
import com.galteto.control.fragments.profile.parental.ParentalApplicationsListFragment;
import com.galteto.control.fragments.profile.parental.ParentalApplicationsListFragment_MembersInjector;
import com.galteto.control.fragments.profile.parental.ParentalContactsListFragment;
import com.galteto.control.fragments.profile.parental.ParentalContactsListFragment_MembersInjector;
import com.galteto.control.fragments.profile.parental.PhoneUsageLimitFragment;
import com.galteto.control.fragments.profile.parental.PhoneUsageLimitFragment_MembersInjector;
import com.galteto.control.fragments.profile.watch.WatchAlarmListFragment;
import com.galteto.control.fragments.profile.watch.WatchAlarmListFragment_MembersInjector;
import com.galteto.control.fragments.profile.watch.WatchContactFragment;
import com.galteto.control.fragments.profile.watch.WatchContactFragment_MembersInjector;
import com.galteto.control.fragments.profile.watch.WatchContactListFragment;
import com.galteto.control.fragments.profile.watch.WatchContactListFragment_MembersInjector;
import com.galteto.control.fragments.profile.watch.WatchMainContactFragment;
import com.galteto.control.fragments.profile.watch.WatchMainContactFragment_MembersInjector;
import com.galteto.control.fragments.signin.RegisterFragment;
import com.galteto.control.fragments.signin.RegisterFragment_MembersInjector;
import com.galteto.control.fragments.signin.StartFragment;
import com.galteto.control.fragments.signin.StartFragment_MembersInjector;
import com.galteto.control.network.ApiService;
import com.galteto.control.network.CalemanMapsApiService;
import com.galteto.control.network.EndpointChatService;
import com.galteto.control.network.EndpointCodesService;
import com.galteto.control.network.EndpointFirebaseDynamicLinks;
import com.galteto.control.network.EndpointPaymentRequestInterceptor;
import com.galteto.control.network.EndpointPaymentService;
import com.galteto.control.network.EndpointRequestInterceptor;
import com.galteto.control.network.EndpointRequestInterceptorChat;
import com.galteto.control.network.EndpointService;
import com.galteto.control.network.ImageRequestInterceptor;
import com.galteto.control.network.ImageService;
import com.galteto.control.network.OriginalTokenAuthenticator;
import com.galteto.control.network.TokenAuthenticator;
import com.galteto.control.receivers.AllowNotifiactionReceiver;
import com.galteto.control.receivers.AllowNotifiactionReceiver_MembersInjector;
import com.galteto.control.receivers.CheckinReminderReceiver;
import com.galteto.control.receivers.CheckinReminderReceiver_MembersInjector;
import com.galteto.control.receivers.DisallowNotifiactionReceiver;
import com.galteto.control.receivers.DisallowNotifiactionReceiver_MembersInjector;
import com.galteto.control.services.BluetoothConnectionService;
import com.galteto.control.services.BluetoothConnectionService_MembersInjector;
import com.galteto.control.services.PanicReceiver;
import com.galteto.control.services.PanicReceiver_MembersInjector;
import com.galteto.control.services.PushMessagingService;
import com.galteto.control.services.PushMessagingService_MembersInjector;
import com.galteto.control.utils.AccountStatusHelper;
import com.galteto.control.utils.ApplicationGroupHelper;
import com.galteto.control.utils.BaseHelper_MembersInjector;
import com.galteto.control.utils.BluetoothHelper;
import com.galteto.control.utils.BluetoothHelper_MembersInjector;
import com.galteto.control.utils.ConfigurationHelper;
import com.galteto.control.utils.CustomMarkerIconCreator;
import com.galteto.control.utils.CustomMarkerIconCreator_Factory;
import com.galteto.control.utils.DeviceInfo;
import com.galteto.control.utils.GoogleOauthHelper;
import com.galteto.control.utils.ImageHelper;
import com.galteto.control.utils.NetworkStateManager;
import com.galteto.control.utils.NotificationCreator;
import com.galteto.control.utils.NotificationCreator_MembersInjector;
import com.galteto.control.utils.NotificationsService;
import com.galteto.control.utils.NotificationsService_MembersInjector;
import com.galteto.control.utils.PaymentHelper;
import com.galteto.control.utils.PictureFileManager;
import com.galteto.control.utils.PlayRingtone;
import com.galteto.control.utils.RegistrationManager;
import com.galteto.control.utils.SessionIdProvider;
import com.galteto.control.utils.Utils;
import com.galteto.control.views.adapters.AppsInstallAdapter;
import com.galteto.control.views.adapters.AppsInstallAdapter_AppsInstallHolder_MembersInjector;
import com.galteto.control.views.adapters.AppsInstallAdapter_MembersInjector;
import com.galteto.control.views.adapters.AppsStatisticAdapter;
import com.galteto.control.views.adapters.AppsStatisticAdapter_AppsStatisticHolder_MembersInjector;
import com.galteto.control.views.adapters.CallStatisticAdapter;
import com.galteto.control.views.adapters.CallStatisticAdapter_CallStatisticHolder_MembersInjector;
import com.galteto.control.views.adapters.MainWWWStatisticAdapter;
import com.galteto.control.views.adapters.MainWWWStatisticAdapter_AppsStatisticHolder_MembersInjector;
import com.galteto.control.workers.PurchaseWorker;
import com.galteto.control.workers.PurchaseWorker_MembersInjector;
import com.galteto.control.workers.RegisterGCMWorker;
import com.galteto.control.workers.RegisterGCMWorker_MembersInjector;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/** The application component: AppModule's providers, made once, and the members injection of each screen. */
public final class DaggerAppComponent implements AppComponent {
  private final App application;

  private final AppModule appModule;

  private Provider<Context> provideContextProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<EventBus> provideEventBusProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  private Provider<SessionIdProvider> providesSessionIdProvider;
  private Provider<EndpointRequestInterceptor> endpointRequestInterceptorProvider;
  private Provider<EndpointRequestInterceptorChat> endpointRequestInterceptorChatProvider;
  private Provider<EndpointPaymentRequestInterceptor> endpointPaymentRequestInterceptorProvider;
  private Provider<ImageRequestInterceptor> imageRequestInterceptorProvider;
  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;
  private Provider<OriginalTokenAuthenticator> originalTokenAuthenticatorProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<OkHttpClient> provideOkHttpClientPaymentProvider;
  private Provider<EndpointService> provideEndpointServiceProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<CalemanMapsApiService> provideGaltetoMapsApiServiceProvider;
  private Provider<EndpointChatService> provideEndpointChatDetailsServiceProvider;
  private Provider<EndpointCodesService> provideEndpointCodesDetailsServiceProvider;
  private Provider<EndpointPaymentService> provideEndpointPaymentDetailsServiceProvider;
  private Provider<EndpointFirebaseDynamicLinks> provideEndpointFirebaseDynamicLinksProvider;
  private Provider<ImageService> provideImageEndpointServiceProvider;
  private Provider<EventGrabberAPI> provideEndpointEventGrabberProvider;
  private Provider<Picasso> providePicassoProvider;
  private Provider<PlayRingtone> playRingtoneProvider;
  private Provider<NetworkStateManager> networkStateManagerProvider;
  private Provider<ConfigurationHelper> configurationHelperProvider;
  private Provider<PaymentHelper> paymentHelperProvider;
  private Provider<AccountStatusHelper> accountStatusHelperProvider;
  private Provider<GoogleOauthHelper> googleOauthHelperProvider;
  private Provider<RegistrationManager> registrationManagerProvider;
  private Provider<DeviceInfo> deviceInfoProvider;
  private Provider<ApplicationGroupHelper> applicationGroupHelperProvider;
  private Provider<PictureFileManager> pictureFileManagerProvider;
  private Provider<ImageHelper> imageHelperProvider;
  private Provider<NotificationCreator> notificationCreatorProvider;
  private Provider<CustomMarkerIconCreator> customMarkerIconCreatorProvider;
  private Provider<BluetoothHelper> bluetoothHelperProvider;
  private Provider<DateTimeFormatter> provideDateTimeFormatterProvider;
  private Provider<String> provideDeviceIdProvider;
  private Provider<BillingClient> provideBillingClientProvider;

  private DaggerAppComponent(AppModule appModule, App application) {
    this.appModule = appModule;
    this.application = application;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    this.provideContextProvider = InstanceFactory.create((Context) application);
    this.provideSharedPreferencesProvider = singleton(() -> application.getSharedPreferences("preferences", Context.MODE_PRIVATE));
    this.provideEventBusProvider = singleton(EventBus::getDefault);
    this.provideGsonProvider = singleton(Gson::new);
    this.provideConnectivityManagerProvider = singleton(appModule::provideConnectivityManager);
    this.providesSessionIdProvider = singleton(() -> appModule.providesSessionId(provideContextProvider.get()));
    this.endpointRequestInterceptorProvider = singleton(() -> new EndpointRequestInterceptor(provideSharedPreferencesProvider.get(), providesSessionIdProvider.get()));
    this.endpointRequestInterceptorChatProvider = singleton(() -> new EndpointRequestInterceptorChat(provideSharedPreferencesProvider.get(), providesSessionIdProvider.get()));
    this.endpointPaymentRequestInterceptorProvider = singleton(() -> new EndpointPaymentRequestInterceptor(provideSharedPreferencesProvider.get(), providesSessionIdProvider.get()));
    this.imageRequestInterceptorProvider = singleton(() -> new ImageRequestInterceptor(provideSharedPreferencesProvider.get()));
    this.tokenAuthenticatorProvider = singleton(() -> new TokenAuthenticator(provideSharedPreferencesProvider.get()));
    this.originalTokenAuthenticatorProvider = singleton(() -> new OriginalTokenAuthenticator(provideSharedPreferencesProvider.get()));
    this.provideOkHttpClientProvider = singleton(() -> appModule.provideOkHttpClient(tokenAuthenticatorProvider.get()));
    this.provideOkHttpClientPaymentProvider = singleton(() -> appModule.provideOkHttpClientPayment(originalTokenAuthenticatorProvider.get()));
    this.provideEndpointServiceProvider = singleton(() -> appModule.provideEndpointService(provideOkHttpClientProvider.get(), endpointRequestInterceptorProvider.get(), provideGsonProvider.get()));
    this.provideApiServiceProvider = singleton(() -> appModule.provideApiService(provideOkHttpClientProvider.get(), imageRequestInterceptorProvider.get()));
    this.provideGaltetoMapsApiServiceProvider = singleton(() -> appModule.provideGaltetoMapsApiService(provideOkHttpClientProvider.get(), endpointRequestInterceptorProvider.get()));
    this.provideEndpointChatDetailsServiceProvider = singleton(() -> appModule.provideEndpointChatDetailsService(provideOkHttpClientProvider.get(), endpointRequestInterceptorChatProvider.get(), provideGsonProvider.get()));
    this.provideEndpointCodesDetailsServiceProvider = singleton(() -> appModule.provideEndpointCodesDetailsService(provideOkHttpClientPaymentProvider.get(), endpointPaymentRequestInterceptorProvider.get(), provideGsonProvider.get()));
    this.provideEndpointPaymentDetailsServiceProvider = singleton(() -> appModule.provideEndpointPaymentDetailsService(provideOkHttpClientPaymentProvider.get(), endpointPaymentRequestInterceptorProvider.get(), provideGsonProvider.get()));
    this.provideEndpointFirebaseDynamicLinksProvider = singleton(() -> appModule.provideEndpointFirebaseDynamicLinks(provideOkHttpClientProvider.get()));
    this.provideImageEndpointServiceProvider = singleton(() -> appModule.provideImageEndpointService(provideOkHttpClientProvider.get(), imageRequestInterceptorProvider.get()));
    this.provideEndpointEventGrabberProvider = singleton(() -> appModule.provideEndpointEventGrabber(provideOkHttpClientProvider.get(), endpointRequestInterceptorChatProvider.get(), provideGsonProvider.get()));
    this.providePicassoProvider = singleton(() -> appModule.providePicasso(provideContextProvider.get(), tokenAuthenticatorProvider.get(), imageRequestInterceptorProvider.get()));
    this.playRingtoneProvider = singleton(() -> new PlayRingtone(provideContextProvider.get()));
    this.networkStateManagerProvider = singleton(() -> new NetworkStateManager(provideConnectivityManagerProvider.get()));
    this.configurationHelperProvider = singleton(() -> new ConfigurationHelper(provideEndpointServiceProvider.get(), provideEventBusProvider.get(), provideSharedPreferencesProvider.get()));
    this.paymentHelperProvider = singleton(() -> new PaymentHelper(provideSharedPreferencesProvider.get()));
    this.accountStatusHelperProvider = singleton(() -> new AccountStatusHelper(provideContextProvider.get(), provideSharedPreferencesProvider.get()));
    this.googleOauthHelperProvider = singleton(() -> new GoogleOauthHelper(provideEventBusProvider.get()));
    this.registrationManagerProvider = singleton(RegistrationManager::new);
    this.deviceInfoProvider = singleton(DeviceInfo::new);
    this.applicationGroupHelperProvider = singleton(() -> new ApplicationGroupHelper(provideEndpointServiceProvider.get(), provideEventBusProvider.get()));
    this.pictureFileManagerProvider = singleton(() -> new PictureFileManager(provideSharedPreferencesProvider.get(), provideGsonProvider.get()));
    this.imageHelperProvider = singleton(() -> injectImageHelper(new ImageHelper(provideSharedPreferencesProvider.get(), pictureFileManagerProvider.get())));
    this.notificationCreatorProvider = singleton(() -> injectNotificationCreator(new NotificationCreator(provideGsonProvider.get(), provideSharedPreferencesProvider.get(), pictureFileManagerProvider.get(), provideEndpointServiceProvider.get())));
    this.customMarkerIconCreatorProvider = DoubleCheck.provider(CustomMarkerIconCreator_Factory.create(provideContextProvider, providePicassoProvider, imageHelperProvider));
    this.bluetoothHelperProvider = singleton(() -> injectBluetoothHelper(new BluetoothHelper(provideSharedPreferencesProvider.get(), provideContextProvider.get())));
    this.provideDateTimeFormatterProvider = singleton(ISODateTimeFormat::dateTime);
    this.provideDeviceIdProvider = singleton(() -> Utils.getParentDeviceId(application));
    this.provideBillingClientProvider = singleton(() -> BillingClient.newBuilder(application).setListener(application).enablePendingPurchases().build());
  }

  private static <T> Provider<T> singleton(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  private ImageHelper injectImageHelper(ImageHelper instance) {
    BaseHelper_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseHelper_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseHelper_MembersInjector.injectImageService(instance, provideImageEndpointServiceProvider.get());
    BaseHelper_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    BaseHelper_MembersInjector.injectDateTimeFormatter(instance, provideDateTimeFormatterProvider.get());
    BaseHelper_MembersInjector.injectDeviceId(instance, provideDeviceIdProvider.get());
    return instance;
  }

  private NotificationCreator injectNotificationCreator(NotificationCreator instance) {
    NotificationCreator_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    NotificationCreator_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    NotificationCreator_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    NotificationCreator_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    return instance;
  }

  private BluetoothHelper injectBluetoothHelper(BluetoothHelper instance) {
    BluetoothHelper_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
    return instance;
  }

  @Override
  public void inject(BaseActivity instance) {
    injectBaseActivity(instance);
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(BleTagRegisterActivity instance) {
    injectBleTagRegisterActivity(instance);
  }

  private BleTagRegisterActivity injectBleTagRegisterActivity(BleTagRegisterActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    BleTagRegisterActivity_MembersInjector.injectBluetoothHelper(instance, bluetoothHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(BuySubscriptionActivity instance) {
    injectBuySubscriptionActivity(instance);
  }

  private BuySubscriptionActivity injectBuySubscriptionActivity(BuySubscriptionActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    BuySubscriptionActivity_MembersInjector.injectPaymentHelper(instance, paymentHelperProvider.get());
    BuySubscriptionActivity_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BuySubscriptionActivity_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BuySubscriptionActivity_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    BuySubscriptionActivity_MembersInjector.injectBillingClient(instance, provideBillingClientProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeActivity instance) {
    injectHomeActivity(instance);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(SettingsActivity instance) {
    injectSettingsActivity(instance);
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(SettingsActivity.SettingsFragment instance) {
    injectSettingsActivitySettingsFragment(instance);
  }

  private SettingsActivity.SettingsFragment injectSettingsActivitySettingsFragment(SettingsActivity.SettingsFragment instance) {
    SettingsActivity_SettingsFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    SettingsActivity_SettingsFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(SignInActivity instance) {
    injectSignInActivity(instance);
  }

  private SignInActivity injectSignInActivity(SignInActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    SignInActivity_MembersInjector.injectPaymentHelper(instance, paymentHelperProvider.get());
    SignInActivity_MembersInjector.injectAccountStatusHelper(instance, accountStatusHelperProvider.get());
    SignInActivity_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    SignInActivity_MembersInjector.injectGoogleOauthHelper(instance, googleOauthHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(TemperatureHealthActivity instance) {
    injectTemperatureHealthActivity(instance);
  }

  private TemperatureHealthActivity injectTemperatureHealthActivity(TemperatureHealthActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    TemperatureHealthActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void inject(EventGrabber instance) {
    injectEventGrabber(instance);
  }

  private EventGrabber injectEventGrabber(EventGrabber instance) {
    EventGrabber_MembersInjector.injectEventGrabberAPI(instance, provideEndpointEventGrabberProvider.get());
    EventGrabber_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void inject(BaseFragment instance) {
    injectBaseFragment(instance);
  }

  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(FragmentDashboardChild instance) {
    injectFragmentDashboardChild(instance);
  }

  private FragmentDashboardChild injectFragmentDashboardChild(FragmentDashboardChild instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    FragmentDashboardChild_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    FragmentDashboardChild_MembersInjector.injectPaymentHelper(instance, paymentHelperProvider.get());
    FragmentDashboardChild_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    return instance;
  }

  @Override
  public void inject(FragmentMapBle instance) {
    injectFragmentMapBle(instance);
  }

  private FragmentMapBle injectFragmentMapBle(FragmentMapBle instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    FragmentMapBle_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    FragmentMapBle_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    FragmentMapBle_MembersInjector.injectPaymentHelper(instance, paymentHelperProvider.get());
    FragmentMapBle_MembersInjector.injectCustomMarkerIconCreator(instance, customMarkerIconCreatorProvider.get());
    FragmentMapBle_MembersInjector.injectAccountStatusHelper(instance, accountStatusHelperProvider.get());
    FragmentMapBle_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
    FragmentMapBle_MembersInjector.injectBluetoothHelper(instance, bluetoothHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(FragmentMapChild instance) {
    injectFragmentMapChild(instance);
  }

  private FragmentMapChild injectFragmentMapChild(FragmentMapChild instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    FragmentMapChild_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    FragmentMapChild_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    FragmentMapChild_MembersInjector.injectPaymentHelper(instance, paymentHelperProvider.get());
    FragmentMapChild_MembersInjector.injectCustomMarkerIconCreator(instance, customMarkerIconCreatorProvider.get());
    FragmentMapChild_MembersInjector.injectAccountStatusHelper(instance, accountStatusHelperProvider.get());
    FragmentMapChild_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
    return instance;
  }

  @Override
  public void inject(FragmentMapParent instance) {
    injectFragmentMapParent(instance);
  }

  private FragmentMapParent injectFragmentMapParent(FragmentMapParent instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    FragmentMapParent_MembersInjector.injectCustomMarkerIconCreator(instance, customMarkerIconCreatorProvider.get());
    FragmentMapParent_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(FragmentMapWatch instance) {
    injectFragmentMapWatch(instance);
  }

  private FragmentMapWatch injectFragmentMapWatch(FragmentMapWatch instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    FragmentMapWatch_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    FragmentMapWatch_MembersInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
    FragmentMapWatch_MembersInjector.injectPaymentHelper(instance, paymentHelperProvider.get());
    FragmentMapWatch_MembersInjector.injectCustomMarkerIconCreator(instance, customMarkerIconCreatorProvider.get());
    FragmentMapWatch_MembersInjector.injectAccountStatusHelper(instance, accountStatusHelperProvider.get());
    FragmentMapWatch_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeMapFragment instance) {
    injectHomeMapFragment(instance);
  }

  private HomeMapFragment injectHomeMapFragment(HomeMapFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    HomeMapFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(NoSimFragment instance) {
    injectNoSimFragment(instance);
  }

  private NoSimFragment injectNoSimFragment(NoSimFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(PaymentsFragment instance) {
    injectPaymentsFragment(instance);
  }

  private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    PaymentsFragment_MembersInjector.injectBillingClient(instance, provideBillingClientProvider.get());
    return instance;
  }

  @Override
  public void inject(PictureEditorFragment instance) {
    injectPictureEditorFragment(instance);
  }

  private PictureEditorFragment injectPictureEditorFragment(PictureEditorFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    PictureEditorFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(RewardsFragment instance) {
    injectRewardsFragment(instance);
  }

  private RewardsFragment injectRewardsFragment(RewardsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    RewardsFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(WeekReport instance) {
    injectWeekReport(instance);
  }

  private WeekReport injectWeekReport(WeekReport instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(WeekReportHateSpeech instance) {
    injectWeekReportHateSpeech(instance);
  }

  private WeekReportHateSpeech injectWeekReportHateSpeech(WeekReportHateSpeech instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(WeeklyReport instance) {
    injectWeeklyReport(instance);
  }

  private WeeklyReport injectWeeklyReport(WeeklyReport instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    WeeklyReport_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    WeeklyReport_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    WeeklyReport_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(NoInternetFragment instance) {
    injectNoInternetFragment(instance);
  }

  private NoInternetFragment injectNoInternetFragment(NoInternetFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    NoInternetFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(WatchListenFragment instance) {
    injectWatchListenFragment(instance);
  }

  private WatchListenFragment injectWatchListenFragment(WatchListenFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    WatchListenFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(AppsStatisticFragment instance) {
    injectAppsStatisticFragment(instance);
  }

  private AppsStatisticFragment injectAppsStatisticFragment(AppsStatisticFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    AppsStatisticFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(AppsUsageStatisticFragment instance) {
    injectAppsUsageStatisticFragment(instance);
  }

  private AppsUsageStatisticFragment injectAppsUsageStatisticFragment(AppsUsageStatisticFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    AppsUsageStatisticFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(DefaultStatisticWWWFragment instance) {
    injectDefaultStatisticWWWFragment(instance);
  }

  private DefaultStatisticWWWFragment injectDefaultStatisticWWWFragment(DefaultStatisticWWWFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    DefaultStatisticWWWFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileStatisticFragment instance) {
    injectProfileStatisticFragment(instance);
  }

  private ProfileStatisticFragment injectProfileStatisticFragment(ProfileStatisticFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ProfileStatisticFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(AddDeviceFragment instance) {
    injectAddDeviceFragment(instance);
  }

  private AddDeviceFragment injectAddDeviceFragment(AddDeviceFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    AddDeviceFragment_MembersInjector.injectEndpointFirebaseDynamicLinks(instance, provideEndpointFirebaseDynamicLinksProvider.get());
    AddDeviceFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(BuyAppWatchRequestFragment instance) {
    injectBuyAppWatchRequestFragment(instance);
  }

  private BuyAppWatchRequestFragment injectBuyAppWatchRequestFragment(BuyAppWatchRequestFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    BuyAppWatchRequestFragment_MembersInjector.injectBillingClient(instance, provideBillingClientProvider.get());
    BuyAppWatchRequestFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(ChangeUnlockFragment instance) {
    injectChangeUnlockFragment(instance);
  }

  private ChangeUnlockFragment injectChangeUnlockFragment(ChangeUnlockFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ChangeUnlockFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(DeviceMainContactsFragment instance) {
    injectDeviceMainContactsFragment(instance);
  }

  private DeviceMainContactsFragment injectDeviceMainContactsFragment(DeviceMainContactsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    DeviceMainContactsFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(RegisterDeviceFragment instance) {
    injectRegisterDeviceFragment(instance);
  }

  private RegisterDeviceFragment injectRegisterDeviceFragment(RegisterDeviceFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    RegisterDeviceFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(RegisterGaltetoStarterFragment instance) {
    injectRegisterGaltetoStarterFragment(instance);
  }

  private RegisterGaltetoStarterFragment injectRegisterGaltetoStarterFragment(RegisterGaltetoStarterFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(CustomFragmentDialog instance) {
    injectCustomFragmentDialog(instance);
  }

  private CustomFragmentDialog injectCustomFragmentDialog(CustomFragmentDialog instance) {
    CustomFragmentDialog_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    CustomFragmentDialog_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(SendSimDialog instance) {
    injectSendSimDialog(instance);
  }

  private SendSimDialog injectSendSimDialog(SendSimDialog instance) {
    CustomFragmentDialog_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    CustomFragmentDialog_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(HealthyHistoryFragment instance) {
    injectHealthyHistoryFragment(instance);
  }

  private HealthyHistoryFragment injectHealthyHistoryFragment(HealthyHistoryFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(HealthyListFragment instance) {
    injectHealthyListFragment(instance);
  }

  private HealthyListFragment injectHealthyListFragment(HealthyListFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(LocationAlertFragment instance) {
    injectLocationAlertFragment(instance);
  }

  private LocationAlertFragment injectLocationAlertFragment(LocationAlertFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    LocationAlertFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    LocationAlertFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    LocationAlertFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    LocationAlertFragment_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    LocationAlertFragment_MembersInjector.injectCustomMarkerIconCreator(instance, customMarkerIconCreatorProvider.get());
    return instance;
  }

  @Override
  public void inject(AddDrugFragmentSL instance) {
    injectAddDrugFragmentSL(instance);
  }

  private AddDrugFragmentSL injectAddDrugFragmentSL(AddDrugFragmentSL instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    AddDrugFragmentSL_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(AdvancedSettingsFragment instance) {
    injectAdvancedSettingsFragment(instance);
  }

  private AdvancedSettingsFragment injectAdvancedSettingsFragment(AdvancedSettingsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    AdvancedSettingsFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(DrugItemFragmentAdding instance) {
    injectDrugItemFragmentAdding(instance);
  }

  private DrugItemFragmentAdding injectDrugItemFragmentAdding(DrugItemFragmentAdding instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(DrugsListFragment instance) {
    injectDrugsListFragment(instance);
  }

  private DrugsListFragment injectDrugsListFragment(DrugsListFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    DrugsListFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    DrugsListFragment_MembersInjector.injectPictureFileManager(instance, pictureFileManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(DrugsListFragmentSL instance) {
    injectDrugsListFragmentSL(instance);
  }

  private DrugsListFragmentSL injectDrugsListFragmentSL(DrugsListFragmentSL instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    DrugsListFragmentSL_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(HealthFragment instance) {
    injectHealthFragment(instance);
  }

  private HealthFragment injectHealthFragment(HealthFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    HealthFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    HealthFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    HealthFragment_MembersInjector.injectPictureFileManager(instance, pictureFileManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileAdvancedSettingsFragment instance) {
    injectProfileAdvancedSettingsFragment(instance);
  }

  private ProfileAdvancedSettingsFragment injectProfileAdvancedSettingsFragment(ProfileAdvancedSettingsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ProfileAdvancedSettingsFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileDndScheduleFragment instance) {
    injectProfileDndScheduleFragment(instance);
  }

  private ProfileDndScheduleFragment injectProfileDndScheduleFragment(ProfileDndScheduleFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileLessonPlanFragment instance) {
    injectProfileLessonPlanFragment(instance);
  }

  private ProfileLessonPlanFragment injectProfileLessonPlanFragment(ProfileLessonPlanFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ProfileLessonPlanFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
    ProfileLessonPlanFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileLocationSettingsFragment instance) {
    injectProfileLocationSettingsFragment(instance);
  }

  private ProfileLocationSettingsFragment injectProfileLocationSettingsFragment(ProfileLocationSettingsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ProfileLocationSettingsFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
    ProfileLocationSettingsFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileLocationsListFragment instance) {
    injectProfileLocationsListFragment(instance);
  }

  private ProfileLocationsListFragment injectProfileLocationsListFragment(ProfileLocationsListFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ProfileLocationsListFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
    ProfileLocationsListFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileNotificationsSettingsFragment instance) {
    injectProfileNotificationsSettingsFragment(instance);
  }

  private ProfileNotificationsSettingsFragment injectProfileNotificationsSettingsFragment(ProfileNotificationsSettingsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ProfileNotificationsSettingsFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileOptionsFragment instance) {
    injectProfileOptionsFragment(instance);
  }

  private ProfileOptionsFragment injectProfileOptionsFragment(ProfileOptionsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ProfileOptionsFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    ProfileOptionsFragment_MembersInjector.injectBluetoothHelper(instance, bluetoothHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(ProfileSettingsFragment instance) {
    injectProfileSettingsFragment(instance);
  }

  private ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ProfileSettingsFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    ProfileSettingsFragment_MembersInjector.injectPictureFileManager(instance, pictureFileManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(RoutesFragment instance) {
    injectRoutesFragment(instance);
  }

  private RoutesFragment injectRoutesFragment(RoutesFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(VehicleDataFragment instance) {
    injectVehicleDataFragment(instance);
  }

  private VehicleDataFragment injectVehicleDataFragment(VehicleDataFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(ParentalApplicationTimeFragment instance) {
    injectParentalApplicationTimeFragment(instance);
  }

  private ParentalApplicationTimeFragment injectParentalApplicationTimeFragment(ParentalApplicationTimeFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(ParentalApplicationsListFragment instance) {
    injectParentalApplicationsListFragment(instance);
  }

  private ParentalApplicationsListFragment injectParentalApplicationsListFragment(ParentalApplicationsListFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ParentalApplicationsListFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    ParentalApplicationsListFragment_MembersInjector.injectApplicationGroupHelper(instance, applicationGroupHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(ParentalContactsListFragment instance) {
    injectParentalContactsListFragment(instance);
  }

  private ParentalContactsListFragment injectParentalContactsListFragment(ParentalContactsListFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    ParentalContactsListFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(PhoneUsageLimitFragment instance) {
    injectPhoneUsageLimitFragment(instance);
  }

  private PhoneUsageLimitFragment injectPhoneUsageLimitFragment(PhoneUsageLimitFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    PhoneUsageLimitFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(WatchAlarmListFragment instance) {
    injectWatchAlarmListFragment(instance);
  }

  private WatchAlarmListFragment injectWatchAlarmListFragment(WatchAlarmListFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    WatchAlarmListFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(WatchContactFragment instance) {
    injectWatchContactFragment(instance);
  }

  private WatchContactFragment injectWatchContactFragment(WatchContactFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    WatchContactFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(WatchContactListFragment instance) {
    injectWatchContactListFragment(instance);
  }

  private WatchContactListFragment injectWatchContactListFragment(WatchContactListFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    WatchContactListFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(WatchMainContactFragment instance) {
    injectWatchMainContactFragment(instance);
  }

  private WatchMainContactFragment injectWatchMainContactFragment(WatchMainContactFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    WatchMainContactFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(RegisterFragment instance) {
    injectRegisterFragment(instance);
  }

  private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    RegisterFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    RegisterFragment_MembersInjector.injectConfigurationHelper(instance, configurationHelperProvider.get());
    RegisterFragment_MembersInjector.injectRegistrationManager(instance, registrationManagerProvider.get());
    RegisterFragment_MembersInjector.injectAccountStatusHelper(instance, accountStatusHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(StartFragment instance) {
    injectStartFragment(instance);
  }

  private StartFragment injectStartFragment(StartFragment instance) {
    BaseFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    BaseFragment_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BaseFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    BaseFragment_MembersInjector.injectCalemanMapsApiService(instance, provideGaltetoMapsApiServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointCodesService(instance, provideEndpointCodesDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectEndpointChatService(instance, provideEndpointChatDetailsServiceProvider.get());
    BaseFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    BaseFragment_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseFragment_MembersInjector.injectNetworkStateManager(instance, networkStateManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(AllowNotifiactionReceiver instance) {
    injectAllowNotifiactionReceiver(instance);
  }

  private AllowNotifiactionReceiver injectAllowNotifiactionReceiver(AllowNotifiactionReceiver instance) {
    AllowNotifiactionReceiver_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(CheckinReminderReceiver instance) {
    injectCheckinReminderReceiver(instance);
  }

  private CheckinReminderReceiver injectCheckinReminderReceiver(CheckinReminderReceiver instance) {
    CheckinReminderReceiver_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
    return instance;
  }

  @Override
  public void inject(DisallowNotifiactionReceiver instance) {
    injectDisallowNotifiactionReceiver(instance);
  }

  private DisallowNotifiactionReceiver injectDisallowNotifiactionReceiver(DisallowNotifiactionReceiver instance) {
    DisallowNotifiactionReceiver_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(BluetoothConnectionService instance) {
    injectBluetoothConnectionService(instance);
  }

  private BluetoothConnectionService injectBluetoothConnectionService(BluetoothConnectionService instance) {
    BluetoothConnectionService_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    BluetoothConnectionService_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    BluetoothConnectionService_MembersInjector.injectBluetoothHelper(instance, bluetoothHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(PanicReceiver instance) {
    injectPanicReceiver(instance);
  }

  private PanicReceiver injectPanicReceiver(PanicReceiver instance) {
    PanicReceiver_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    PanicReceiver_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    PanicReceiver_MembersInjector.injectBluetoothHelper(instance, bluetoothHelperProvider.get());
    return instance;
  }

  @Override
  public void inject(PushMessagingService instance) {
    injectPushMessagingService(instance);
  }

  private PushMessagingService injectPushMessagingService(PushMessagingService instance) {
    PushMessagingService_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
    return instance;
  }

  @Override
  public void inject(NotificationsService instance) {
    injectNotificationsService(instance);
  }

  private NotificationsService injectNotificationsService(NotificationsService instance) {
    NotificationsService_MembersInjector.injectNotificationCreator(instance, notificationCreatorProvider.get());
    NotificationsService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  @Override
  public void inject(AppsInstallAdapter instance) {
    injectAppsInstallAdapter(instance);
  }

  private AppsInstallAdapter injectAppsInstallAdapter(AppsInstallAdapter instance) {
    return instance;
  }

  @Override
  public void inject(AppsInstallAdapter.AppsInstallHolder instance) {
    injectAppsInstallAdapterAppsInstallHolder(instance);
  }

  private AppsInstallAdapter.AppsInstallHolder injectAppsInstallAdapterAppsInstallHolder(AppsInstallAdapter.AppsInstallHolder instance) {
    AppsInstallAdapter_AppsInstallHolder_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    AppsInstallAdapter_AppsInstallHolder_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    AppsInstallAdapter_AppsInstallHolder_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    AppsInstallAdapter_AppsInstallHolder_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    AppsInstallAdapter_AppsInstallHolder_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  @Override
  public void inject(AppsStatisticAdapter.AppsStatisticHolder instance) {
    injectAppsStatisticAdapterAppsStatisticHolder(instance);
  }

  private AppsStatisticAdapter.AppsStatisticHolder injectAppsStatisticAdapterAppsStatisticHolder(AppsStatisticAdapter.AppsStatisticHolder instance) {
    AppsStatisticAdapter_AppsStatisticHolder_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    AppsStatisticAdapter_AppsStatisticHolder_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    AppsStatisticAdapter_AppsStatisticHolder_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    AppsStatisticAdapter_AppsStatisticHolder_MembersInjector.injectPicasso(instance, providePicassoProvider.get());
    return instance;
  }

  @Override
  public void inject(CallStatisticAdapter.CallStatisticHolder instance) {
    injectCallStatisticAdapterCallStatisticHolder(instance);
  }

  private CallStatisticAdapter.CallStatisticHolder injectCallStatisticAdapterCallStatisticHolder(CallStatisticAdapter.CallStatisticHolder instance) {
    CallStatisticAdapter_CallStatisticHolder_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    CallStatisticAdapter_CallStatisticHolder_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(MainWWWStatisticAdapter.AppsStatisticHolder instance) {
    injectMainWWWStatisticAdapterAppsStatisticHolder(instance);
  }

  private MainWWWStatisticAdapter.AppsStatisticHolder injectMainWWWStatisticAdapterAppsStatisticHolder(MainWWWStatisticAdapter.AppsStatisticHolder instance) {
    MainWWWStatisticAdapter_AppsStatisticHolder_MembersInjector.injectEndpointServiceWWW(instance, provideEndpointServiceProvider.get());
    MainWWWStatisticAdapter_AppsStatisticHolder_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  @Override
  public void inject(PurchaseWorker instance) {
    injectPurchaseWorker(instance);
  }

  private PurchaseWorker injectPurchaseWorker(PurchaseWorker instance) {
    PurchaseWorker_MembersInjector.injectBillingClient(instance, provideBillingClientProvider.get());
    PurchaseWorker_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    PurchaseWorker_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    PurchaseWorker_MembersInjector.injectEndpointPaymentService(instance, provideEndpointPaymentDetailsServiceProvider.get());
    PurchaseWorker_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  @Override
  public void inject(RegisterGCMWorker instance) {
    injectRegisterGCMWorker(instance);
  }

  private RegisterGCMWorker injectRegisterGCMWorker(RegisterGCMWorker instance) {
    RegisterGCMWorker_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    RegisterGCMWorker_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    RegisterGCMWorker_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = appModule;
      return this;
    }

    public AppComponent build() {
      return new DaggerAppComponent(appModule, appModule.getApplication());
    }
  }
}
