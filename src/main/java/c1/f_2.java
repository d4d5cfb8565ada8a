package c1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b1.b_2;
import kotlin.jvm.functions.Function1;

public final class f_2 extends SQLiteOpenHelper {
    public final j5.c dbRef;
    public final Function1<Object, Object> callback;
    public final boolean allowDataLossOnRecovery;

    public f_2(Context context, String name, j5.c dbRef, Function1<Object, Object> callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        b_2 wrapped = new b_2(db);
        dbRef.value = wrapped;
        callback.invoke(wrapped);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
