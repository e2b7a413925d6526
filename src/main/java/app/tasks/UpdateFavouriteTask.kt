package app.tasks

import android.content.Context
import android.widget.ImageButton
import app.model.Favourite
import app.ui.favorite.FavoriteToggleCoroutine
import com.telralin.rumiquotes.model.Quote
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The launched block that toggles the shown quote's favourite state; completion is unused. */
class UpdateFavouriteTask(
    private val context: Context,
    private val favourite: Favourite,
    private val button: ImageButton,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        FavoriteToggleCoroutine(context, Quote(favourite.id, favourite.text), button)
}
