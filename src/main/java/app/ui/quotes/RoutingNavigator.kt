/*
 * Holds the routing screen for a fixed splash time, then opens MainActivity.
 */
package app.ui.quotes

import android.content.Intent
import com.telralin.rumiquotes.MainActivity
import com.telralin.rumiquotes.ui.activities.RoutingActivity
import kotlinx.coroutines.delay

class RoutingNavigator(private val activity: RoutingActivity) {
    suspend fun invokeSuspend() {
        // Waits out the splash on the caller's dispatcher.
        delay(SPLASH_MILLIS)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        // Finishing removes the routing screen from the back stack, so Back from MainActivity does
        // not return to it.
        activity.finish()
    }

    companion object {
        const val SPLASH_MILLIS = 2000L
    }
}
