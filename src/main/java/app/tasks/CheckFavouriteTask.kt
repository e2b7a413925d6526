package app.tasks

import android.widget.ImageButton
import app.ui.favorite.FavoriteIconUpdateCoroutine
import com.telralin.rumiquotes.database.QuoteDao
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The launched block that shows on button whether the quote is a favourite; completion is unused. */
class CheckFavouriteTask(
    private val dao: QuoteDao,
    private val quoteId: Int,
    private val button: ImageButton,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FavoriteIconUpdateCoroutine(dao, quoteId, button)
}
