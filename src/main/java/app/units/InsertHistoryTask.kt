package app.units

import app.units2.HistoryEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that saves one conversion to history. The completion slot of the compiled
 * lambda is kept in the constructor; callers pass null.
 */
class InsertHistoryTask(
    private val historyViewModel: HistoryViewModel,
    private val entry: HistoryEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = historyViewModel.insert(entry)
}
