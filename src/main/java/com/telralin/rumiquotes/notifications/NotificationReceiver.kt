/*
 * When fired, picks a random quote from the database and posts it as a notification. Tapping it
 * opens MainActivity with the quote text in the extras. The work runs on the IO dispatcher, and
 * goAsync keeps the broadcast alive until finish is called.
 */
package com.telralin.rumiquotes.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.telralin.rumiquotes.MainActivity
import com.telralin.rumiquotes.R
import com.telralin.rumiquotes.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The daily alarm: posts one quote; tapping it opens the main screen's quote dialog. */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync lets onReceive return while the coroutine runs. finish must then be called
        // exactly once to end the broadcast.
        val result = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // first() takes one snapshot of the table and stops collecting. random() throws
                // NoSuchElementException on an empty table, and the finally block still ends the
                // broadcast.
                val quote = AppDatabase.getInstance(context).quoteDao().getAllQuotes().first().random()
                // NEW_TASK is needed to start an activity from outside one. CLEAR_TOP brings an
                // existing MainActivity forward instead of stacking another.
                val open = Intent(context, MainActivity::class.java)
                    .putExtra("INCOMING_ACTIVITY", "ACTIVITY_NOTIFICATION")
                    .putExtra("QUOTE", quote.text)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val manager = context.getSystemService(NotificationManager::class.java)
                // Creating a channel that already exists keeps that channel, so repeating this on
                // every alarm does no harm.
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.daily_quote), NotificationManager.IMPORTANCE_DEFAULT)
                )
                // Request code 0 with FLAG_UPDATE_CURRENT replaces the earlier pending intent's
                // extras, so tapping an older notification carries the newest quote.
                val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_favourite)
                    .setContentTitle(context.getString(R.string.daily_quote))
                    .setContentText(quote.text)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(quote.text))
                    .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
                    .setAutoCancel(true)
                    .build()
                // A fixed id replaces the previous quote notification instead of stacking a new
                // one.
                manager.notify(NOTIFICATION_ID, notification)
            } finally {
                // Runs on success and on failure alike, so the broadcast is never left open.
                result.finish()
            }
        }
    }

    companion object {
        const val CHANNEL_ID = "daily_quote"
        const val NOTIFICATION_ID = 1
    }
}
