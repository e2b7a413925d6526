/*
 * A block object passed to launch. It carries the detail screen's quote and button into a
 * coroutine.
 */
package app.tasks

import android.content.Context
import android.widget.ImageButton
import app.model.Favourite
import app.ui.favorite.FavoriteToggleCoroutine
import com.telralin.rumiquotes.model.Quote
import kotlinx.coroutines.CoroutineScope

/** The launched block that toggles the shown quote's favourite state. */
class UpdateFavouriteTask(
    private val context: Context,
    private val favourite: Favourite,
    private val button: ImageButton
) : suspend (CoroutineScope) -> Unit {
    /**
     * Rebuilds a Quote from the Favourite's id and text, because FavoriteToggleCoroutine takes a
     * Quote.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        FavoriteToggleCoroutine(context, Quote(favourite.id, favourite.text), button)
}
