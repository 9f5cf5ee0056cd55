/*
 * Serves as an RxJava 2 mapping function with two modes chosen by the type code: mode 0 turns a
 * live RxBleConnection into the battery read built by BluetoothHelper, and any other mode ignores
 * its input and yields a failing Maybe.
 */
package com.galteto.control.utils;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.exceptions.BleScanException;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeError;

public final class BluetoothConnectionFunction implements Function {
   public final int type;

   public BluetoothConnectionFunction(int type) {
      this.type = type;
   }

   @Override
   public final Object apply(Object value) throws Exception {
      switch(this.type) {
      case 0:
         return BluetoothHelper.readBatteryService((RxBleConnection)value);
      default:
         {
            // an adapter state change ends the stream with a scan error
            BleScanException e = new BleScanException(1);
            return new MaybeError<>(e);
         }
      }
   }
}
