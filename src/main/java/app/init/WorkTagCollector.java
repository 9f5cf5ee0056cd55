/*
 * Callable that, for one work id, copies that id's tags from the processor's work database into a
 * list supplied by the caller, and returns the matching work spec.
 */
package app.init;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.model.WorkTagDao_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkTagCollector implements Callable {
    public final Processor processor;
    public final ArrayList tagsOut;
    public final String workId;

    public WorkTagCollector(Processor processor, ArrayList tagsOut, String workId) {
        this.processor = processor;
        this.tagsOut = tagsOut;
        this.workId = workId;
    }

    @Override
    public final Object call() {
        WorkDatabase st = this.processor.e;
        WorkTagDao_Impl tdi = (WorkTagDao_Impl) st.workTagDao();
        String workId$ = this.workId;
        ArrayList tags = tdi.getTagsForWorkSpecId(workId$);
        // Tags are appended to whatever the list already holds, and the caller sees them only
        // after call returns.
        tagsOut.addAll(tags);
        return ((WorkSpecDao_Impl) st.workSpecDao()).getWorkSpec(workId$);
    }
}
