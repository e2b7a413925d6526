/*
 * Runs one Room query and turns each cursor row into a model object. Columns are found by name,
 * and kind picks the row type.
 */
package app.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.telralin.rumiquotes.database.QuoteDao
import com.telralin.rumiquotes.model.FavoriteEntry
import com.telralin.rumiquotes.model.Quote
import java.util.concurrent.Callable

/** Runs query on the dao's database; kind 0 maps the rows to Quote, kind 1 to FavoriteEntry. */
class QueryCallable(private val dao: QuoteDao, private val query: RoomSQLiteQuery, private val kind: Int) : Callable<List<Any>> {
    /**
     * use closes the cursor when the block ends, even when a column lookup throws.
     */
    override fun call(): List<Any> = DBUtil.query(dao.database, query, false, null).use { cursor ->
        val id = cursor.getColumnIndexOrThrow("id")
        val text = cursor.getColumnIndexOrThrow("text")
        // Sized to the cursor's row count, so a 3-row result allocates 3 slots up front.
        val rows = ArrayList<Any>(cursor.count)
        while (cursor.moveToNext()) {
            // Any kind other than 0 also reads a date column, looked up again for each row. A
            // result without that column throws there.
            rows.add(
                if (kind == 0) Quote(cursor.getInt(id), cursor.getString(text))
                else FavoriteEntry(cursor.getInt(id), cursor.getLong(cursor.getColumnIndexOrThrow("date")), cursor.getString(text))
            )
        }
        rows
    }
}
