/*
 * Removes one history row by its id as a Callable that returns Unit. It borrows a statement from
 * the repository's deleteWriter. If the writer's inUse flag was clear, it takes the shared pooled
 * statement; otherwise it compiles a fresh one. It binds the id, runs the statement inside a
 * database transaction, and always hands the statement back through release.
 */
package app.units2;

import com.eltevio.unitconverter.model.data.HistoryDatabase;
import com.eltevio.unitconverter.model.data.HistoryDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDeleteTask implements Callable {
    public final long id;
    public final HistoryRepository repository;

    public HistoryDeleteTask(HistoryRepository historyRepository, long id) {
        this.repository = historyRepository;
        this.id = id;
    }

    @Override
    public final Object call() {
        HistoryRepository historyRepository = this.repository;
        HistoryDatabase database = (HistoryDatabase_Impl) historyRepository.database;
        HistoryEntryWriter historyEntryWriter = (HistoryEntryWriter) historyRepository.deleteWriter;
        SupportSQLiteStatement atomic;
        historyEntryWriter.database.assertNotMainThread();
        // Winning this compare-and-set gives this call sole use of the pooled statement until
        // release clears the flag. A concurrent caller gets its own statement instead.
        if (historyEntryWriter.inUse.compareAndSet(false, true)) {
            atomic = (SupportSQLiteStatement) historyEntryWriter.statementPool.getValue();
        } else {
            atomic = historyEntryWriter.prepareStatement();
        }
        // The id fills the only placeholder, index 1, of the statement the writer compiled.
        atomic.bindLong(1, this.id);
        try {
            database.assertNotMainThread();
            database.assertNotMainThread();
            // endTransaction in the finally commits only when setTransactionSuccessful was
            // reached, so a failed executeUpdateDelete is rolled back.
            database.beginTransaction();
            try {
                atomic.executeUpdateDelete();
                database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return Unit.INSTANCE;
        } finally {
            // This runs after endTransaction, and on every exit path, so the pooled statement is
            // freed even when the delete throws.
            historyEntryWriter.release(atomic);
        }
    }
}
