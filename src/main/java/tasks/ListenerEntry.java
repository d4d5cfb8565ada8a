/*
 * One registered task listener, either success or failure, paired with the executor that runs it.
 * deliver hands the outcome to the executor only when it matches this entry's listener. The
 * listener then runs only if cancel has not been called by the time the executor gets to it.
 * cancelled is volatile, so a cancel made on one thread is seen on the executor's thread.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ListenerEntry {
    private final Executor executor;
    private final SuccessListener successListener;
    private final FailureListener failureListener;
    private volatile boolean cancelled;

    public ListenerEntry(Executor executor, SuccessListener listener) {
        this(executor, listener, null);
    }

    public ListenerEntry(Executor executor, FailureListener listener) {
        this(executor, null, listener);
    }

    private ListenerEntry(Executor executor, SuccessListener success, FailureListener failure) {
        this.executor = executor;
        this.successListener = success;
        this.failureListener = failure;
    }

    public void cancel() {
        cancelled = true;
    }

    // Each entry hears only its own outcome; cancelled is read again when the executor runs it.
    void deliver(Object result, Exception exception) {
        // A null exception counts as success, even when result is null.
        if (exception == null && successListener != null) {
            executor.execute(() -> {
                if (!cancelled) successListener.onSuccess(result);
            });
        } else if (exception != null && failureListener != null) {
            executor.execute(() -> {
                if (!cancelled) failureListener.onFailure(exception);
            });
        }
    }
}
