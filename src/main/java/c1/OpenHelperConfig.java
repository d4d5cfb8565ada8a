/*
 * Holds the settings KindFunction reads to build an OpenHelper, and builds that helper lazily,
 * once per config. getHelper is synchronized, so concurrent first calls still create only one
 * helper, and every later call returns the same instance.
 */
package c1;

import android.content.Context;

import androidx.lifecycle.KindFunction;

import kotlin.jvm.functions.Function1;

// The open-helper settings: context, name, create callback, no-backup directory, data loss on recovery, WAL.
public final class OpenHelperConfig {
    public final Context j;
    public final String k;
    public final Function1<Object, Object> l;
    public final boolean m;
    public final boolean n;
    public final boolean p;
    private OpenHelper helper;

    public OpenHelperConfig(Context j, String k, Function1<Object, Object> l, boolean m, boolean n, boolean p) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.p = p;
    }

    public synchronized OpenHelper getHelper() {
        if (helper == null) {
            // Kind 2 falls to KindFunction's open-helper branch, which reads j, k, l, m, n and p
            // from this config.
            helper = (OpenHelper) new KindFunction(2, this).invoke();
        }
        return helper;
    }
}
