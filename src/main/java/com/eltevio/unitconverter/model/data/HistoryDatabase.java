package com.eltevio.unitconverter.model.data;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.units2.HistoryRepository;

import util.NumberFormatter;

/**
 * The Room database holding history_table. One instance is shared by the whole app.
 */
public abstract class HistoryDatabase extends RoomDatabase {
    public static volatile HistoryDatabase instance;
    public static final Object LOCK = new Object();

    public abstract HistoryRepository historyDao();

    public static HistoryDatabase getDatabase(Context context) {
        // Read again under the lock, so a thread that waited reuses the instance just stored.
        HistoryDatabase database = instance;
        if (database == null) {
            synchronized (LOCK) {
                database = instance;
                if (database == null) {
                    database = NumberFormatter.createDatabase(context);
                    instance = database;
                }
            }
        }
        return database;
    }
}
