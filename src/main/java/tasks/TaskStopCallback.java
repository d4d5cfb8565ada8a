/*
 * Registers itself on a LifecycleFragment under "TaskOnStopCallback" and, when that callback runs,
 * cancels every ListenerEntry still reachable. References are weak, so entries that were collected
 * are skipped. The list is emptied after each run.
 */
package tasks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import apicommon.LifecycleFragment;

public final class TaskStopCallback implements Runnable {
    public final List<WeakReference<ListenerEntry>> listeners = new ArrayList<>();

    public TaskStopCallback(LifecycleFragment fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public void run() {
        synchronized (listeners) {
            for (WeakReference<ListenerEntry> reference : listeners) {
                ListenerEntry entry = reference.get();
                if (entry != null) entry.cancel();
            }
            listeners.clear();
        }
    }
}
