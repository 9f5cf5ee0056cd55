/*
 * Runnable that carries four untyped arguments and a kind code, and on run casts them to the types
 * that kind expects before making one call. Kind 0 cancels a work item on each WorkManager
 * scheduler and then reschedules. Kind 1 forwards to the transport DefaultScheduler helper, and
 * any other kind sets up a surface processor's shaders and completes a future. Callers must pass
 * the arguments in the order the chosen kind casts them, or run throws ClassCastException.
 */
package app.init;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.ShaderProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.Iterator;
import java.util.List;

public final class SchedulerTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SchedulerTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int k$ = kind;
        Object first$ = first;
        Object third$ = third;
        Object fourth$ = fourth;
        switch (k$) {
            case 0: {
                // reading the static field forces class initialization
                int schedulersInit = Schedulers.a;
                // For kind 0, first holds the scheduler list, second the generational id, third
                // the Configuration and fourth the WorkDatabase.
                List schedulers = (List) first$;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) second;
                Iterator iter = schedulers.iterator();
                while (iter.hasNext()) {
                    Object obj = iter.next();
                    Scheduler sch = (Scheduler) obj;
                    String id = workGenerationalId.workSpecId;
                    // Every scheduler cancels the same workSpecId before the whole list is handed
                    // to schedule.
                    sch.cancel(id);
                }
                Configuration configuration = (Configuration) third;
                WorkDatabase database = (WorkDatabase) fourth;
                Schedulers.schedule(configuration, database, schedulers);
                break;
            }
            case 1: {
                DefaultScheduler defaultScheduler = (DefaultScheduler) first$;
                TransportContext transportContext = (TransportContext) second;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) third$;
                EventInternal eventInternal = (EventInternal) fourth$;
                DefaultScheduler.b(defaultScheduler, transportContext, transportScheduleCallback, eventInternal);
                break;
            }
            default: {
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) first$;
                DynamicRange dynamicRange = (DynamicRange) second;
                ShaderProvider shaderProvider = (ShaderProvider) third$;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) fourth$;
                // getClass only dereferences the processor, so a null first argument fails here,
                // before any shader setup.
                defaultSurfaceProcessor.getClass();
                // A RuntimeException from the shader setup fails the future instead of escaping
                // run; on success the future completes with null.
                try {
                    defaultSurfaceProcessor.a.l(dynamicRange, shaderProvider);
                    completer.set(null);
                    break;
                } catch (RuntimeException exception) {
                    completer.setException(exception);
                    break;
                }
            }
        }
    }
}
