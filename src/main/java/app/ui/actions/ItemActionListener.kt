/*
 * Handles a click on a favorite entry's button by sharing or copying the entry's text. The action
 * code given at construction picks which one happens. Code 0 opens a share chooser through the
 * owning adapter's context, and every other value copies the text to the clipboard.
 */
package app.ui.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import app.adapters.MultiTypeAdapter
import com.telralin.rumiquotes.model.FavoriteEntry

class ItemActionListener(private val owner: MultiTypeAdapter, private val item: FavoriteEntry, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Share
            0 -> {
                val ctx = owner.context
                val text = item.text
                val sendIntent: Intent = Intent().apply {
                    // Inside apply, action resolves to the Intent's own action property, not to
                    // the listener's action code.
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, "Share via")
                ctx.startActivity(shareIntent)
            }
            // Copy
            else -> {
                val ctx = owner.context
                val text = item.text
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text",  text)
                clipboard.setPrimaryClip(clip)
                // On API 32 and below, display a "copied to clipboard" toast.
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    Toast.makeText(ctx, "Copied to Clipboard", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
