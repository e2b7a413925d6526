package com.telralin.rumiquotes.model

/** A row of the quotes table. */
data class Quote(@JvmField val id: Int, @JvmField val text: String)
