/*
 * A thin wrapper around a SQLiteDatabase that exposes only execSQL, the form OpenHelper passes to
 * its create callback.
 */
package b1;

import android.database.sqlite.SQLiteDatabase;

public final class Database {
    public final SQLiteDatabase database;

    public Database(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }
}
