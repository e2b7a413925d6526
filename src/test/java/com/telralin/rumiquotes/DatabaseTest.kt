/*
 * Checks the seeded quotes against the string array and toggles one quote's favourite on and then
 * off. After each toggle it reads both the DAO flag and a raw SELECT on the favourites table
 * through QueryCallable.
 */
package com.telralin.rumiquotes

import android.widget.ImageButton
import androidx.room.RoomSQLiteQuery
import app.data.QueryCallable
import app.ui.favorite.FavoriteToggleCoroutine
import com.telralin.rumiquotes.model.FavoriteEntry
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DatabaseTest : AppTest() {
    /**
     * RoutingSQLiteQuery.acquire takes the SQL and its bind-argument count, here 0 because the
     * query has no placeholders.
     */
    private fun favourites() = offMain { QueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM favourites", 0), 1).call() }

    @Test
    fun seededQuotesAndAFavouriteToggledOnAndOff() {
        val all = offMain { dao.getAllQuotes().first() }
        assertEquals(quotes.toList(), all.map { it.text })
        val button = ImageButton(context)
        // all[4] is the quote with id 5, because ids are 1-based, as the checks on 5 below show.
        offMain { FavoriteToggleCoroutine(context, all[4], button) }
        assertTrue(isFavorite(5))
        val entry = favourites().single() as FavoriteEntry
        assertEquals(5 to quotes[4], entry.id to entry.text)
        // The same call with the same quote and button must undo the favourite, so toggling
        // depends on the stored state.
        offMain { FavoriteToggleCoroutine(context, all[4], button) }
        assertFalse(isFavorite(5))
        assertEquals(0, favourites().size)
    }
}
