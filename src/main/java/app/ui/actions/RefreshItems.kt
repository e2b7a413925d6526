package app.ui.actions

import app.adapters.MultiTypeAdapter

/** Rebinds every row of the adapter. */
fun refreshItems(adapter: MultiTypeAdapter) = adapter.notifyDataSetChanged()
