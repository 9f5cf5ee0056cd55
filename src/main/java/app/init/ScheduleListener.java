/*
 * Responds to each execution callback by building a SchedulerTask from the stored listener list,
 * configuration, database and the finished work's generational id, then handing it to the stored
 * executor so the callback returns without running that task itself.
 */
package app.init;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class ScheduleListener implements ExecutionListener {
    /**
     * Runs each task built in onExecuted, off the caller's thread.
     */
    public final Executor executor;
    public final List listeners;
    public final Configuration configuration;
    public final WorkDatabase database;

    public ScheduleListener(Executor executor, List listeners, Configuration configuration, WorkDatabase database) {
        this.executor = executor;
        this.listeners = listeners;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void onExecuted(WorkGenerationalId workId, boolean z) {
        // reading the static field forces class initialization
        int schedulersInit = Schedulers.a;
        Configuration config = this.configuration;
        WorkDatabase database = this.database;
        List listeners = this.listeners;
        // A fresh task is built on every callback, carrying the id of the work that just finished.
        SchedulerTask task = new SchedulerTask(listeners, workId, config, database, 0);
        Executor executor = this.executor;
        executor.execute(task);
    }
}
