package com.galteto.control.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothHelper_MembersInjector implements MembersInjector<BluetoothHelper> {
  private final Provider<NotificationCreator> notificationCreatorProvider;

  public BluetoothHelper_MembersInjector(Provider<NotificationCreator> notificationCreatorProvider) {
    this.notificationCreatorProvider = notificationCreatorProvider;
  }

  @Override
  public void injectMembers(BluetoothHelper instance) {
    injectNotificationCreator(instance, notificationCreatorProvider.get());
  }

  public static MembersInjector<BluetoothHelper> create(Provider<NotificationCreator> notificationCreatorProvider) {
    return new BluetoothHelper_MembersInjector(notificationCreatorProvider);
  }

  public static void injectNotificationCreator(BluetoothHelper instance,
      NotificationCreator notificationCreator) {
    instance.notificationCreator = notificationCreator;
  }
}
