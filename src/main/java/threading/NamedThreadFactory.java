package threading;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, this.threadName);
        thread.setPriority(10);
        return thread;
    }

    public final String threadName;
}
