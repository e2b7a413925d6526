/*
 * The state a background dialog reads. activity is the host that its colour dialog is built on.
 */
package app.dialogs

import app.ui.quotes.StyleSelectionListener
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity

/** The background picker: the drawable ids it offers, and who applies the pick. */
class ImagePicker(val activity: QuoteDetailActivity) {
    var backgrounds: List<Int> = emptyList()
    var listener: StyleSelectionListener? = null
}
