/*
 * Builds the single Room database, quotes.db, on first request and returns that same instance
 * afterwards.
 */
package app.database

import android.content.Context
import androidx.room.Room
import com.telralin.rumiquotes.database.AppDatabase

/** Holds the one AppDatabase of the app; AppDatabase's companion. */
open class DatabaseHolder {

    @Volatile
    private var instance: AppDatabase? = null

    /**
     * The second check inside the lock stops two threads from both building a database.
     */
    fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
        instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "quotes.db")
            .build().also { instance = it }
    }
}
