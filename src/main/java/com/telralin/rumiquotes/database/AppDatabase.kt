/*
 * Defines the Room database by hand. AppDatabase exposes the dao and, through its companion, the
 * shared instance. AppDatabase_Impl creates and seeds the schema on first open, connects the
 * invalidation tracker that re-runs flows, and clears the tables.
 */
package com.telralin.rumiquotes.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.DatabaseHolder
import com.telralin.rumiquotes.R

/** The Room database of the quotes (id, text) and the favourites (id, date, text). */
abstract class AppDatabase : RoomDatabase() {

    /**
     * lazy creates one QuoteDao per database on first use, so its insertion adapter is built only
     * once.
     */
    private val dao by lazy { QuoteDao(this) }

    fun quoteDao(): QuoteDao = dao

    /**
     * The companion inherits getInstance, so AppDatabase.getInstance(context) reads like a static
     * call.
     */
    companion object : DatabaseHolder() {
        /**
         * Lets Java reach the companion as the static field AppDatabase.holder.
         */
        @JvmField
        val holder: DatabaseHolder = this
    }
}

/**
 * The implementation that Room's builder loads by name: the schema, created with the seed quotes
 * of R.array.quotes, and the tables whose changes re-run the flows.
 */
class AppDatabase_Impl : AppDatabase() {

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1, which the open helper records in the database file.
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            // Runs only when the file is first created, so the tables are made and seeded once per
            // fresh database.
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE quotes (id INTEGER PRIMARY KEY NOT NULL, text TEXT NOT NULL)")
                db.execSQL("CREATE TABLE favourites (id INTEGER PRIMARY KEY NOT NULL, date INTEGER NOT NULL, text TEXT NOT NULL)")
                // Ids start at 1, following the array order: the first string gets id 1 and the
                // third gets id 3. Text is bound as an argument, so quotes containing quotes or
                // semicolons insert as-is.
                config.context.resources.getStringArray(R.array.quotes).forEachIndexed { index, text ->
                    db.execSQL("INSERT INTO quotes (id, text) VALUES (?, ?)", arrayOf<Any>(index + 1, text))
                }
            }

            // An empty upgrade, so a version change would leave the tables untouched.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}

            // Runs on every open, not only the first, so the tracker is set up each time the file
            // is opened.
            override fun onOpen(db: SupportSQLiteDatabase) {
                // isOpen() reads mDatabase; the tracker watches tables only once it is open.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }
        // Uses the factory and file name from the builder's configuration, which is quotes.db when
        // built by DatabaseHolder.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * The tracker knows only these two names, so a flow must list one of them to re-run on
     * changes.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "quotes", "favourites")

    override fun clearAllTables() {
        // Both deletes run in one transaction, so they take effect together or not at all.
        runInTransaction {
            openHelper.writableDatabase.execSQL("DELETE FROM favourites")
            openHelper.writableDatabase.execSQL("DELETE FROM quotes")
        }
    }
}
