/*
 * Waits two seconds without blocking a thread, then opens the main screen and finishes the splash
 * activity so Back does not return to it.
 */
package app.ui.listeners

import android.content.Intent
import com.eltevio.unitconverter.view.MainActivity
import com.eltevio.unitconverter.view.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SplashNavigationCoroutine(val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
