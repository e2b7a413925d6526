/*
 * The state a font dialog reads: the fonts to list and the listener to call.
 */
package app.dialogs

import android.content.Context
import app.ui.quotes.StyleSelectionListener

/** The font picker: the font ids it offers, and who applies the pick. */
class FontPicker(val context: Context) {
    var fonts: List<Int> = emptyList()
    var listener: StyleSelectionListener? = null
}
