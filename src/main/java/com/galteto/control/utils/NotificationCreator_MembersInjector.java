package com.galteto.control.utils;

import com.galteto.control.network.EndpointChatService;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCreator_MembersInjector implements MembersInjector<NotificationCreator> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<EndpointChatService> endpointChatServiceProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<PlayRingtone> playRingtoneProvider;

  public NotificationCreator_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<EndpointChatService> endpointChatServiceProvider, Provider<ImageHelper> imageHelperProvider,
      Provider<PlayRingtone> playRingtoneProvider) {
    this.picassoProvider = picassoProvider;
    this.endpointChatServiceProvider = endpointChatServiceProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.playRingtoneProvider = playRingtoneProvider;
  }

  @Override
  public void injectMembers(NotificationCreator instance) {
    injectPicasso(instance, picassoProvider.get());
    injectEndpointChatService(instance, endpointChatServiceProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectPlayRingtone(instance, playRingtoneProvider.get());
  }

  public static MembersInjector<NotificationCreator> create(Provider<Picasso> picassoProvider,
      Provider<EndpointChatService> endpointChatServiceProvider, Provider<ImageHelper> imageHelperProvider,
      Provider<PlayRingtone> playRingtoneProvider) {
    return new NotificationCreator_MembersInjector(picassoProvider, endpointChatServiceProvider, imageHelperProvider, playRingtoneProvider);
  }

  public static void injectPicasso(NotificationCreator instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectEndpointChatService(NotificationCreator instance,
      EndpointChatService endpointChatService) {
    instance.endpointChatService = endpointChatService;
  }

  public static void injectImageHelper(NotificationCreator instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectPlayRingtone(NotificationCreator instance, PlayRingtone playRingtone) {
    instance.playRingtone = playRingtone;
  }
}
