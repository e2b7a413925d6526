package com.telralin.rumiquotes.model

/** A row of the favourites table: the quote's id and text, and when it was favourited. */
data class FavoriteEntry(@JvmField val id: Int, @JvmField val date: Long, @JvmField val text: String)
