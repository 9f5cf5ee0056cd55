/*
 * Wraps one of two blocking lookups in a Callable, casting target to Context or to BluetoothGatt
 * depending on kind.
 */
package app.bridge

import android.bluetooth.BluetoothGatt
import android.content.Context


import com.galteto.control.utils.Utils
import com.polidea.rxandroidble2.RxBleDeviceServices

import java.io.IOException
import java.util.concurrent.Callable

/** Runs one of several deferred calls on [target], chosen by [kind]. */
class AdvertisingIdCallable(val target: Any, val kind: Int) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        // Only kind 1 is matched; any other value takes the Bluetooth branch, so target must then
        // be a BluetoothGatt or the cast throws ClassCastException.
        return when (kind) {
            1 -> Utils.getAdvertisingId(target as Context)
            else -> RxBleDeviceServices((target as BluetoothGatt).getServices())
        }
    }
}
