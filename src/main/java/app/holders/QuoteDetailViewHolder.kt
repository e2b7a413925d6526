package app.holders

import androidx.recyclerview.widget.RecyclerView
import com.telralin.rumiquotes.databinding.QuoteDetailViewpagerBinding

/** A page of the quote detail pager. */
class QuoteDetailViewHolder(@JvmField val binding: QuoteDetailViewpagerBinding) : RecyclerView.ViewHolder(binding.root)
