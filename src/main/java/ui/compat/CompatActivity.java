/*
 * Base activity that, on API 33 and above, creates a back callback through BackCallbackCompat when
 * it is created and unregisters it when it is destroyed. It passes itself as the CompatDelegate
 * whose onBackPressed it implements.
 */
package ui.compat;

import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CompatActivity extends AppCompatActivity implements CompatDelegate {
    private OnBackInvokedCallback backCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            backCallback = BackCallbackCompat.createBackCallback(BackCallbackCompat.getBackDispatcher(this), this);
        }
    }

    @Override
    protected void onDestroy() {
        // Below API 33 backCallback stays null, so there is nothing to unregister.
        if (backCallback != null) {
            BackCallbackCompat.unregisterBackCallback(BackCallbackCompat.getBackDispatcher(this), backCallback);
        }
        super.onDestroy();
    }
}
