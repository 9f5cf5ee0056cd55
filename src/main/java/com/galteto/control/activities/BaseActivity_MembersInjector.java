package com.galteto.control.activities;

import android.content.SharedPreferences;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.PlayRingtone;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PlayRingtone> playRingtoneProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Picasso> picassoProvider;

  public BaseActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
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

  public static MembersInjector<BaseActivity> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider) {
    return new BaseActivity_MembersInjector(sharedPreferencesProvider, playRingtoneProvider, endpointServiceProvider, eventBusProvider, picassoProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectPlayRingtone(instance, playRingtoneProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectSharedPreferences(BaseActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectPlayRingtone(BaseActivity instance, PlayRingtone playRingtone) {
    instance.playRingtone = playRingtone;
  }

  public static void injectEndpointService(BaseActivity instance, EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectEventBus(BaseActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectPicasso(BaseActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
