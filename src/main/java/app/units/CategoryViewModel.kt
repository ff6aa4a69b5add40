package app.units

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.units2.UnitCatalog
import app.units2.UnitItem
import kotlinx.coroutines.runBlocking

/**
 * The 24 category cards of the main grid.
 */
class CategoryViewModel : ViewModel() {
    @JvmField
    val categories = MutableLiveData<List<UnitItem>>()

    /** Loads the cards (on the IO dispatcher) and waits for them, so the grid fills at once. */
    fun setupData(activity: AppCompatActivity) {
        categories.value = runBlocking { UnitCatalog.collectToList(activity) }
    }
}
