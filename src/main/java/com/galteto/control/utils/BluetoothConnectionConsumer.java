/*
 * Adapts two BluetoothHelper callbacks to one RxJava 2 Consumer bound to a device id, so each
 * per-device subscription can forward raw battery bytes or connection states without its own
 * lambda.
 */
package com.galteto.control.utils;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Consumer;

// Dispatches received data (type 0) or connection state changes (any other type) for a device
public final class BluetoothConnectionConsumer implements Consumer {
   public final int type;
   public final BluetoothHelper helper;
   public final String deviceId;

   public BluetoothConnectionConsumer(BluetoothHelper helper, String deviceId, int type) {
      this.type = type;
      this.helper = helper;
      this.deviceId = deviceId;
   }

   @Override
   public final void accept(Object value) throws Exception {
      switch(this.type) {
      case 0:
         // The value must be a byte array; the device id captured at construction tells the helper
         // which device the bytes belong to.
         this.helper.storeBatteryState(this.deviceId, (byte[])value);
         return;
      default:
         this.helper.onConnectionStateChanged(this.deviceId, (RxBleConnection.RxBleConnectionState)value);
         return;
      }
   }
}
