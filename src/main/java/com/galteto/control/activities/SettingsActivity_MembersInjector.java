package com.galteto.control.activities;

import android.content.SharedPreferences;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.PlayRingtone;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PlayRingtone> playRingtoneProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Picasso> picassoProvider;

  public SettingsActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.playRingtoneProvider = playRingtoneProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider) {
    return new SettingsActivity_MembersInjector(sharedPreferencesProvider, playRingtoneProvider, endpointServiceProvider, eventBusProvider, picassoProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
  }
}
