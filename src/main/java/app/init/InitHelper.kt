package app.init

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.galteto.control.utils.Utils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

// Open-helper factory, CameraX init transform and task listener bound to one context
class InitHelper(val context: Context) :
    SupportSQLiteOpenHelper.Factory,
    OnCompleteListener<Void> {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Only name and callback come from the incoming configuration; this helper's context is
        // used, the file goes in the no-backup directory, and a corrupt database may be deleted
        // rather than recovered.
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }

    override fun onComplete(task: Task<Void>) {
        Utils.onRebirthComplete(context, task)
    }
}
