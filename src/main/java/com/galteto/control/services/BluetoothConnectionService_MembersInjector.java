/*
 * Fills the three injected fields of a BluetoothConnectionService from Dagger providers. The
 * providers are kept from construction, and each injectMembers call asks every provider for a
 * value and writes it straight into the service's fields, so those fields must be reachable from
 * this package.
 */
package com.galteto.control.services;

import android.content.SharedPreferences;

import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.BluetoothHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothConnectionService_MembersInjector implements MembersInjector<BluetoothConnectionService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  public BluetoothConnectionService_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<BluetoothConnectionService> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    return new BluetoothConnectionService_MembersInjector(sharedPreferencesProvider, endpointServiceProvider, bluetoothHelperProvider);
  }

  @Override
  public void injectMembers(BluetoothConnectionService instance) {
    // Each provider's get() is called once per injectMembers call, in the order shared
    // preferences, endpoint service, Bluetooth helper, and the result replaces whatever the field
    // held before.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectEndpointService(instance, endpointServiceProvider.get());
    injectBluetoothHelper(instance, bluetoothHelperProvider.get());
  }

  /**
   * The static setters let a single value be assigned directly, without going through a provider.
   */
  public static void injectSharedPreferences(BluetoothConnectionService instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectEndpointService(BluetoothConnectionService instance,
      EndpointService endpointService) {
    instance.endpointService = endpointService;
  }

  public static void injectBluetoothHelper(BluetoothConnectionService instance,
      BluetoothHelper bluetoothHelper) {
    instance.bluetoothHelper = bluetoothHelper;
  }
}
