/*
 * Runs one history database job chosen by kind. Kind 0 inserts the HistoryEntry held in argument
 * through the repository's insertWriter inside a transaction and returns Unit. Any other kind runs
 * the RoomSQLiteQuery held in argument and maps every cursor row into a HistoryEntry, returning
 * them as a list. For kind 1, finalize also hands the query back to RoomSQLiteQuery's shared pool.
 */
package app.units2;

import android.database.Cursor;

import com.eltevio.unitconverter.model.data.HistoryDatabase;
import com.eltevio.unitconverter.model.data.HistoryDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomSQLiteQuery;


import util.NumberFormatter;

public final class HistoryTask implements Callable {
    /**
     * The type depends on kind: kind 0 holds a HistoryEntry, and any other kind holds a
     * RoomSQLiteQuery. A mismatch fails at the cast in call.
     */
    public final Object argument;
    public final HistoryRepository repository;
    public final int kind;

    public HistoryTask(HistoryRepository historyRepository, Object argument, int kind) {
        this.kind = kind;
        this.repository = historyRepository;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        Cursor cursor;
        switch (this.kind) {
            case 0:
                HistoryRepository historyRepository = this.repository;
                HistoryDatabase database = (HistoryDatabase_Impl) historyRepository.database;
                database.assertNotMainThread();
                database.assertNotMainThread();
                // Triggers are synced before the transaction opens, so the invalidation tracker is
                // set up before the write.
                // With write-ahead logging, a non-exclusive transaction lets readers keep going
                // during the write.
                database.beginTransaction();
                // The writer takes and releases its own statement, while this method owns the
                // transaction around it. endTransaction rolls the insert back unless
                // setTransactionSuccessful ran first.
                try {
                    ((HistoryEntryWriter) historyRepository.insertWriter).insert((HistoryEntry) this.argument);
                    database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            default:
                cursor = ((HistoryDatabase_Impl) this.repository.database).query((RoomSQLiteQuery) this.argument, null);
                try {
                    // Column positions are looked up once by name before the loop, so the row
                    // reads do not depend on the order of columns in the query.
                    int idIndex = NumberFormatter.columnIndex(cursor, "id");
                    int titleIndex = NumberFormatter.columnIndex(cursor, "title");
                    int resultIndex = NumberFormatter.columnIndex(cursor, "result");
                    int dateIndex = NumberFormatter.columnIndex(cursor, "date");
                    // The row count sizes the list up front, so a query with no rows yields an
                    // empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String result = cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex);
                        String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        arrayList.add(new HistoryEntry(id, title, result, date));
                    }
                    // Entries come back in the order the cursor produced them.
                    return arrayList;
                } finally {
                    // The cursor is closed even when reading or building an entry throws.
                    cursor.close();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                // returns the query to the shared pool and trims the pool once it holds more than 15
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                TreeMap treeMap = RoomSQLiteQuery.queryPool;
                // The pool is shared across threads, so all changes happen under its lock.
                synchronized (treeMap) {
                    treeMap.put(0, query);
                    if (treeMap.size()  > 15) {
                        // This removes size() - 10 keys from the top of the key set, leaving 10.
                        // For example, 16 entries give a size of 6, so the six largest keys are
                        // dropped and 10 remain.
                        int size = treeMap.size() - 10;
                        Iterator descendingIterator = treeMap.descendingKeySet().iterator();
                        Intrinsics.checkNotNullExpressionValue(descendingIterator, "queryPool.descendingKeySet().iterator()");
                        do {
                            int nextSize = size - 1;
                            if (size <= 0) {
                                return;
                            }
                            descendingIterator.next();
                            descendingIterator.remove();
                            size = nextSize;
                        } while (true);
                    }
                    return;
                }
            default:
                // Kinds other than 1 leave the pool alone.
                super.finalize();
                return;
        }
    }
}
