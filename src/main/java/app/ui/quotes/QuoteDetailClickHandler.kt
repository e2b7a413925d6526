/*
 * Dispatches clicks on the quote detail screen by a fixed action code: toggling a favourite,
 * sharing, copying, opening image or font pickers, or checking storage permissions. Each action
 * reads the current quote from the activity when the click happens. The picker dialogs are rebuilt
 * on every click from a freshly inflated layout and a new picker. Both pickers report choices
 * through a StyleSelectionListener on the activity.
 */
package app.ui.quotes

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telralin.rumiquotes.R
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity
import app.adapters.MixedListAdapter
import app.adapters.MultiTypeAdapter
import app.dialogs.FontPicker
import app.dialogs.ImagePicker
import app.listeners.DialogBackListener
import app.listeners.ImageSelectedCallback
import app.listeners.PickerDialogCallback
import app.model.Favourite
import app.tasks.UpdateFavouriteTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance serves one action, fixed at construction, so each button gets its own handler.
 */
class QuoteDetailClickHandler(
    private val activity: QuoteDetailActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 to 4 select a specific action, and any other value falls through to the
        // permission check.
        when (action) {
            0 -> {
                val binding = activity.binding
                val favButton = binding.favouriteButton
                val id = activity.quoteId()
                val text = activity.quoteText()

                // A Favourite is built from the current text and id, and UpdateFavouriteTask
                // decides what to do with it and the button.
                val checkedFavourite = Favourite(text, id)
                // Dispatchers.IO keeps the favourite update off the main thread.
                val scope = CoroutineScope(Dispatchers.IO)
                val task = UpdateFavouriteTask(activity, checkedFavourite, favButton)
                // The task object itself is the coroutine body, so its invoke runs inside this
                // scope.
                scope.launch(block = task)
            }
            1 -> {
                handleShare(activity.quoteText())
            }
            2 -> {
                copyToClipboard(activity.quoteText())
            }
            3 -> {
                initDialogImages()
            }
            4 -> {
                initDialogFonts()
            }
            else -> {
                checkPermissions()
            }
        }
    }

    /**
     * Granted storage access goes straight to activity.onStoragePermissionGranted; otherwise a
     * permission request is raised and the outcome is left to the activity.
     */
    private fun checkPermissions() {
        fun requestStoragePermissions() {
            // From Android 13 (TIRAMISU) the request asks for READ_MEDIA_IMAGES alone, and on
            // earlier versions it asks for both external storage permissions.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            // The request carries the activity's permissionRequestCode, so the activity can match
            // the result it receives.
            ActivityCompat.requestPermissions(activity, permissions, activity.permissionRequestCode)
        }
        fun checkStoragePermissions() {
            val writeStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val readStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)

            // Both permissions must be granted; if either is missing, a request is made.
            if (writeStorage == PackageManager.PERMISSION_GRANTED && readStorage == PackageManager.PERMISSION_GRANTED) {
                activity.onStoragePermissionGranted()
            } else {
                requestStoragePermissions()
            }
        }

        checkStoragePermissions()
    }

    /**
     * Shows the background images in a three-column grid dialog, wiring the adapter to a picker
     * that holds the activity's backgrounds.
     */
    private fun initDialogImages() {
        val picker = ImagePicker(activity)
        picker.backgrounds = activity.backgrounds
        picker.listener = StyleSelectionListener(activity)


        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_image_selector, null)
        val dialog = Dialog(activity)
        // A transparent window background lets only the inflated layout show, not the dialog's
        // default frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(dialogView)

        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.imageRecyclerView)
        recyclerView.layoutManager = GridLayoutManager(activity, 3)

        val adapter = MixedListAdapter().also { recyclerView.adapter = it }

        dialogView.findViewById<ImageView>(R.id.backButton).setOnClickListener(DialogBackListener(dialog, 2))



        // Both callbacks are set before the list is assigned, so items are bound with their
        // handlers already in place.
        adapter.filtered = PickerDialogCallback(picker, 3, dialog)
        adapter.host = ImageSelectedCallback(picker, dialog)


        adapter.quotes = picker.backgrounds

        dialog.show()
    }


    /**
     * Shows the activity's fonts in a two-column grid dialog, with the picker's context used for
     * inflation and layout.
     */
    private fun initDialogFonts() {
        val picker = FontPicker(activity)
        picker.fonts = activity.fonts
        picker.listener = StyleSelectionListener(activity)

        val dialogView = LayoutInflater.from(picker.context).inflate(R.layout.dialog_font_selector, null)
        val dialog = Dialog(picker.context).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(dialogView)
        }


        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.fontRecyclerView)
        recyclerView.layoutManager = GridLayoutManager(picker.context, 2)

        val adapter = MultiTypeAdapter(picker.context).also { recyclerView.adapter = it }

        dialogView.findViewById<ImageView>(R.id.backButton).setOnClickListener(DialogBackListener(dialog, 1))

        // PickerDialogCallback gets 2 here and 3 in the image dialog.
        adapter.listener = PickerDialogCallback(picker, 2, dialog)
        adapter.items = picker.fonts

        dialog.show()
    }

    /**
     * The clip is labelled "text" and holds the value as plain text.
     */
    fun copyToClipboard(value: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", value)
        clipboard.setPrimaryClip(clip)

        // Only show a toast for Android 12 and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            Toast.makeText(activity, "Copied to Clipboard", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * ACTION_SEND with type text/plain goes through a chooser titled "Share via", so the user
     * picks the target app.
     */
    fun handleShare(value: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, value)
        sendIntent.type = "text/plain"
        activity.startActivity(Intent.createChooser(sendIntent,  "Share via"))


    }
}
