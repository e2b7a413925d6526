/*
 * Closes the dialog it was given when its view is clicked.
 */
package app.listeners

import android.app.Dialog
import android.view.View

/** The back button of a picker dialog (kind 1 fonts, 2 images): closes it. */
class DialogBackListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
