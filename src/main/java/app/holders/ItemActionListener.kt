/*
 * A row's click handler that runs a favourite change on the IO dispatcher. Each public constructor
 * fills only the fields its action needs and leaves the other's field null, so the action must
 * match the constructor used.
 */
package app.holders

import android.view.View
import app.adapters.MultiTypeAdapter
import app.ui.actions.ItemRemoveCoroutine
import app.ui.favorite.FavoriteToggleCoroutine
import com.telralin.rumiquotes.database.QuoteDao
import com.telralin.rumiquotes.model.FavoriteEntry
import com.telralin.rumiquotes.model.Quote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Off the main thread, action 0 deletes a favourite (dao, favourite, adapter, 0); action 1
 * toggles a quote's favourite state and its row's button (adapter, holder, quote, 1).
 */
class ItemActionListener private constructor(
    private val owner: MultiTypeAdapter,
    private val dao: QuoteDao?,
    private val item: Any,
    private val holder: QuoteViewHolder?,
    private val action: Int
) : View.OnClickListener {

    /**
     * Leaves holder null, so this instance needs action 0. Any other action dereferences holder
     * with !! and throws.
     */
    constructor(dao: QuoteDao, favourite: FavoriteEntry, owner: MultiTypeAdapter, action: Int) :
        this(owner, dao, favourite, null, action)

    /**
     * Leaves dao null, so action 0 would throw at dao!!.
     */
    constructor(owner: MultiTypeAdapter, holder: QuoteViewHolder, quote: Quote, action: Int) :
        this(owner, null, quote, holder, action)

    override fun onClick(v: View) {
        // Each click gets a new scope that is not tied to any lifecycle, so the work keeps running
        // after the row or the screen is gone.
        CoroutineScope(Dispatchers.IO).launch {
            if (action == 0) {
                // Builds ItemRemoveCoroutine and calls it at once with the trailing ().
                ItemRemoveCoroutine(dao!!, item as FavoriteEntry, owner)()
            } else {
                FavoriteToggleCoroutine(owner.context, item as Quote, holder!!.binding.actionButton)
            }
        }
    }
}
