package repository

import app.units2.HistoryEntry
import androidx.lifecycle.LiveData
import com.eltevio.unitconverter.model.data.HistoryDatabase

/**
 * The history the view models see, read and written through the database's DAO.
 */
class HistoryRepository(database: HistoryDatabase) {
    private val dao = database.historyDao()

    val items: LiveData<List<HistoryEntry>> = dao.getAllHistory()

    suspend fun insert(entry: HistoryEntry) = dao.insert(entry)

    suspend fun delete(entry: HistoryEntry) = dao.deleteById(entry.id)
}
