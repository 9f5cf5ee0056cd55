package com.galteto.control.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NotificationsService_MembersInjector
    implements MembersInjector<NotificationsService> {
  private final Provider<NotificationCreator> notificationCreatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public NotificationsService_MembersInjector(
      Provider<NotificationCreator> notificationCreatorProvider,
      Provider<EventBus> eventBusProvider) {
    this.notificationCreatorProvider = notificationCreatorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NotificationsService> create(
      Provider<NotificationCreator> notificationCreatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new NotificationsService_MembersInjector(notificationCreatorProvider, eventBusProvider);
  }

  /**
   * notificationCreator is set before eventBus. Neither setter depends on the other.
   */
  @Override
  public void injectMembers(NotificationsService instance) {
    injectNotificationCreator(instance, notificationCreatorProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Assigns the field directly, which is why the service's injected fields are public.
   */
  public static void injectEventBus(NotificationsService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectNotificationCreator(NotificationsService instance,
      NotificationCreator notificationCreator) {
    instance.notificationCreator = notificationCreator;
  }
}
