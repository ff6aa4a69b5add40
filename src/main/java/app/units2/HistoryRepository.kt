package app.units2

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.eltevio.unitconverter.model.data.HistoryDatabase_Impl
import java.util.concurrent.Callable

/**
 * The history DAO: HistoryTask and HistoryDeleteTask do the work on Room's executors with the two
 * shared statements.
 */
class HistoryRepository(@JvmField val database: HistoryDatabase_Impl) {
    @JvmField
    val insertWriter = HistoryEntryWriter(database, 0)

    @JvmField
    val deleteWriter = HistoryEntryWriter(database, 1)

    suspend fun insert(entry: HistoryEntry) {
        CoroutinesRoom.execute(database, true, HistoryTask(this, entry, 0))
    }

    /** Newest first; the LiveData queries again whenever history_table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAllHistory(): LiveData<List<HistoryEntry>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM history_table ORDER BY id DESC", 0)
        val task = HistoryTask(this, query, 1) as Callable<List<HistoryEntry>?>
        return database.invalidationTracker.createLiveData(arrayOf("history_table"), false, task)
    }

    suspend fun deleteById(id: Long) {
        CoroutinesRoom.execute(database, true, HistoryDeleteTask(this, id))
    }
}
