/*
 * Opens a writable SQLite database through DatabaseHelper when constructed and exposes it as the
 * final database field.
 */
package gaj.calendar.afterhang.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class MyDB {
    public final SQLiteDatabase database;

    public MyDB(Context context) {
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        this.database = database;
    }
}
