/*
 * Runnable that reports a finished work item to every execution listener held by a Processor. It
 * passes the work id and a stopped flag that the constructor always sets to false.
 */
package app.init;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.ArrayList;

public final class ListenerNotifier implements Runnable {
    public final Processor processor;
    public final WorkGenerationalId workId;
    public final boolean stopped;

    public ListenerNotifier(Processor processor, WorkGenerationalId workId) {
        this.processor = processor;
        this.workId = workId;
        this.stopped = false;
    }

    @Override
    public final void run() {
        Processor p = processor;
        WorkGenerationalId id = workId;
        boolean stopped = this.stopped;
        // The processor's k monitor is held for the whole loop, so every listener callback runs
        // while that lock is held.
        synchronized (p.k) {
            ArrayList listeners = (ArrayList) p.j;
            for (Object listener : listeners) {
                ((ExecutionListener) listener).onExecuted(id, stopped);
            }
        }
    }
}
