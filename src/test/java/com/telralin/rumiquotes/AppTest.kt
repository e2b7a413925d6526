/*
 * Holds the shared base for the Robolectric test classes: the app, its Room DAO, the seeded quote
 * strings, and waits that pump the main looper while other threads finish. resetApp and
 * closeDatabase bracket every test. closeDatabase reaches the holder's non-public field by
 * reflection to close and drop the database. offMain and favourite do DAO work on other threads.
 * rows lays a RecyclerView out so that row() can find its view holders.
 */
package com.telralin.rumiquotes

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.database.DatabaseHolder
import app.stats.ClickCounter
import com.telralin.rumiquotes.database.AppDatabase
import com.telralin.rumiquotes.model.FavoriteEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** Each test starts from a new database and fresh app-wide counters. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * This is a getter rather than a stored value, so each read returns the current test's
     * application, which Robolectric creates anew for every test.
     */
    val context get() = RuntimeEnvironment.getApplication()
    /**
     * Like context, this is looked up on every read, so a test never holds on to a DAO from an
     * earlier database.
     */
    val dao get() = AppDatabase.getInstance(context).quoteDao()
    val quotes: Array<String> get() = context.resources.getStringArray(R.array.quotes)

    @Before
    fun resetApp() {
        // Both values are set through their classes rather than an object, so they outlive a test
        // in the same JVM unless cleared here.
        RateThisApp.instance = null
        ClickCounter.count = 0
    }

    @After
    fun closeDatabase() {
        // The instance field is not public, so reflection opens it; the same Field serves both the
        // read and the write below.
        val field = DatabaseHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(AppDatabase.holder) as AppDatabase?)?.close()
        // Nulling the field as well as closing the database leaves no closed database in the
        // holder.
        field.set(AppDatabase.holder, null)
    }

    /** Runs the main looper until condition holds, while Room's threads do their part. */
    fun waitFor(condition: () -> Boolean) {
        // This is a 5-second limit. Past it the assert fails with "timed out" instead of the test
        // hanging.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // idleFor moves the main looper's clock on by 10 ms and runs whatever falls due. The
            // real sleep gives background threads wall time, which the looper's clock does not
            // provide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Runs block off the main thread, which keeps looping for its Main parts. */
    fun <T> offMain(block: suspend () -> T): T {
        // block runs on an IO worker thread. Any part of it that must run on the main thread can
        // only proceed while waitFor idles the looper, so the test thread must not block on await
        // first.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor { result.isCompleted }
        // The Deferred is already complete here, so runBlocking returns at once and rethrows any
        // exception that block threw.
        return runBlocking { result.await() }
    }

    fun isFavorite(id: Int) = offMain { dao.isFavorite(id) }

    /**
     * The insert runs on a new thread and is joined, so the row exists when this returns. Ids are
     * 1-based: id 3 stores quotes[2].
     */
    fun favourite(id: Int, date: Long) = thread { dao.favoriteEntryInsertionAdapter.insert(FavoriteEntry(id, date, quotes[id - 1])) }.join()

    /** The list once it holds count rows, laid out. */
    fun rows(list: RecyclerView, count: Int): RecyclerView {
        // Data may arrive after the activity's own layout, so the code first waits for the item
        // count.
        waitFor { list.adapter?.itemCount == count }
        // Measuring and laying out by hand creates and binds holders for the rows that fit in 1000
        // by 4000 pixels, which row() then finds.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return list
    }

    /**
     * The view holder is null when position has not been laid out, such as a row below the
     * 4000-pixel box, and the !! then throws.
     */
    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Throws a NullPointerException when nothing has been copied, because there is then no primary
     * clip.
     */
    fun clipboardText() = context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    /** The text that a started share chooser sends. */
    fun sharedText(started: Intent): String {
        // The share buttons must wrap their intent in a chooser, so the text is read from the
        // inner intent under EXTRA_INTENT. This getParcelableExtra overload exists from API 33 on.
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        return started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }
}
