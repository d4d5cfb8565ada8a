/*
 * Static helpers for the platform predictive-back API. Dispatcher and callback are passed as
 * Object and cast to OnBackInvokedDispatcher and OnBackInvokedCallback. getOnBackInvokedDispatcher
 * exists only from API level 33.
 */
package ui.compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {
    public static OnBackInvokedCallback createBackCallback(Object backDispatcher, CompatDelegate callback) {
        Objects.requireNonNull(callback);
        // The method reference forwards each back invocation to the delegate's onBackPressed; it
        // is returned so the same instance can later be unregistered.
        OnBackInvokedCallback newCallback = callback::onBackPressed;

        ((OnBackInvokedDispatcher) backDispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, newCallback);
        return newCallback;
    }

    /**
     * Pass the exact object that createBackCallback returned, or the dispatcher has nothing to
     * remove.
     */
    public static void unregisterBackCallback(Object backDispatcher, Object onBackCallback) {
        ((OnBackInvokedDispatcher) backDispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) onBackCallback);
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
