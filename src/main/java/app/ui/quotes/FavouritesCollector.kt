/*
 * Streams the favourites table, newest date first, as a Room flow and hands each emitted result to
 * a QuoteListCollector for the detail activity and item id. invokeSuspend stays suspended while
 * the flow is collected.
 */
package app.ui.quotes

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.QueryCallable
import com.telralin.rumiquotes.database.QuoteDao
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity

class FavouritesCollector(
    private val dao: QuoteDao,
    private val activity: QuoteDetailActivity,
    private val itemId: Int
) {
    suspend fun invokeSuspend() {
        val sortQuery = "SELECT * FROM favourites ORDER BY date DESC"

        val statement = RoomSQLiteQuery.acquire(sortQuery, 0)
        val tables = arrayOf("favourites")

        // The same value 1 goes to both QueryCallable and QuoteListCollector, which matches the
        // favourites collector for the adapter.
        val callable = QueryCallable(dao, statement, 1)
        val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)

        flow.collect(QuoteListCollector(activity,itemId, 1))

    }
}
