/*
 * A SQLiteOpenHelper at schema version 1 with the default cursor factory. When the database is
 * first created, onCreate wraps it in a b1.Database, stores it in dbRef and passes it to callback.
 */
package c1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b1.Database;
import kotlin.jvm.functions.Function1;

public final class OpenHelper extends SQLiteOpenHelper {
    public final j5.DbRef dbRef;
    public final Function1<Object, Object> callback;
    public final boolean allowDataLossOnRecovery;

    public OpenHelper(Context context, String name, j5.DbRef dbRef, Function1<Object, Object> callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Database wrapped = new Database(db);
        // The database is stored before the callback runs, so code that reads dbRef.value from
        // inside the callback already sees it.
        dbRef.value = wrapped;
        callback.invoke(wrapped);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
