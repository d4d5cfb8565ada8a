/*
 * A fragment that runs every registered Runnable each time it stops. fragmentsByActivity holds
 * activities as weak keys and fragments through WeakReference, so the map keeps neither alive.
 */
package apicommon;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment {
    public static final WeakHashMap<Activity, WeakReference<LifecycleFragment>> fragmentsByActivity = new WeakHashMap<>();
    private final Map<String, Runnable> callbacks = new HashMap<>();

    public <T> T getCallback(Class<T> type, String tag) {
        // Returns null for an unknown tag; a stored Runnable that is not of type throws
        // ClassCastException.
        return type.cast(callbacks.get(tag));
    }

    public void addCallback(String tag, Runnable onStop) {
        // A second callback under the same tag replaces the first.
        callbacks.put(tag, onStop);
    }

    @Override
    public void onStop() {
        super.onStop();
        for (Runnable callback : callbacks.values()) {
            callback.run();
        }
    }
}
