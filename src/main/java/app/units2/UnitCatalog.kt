/*
 * Turns a category label into the list of unit names stored in a matching string-array resource.
 * It also fills a list of unit items on the IO dispatcher and returns it once that work finishes.
 * Lastly, it hands out one shared SettingsManager, creating it on first use with preferences read
 * from the application context.
 */
package app.units2

import androidx.appcompat.app.AppCompatActivity as BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.eltevio.unitconverter.R

import android.app.Activity
import android.content.Context

object UnitCatalog {
    @JvmStatic
    fun getCategoryUnits(context: Context, category: String): List<String> {
        // Labels must match exactly, including case and spacing, as in "Bin/Hex/ Oct/Dec"; any
        // other label gives 0.
        val catId = when (category) {
            "Length" -> R.array.length_units
            "Mass" -> R.array.mass_units
            "Temperature" -> R.array.temperature_units
            "Pressure" -> R.array.pressure2_units
            "Volume" -> R.array.volume_units
            "Area" -> R.array.area_units
            "Time" -> R.array.time_units
            "Speed" -> R.array.speed_units
            "Data Storage" -> R.array.storage_units
            "Energy" -> R.array.energy_units
            "Torque" -> R.array.torque_units
            "Frequency" -> R.array.frequency_units
            "Density" -> R.array.density_units
            "Wind Speed" -> R.array.wind_speed_units
            "Astronomy Units" -> R.array.astronomy_units
            "Typography" -> R.array.typography_units
            "Bin/Hex/ Oct/Dec" -> R.array.binhexoctdec_units
            "Angle" -> R.array.angle_units
            "Between Two Dates" -> R.array.timebetweendates_units
            "Bandwidth" -> R.array.datatransfer_units
            "Fuel" -> R.array.fuel_economy_units
            "Illuminance" -> R.array.illuminance_units
            "Radioactivity" -> R.array.radioactivity_units
            "Sound" -> R.array.sound_units
            else -> 0
        }
        // 0 marks a missing category, so an unknown label returns an empty list instead of reading
        // resources.
        return if (catId != 0) {
            context.resources.getStringArray(catId).toList()
        } else {
            emptyList()
        }
    }

    suspend fun collectToList(activity: BaseActivity): List<UnitItem> {
        val list = ArrayList<UnitItem>()
        // The list is filled on the IO dispatcher and returned once that work is done
        withContext(Dispatchers.IO) {
            // The producer fills the same list instance that is returned after the IO block
            // completes.
            UnitItemsProducer(list, activity, null).invokeSuspend(Unit)
        }
        return list
    }

    fun getInstance(activity: Activity): SettingsManager {
        var manager = SettingsManager.instance
        if (manager == null) {
            // The first check skips locking once a manager exists; reading it again under the lock
            // means two threads that both saw null create only one manager.
            synchronized(this) {
                manager = SettingsManager.instance
                if (manager == null) {
                    val applicationContext = activity.applicationContext
                    val created = SettingsManager()
                    val prefs = applicationContext.applicationContext.getSharedPreferences("AppPreferences", 0)
                    created.preferences = prefs
                    created.editor = prefs.edit()
                    // The manager is stored only after its preferences and editor are assigned.
                    SettingsManager.instance = created
                    manager = created
                }
            }
        }
        return manager!!
    }
}
