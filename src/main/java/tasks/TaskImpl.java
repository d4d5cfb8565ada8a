/*
 * Holds one task outcome, either a result or an exception, and hands it to every queued
 * ListenerEntry. Setting either value marks the task complete and drains the queue. Calling
 * flushIfComplete after enqueuing delivers new entries at once if the task has already finished.
 */
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskImpl {
    public final Queue<ListenerEntry> listenerQueue = new ConcurrentLinkedQueue<>();
    private volatile boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        this.result = result;
        // The volatile flag is written after the value, so any thread that reads complete as true
        // in flushIfComplete also sees that value.
        complete = true;
        flushIfComplete();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        flushIfComplete();
    }

    public void flushIfComplete() {
        if (!complete) {
            return;
        }
        ListenerEntry entry;
        // poll removes each entry atomically, so concurrent flushes never deliver the same entry
        // twice.
        while ((entry = listenerQueue.poll()) != null) {
            entry.deliver(result, exception);
        }
    }
}
