/*
 * Holds the rating prompt's thresholds and shows the prompt. The companion keeps a shared instance
 * and isOverDate, the day check that stored times are compared with.
 */
package com.telralin.rumiquotes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import java.util.Date

/** The rating prompt's settings; MainActivity keeps its counts in android_rate_prefs. */
class RateThisApp(val context: Context) {
    /**
     * These thresholds are 0 until a caller sets them.
     */
    var installDays = 0
    var launchTimes = 0
    var remindInterval = 0

    /** Asks to rate now (the store page, when something opens it) or later (stores the time to remind from). */
    fun showRateDialogForce(activity: Activity) {
        // Shown without consulting the thresholds. "Later" stores the current time in milliseconds
        // under app_rating_remind_interval.
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate_now) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                // resolveActivity is null when no installed app handles market: links. The tap
                // then does nothing instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
            }
            .setNegativeButton(R.string.rate_later) { _, _ ->
                context.getSharedPreferences("android_rate_prefs", Context.MODE_PRIVATE).edit()
                    .putLong("app_rating_remind_interval", Date().time).apply()
            }
            .show()
    }

    /**
     * In isOverDate, 3 days is 3 * 86,400,000 = 259,200,000 ms. The 24L keeps the product a Long,
     * so large day counts cannot overflow Int.
     */
    companion object {
        /**
         * Volatile makes a value set on one thread visible to others, but nothing here guards
         * against creating it twice.
         */
        @Volatile
        var instance: RateThisApp? = null

        /** Whether at least days whole days have passed since date (milliseconds). */
        fun isOverDate(date: Long, days: Int) = Date().time - date >= days * 24L * 60 * 60 * 1000
    }
}
