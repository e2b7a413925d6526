/*
 * Toggles a quote's favorite state. An existing favorite is deleted by id. Otherwise a new entry
 * holding the id, the current time in milliseconds and the text is inserted. Either way, the
 * button icon is then switched on the main thread to match.
 */
package app.ui.favorite

import android.content.Context
import android.widget.ImageButton
import com.telralin.rumiquotes.database.AppDatabase
import com.telralin.rumiquotes.model.FavoriteEntry
import com.telralin.rumiquotes.model.Quote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavoriteToggleCoroutine(context: Context, quote: Quote, btnFav: ImageButton) {
    val dao = AppDatabase.getInstance(context).quoteDao()
    if (dao.isFavorite(quote.id)) {
        dao.deleteById(quote.id)
        withContext(Dispatchers.Main) {
            btnFav.setUnfavoriteIcon()
        }
    } else {
        val entry = FavoriteEntry(
            quote.id,
            System.currentTimeMillis(),
            quote.text
        )
        // Insert the new favorite inside a database transaction
        val db = dao.database
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        try {
            dao.favoriteEntryInsertionAdapter.insert(entry)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        withContext(Dispatchers.Main) {
            btnFav.setFavoriteIcon()
        }
    }
}
