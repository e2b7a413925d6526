/*
 * Runs MainActivity under Robolectric and checks the main screen end to end. The tests cover the
 * seeded list and its row buttons, the tap counter, the daily reminder alarm, the notification
 * permission prompt, the dialog opened from a notification, the rate dialog and its menu item, and
 * the navigation drawer. Each test starts a fresh activity with start(). list() waits until every
 * seeded quote is in the adapter and laid out. Preference keys and intent extras appear as literal
 * strings, so they must match what the app writes and reads.
 */
package com.telralin.rumiquotes

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.stats.ClickCounter
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

class MainScreenTest : AppTest() {
    /**
     * setup() runs the activity through create, start, resume and visible, so the returned
     * activity is on screen.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * The test waits for all quotes.size rows, so it fails by timeout if the list never fills.
     */
    private fun list(activity: MainActivity) = rows(activity.findViewById(R.id.recyclerview), quotes.size)

    @Test
    fun listsTheSeededQuotes() {
        val list = list(start())
        assertEquals(quotes[0], list.row(0).findViewById<TextView>(R.id.quote_text).text)
    }

    @Test
    fun rowFavouritesSharesCopiesAndOpensItsQuote() {
        val activity = start()
        // Row 1 holds the quote with id 2, so the checks below use id 2 and quotes[1].
        val row = list(activity).row(1)
        val button = row.findViewById<ImageButton>(R.id.favourite_button)
        button.performClick()
        // waitFor polls until both the stored flag and the button's drawable resource match, so
        // neither has to be done when performClick returns.
        waitFor { isFavorite(2) && shadowOf(button.drawable).createdFromResId == R.drawable.ic_favourite }
        button.performClick()
        waitFor { !isFavorite(2) && shadowOf(button.drawable).createdFromResId == R.drawable.ic_unfavourite }

        row.findViewById<ImageButton>(R.id.share_button).performClick()
        assertEquals(quotes[1], sharedText(shadowOf(activity).nextStartedActivity))
        row.findViewById<ImageButton>(R.id.copy_button).performClick()
        assertEquals(quotes[1], clipboardText())

        row.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(QuoteDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra(QuoteDetailActivity.EXTRA_ID, 0))
        // A row opened from the main list carries EXTRA_FAVOURITES as false.
        assertFalse(opened.getBooleanExtra(QuoteDetailActivity.EXTRA_FAVOURITES, false))
    }

    @Test
    fun rowTapsCountTowardsAnAdThatNeverLoads() {
        // The controller is kept so the same activity can be paused and resumed after the taps.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = list(controller.get())
        repeat(5) { list.row(it).performClick() }
        controller.pause().resume()
        // resetApp starts the counter at 0, so the five taps must give exactly 5, with the pause
        // and resume adding nothing.
        assertEquals(5, ClickCounter.count)
    }

    @Test
    fun grantedNotificationsGetTheDailyReminderAt0805() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // before brackets the expected trigger time of the first 08:05 from now.
        val before = System.currentTimeMillis()
        start()
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.last()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(5, at.get(Calendar.MINUTE))
        // Up to a minute before start and at most a day after is allowed. For example, a start at
        // 09:00 gives the next day's 08:05, about 23 hours on, while a start at 07:00 gives the
        // same day's 08:05.
        assertTrue(alarm.triggerAtTime > before - 60_000 && alarm.triggerAtTime <= before + 86_400_000)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
    }

    @Test
    fun notificationPermissionIsAskedForOrExplained() {
        // Without the rationale flag, the first start requests POST_NOTIFICATIONS.
        val asked = start()
        assertTrue(shadowOf(asked).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))

        // With the rationale flag set, a second start shows a Snackbar whose action leads to the
        // app's details settings.
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val explained = start()
        val action = explained.findViewById<Button>(com.google.android.material.R.id.snackbar_action)
        assertEquals("Settings", action.text)
        action.performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(explained).nextStartedActivity.action)
    }

    @Test
    fun notificationQuoteShowsInADialogToCopyShareAndClose() {
        // These two literal extras mark a launch from a notification; NotificationTest expects the
        // same values on the notification's intent.
        val intent = Intent(context, MainActivity::class.java).putExtra("INCOMING_ACTIVITY", "ACTIVITY_NOTIFICATION").putExtra("QUOTE", quotes[4])
        val activity = start(intent)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(quotes[4], dialog.findViewById<TextView>(R.id.notificationQuotesTv).text)
        dialog.findViewById<View>(R.id.notificationCopy).performClick()
        assertEquals(quotes[4], clipboardText())
        dialog.findViewById<View>(R.id.notificationShare).performClick()
        assertEquals(quotes[4], sharedText(shadowOf(activity).nextStartedActivity))
        dialog.findViewById<View>(R.id.btClose).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateDialogShowsWhenDueAndLaterPostponesIt() {
        val prefs = context.getSharedPreferences("android_rate_prefs", Context.MODE_PRIVATE)
        // The prefs record an install three days back and two launches.
        prefs.edit().putLong("app_install_date", System.currentTimeMillis() - 3 * 86_400_000L).putInt("app_launch_count", 2).commit()
        // This start is destroyed at once, and even after 5 seconds of looper time no dialog may
        // come from it.
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(ShadowDialog.getLatestDialog())
        start()
        // The 5 seconds of looper time let any delayed show run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // The negative button is expected to store a positive reminder interval.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(prefs.getLong("app_rating_remind_interval", 0L) > 0L)

        start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The third start brings no new dialog: the latest is still the earlier one. Three starts
        // take the launch count from 2 to 5, so each start counts once, the destroyed one
        // included.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertEquals(5, prefs.getInt("app_launch_count", 0))
    }

    @Test
    fun rateMenuItemStartsNothingWithoutAStore() {
        val activity = start()
        // Earlier started activities are cleared, so only the rate item's result is seen.
        shadowOf(activity).clearNextStartedActivities()
        // clickMenuItem reports the item as handled, yet no activity is started.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_rate))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun drawerTogglesAndBackClosesItBeforeLeaving() {
        val activity = start()
        val drawer = activity.drawerLayout
        // The first ImageButton child of the toolbar is taken as the drawer toggle.
        val toolbar = activity.binding.appBarMain.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // computeScroll drives the drawer's settle animation on each poll until the drawer reaches
        // its open state.
        waitFor { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        // The first back only closes the drawer, and the second back finishes the activity.
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawerOpensFavouritesOrExit() {
        val activity = start()
        val menu = activity.binding.navView.menu
        // Returning false leaves the item unselected in the NavigationView while
        // FavouritesActivity is started.
        assertFalse(activity.onNavigationItemSelected(menu.findItem(R.id.nav_favourites)))
        assertEquals(FavouritesActivityName, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_exit))
        // Idling the looper lets the exit view appear before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.exitButton).performClick()
        assertTrue(activity.isFinishing)
    }
}

private val FavouritesActivityName = com.telralin.rumiquotes.ui.activities.FavouritesActivity::class.java.name
