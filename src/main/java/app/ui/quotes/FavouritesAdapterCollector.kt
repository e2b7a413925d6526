/*
 * Builds a Room flow over the favourites table, newest date first, and feeds every emitted result
 * into an AdapterListCollector bound to the given adapter and layout. Room re-runs the query when
 * that table changes, so invokeSuspend keeps suspending while collection lasts.
 */
package app.ui.quotes

import android.widget.RelativeLayout
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.adapters.MultiTypeAdapter
import app.collectors.AdapterListCollector
import app.data.QueryCallable
import com.telralin.rumiquotes.database.QuoteDao

class FavouritesAdapterCollector(
    private val dao: QuoteDao,
    private val adapter: MultiTypeAdapter,
    private val layout: RelativeLayout
) {
    suspend fun invokeSuspend() {
        val sortQuery = "SELECT * FROM favourites ORDER BY date DESC"

        // The query has no bind placeholders, so the statement is acquired with zero arguments.
        val statement = RoomSQLiteQuery.acquire(sortQuery, 0)
        val tables = arrayOf("favourites")

        val callable = QueryCallable(dao, statement, 1)
        val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)

        flow.collect(AdapterListCollector(adapter, layout, 1))
    }
}
