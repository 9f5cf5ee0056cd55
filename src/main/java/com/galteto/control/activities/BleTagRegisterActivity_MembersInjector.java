package com.galteto.control.activities;

import android.content.SharedPreferences;
import com.galteto.control.network.EndpointService;
import com.galteto.control.utils.BluetoothHelper;
import com.galteto.control.utils.PlayRingtone;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class BleTagRegisterActivity_MembersInjector implements MembersInjector<BleTagRegisterActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PlayRingtone> playRingtoneProvider;

  private final Provider<EndpointService> endpointServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  public BleTagRegisterActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.playRingtoneProvider = playRingtoneProvider;
    this.endpointServiceProvider = endpointServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.picassoProvider = picassoProvider;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
  }

  public static MembersInjector<BleTagRegisterActivity> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<PlayRingtone> playRingtoneProvider,
      Provider<EndpointService> endpointServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Picasso> picassoProvider,
      Provider<BluetoothHelper> bluetoothHelperProvider) {
    return new BleTagRegisterActivity_MembersInjector(sharedPreferencesProvider, playRingtoneProvider, endpointServiceProvider, eventBusProvider, picassoProvider, bluetoothHelperProvider);
  }

  @Override
  public void injectMembers(BleTagRegisterActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectPlayRingtone(instance, playRingtoneProvider.get());
    BaseActivity_MembersInjector.injectEndpointService(instance, endpointServiceProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    injectBluetoothHelper(instance, bluetoothHelperProvider.get());
  }

  public static void injectBluetoothHelper(BleTagRegisterActivity instance, BluetoothHelper bluetoothHelper) {
    instance.bluetoothHelper = bluetoothHelper;
  }
}
