package com.galteto.control.services;

import com.galteto.control.utils.NotificationCreator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PushMessagingService_MembersInjector implements MembersInjector<PushMessagingService> {
  private final Provider<NotificationCreator> notificationCreatorProvider;

  public PushMessagingService_MembersInjector(Provider<NotificationCreator> notificationCreatorProvider) {
    this.notificationCreatorProvider = notificationCreatorProvider;
  }

  public static MembersInjector<PushMessagingService> create(Provider<NotificationCreator> notificationCreatorProvider) {
    return new PushMessagingService_MembersInjector(notificationCreatorProvider);
  }

  @Override
  public void injectMembers(PushMessagingService instance) {
    injectNotificationCreator(instance, notificationCreatorProvider.get());
  }

  public static void injectNotificationCreator(PushMessagingService instance, NotificationCreator notificationCreator) {
    instance.notificationCreator = notificationCreator;
  }
}
