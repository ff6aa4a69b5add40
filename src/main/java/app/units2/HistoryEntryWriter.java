/*
 * Wraps one compiled SQLite statement for the history table, chosen by kind: 0 compiles the
 * insert, any other value the delete. The first compiled statement is created lazily and shared.
 * The inUse flag marks it as taken, and callers that find it taken compile a private one. release
 * is the matching step that frees the shared statement.
 */
package app.units2;

import kotlin.LazyKt;

import com.eltevio.unitconverter.model.data.HistoryDatabase;
import com.eltevio.unitconverter.model.data.HistoryDatabase_Impl;

import kotlin.Lazy;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryEntryWriter {
    /**
     * This is true while some caller holds the shared statement. It is set by compareAndSet and
     * cleared only in release.
     */
    public final AtomicBoolean inUse;
    public final HistoryDatabase_Impl database;
    /**
     * This is compiled on the first getValue and then reused, so it lives as long as the writer.
     */
    public final Lazy statementPool;
    public final int kind;

    public HistoryEntryWriter(HistoryDatabase_Impl historyDatabase, int kind) {
        this.kind = kind;
        this.database = historyDatabase;
        this.inUse = new AtomicBoolean(false);
        this.statementPool = LazyKt.lazy(this::prepareStatement);
    }

    public final SupportSQLiteStatement prepareStatement() {
        String sql;
        // kind 0 holds the insert statement, any other kind the delete statement
        switch (this.kind) {
            case 0:
                sql = "INSERT OR ABORT INTO `history_table` (`id`,`title`,`result`,`date`) VALUES (nullif(?, 0),?,?,?)";
                break;
            default:
                sql = "DELETE FROM history_table WHERE id=?";
                break;
        }
        HistoryDatabase database = this.database;
        database.assertNotMainThread();
        // A suspending transaction id with no open transaction means this thread is not the one
        // holding it, so compiling here is refused.
        if (!database.getOpenHelper().getWritableDatabase().inTransaction() && database.getSuspendingTransactionId().get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
        // Every call compiles a new statement. Only the one stored in statementPool is ever
        // reused.
        return database.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }

    /**
     * The identity check means only the shared statement clears inUse. Privately compiled
     * statements just go out of use here.
     */
    public final void release(SupportSQLiteStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        if (statement == ((SupportSQLiteStatement) this.statementPool.getValue())) {
            this.inUse.set(false);
        }
    }

    /**
     * The placeholders are bound in column order: 1 id, 2 title, 3 result, 4 date. With the insert
     * SQL, an id of 0 becomes NULL through nullif, and any other id is inserted as given.
     */
    public void insert(Object obj) {
        SupportSQLiteStatement atomic;
        this.database.assertNotMainThread();
        // the shared statement is used when free, otherwise a fresh one is compiled
        if (this.inUse.compareAndSet(false, true)) {
            atomic = (SupportSQLiteStatement) this.statementPool.getValue();
        } else {
            atomic = prepareStatement();
        }
        try {
            HistoryEntry historyEntry = (HistoryEntry) obj;
            atomic.bindLong(1, historyEntry.id);
            String title = historyEntry.title;
            if (title == null) {
                atomic.bindNull(2);
            } else {
                atomic.bindString(2, title);
            }
            String result = historyEntry.result;
            if (result == null) {
                atomic.bindNull(3);
            } else {
                atomic.bindString(3, result);
            }
            String date = historyEntry.date;
            if (date == null) {
                atomic.bindNull(4);
            } else {
                atomic.bindString(4, date);
            }
            atomic.executeInsert();
        } finally {
            // The statement is released in the finally, so a failing executeInsert still frees the
            // shared statement for the next caller.
            release(atomic);
        }
    }
}
