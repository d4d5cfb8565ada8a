/*
 * Executor that posts each command to the app's main Handler, so commands run later on that
 * thread, in the order they were posted.
 */
package threading;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.mainthread.MainHandlers;

public final class MainThreadExecutor implements Executor {
    /**
     * The handler is fetched once, when the executor is constructed.
     */
    private final Handler handler = MainHandlers.Companion.getMainHandler().getHandler();

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
