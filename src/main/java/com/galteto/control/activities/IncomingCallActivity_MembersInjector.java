/*
 * A Dagger members injector that fills IncomingCallActivity's fields after construction. It holds
 * one Provider per dependency. injectMembers takes a value from each provider and assigns it: five
 * fields through BaseActivity's injector, and the picture file manager through this class's own
 * static method. create is the static factory used to build it.
 */
package com.galteto.control.activities;

import android.content.SharedPreferences;

import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.PictureFileManager;
import com.galteto.control.utils.PlayRingtone;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IncomingCallActivity_MembersInjector implements MembersInjector<IncomingCallActivity> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<PlayRingtone> playRingtoneProvider;

  private final Provider<PictureFileManager> pictureFileManagerProvider;

  /**
   * The parameter order must match create and the order in which the providers are supplied, since
   * all six parameters are of different Provider types.
   */
  public IncomingCallActivity_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EndpointService> endpointServiceProvider, Provider<Picasso> picassoProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<PictureFileManager> pictureFileManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.picassoProvider = picassoProvider;
    this.playRingtoneProvider = playRingtoneProvider;
    this.pictureFileManagerProvider = pictureFileManagerProvider;
  }

  public static MembersInjector<IncomingCallActivity> create(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EndpointService> endpointServiceProvider, Provider<Picasso> picassoProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<PictureFileManager> pictureFileManagerProvider) {
    return new IncomingCallActivity_MembersInjector(eventBusProvider, sharedPreferencesProvider,
        endpointServiceProvider, picassoProvider, playRingtoneProvider, pictureFileManagerProvider);
  }

  /**
   * get() is called on every injection, so whether instances are shared is decided by the
   * providers. Fields declared in BaseActivity are set before the subclass field.
   */
  @Override
  public void injectMembers(IncomingCallActivity instance) {
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    injectPictureFileManager(instance, pictureFileManagerProvider.get());
  }

  /**
   * Static, so other injectors can call it. It writes the field directly, which is why
   * pictureFileManager is not private.
   */
  public static void injectPictureFileManager(IncomingCallActivity instance,
      PictureFileManager pictureFileManager) {
    instance.pictureFileManager = pictureFileManager;
  }
}
