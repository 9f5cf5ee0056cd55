package com.galteto.control.receivers;

import com.galteto.control.utils.NotificationCreator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CheckinReminderReceiver_MembersInjector implements MembersInjector<CheckinReminderReceiver> {
  private final Provider<NotificationCreator> notificationCreatorProvider;

  public CheckinReminderReceiver_MembersInjector(Provider<NotificationCreator> notificationCreatorProvider) {
    this.notificationCreatorProvider = notificationCreatorProvider;
  }

  public static MembersInjector<CheckinReminderReceiver> create(Provider<NotificationCreator> notificationCreatorProvider) {
    return new CheckinReminderReceiver_MembersInjector(notificationCreatorProvider);
  }

  @Override
  public void injectMembers(CheckinReminderReceiver instance) {
    injectNotificationCreator(instance, notificationCreatorProvider.get());
  }

  public static void injectNotificationCreator(CheckinReminderReceiver instance, NotificationCreator notificationCreator) {
    instance.notificationCreator = notificationCreator;
  }
}
