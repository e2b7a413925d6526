/*
 * Receives the tapped row's position, looks up the item in the list's MultiTypeAdapter and starts
 * QuoteDetailActivity with that item's id.
 */
package app.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import com.telralin.rumiquotes.model.FavoriteEntry
import com.telralin.rumiquotes.model.Quote
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity

/** A row tap of list: opens the detail screen at that quote, paging favourites when it is one. */
class ItemClickHandler(private val list: RecyclerView) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val intent = Intent(list.context, QuoteDetailActivity::class.java)
        // The item's type decides the paging. A FavoriteEntry also sets EXTRA_FAVOURITES. Anything
        // else must be a Quote, or the cast throws.
        when (val item = (list.adapter as MultiTypeAdapter).items[value]) {
            is FavoriteEntry -> intent.putExtra(QuoteDetailActivity.EXTRA_ID, item.id).putExtra(QuoteDetailActivity.EXTRA_FAVOURITES, true)
            else -> intent.putExtra(QuoteDetailActivity.EXTRA_ID, (item as Quote).id)
        }
        list.context.startActivity(intent)
    }
}
