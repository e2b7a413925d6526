/*
 * Collects a list flow into the detail pager and jumps to the requested quote on the first
 * emission only.
 */
package app.ui.quotes

import com.telralin.rumiquotes.model.FavoriteEntry
import com.telralin.rumiquotes.model.Quote
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Gives each list to the activity's pager adapter, as its quotes (kind 0) or its filtered
 * favourites (kind 1); the first list opens at the item whose id is itemId.
 */
class QuoteListCollector(
    private val activity: QuoteDetailActivity,
    private val itemId: Int,
    private val kind: Int
) : FlowCollector<List<Any>> {
    /**
     * Later emissions, such as after a favourite is deleted, keep the user's current page instead
     * of jumping back.
     */
    private var opened = false

    override suspend fun emit(value: List<Any>) {
        val adapter = activity.adapter
        if (kind == 0) adapter.quotes = value else adapter.filtered = value
        adapter.notifyDataSetChanged()
        if (!opened) {
            opened = true
            // Matches by id, not by position. With itemId 7 and ids [3, 7, 9], the pager opens at
            // position 1. No match gives -1, and the pager stays where it is.
            val position = value.indexOfFirst { (if (it is Quote) it.id else (it as FavoriteEntry).id) == itemId }
            // false jumps to the page without the scroll animation.
            if (position >= 0) activity.binding.viewPager.setCurrentItem(position, false)
        }
    }
}
