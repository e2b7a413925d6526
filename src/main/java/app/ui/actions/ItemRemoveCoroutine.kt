/*
 * Deletes a favorite entry by its id, then calls refreshItems on the owning adapter from the main
 * thread, so the refresh runs only after the delete has returned.
 */
package app.ui.actions

import app.adapters.MultiTypeAdapter
import com.telralin.rumiquotes.database.QuoteDao
import com.telralin.rumiquotes.model.FavoriteEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemRemoveCoroutine(private val dao: QuoteDao,
                          private val item: FavoriteEntry,
                          private val owner: MultiTypeAdapter
) {
    suspend operator fun invoke() {
        dao.deleteById(item.id)
        withContext(Dispatchers.Main) {
            refreshItems(owner)
        }
    }
}
