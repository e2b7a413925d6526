/*
 * Reads whether a quote id is stored as a favorite, then switches to the main thread to set the
 * matching icon on the button, since views may only be changed there.
 */
package app.ui.favorite

import android.widget.ImageButton
import com.telralin.rumiquotes.database.QuoteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavoriteIconUpdateCoroutine(dao: QuoteDao, quoteId: Int, btnFav: ImageButton){
    if (dao.isFavorite(quoteId)) {
        withContext(Dispatchers.Main) {
            btnFav.setFavoriteIcon()
        }
    } else {
        withContext(Dispatchers.Main) {
            btnFav.setUnfavoriteIcon()
        }
    }
}
