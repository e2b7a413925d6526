/*
 * Checks the splash timing at its edges. At 100 ms short of SPLASH_MILLIS nothing has been
 * started. After the last 100 ms, MainActivity has been started and the splash is finishing, so it
 * does not stay in the back stack.
 */
package com.telralin.rumiquotes

import android.os.Looper
import com.telralin.rumiquotes.ui.activities.RoutingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {
    @Test
    fun splashThenMainScreen() {
        val splash = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(app.ui.quotes.RoutingNavigator.SPLASH_MILLIS - 100))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
