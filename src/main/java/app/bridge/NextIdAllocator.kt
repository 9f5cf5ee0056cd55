/*
 * Hands out an id within minId..maxId, using the WorkDatabase taken from the owning IdGenerator
 * and the preference key next_job_scheduler_id. The candidate comes from a; when it falls outside
 * the range, the preference is rewritten and the lower bound is returned.
 */
package app.bridge

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.a

import java.util.concurrent.Callable

class NextIdAllocator(val owner: IdGenerator, val maxId: Int) :
    Callable<Int> {
    val minId: Int = 0
    override fun call(): Int {
        val database: WorkDatabase = owner.a
        var id: Int = a(database, "next_job_scheduler_id")
        // Out of range: restart the sequence at the lower bound.
        if (minId > id || id > this.maxId) {
            // The stored value is one past the id returned, e.g. with maxId 100 and a candidate of
            // 101, the preference becomes 1 and 0 is returned.
            val nextId = minId + 1
            val preferenceDao: PreferenceDao = database.preferenceDao()
            val preference = Preference("next_job_scheduler_id", nextId.toLong())
            preferenceDao.insertPreference(preference)
            id = minId
        }
        return id
    }
}
