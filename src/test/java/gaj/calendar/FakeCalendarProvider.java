/*
 * An in-memory SQLite database standing behind the calendar provider authority, where the first
 * path segment of each URI names the table. Every operation first passes through table(), which
 * creates the table on first use and adds any column a write or projection names. That lets the
 * app write and read whatever calendar columns it uses without a fixed schema. A URI with a row id
 * narrows the operation to that row. Only insert, query, update and delete do work; the MIME type
 * is always null.
 */
package gaj.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's calendar provider (com.android.calendar) for tests: each path (events, reminders,
 * calendars) is a table in an in-memory database whose columns grow with what is written and read.
 * No calendar is listed, so the app falls back to its default calendar id.
 */
public final class FakeCalendarProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path gives a database that lives only in memory and is gone when the provider is.
        db = SQLiteDatabase.create(null);
        // Events start with deleted defaulting to 0, so inserted rows count as not deleted until
        // flagged.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, deleted INTEGER DEFAULT 0, organizer)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id, method, minutes)");
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_displayName)");
        return true;
    }

    private String table(Uri uri, String[] columns) {
        String table = uri.getPathSegments().get(0);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        List<String> have = new ArrayList<>();
        try (Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (info.moveToNext()) {
                have.add(info.getString(1));
            }
        }
        // A null column list, as from delete or a query without projection, adds nothing.
        if (columns != null) {
            for (String column : columns) {
                if (!have.contains(column)) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
                    have.add(column);
                }
            }
        }
        return table;
    }

    private static String byId(Uri uri, String selection) {
        // More than one path segment means the URI ends in a row id; the clause then matches that
        // id alone and the caller's selection is dropped.
        return uri.getPathSegments().size() > 1 ? "_id = " + uri.getLastPathSegment() : selection;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A failed insert makes SQLiteDatabase.insert return -1, and that -1 is appended to the
        // returned URI.
        long id = db.insert(table(uri, values.keySet().toArray(new String[0])), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri, projection), projection, byId(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri, values.keySet().toArray(new String[0])), values, byId(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri, null), byId(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
