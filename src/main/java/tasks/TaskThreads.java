/*
 * Shared executor that runs task work on the main thread.
 */
package tasks;

import threading.MainThreadExecutor;

public final class TaskThreads {
    public static final MainThreadExecutor MAIN = new MainThreadExecutor();
}
