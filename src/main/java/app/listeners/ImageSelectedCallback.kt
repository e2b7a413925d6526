package app.listeners

import android.app.Dialog
import app.dialogs.ImagePicker
import q5.l_2

/** A picked background image: handed to the picker's listener, and the dialog closes. */
class ImageSelectedCallback(private val picker: ImagePicker, private val dialog: Dialog) : l_2 {
    override fun k(value: Int) {
        picker.listener?.onBackgroundSelected(value)
        dialog.dismiss()
    }
}
