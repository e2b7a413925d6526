/*
 * One object serves both pickers. Called as (Int) -> Unit, it passes a font id to the FontPicker's
 * listener. Called as () -> Unit, it opens a second dialog with a colour grid for the ImagePicker.
 * picker must be the type that the called invoke casts to, or the cast throws ClassCastException.
 */
package app.listeners

import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ColorAdapter
import app.dialogs.FontPicker
import app.dialogs.ImagePicker
import com.telralin.rumiquotes.R

/**
 * Kind 2, the font picker's: invoke(fontId) hands the font on and closes dialog. Kind 3, the image
 * picker's colour wheel: invoke() opens the colour dialog, whose pick is handed on and closes both.
 */
class PickerDialogCallback(private val picker: Any, private val kind: Int, private val dialog: Dialog) : (Int) -> Unit, () -> Unit {

    /**
     * value is a font resource id. The dialog closes even when no listener is set.
     */
    override fun invoke(value: Int) {
        (picker as FontPicker).listener?.onFontSelected(value)
        dialog.dismiss()
    }

    override fun invoke() {
        val imagePicker = picker as ImagePicker
        // Inflated with no parent, because the Dialog holds the view, not a view group.
        val view = LayoutInflater.from(imagePicker.activity).inflate(R.layout.dialog_color_selector, null)
        val colorDialog = Dialog(imagePicker.activity)
        colorDialog.setContentView(view)
        val adapter = ColorAdapter()
        adapter.colors = COLORS
        // A colour pick closes the colour dialog and the picker dialog under it, so the user lands
        // straight back on the detail screen.
        adapter.listener = { color ->
            imagePicker.listener?.onColorSelected(color)
            colorDialog.dismiss()
            dialog.dismiss()
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.colorRecyclerView)
        // Four columns, so the eight COLORS fill exactly two rows.
        recyclerView.layoutManager = GridLayoutManager(imagePicker.activity, 4)
        recyclerView.adapter = adapter
        colorDialog.show()
    }

    companion object {
        /** Light colours, so that the dark quote text stays readable. */
        val COLORS = listOf(Color.WHITE, 0xFFFFF3C4.toInt(), 0xFFFFD6D6.toInt(), 0xFFD6F5D6.toInt(),
            0xFFD6E9FF.toInt(), 0xFFEAD6FF.toInt(), 0xFFFFE0B2.toInt(), Color.LTGRAY)
    }
}
