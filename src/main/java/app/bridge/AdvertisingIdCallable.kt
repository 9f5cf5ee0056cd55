package app.bridge

import android.bluetooth.BluetoothGatt
import android.content.Context

import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.a

import com.galteto.control.utils.Utils
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.internal.connection.ConnectionComponent

import java.io.IOException
import java.util.concurrent.Callable

/** Runs one of several deferred calls on [target], chosen by [kind]. */
class AdvertisingIdCallable(val target: Any, val kind: Int) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val generator = target as IdGenerator
                a(generator.a, "next_alarm_manager_id")
            }
            1 -> Utils.getAdvertisingId(target as Context)
            2 -> FirebaseInstallations.a(target as FirebaseInstallations)
            3 -> (target as RemoteConfigComponent).getDefault()
            4 -> (target as ConfigStorageClient).read()
            5 -> (target as ConnectionComponent).d()
            else -> RxBleDeviceServices((target as BluetoothGatt).getServices())
        }
    }
}
