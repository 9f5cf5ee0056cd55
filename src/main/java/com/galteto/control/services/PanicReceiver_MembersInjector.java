/*
 * Injects the event bus, shared preferences and Bluetooth helper into a PanicReceiver. The
 * providers are kept from construction, and injectMembers pulls one value from each and assigns it
 * to the receiver's package-visible fields.
 */
package com.galteto.control.services;

import android.content.SharedPreferences;

import com.galteto.control.utils.BluetoothHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PanicReceiver_MembersInjector implements MembersInjector<PanicReceiver> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  public PanicReceiver_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
  }

  /**
   * Factory equivalent to calling the constructor.
   */
  public static MembersInjector<PanicReceiver> create(Provider<EventBus> eventBusProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    return new PanicReceiver_MembersInjector(eventBusProvider, sharedPreferencesProvider, bluetoothHelperProvider);
  }

  @Override
  public void injectMembers(PanicReceiver instance) {
    // Each call asks every provider again, in field order (event bus, then preferences, then
    // helper), and replaces any earlier values.
    injectEventBus(instance, eventBusProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectBluetoothHelper(instance, bluetoothHelperProvider.get());
  }

  /**
   * Each static setter assigns one dependency directly, without a provider.
   */
  public static void injectEventBus(PanicReceiver instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSharedPreferences(PanicReceiver instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectBluetoothHelper(PanicReceiver instance,
      BluetoothHelper bluetoothHelper) {
    instance.bluetoothHelper = bluetoothHelper;
  }
}
