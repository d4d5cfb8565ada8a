package c1;

import android.content.Context;

import androidx.lifecycle.KindFunction;

import kotlin.jvm.functions.Function1;

// The open-helper settings: context, name, create callback, no-backup directory, data loss on recovery, WAL.
public final class g_2 {
    public final Context j;
    public final String k;
    public final Function1<Object, Object> l;
    public final boolean m;
    public final boolean n;
    public final boolean p;
    private f_2 helper;

    public g_2(Context j, String k, Function1<Object, Object> l, boolean m, boolean n, boolean p) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.p = p;
    }

    public synchronized f_2 getHelper() {
        if (helper == null) {
            helper = (f_2) new KindFunction(2, this).invoke();
        }
        return helper;
    }
}
