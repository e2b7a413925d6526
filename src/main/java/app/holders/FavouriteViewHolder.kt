package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding

/** A row of the favourites list. */
class FavouriteViewHolder(@JvmField val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)
