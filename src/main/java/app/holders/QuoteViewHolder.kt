package app.holders

import app.databinding.ListItemBinding
import d1.o1_2

/** A row of the quotes list. */
class QuoteViewHolder(@JvmField val binding: ListItemBinding) : o1_2(binding.root)
