/*
 * Opens the after-call SQLite file at version 1 and creates the Reminder table the first time the
 * file is made.
 */
package gaj.calendar.afterhang.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The after-call database: table Reminder holds the call reminders (id, name, time in milliseconds). */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "after_call.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only for a new file; on an existing file this statement
        // does not run.
        db.execSQL("CREATE TABLE Reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
