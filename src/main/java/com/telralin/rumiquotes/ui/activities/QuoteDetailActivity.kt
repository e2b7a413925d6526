/*
 * Sets up the detail pager and its six action buttons, each given its index through
 * QuoteDetailClickHandler. One coroutine fills the adapter from the quotes flow or the favourites
 * flow. Each page change launches a check on the IO dispatcher of whether the shown quote is a
 * favourite. itemAt, quoteId and quoteText resolve the current page to its item, and
 * onStoragePermissionGranted renders the card into a PNG.
 */
package com.telralin.rumiquotes.ui.activities

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.adapters.MixedListAdapter
import app.tasks.CheckFavouriteTask
import app.ui.quotes.FavouritesCollector
import app.ui.quotes.QuoteDetailClickHandler
import app.ui.quotes.QuotesCollector
import com.telralin.rumiquotes.R
import com.telralin.rumiquotes.database.AppDatabase
import com.telralin.rumiquotes.databinding.ActivityQuoteDetailBinding
import com.telralin.rumiquotes.model.FavoriteEntry
import com.telralin.rumiquotes.model.Quote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * One quote at a time, paging the quotes (or the favourites, with EXTRA_FAVOURITES) from the one
 * whose id is EXTRA_ID; its buttons favourite, share, copy, restyle and save the shown quote.
 */
class QuoteDetailActivity : AppCompatActivity() {

    /**
     * Set first in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityQuoteDetailBinding
    /**
     * Created along with the activity object, before onCreate runs.
     */
    val adapter = MixedListAdapter(this)

    /** The first entry shows as the colour wheel. */
    val backgrounds = listOf(R.drawable.color_wheel, R.drawable.bg_sand, R.drawable.bg_sky, R.drawable.bg_mint)
    val fonts = listOf(R.font.artifika, R.font.dejavu_sans_light, R.font.dejavu_sans_mono)
    /**
     * onRequestPermissionsResult reacts only to results that carry this code.
     */
    val permissionRequestCode = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuoteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = adapter
        // The list order is the action number: 0 favourite, 1 share, 2 copy, 3 background, 4 font,
        // 5 save. Reordering the list changes what each button does.
        listOf(binding.favouriteButton, binding.shareButton, binding.copyButton, binding.backgroundButton, binding.fontButton, binding.saveButton)
            .forEachIndexed { action, button -> button.setOnClickListener(QuoteDetailClickHandler(this, action)) }

        val dao = AppDatabase.getInstance(this).quoteDao()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // idAt reads the adapter on the main thread, because arguments are evaluated
                // before launch. Only the favourite check itself moves to IO, and it is cancelled
                // when the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO, block = CheckFavouriteTask(dao, idAt(position), binding.favouriteButton))
            }
        })
        // 0 when the extra is missing. Seeded quote ids begin at 1, so 0 matches no seeded quote.
        val itemId = intent.getIntExtra(EXTRA_ID, 0)
        // The collector suspends for as long as the flow keeps emitting. lifecycleScope cancels it
        // when the activity is destroyed.
        lifecycleScope.launch {
            if (intent.getBooleanExtra(EXTRA_FAVOURITES, false)) FavouritesCollector(dao, this@QuoteDetailActivity, itemId).invokeSuspend()
            else QuotesCollector(dao, this@QuoteDetailActivity, itemId).invokeSuspend()
        }
    }

    /**
     * Reads the favourites list when hasItems() is true, otherwise the quotes. A position past the
     * list's end throws IndexOutOfBoundsException.
     */
    private fun itemAt(position: Int): Any? = (if (adapter.hasItems()) adapter.filtered as List<*> else adapter.quotes)[position]

    /**
     * Any item that is not a Quote is cast to FavoriteEntry, so the lists may hold only these two
     * types.
     */
    private fun idAt(position: Int) = when (val item = itemAt(position)) {
        is Quote -> item.id
        else -> (item as FavoriteEntry).id
    }

    fun quoteId() = idAt(binding.viewPager.currentItem)

    /**
     * Resolves the page the same way as idAt, so the text and id always come from one item.
     */
    fun quoteText() = when (val item = itemAt(binding.viewPager.currentItem)) {
        is Quote -> item.text
        else -> (item as FavoriteEntry).text
    }

    /** Saves the shown quote's card as a PNG in the pictures folder, and says where. */
    fun onStoragePermissionGranted() {
        // Sized to the card's laid-out size. Before layout, width and height are 0, and
        // createBitmap throws IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(binding.card.width, binding.card.height, Bitmap.Config.ARGB_8888)
        // Paints the card as it currently looks, with its background and the current page's text.
        binding.card.draw(Canvas(bitmap))
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        folder.mkdirs()
        // Named by quote id, for example quote_12.png, so saving the same quote again overwrites
        // the earlier file.
        val file = File(folder, "quote_${quoteId()}.png")
        // PNG is lossless, so the quality argument has no effect. use closes the stream even when
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Toast.makeText(this, getString(R.string.saved_to, file.path), Toast.LENGTH_LONG).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only when every requested permission was granted. An empty result, which a
        // cancelled request gives, does nothing.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onStoragePermissionGranted()
        }
    }

    companion object {
        /**
         * The extras that ItemClickHandler sets and onCreate reads. Renaming a key breaks that
         * link.
         */
        const val EXTRA_ID = "quote_id"
        const val EXTRA_FAVOURITES = "favourites"
    }
}
