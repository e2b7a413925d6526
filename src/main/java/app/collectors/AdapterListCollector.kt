/*
 * Feeds every emitted list to the adapter and shows the empty-state layout for the same emission,
 * so the rows and the empty view always agree.
 */
package app.collectors

import android.view.View
import android.widget.RelativeLayout
import app.adapters.MultiTypeAdapter
import kotlinx.coroutines.flow.FlowCollector

/** Gives each list to adapter; layout, the empty-state view, shows only while the list is empty. kind is the query's (1: favourites). */
class AdapterListCollector(
    private val adapter: MultiTypeAdapter,
    private val layout: RelativeLayout,
    private val kind: Int
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        adapter.submitList(value)
        // An empty list shows the layout; one row or more hides it with GONE, so it takes no
        // space.
        layout.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
    }
}
