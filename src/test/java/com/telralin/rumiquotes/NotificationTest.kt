/*
 * Sends the broadcast that NotificationReceiver handles, and asserts that it posts one
 * notification. That notification must open MainActivity with the notification marker extra and
 * one of the seeded quotes. waitFor polls until a notification exists rather than expecting one
 * when sendBroadcast returns.
 */
package com.telralin.rumiquotes

import android.app.NotificationManager
import android.content.Intent
import com.telralin.rumiquotes.notifications.NotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NotificationTest : AppTest() {
    @Test
    fun alarmPostsAQuoteThatOpensTheMainScreenDialog() {
        context.sendBroadcast(Intent(context, NotificationReceiver::class.java))
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.isNotEmpty() }
        // savedIntent is the intent held inside the notification's PendingIntent.
        val opens = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("ACTIVITY_NOTIFICATION", opens.getStringExtra("INCOMING_ACTIVITY"))
        assertTrue(opens.getStringExtra("QUOTE") in quotes)
    }
}
