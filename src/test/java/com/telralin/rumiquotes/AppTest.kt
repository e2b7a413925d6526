package com.telralin.rumiquotes

import android.os.Looper
import app.database.DatabaseHolder
import app.stats.ClickCounter
import com.telralin.rumiquotes.database.AppDatabase
import com.telralin.rumiquotes.database.QuoteDao
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each test starts from a new database and fresh app-wide counters. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val context: android.app.Application get() = RuntimeEnvironment.getApplication()

    val dao: QuoteDao get() = AppDatabase.getInstance(context).quoteDao()

    @Before
    fun resetApp() {
        RateThisApp.instance = null
        ClickCounter.count = 0
    }

    @After
    fun closeDatabase() {
        val field = DatabaseHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(AppDatabase.holder) as AppDatabase?)?.close()
        field.set(AppDatabase.holder, null)
    }

    /** Runs the main looper until condition holds, while Room's threads do their part. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
