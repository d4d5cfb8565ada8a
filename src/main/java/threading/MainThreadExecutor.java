package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.mainthread.MainHandlers;

public final class MainThreadExecutor implements Executor {
    private final Handler handler = MainHandlers.createHandler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
