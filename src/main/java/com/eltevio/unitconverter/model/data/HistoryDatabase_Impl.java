/*
 * Supplies Room with the concrete history database. createOpenHelper wires a schema delegate into
 * the SQLite open helper, and createInvalidationTracker watches history_table so the history
 * LiveData queries again after writes. clearAllTables empties the table in a transaction, and
 * historyDao hands out one lazily made HistoryRepository per database. In onOpen the delegate
 * stores the open connection and starts the invalidation tracker, which the LiveData query depends
 * on.
 */
package com.eltevio.unitconverter.model.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.units2.HistoryRepository;

/**
 * The implementation Room.databaseBuilder looks up by name: the schema of history_table and the
 * history DAO.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
    // MD5 of the CREATE TABLE statement below; stored in room_master_table to detect schema changes.
    private static final String IDENTITY_HASH = "672b53c17bf7565c77ca2c5c24969b69";
    private HistoryRepository historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; RoomOpenHelper compares it with the stored version to decide between
        // creating and migrating.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The id is generated (the insert binds 0 as NULL); the texts are never null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `result` TEXT NOT NULL, `date` TEXT NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `history_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Accepts any existing table layout without checking its columns.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "history_table");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread, because the delete blocks on disk I/O.
        assertNotMainThread();
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `history_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public synchronized HistoryRepository historyDao() {
        // With synchronized, two threads asking at once still get the same DAO instance.
        if (historyDao == null) {
            historyDao = new HistoryRepository(this);
        }
        return historyDao;
    }
}
