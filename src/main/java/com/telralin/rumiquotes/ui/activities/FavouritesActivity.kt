/*
 * Shows the favourites list. It gives a RecyclerView a MultiTypeAdapter in kind 1, finds the empty
 * view, and starts a lifecycle-bound coroutine that feeds both from the dao.
 */
package com.telralin.rumiquotes.ui.activities

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import app.ui.ItemClickHandler
import app.ui.quotes.FavouritesAdapterCollector
import com.telralin.rumiquotes.R
import com.telralin.rumiquotes.database.AppDatabase
import kotlinx.coroutines.launch

/** The favourites, newest first, with an empty-state view while there are none. */
class FavouritesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favourites)
        val list = findViewById<RecyclerView>(R.id.favouritesList)
        list.layoutManager = LinearLayoutManager(this)
        // Row taps go to ItemClickHandler, which opens the tapped item in the detail screen.
        val adapter = MultiTypeAdapter(this, ItemClickHandler(list), 1)
        list.adapter = adapter
        val emptyView = findViewById<RelativeLayout>(R.id.emptyView)
        val dao = AppDatabase.getInstance(this).quoteDao()
        // lifecycleScope cancels this collection when the activity is destroyed, so it never
        // outlives the screen.
        lifecycleScope.launch { FavouritesAdapterCollector(dao, adapter, emptyView).invokeSuspend() }
    }
}
