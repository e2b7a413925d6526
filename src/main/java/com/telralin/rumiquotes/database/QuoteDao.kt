/*
 * Hand-written data access: a flow of all quotes, a favourite check, a favourite delete, and an
 * adapter for inserting favourites. Each query is a RoomSQLiteQuery or compiled statement run
 * through CoroutinesRoom, which moves the work off the caller's thread.
 */
package com.telralin.rumiquotes.database

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.QueryCallable
import com.telralin.rumiquotes.model.FavoriteEntry
import com.telralin.rumiquotes.model.Quote
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** Queries of the quotes and favourites tables, run on Room's executors. */
class QuoteDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val favoriteEntryInsertionAdapter = object : EntityInsertionAdapter<FavoriteEntry>(database) {
        // OR REPLACE means favouriting the same id twice overwrites that row's date and text
        // instead of failing on the primary key.
        override fun createQuery() = "INSERT OR REPLACE INTO favourites (id, date, text) VALUES (?, ?, ?)"

        override fun bind(statement: SupportSQLiteStatement, entry: FavoriteEntry) {
            // Bind indexes are 1-based and follow the column order in createQuery.
            statement.bindLong(1, entry.id.toLong())
            statement.bindLong(2, entry.date)
            statement.bindString(3, entry.text)
        }
    }

    /** The quotes in id order, emitted again whenever the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAllQuotes(): Flow<List<Quote>> = CoroutinesRoom.createFlow(database, false, arrayOf("quotes"),
        QueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM quotes ORDER BY id", 0), 0)) as Flow<List<Quote>>

    /**
     * An id with no favourite row counts 0, which gives false.
     */
    suspend fun isFavorite(id: Int): Boolean {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM favourites WHERE id = ?", 1)
        query.bindLong(1, id.toLong())
        // false reads outside a transaction. execute suspends the caller while Room's executor
        // runs the callable.
        return CoroutinesRoom.execute(database, false, Callable {
            try {
                // moveToFirst guards an empty cursor. COUNT(*) yields one row, so the count is
                // read from column 0.
                DBUtil.query(database, query, false, null).use { it.moveToFirst() && it.getInt(0) > 0 }
            } finally {
                // Hands the pooled query back even when the read throws, and only after the cursor
                // is closed.
                query.release()
            }
        })
    }

    /** Removes the favourite of this quote id. */
    suspend fun deleteById(id: Int) {
        CoroutinesRoom.execute(database, true, Callable {
            // Ending the transaction tells the invalidation tracker, so the flows emit again.
            database.runInTransaction(Callable {
                // Deleting an id that is not a favourite affects 0 rows and is not an error.
                val statement = database.compileStatement("DELETE FROM favourites WHERE id = ?")
                statement.bindLong(1, id.toLong())
                statement.executeUpdateDelete()
            })
        })
    }
}
