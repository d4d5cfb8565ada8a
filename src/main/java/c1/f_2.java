package c1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b1.b_2;

public final class f_2 extends SQLiteOpenHelper {
    public final j5.c dbRef;
    public final s5.l_2 callback;
    public final boolean allowDataLossOnRecovery;

    public f_2(Context context, String name, j5.c dbRef, s5.l_2 callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        b_2 wrapped = new b_2(db);
        dbRef.value = wrapped;
        callback.b(wrapped);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
