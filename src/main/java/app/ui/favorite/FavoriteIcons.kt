/*
 * Extension setters for the favourite button's filled and unfilled icons.
 */
package app.ui.favorite

import android.widget.ImageButton
import com.telralin.rumiquotes.R

fun ImageButton.setFavoriteIcon() = setImageResource(R.drawable.ic_favourite)

fun ImageButton.setUnfavoriteIcon() = setImageResource(R.drawable.ic_unfavourite)
