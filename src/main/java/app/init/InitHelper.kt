package app.init

import android.content.Context
import androidx.arch.core.util.Function
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.ContextUtil
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.galteto.control.utils.Utils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Open-helper factory, CameraX init transform and task listener bound to one context
class InitHelper(val context: Context) :
    SupportSQLiteOpenHelper.Factory,
    OnCompleteListener<Any?>,
    Function<Any?, Any?> {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }
    override fun apply(cameraX: Any?): Any? {
        cameraX as CameraX?
        val provider = ProcessCameraProvider.f
        provider.e = cameraX
        ContextUtil.a(context)
        return provider
    }

    override fun onComplete(task: Task<Any?>) {
        Utils.onRebirthComplete(context, task)
    }
}
