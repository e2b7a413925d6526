package app.listeners

import android.app.Dialog
import app.dialogs.ImagePicker

/** A picked background image: handed to the picker's listener, and the dialog closes. */
class ImageSelectedCallback(private val picker: ImagePicker, private val dialog: Dialog) : (Int) -> Unit {
    /**
     * Passes on the picked drawable id, then closes the dialog. With no listener set, the pick is
     * dropped but the dialog still closes.
     */
    override fun invoke(value: Int) {
        picker.listener?.onBackgroundSelected(value)
        dialog.dismiss()
    }
}
