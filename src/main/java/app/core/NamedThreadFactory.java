/*
 * Thread factory that gives every thread it creates the name threadName. Mode 0 also raises the
 * thread to priority 10, which is Thread.MAX_PRIORITY, and any other mode leaves the default
 * priority.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int priorityMode;
    public final String threadName;

    public NamedThreadFactory(String threadName, int priorityMode) {
        this.priorityMode = priorityMode;
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.priorityMode) {
            case 0:
                Thread thread = new Thread(runnable, this.threadName);
                thread.setPriority(10);
                return thread;
            default:
                return new Thread(runnable, this.threadName);
        }
    }
}
