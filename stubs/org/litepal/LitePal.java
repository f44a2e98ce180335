// Stand-in for LitePal (org.litepal), which is not served: LitePalSupport objects are kept in
// SQLite, one table per class, one column per field.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    /** A new application starts on its own database. */
    public static synchronized void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        database = null;
    }

    /** A query sorted by the given ORDER BY clause, for example "id desc". */
    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }
}
