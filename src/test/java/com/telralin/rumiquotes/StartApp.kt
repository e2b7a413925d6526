/*
 * Follows the launch path as a user would: the package's launch intent chooses the first activity.
 * The looper then runs for SPLASH_MILLIS, so that activity starts its successor. That started
 * intent is then built as the next activity. Both classes come from intents rather than names, so
 * the run follows whatever the manifest and RoutingNavigator choose.
 */
package com.telralin.rumiquotes

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import com.telralin.rumiquotes.model.Quote
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): starts the manifest's launcher
 * activity as Android would, under Robolectric, waits out the splash, then prints the quotes
 * that the main screen lists. Surefire's own run leaves it out by its name.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The unchecked cast is needed because buildActivity wants a Class of an Activity subtype,
        // while Class.forName returns Class<*>.
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(app.ui.quotes.RoutingNavigator.SPLASH_MILLIS))
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Every item is cast to Quote, so the printout expects the list to hold quotes only.
        println("${main.title}:")
        (list.adapter as MultiTypeAdapter).items.forEach { println("  " + (it as Quote).text) }
    }
}
