/*
 * One adapter serving three callback interfaces. Each method casts target to the type its role
 * needs: a Function1 for task success, a Context for failure toasts, a PagesAdapter for tab
 * titles. An instance serves a single role, and calling a method whose cast does not match target
 * throws ClassCastException.
 */
package callbacks;

import android.content.Context;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.functions.Function1;

import pages.PagesAdapter;
import tasks.FailureListener;
import tasks.SuccessListener;

public final class CallbackAdapter implements SuccessListener, FailureListener, TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        ((Function1<Object, Object>) target).invoke(result);
    }

    @Override
    public void onFailure(Exception e) {
        // If getMessage is null, string concatenation makes the toast read "Link failed: null".
        Toast.makeText((Context) target, "Link failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(((PagesAdapter) target).getPageTitle(position));
    }
}
