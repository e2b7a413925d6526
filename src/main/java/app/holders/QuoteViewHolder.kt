package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

/** A row of the quotes list. */
class QuoteViewHolder(@JvmField val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)
