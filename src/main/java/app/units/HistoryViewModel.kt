package app.units

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.units2.HistoryEntry
import kotlinx.coroutines.launch
import repository.HistoryRepository

/**
 * The saved conversions, newest first. Writes run on Room's executors, never on the main thread.
 */
class HistoryViewModel(private val repository: HistoryRepository) : ViewModel() {
    @JvmField
    val items: LiveData<List<HistoryEntry>> = repository.items

    suspend fun insert(entry: HistoryEntry) = repository.insert(entry)

    fun delete(entry: HistoryEntry) {
        viewModelScope.launch { repository.delete(entry) }
    }
}
