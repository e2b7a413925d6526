/*
 * Tells DiffUtil how two lists relate. Rows match by id, and a matched row counts as changed only
 * when its text differs.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.telralin.rumiquotes.model.FavoriteEntry
import com.telralin.rumiquotes.model.Quote

/** Diffs two lists of FavoriteEntry (mode 0) or Quote (mode 1): same item by id, same contents by text. */
class ListDiffCallback(private val old: List<*>, private val new: List<*>, private val mode: Int) : DiffUtil.Callback() {
    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = id(old[oldPosition]) == id(new[newPosition])

    /**
     * A favourite whose date changed but whose text did not counts as unchanged and is not
     * rebound.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = text(old[oldPosition]) == text(new[newPosition])

    /**
     * Both lists must hold the type that mode names, or the cast throws ClassCastException. Note
     * that mode 0 is FavoriteEntry here.
     */
    private fun id(item: Any?) = if (mode == 0) (item as FavoriteEntry).id else (item as Quote).id

    private fun text(item: Any?) = if (mode == 0) (item as FavoriteEntry).text else (item as Quote).text
}
