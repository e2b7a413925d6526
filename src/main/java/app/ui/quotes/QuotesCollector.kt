/*
 * Streams all quotes, highest id first, as a Room flow and passes each emitted result to a
 * QuoteListCollector for the detail activity and item id. invokeSuspend stays suspended while the
 * flow is collected.
 */
package app.ui.quotes

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.QueryCallable
import com.telralin.rumiquotes.database.QuoteDao
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity

class QuotesCollector(
    private val dao: QuoteDao,
    private val activity: QuoteDetailActivity,
    private val itemId: Int
) {
    suspend fun invokeSuspend() {
        val sortQuery = "SELECT * FROM quotes ORDER BY id DESC"

        val statement = RoomSQLiteQuery.acquire(sortQuery, 0)
        val tables = arrayOf("quotes")

        // The value 0 goes to both QueryCallable and QuoteListCollector, where the favourites
        // collectors pass 1.
        val callable = QueryCallable(dao, statement, 0)
        val flow = CoroutinesRoom.createFlow(dao.database, false, tables, callable)

        flow.collect(QuoteListCollector(activity,itemId, 0))

    }
}
