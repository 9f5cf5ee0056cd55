package com.galteto.control.activities;

import android.content.SharedPreferences;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.PlayRingtone;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class TemperatureHealthActivity_MembersInjector implements MembersInjector<TemperatureHealthActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PlayRingtone> playRingtoneProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider2;

  public TemperatureHealthActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider2) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.playRingtoneProvider = playRingtoneProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.picassoProvider = picassoProvider;
    this.sharedPreferencesProvider2 = sharedPreferencesProvider2;
  }

  public static MembersInjector<TemperatureHealthActivity> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider2) {
    return new TemperatureHealthActivity_MembersInjector(sharedPreferencesProvider, playRingtoneProvider, endpointServiceProvider, eventBusProvider, picassoProvider, sharedPreferencesProvider2);
  }

  @Override
  public void injectMembers(TemperatureHealthActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider2.get());
  }

  public static void injectSharedPreferences(TemperatureHealthActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
