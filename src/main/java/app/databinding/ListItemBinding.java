/*
 * Holds the views of one list row so that holders read fields instead of searching. kind records
 * which of the two layouts it came from.
 */
package app.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of quotes_list_item (kind 1, actionButton is favourite_button) and
 * favourites_list_item (kind 0, actionButton is delete_button).
 */
public final class ListItemBinding {

	public final CardView root;
	public final ImageButton copyButton;
	/**
	 * The same field serves both layouts, so code must check kind before treating it as the
	 * favourite or the delete button.
	 */
	public final ImageButton actionButton;
	public final TextView quoteText;
	public final ImageButton shareButton;
	public final int kind;

	public ListItemBinding(CardView root, ImageButton copyButton, ImageButton actionButton, TextView quoteText, ImageButton shareButton, int kind) {
		this.root = root;
		this.copyButton = copyButton;
		this.actionButton = actionButton;
		this.quoteText = quoteText;
		this.shareButton = shareButton;
		this.kind = kind;
	}
}
