/*
 * Wraps SQLiteOpenHelper so a database can be opened from an explicit file when dbFile is set. It
 * also runs onCreate on every open rather than only on first creation, and upgrades do nothing.
 */
package com.zalvetia.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

abstract class DatabaseHelper extends SQLiteOpenHelper {
    // When set, the database is opened from this file instead of the default location.
    public File dbFile;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db;
        if (this.dbFile == null) {
            db = super.getReadableDatabase();
        } else {
            // Opening the file directly skips the helper's version bookkeeping, so onUpgrade is
            // never reached on this path.
            db = SQLiteDatabase.openOrCreateDatabase(this.dbFile, null);
        }
        // Called on each open, so any schema work a subclass puts in onCreate must tolerate tables
        // that already exist.
        onCreate(db);
        return db;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db;
        if (this.dbFile == null) {
            db = super.getWritableDatabase();
        } else {
            db = SQLiteDatabase.openOrCreateDatabase(this.dbFile, null);
        }
        onCreate(db);
        return db;
    }
}
