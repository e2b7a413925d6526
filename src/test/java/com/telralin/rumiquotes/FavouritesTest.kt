/*
 * Fills the favourites table with ids 3, 8 and 5 at dates 1000, 2000 and 3000, then drives the
 * favourites screen. It checks that rows are ordered newest first and follow a delete made
 * straight through the DAO. It also checks that the row buttons share, copy, open the detail
 * screen in favourites mode and delete. The test ends on the empty view.
 */
package com.telralin.rumiquotes

import android.view.View
import android.widget.TextView
import com.telralin.rumiquotes.ui.activities.FavouritesActivity
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FavouritesTest : AppTest() {
    @Test
    fun newestFirstWithRowActionsAndAnEmptyView() {
        favourite(3, 1000)
        favourite(8, 2000)
        favourite(5, 3000)
        val activity = Robolectric.buildActivity(FavouritesActivity::class.java).setup().get()
        val empty = activity.findViewById<View>(R.id.emptyView)
        // Newest first by date gives the order 5, 8, 3.
        val list = rows(activity.findViewById(R.id.favouritesList), 3)
        // Unfavourited elsewhere: the rows below move up without being bound again.
        offMain { dao.deleteById(5) }
        // Removing id 5, the newest, leaves id 8 in row 0, which is quotes[7].
        rows(list, 2)
        assertEquals(View.GONE, empty.visibility)
        val newest = list.row(0)
        assertEquals(quotes[7], newest.findViewById<TextView>(R.id.quote_text).text)

        newest.findViewById<View>(R.id.share_button).performClick()
        assertEquals(quotes[7], sharedText(shadowOf(activity).nextStartedActivity))
        newest.findViewById<View>(R.id.copy_button).performClick()
        assertEquals(quotes[7], clipboardText())
        newest.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(8, opened.getIntExtra(QuoteDetailActivity.EXTRA_ID, 0))
        // This flag tells the detail screen to page through favourites only, unlike a tap on the
        // main list.
        assertTrue(opened.getBooleanExtra(QuoteDetailActivity.EXTRA_FAVOURITES, false))

        newest.findViewById<View>(R.id.delete_button).performClick()
        // After the delete button removes id 8, only id 3 remains, which is quotes[2].
        assertEquals(quotes[2], rows(list, 1).row(0).findViewById<TextView>(R.id.quote_text).text)
        list.row(0).findViewById<View>(R.id.delete_button).performClick()
        // Both conditions are polled together: the emptied adapter and the empty view turning
        // visible.
        waitFor { list.adapter!!.itemCount == 0 && empty.visibility == View.VISIBLE }
    }
}
