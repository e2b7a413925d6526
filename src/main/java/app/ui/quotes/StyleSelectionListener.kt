/*
 * The pickers call back into this class. Background choices restyle the card directly, while the
 * font goes through preferences and a rebind.
 */
package app.ui.quotes

import android.content.Context
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity

/** Applies what the pickers hand on to the detail screen: a background image or colour, or the font. */
class StyleSelectionListener(private val activity: QuoteDetailActivity) {

    /**
     * The image and colour calls each replace whatever background the card had, including one set
     * by the other call.
     */
    fun onBackgroundSelected(drawableId: Int) = activity.binding.card.setBackgroundResource(drawableId)

    fun onColorSelected(color: Int) = activity.binding.card.setBackgroundColor(color)

    /** Stores the font as "typeface" in app_prefs, which the pages read when they bind. */
    fun onFontSelected(fontId: Int) {
        // apply() updates the in-memory preferences at once, so the rebind on the next line reads
        // the new font even while the disk write is still pending.
        activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putInt("typeface", fontId).apply()
        activity.adapter.notifyDataSetChanged()
    }
}
