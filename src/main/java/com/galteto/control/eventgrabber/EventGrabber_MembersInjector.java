package com.galteto.control.eventgrabber;

import android.content.SharedPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventGrabber_MembersInjector implements MembersInjector<EventGrabber> {
  private final Provider<EventGrabberAPI> eventGrabberAPIProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EventGrabber_MembersInjector(Provider<EventGrabberAPI> eventGrabberAPIProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.eventGrabberAPIProvider = eventGrabberAPIProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<EventGrabber> create(Provider<EventGrabberAPI> eventGrabberAPIProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EventGrabber_MembersInjector(eventGrabberAPIProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(EventGrabber instance) {
    injectEventGrabberAPI(instance, eventGrabberAPIProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectEventGrabberAPI(EventGrabber instance, EventGrabberAPI eventGrabberAPI) {
    instance.eventGrabberAPI = eventGrabberAPI;
  }

  public static void injectSharedPreferences(EventGrabber instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
