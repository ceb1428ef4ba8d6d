package gaj.calendar.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.f74;
import androidx.core.hi0;
import androidx.core.k80;
import androidx.core.mm;
import androidx.core.n8;
import androidx.core.pc4;
import androidx.core.rc4;
import androidx.core.u82;
import androidx.core.vg0;
import androidx.core.xg0;
import androidx.core.za3;

import gaj.calendar.model.Event;

import java.sql.SQLException;

public class DatabaseHelper extends za3 {


    public static final String DATABASE_NAME = "InstaSaver.db";
    /**
     * Database version. This should be changed when you update the database structure.
     */
    private static final int DATABASE_VERSION = 3;
    private EventDao events = null;

    public DatabaseHelper(Context context) {

        super(context);
    }

    @Override
    public void close() {
        super.close();
        // Drop the cached DAO so the next getEvents call builds a fresh one instead of reusing one
        // tied to the closed helper.
        events = null;
    }

    /**
     * Returns the Database Access Object (DAO) for our EventDao class. It will create it or just give the cached value.
     */
    public EventDao getEvents() {

        if (events == null) {
            // The cast requires the DAO registered for Event to implement EventDao; any other DAO
            // type fails here with ClassCastException.
            events = (EventDao) getDao(Event.class);
        }
        return events;
    }


    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store the data.
     */
    @Override
    public void onCreate(SQLiteDatabase db, k80 source) {

        // SQL errors are only printed and the method returns normally, so a failed create is not
        // reported to the caller.
        try {
            u82 logger = rc4.a;
            vg0 dao = xg0.a(source, Event.class);
            k80 connectionSource = dao.getConnectionSource();
            f74 databaseType = ((n8) connectionSource).J;
            // Reuse the DAO's table info when available, otherwise build it from the data class
            if (dao instanceof mm) {
                rc4.b(connectionSource, ((mm) dao).getTableInfo());
            } else {
                rc4.b(connectionSource, new pc4(databaseType, dao.getDataClass()));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * This is called when your application is upgraded and it has a higher version number. This allows you to adjust
     * the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, k80 source, int oldVersion, int newVersion) {

        // Every upgrade to a higher version runs all four ALTERs, whatever oldVersion is. They
        // share one try block, so if one column already exists that statement fails and the ALTERs
        // after it are skipped.
        if (oldVersion < newVersion) {

            String tableName = hi0.b(((n8) source).J, Event.class);

            try {
                // Added columns have no default, so rows that existed before the upgrade read NULL
                // for notes, type, isPin and isComplete.
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN " + "notes TEXT;");
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN " + "type INTEGER;");
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN " + "isPin BOOLEAN;");
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN " + "isComplete BOOLEAN;");
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
    }
}
