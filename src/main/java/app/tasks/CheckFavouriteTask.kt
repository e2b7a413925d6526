/*
 * A block object passed to launch. It carries the dao, the quote id and the button into the
 * coroutine, so the check can run on another dispatcher.
 */
package app.tasks

import android.widget.ImageButton
import app.ui.favorite.FavoriteIconUpdateCoroutine
import com.telralin.rumiquotes.database.QuoteDao
import kotlinx.coroutines.CoroutineScope

/** The launched block that shows on button whether the quote is a favourite. */
class CheckFavouriteTask(
    private val dao: QuoteDao,
    private val quoteId: Int,
    private val button: ImageButton
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FavoriteIconUpdateCoroutine(dao, quoteId, button)
}
