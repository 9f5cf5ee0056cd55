package com.galteto.control.utils;

import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.functions.Consumer;

// Dispatches to the scan result handler (type 0) or the scan error handler (any other type)
public final class BluetoothScanResultConsumer implements Consumer {
   public final int type;
   public final BluetoothHelper helper;

   public BluetoothScanResultConsumer(BluetoothHelper helper, int type) {
      this.type = type;
      this.helper = helper;
   }

   @Override
   public final void accept(Object value) throws Exception {
      // Only type 0 goes to onScanResult. Every other type treats the value as a Throwable, and
      // anything else fails the cast.
      switch(this.type) {
      case 0:
         this.helper.onScanResult((ScanResult)value);
         return;
      default:
         this.helper.onScanError((Throwable)value);
         return;
      }
   }
}
