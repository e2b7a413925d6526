package app.holders

import d1.o1_2
import f.g_2

/** A page of the quote detail pager. */
class QuoteDetailViewHolder(@JvmField val binding: g_2) : o1_2(binding.root)
