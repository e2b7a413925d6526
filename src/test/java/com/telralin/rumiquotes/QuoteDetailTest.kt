/*
 * Opens QuoteDetailActivity at a quote id, optionally over favourites only. It checks that the
 * right page is shown, tests the favourite, share, copy and save buttons, and tests the
 * background, colour and font pickers. open() waits until the pager has items and the activity
 * reports the requested id. shownText() reads the current page through ViewPager2's inner
 * RecyclerView, and pick() taps a row in the newest dialog's list.
 */
package com.telralin.rumiquotes

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class QuoteDetailTest : AppTest() {
    private fun open(id: Int, favourites: Boolean = false): QuoteDetailActivity {
        val intent = Intent(context, QuoteDetailActivity::class.java)
            .putExtra(QuoteDetailActivity.EXTRA_ID, id).putExtra(QuoteDetailActivity.EXTRA_FAVOURITES, favourites)
        val activity = Robolectric.buildActivity(QuoteDetailActivity::class.java, intent).setup().get()
        // Two conditions are polled: the adapter must have items, and the current quote id must
        // equal the one requested.
        waitFor { activity.adapter.itemCount > 0 && activity.quoteId() == id }
        return activity
    }

    private fun shownText(activity: QuoteDetailActivity): TextView {
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, so that child's
        // holder at currentItem is the visible page.
        val pages = activity.binding.viewPager.getChildAt(0) as RecyclerView
        waitFor { pages.findViewHolderForAdapterPosition(activity.binding.viewPager.currentItem) != null }
        return pages.findViewHolderForAdapterPosition(activity.binding.viewPager.currentItem)!!.itemView.findViewById(R.id.tvQuotes)
    }

    /** Taps the item at position in the list of the newest dialog, and returns that dialog. */
    private fun pick(list: Int, position: Int): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        // rows() waits for the count the list already reports, then lays the list out so that
        // position has a view holder.
        rows(dialog.findViewById(list), (dialog.findViewById<RecyclerView>(list).adapter!!.itemCount)).row(position).performClick()
        return dialog
    }

    @Test
    fun opensAtTheTappedQuoteToFavouriteShareAndCopy() {
        val activity = open(5)
        assertEquals(quotes[4], shownText(activity).text)
        activity.binding.favouriteButton.performClick()
        waitFor { isFavorite(5) }
        activity.binding.shareButton.performClick()
        assertEquals(quotes[4], sharedText(shadowOf(activity).nextStartedActivity))
        activity.binding.copyButton.performClick()
        assertEquals(quotes[4], clipboardText())
    }

    @Test
    fun favouriteModePagesTheFavourites() {
        favourite(3, 1000)
        favourite(9, 2000)
        val activity = open(3, favourites = true)
        // Only ids 3 and 9 are favourites, so favourites mode pages just 2 quotes and opens on id
        // 3, which is quotes[2].
        assertEquals(2, activity.adapter.itemCount)
        assertEquals(quotes[2], shownText(activity).text)
    }

    @Test
    fun pickersSetTheBackgroundTheColourAndTheFont() {
        val activity = open(1)
        val card = activity.binding.card
        activity.binding.backgroundButton.performClick()
        // Image position 2 must close the picker at once and put bg_sky on the card.
        assertFalse(pick(R.id.imageRecyclerView, 2).isShowing)
        assertEquals(R.drawable.bg_sky, shadowOf(card.background).createdFromResId)

        activity.binding.backgroundButton.performClick()
        // Image position 0 does not close its dialog; it leads on to the colour list.
        val images = pick(R.id.imageRecyclerView, 0)
        assertFalse(pick(R.id.colorRecyclerView, 1).isShowing)
        // Picking colour 1 must close both the colour dialog and the image dialog beneath it.
        assertFalse(images.isShowing)
        // toInt() is needed because the literal 0xFFFFF3C4 exceeds Int's range and so is a Long,
        // while ColorDrawable's color is an Int.
        assertEquals(0xFFFFF3C4.toInt(), (card.background as ColorDrawable).color)

        activity.binding.fontButton.performClick()
        assertFalse(pick(R.id.fontRecyclerView, 2).isShowing)
        val prefs = activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        // Font position 2 is stored under the typeface key as a font resource id. The stored value
        // is checked at once, while the page's typeface is polled.
        assertEquals(R.font.dejavu_sans_mono, prefs.getInt("typeface", 0))
        waitFor { shownText(activity).typeface == ResourcesCompat.getFont(activity, R.font.dejavu_sans_mono) }
    }

    @Test
    fun pickerDialogsCloseWithTheirBackButton() {
        val activity = open(1)
        for (button in listOf(activity.binding.backgroundButton, activity.binding.fontButton)) {
            button.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            // Each picker dialog must close through its own backButton.
            dialog.findViewById<View>(R.id.backButton).performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun saveAsksForStorageAndWritesAPngOnceGranted() {
        val activity = open(2)
        // This is the file a save is expected to write, quote_<id>.png in the public Pictures
        // folder, here quote_2.png.
        val png = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "quote_2.png")
        activity.binding.saveButton.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(activity.permissionRequestCode, request.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions)
        // Without storage access, save asks for READ_MEDIA_IMAGES under permissionRequestCode and
        // writes nothing yet.
        assertFalse(png.exists())

        // 0 is PERMISSION_GRANTED for the one requested permission, so the handler goes on to
        // write the file.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        // A PNG file starts with one signature byte followed by the ASCII letters PNG. Bytes 1 to
        // 3 therefore read "PNG"; the end index 4 is exclusive.
        assertEquals("PNG", String(png.readBytes().copyOfRange(1, 4)))
        png.delete()
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With the older read and write permissions granted, the tap itself writes the file
        // without a result callback.
        activity.binding.saveButton.performClick()
        assertTrue(png.exists())
    }
}
