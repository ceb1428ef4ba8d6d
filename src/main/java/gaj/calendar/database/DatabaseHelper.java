package gaj.calendar.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import gaj.calendar.model.Event;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {


    public static final String DATABASE_NAME = "InstaSaver.db";
    /**
     * Database version. This should be changed when you update the database structure.
     */
    private static final int DATABASE_VERSION = 3;
    private EventDao events = null;

    public DatabaseHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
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
    public EventDao getEvents() throws SQLException {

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
    public void onCreate(SQLiteDatabase db, ConnectionSource source) {

        // SQL errors are only printed and the method returns normally, so a failed create is not
        // reported to the caller.
        try {
            Dao dao = DaoManager.createDao(source, Event.class);
            ConnectionSource connectionSource = dao.getConnectionSource();
            DatabaseType databaseType = connectionSource.getDatabaseType();
            // Reuse the DAO's table info when available, otherwise build it from the data class
            if (dao instanceof BaseDaoImpl) {
                TableUtils.createTable(connectionSource, ((BaseDaoImpl) dao).getDataClass());
            } else {
                TableUtils.createTable(connectionSource, DatabaseTableConfig.fromClass(databaseType, dao.getDataClass()));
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
    public void onUpgrade(SQLiteDatabase db, ConnectionSource source, int oldVersion, int newVersion) {

        // Every upgrade to a higher version runs all four ALTERs, whatever oldVersion is. Each has
        // its own try block, so a column that already exists fails alone and the others are added.
        if (oldVersion < newVersion) {

            String tableName = DatabaseTableConfig.extractTableName(source.getDatabaseType(), Event.class);

            // Added columns have no default, so rows that existed before the upgrade read NULL
            // for notes, type, isPin and isComplete.
            try {
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN " + "notes TEXT;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            try {
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN " + "type INTEGER;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            try {
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN " + "isPin BOOLEAN;");
            } catch (SQLException e) {
                e.printStackTrace();
            }
            try {
                getDao(Event.class).executeRaw("ALTER TABLE `" + tableName + "` ADD COLUMN " + "isComplete BOOLEAN;");
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
    }
}
