/*
 * Runnable that runs one of ten actions chosen by kind, each taking a target and two arguments
 * that run casts to the types that kind expects. Kind 0 finishes a WorkManager worker: it reads
 * the worker's result, drops the worker from the processor if it is still registered, and notifies
 * every listener. The other kinds forward to camera surface processing, a map fragment layout
 * update, or Crashlytics, Firebase Performance and Remote Config helpers, or they pick one of two
 * runnables.
 */
package app.init;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.work.Logger;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpecKt;

import com.galteto.control.fragments.HomeMapFragment;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class WorkDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object left;
    public final Object right;

    /**
     * Unlike SchedulerTask, kind is the second argument here, after the target.
     */
    public WorkDispatchTask(Object target, int kind, Object left, Object right) {
        this.kind = kind;
        this.target = target;
        this.left = left;
        this.right = right;
    }

    @Override
    public final void run() {
        int k$ = kind;
        Object target$ = target;
        Object left$ = left;
        switch (k$) {
            case 0: {
                // For kind 0, target is the Processor, left is the worker's result future and
                // right is the WorkerWrapper.
                Processor processor = (Processor) target$;
                ListenableFuture future = (ListenableFuture) left$;
                WorkerWrapper workerWrapper = (WorkerWrapper) right;
                // reading the static field forces class initialization
                int processorInit = Processor.l;
                // The value starts as true, so listeners still receive true if the future's result
                // can't be read.
                boolean needsReschedule = true;
                try {
                    // get blocks this thread until the future completes.
                    needsReschedule = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException e) {
                    // keep the default when the result is unavailable
                }
                synchronized (processor.k) {
                    WorkGenerationalId id = WorkSpecKt.generationalId(workerWrapper.d);
                    String workSpecId = id.workSpecId;
                    // The worker is removed only if the processor still maps this workSpecId to
                    // this same wrapper instance, so a different wrapper registered under the id
                    // is left in place.
                    if (processor.c(workSpecId) == workerWrapper) {
                        processor.b(workSpecId);
                    }
                    Logger.get().getClass();
                    // Listeners are called after the removal, while processor.k is still held.
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.j) {
                        listener.onExecuted(id, needsReschedule);
                    }
                }
                break;
            }
            case 1: {
                HomeMapFragment.onOptionLayoutUpdate((HomeMapFragment)target$,
                        (RelativeLayout.LayoutParams)left$,
                        (RelativeLayout.LayoutParams) right);
                break;
            }
            case 2: {
                Callable task = (Callable) target$;
                Executor executor = (Executor) left$;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)right;
                Utils.e(task, executor, taskCompletionSource);
                break;
            }
            case 3: {
                SessionManager.b((SessionManager)target$,
                        (Context)left$,
                        (PerfSession)right);
                break;
            }
            // Kinds 4, 5 and 6 pass a gauge, trace or network metric, together with the app
            // process state, to the transport manager.
            case 4: {
                TransportManager.f((TransportManager)target$,
                        (GaugeMetric)left$,
                        (ApplicationProcessState)right);
                break;
            }
            case 5: {
                TransportManager.c((TransportManager)target$,
                        (TraceMetric)left$,
                        (ApplicationProcessState)right);
                break;
            }
            case 6: {
                TransportManager.d((TransportManager)target$,
                        (NetworkRequestMetric)left$,
                        (ApplicationProcessState)right);
                break;
            }
            case 7: {
                ConfigGetParameterHandler.a((BiConsumer) target$,
                        (String) left$,
                        (ConfigContainer)right);
                break;
            }
            case 8: {
                // left runs when the processor's j flag is set and right runs otherwise, so
                // exactly one of the two runs.
                if (((DefaultSurfaceProcessor)target$).j) {
                    ((Runnable)left$).run();
                    break;
                }
                ((Runnable)right).run();
                break;
            }
            // Any kind outside 0 through 8, negatives included, passes the edge and the map entry
            // to the node's a method.
            default: {
                SurfaceProcessorNode node = (SurfaceProcessorNode) target$;
                SurfaceEdge edge = (SurfaceEdge) left$;
                Map.Entry entry = (Map.Entry) right;
                node.a(edge, entry);
                break;
            }
        }
    }
}
