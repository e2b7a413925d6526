/*
 * Drives three list modes selected by viewType: 0 shows font samples from font resource ids, 1
 * shows saved FavoriteEntry rows, and any other value shows Quote rows. Each bind sends row taps
 * to listener through DispatchClickListener and wires the buttons to action listeners that receive
 * this adapter and the row's item. Each bind of a quote row also starts a CheckFavouriteTask on
 * the IO dispatcher for that row's favourite button. submitList swaps items and animates the
 * change with a DiffUtil result.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseHolder;
import app.databinding.ListItemBinding;
import app.diff.ListDiffCallback;
import app.holders.FavouriteViewHolder;
import app.holders.ItemActionListener;
import app.holders.QuoteViewHolder;
import app.tasks.CheckFavouriteTask;
import app.ui.ItemClickHandler;
import app.ui.actions.QuoteActionListener;

import com.telralin.rumiquotes.R;
import com.telralin.rumiquotes.database.AppDatabase;
import com.telralin.rumiquotes.database.QuoteDao;
import com.telralin.rumiquotes.model.FavoriteEntry;
import com.telralin.rumiquotes.model.Quote;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final int viewType;
	public final Context context;
	/**
	 * A raw list whose element type follows viewType: Integer font ids, FavoriteEntry, or Quote. A
	 * mismatch throws ClassCastException in onBindViewHolder.
	 */
	public List items;
	/**
	 * May stay null in the font mode, but DispatchClickListener kinds 3 and 4 invoke it without a
	 * check. The favourites and quote modes therefore need it set.
	 */
	public Function1<Integer, Unit> listener;

	/**
	 * Font-list mode; listener stays null until assigned.
	 */
	public MultiTypeAdapter(Context context) {
		this.viewType = 0;
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		items = Collections.emptyList();
	}

	/**
	 * viewType is stored as given: 1 selects favourites, and any value other than 0 or 1 selects
	 * quotes.
	 */
	public MultiTypeAdapter(Context context, ItemClickHandler listener, int viewType) {
		this.viewType = viewType;
		List list = Collections.emptyList();
		if (viewType != 2) {
			Intrinsics.checkNotNullParameter(context, "context");
			this.context = context;
			this.listener = listener;
			this.items = list;
		} else {
			Intrinsics.checkNotNullParameter(context, "context");
			this.context = context;
			this.listener = listener;
			this.items = list;
		}
	}

	@Override
	public final int getItemCount() {
		switch (this.viewType) {
			case 0: {
				return items.size();
			}
			case 1: {
				return items.size();
			}
			default: {
				return items.size();
			}
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The favourites and quote modes take their DAO from the database this holder supplies;
		// the font mode does not use it.
		DatabaseHolder appDb = AppDatabase.holder;
		switch (this.viewType) {
			case 0: {
				TextViewHolder fontHolder = (TextViewHolder) holder;
				// The same id is handed to listener on tap, through DispatchClickListener kind 1.
				final int fontId = ((Number) items.get(position)).intValue();
				final Typeface typeface = ResourcesCompat.getFont(context, fontId);
				fontHolder.textView.setTypeface(typeface);
				View.OnClickListener txtClick = new DispatchClickListener(this, fontId, 1);
				fontHolder.itemView.setOnClickListener(txtClick);
				break;
			}
			case 1: {
				FavouriteViewHolder favouriteHolder = (FavouriteViewHolder) holder;
				final FavoriteEntry quoteItem = (FavoriteEntry) items.get(position);
				final ListItemBinding binding = favouriteHolder.binding;
				binding.quoteText.setText(quoteItem.text);
				// The listener gets the row's position when it is tapped, since a diff moves rows
				// without binding them again.
				View.OnClickListener holderClick = view -> {
					int current = favouriteHolder.getBindingAdapterPosition();
					if (current != RecyclerView.NO_POSITION) new DispatchClickListener(this, current, 3).onClick(view);
				};
				favouriteHolder.itemView.setOnClickListener(holderClick);
				// The app.holders ItemActionListener gets the DAO, the entry and this adapter,
				// with kind 0. The share and copy buttons use the app.ui.actions listener of the
				// same name, with kinds 0 and 1.
				QuoteDao quotesDao = appDb.getInstance(context).quoteDao();
				View.OnClickListener deleteClick = new ItemActionListener(quotesDao, quoteItem, this, 0);
				binding.actionButton.setOnClickListener(deleteClick);
				View.OnClickListener shareClick = new app.ui.actions.ItemActionListener(this, quoteItem, 0);
				binding.shareButton.setOnClickListener(shareClick);
				View.OnClickListener copyClick = new app.ui.actions.ItemActionListener(this, quoteItem, 1);
				binding.copyButton.setOnClickListener(copyClick);
				break;
			}
			default: {
				QuoteViewHolder quoteHolder = (QuoteViewHolder) holder;
				final Quote quote = (Quote) items.get(position);
				final ListItemBinding binding = quoteHolder.binding;
				binding.quoteText.setText(quote.text);
				ImageButton favButton = binding.actionButton;
				Intrinsics.checkNotNullExpressionValue(favButton, "holder.binding.favouriteButton");
				Intrinsics.checkNotNullParameter(context, "context");
				QuoteDao quotesDao = appDb.getInstance(context).quoteDao();
				// Each bind launches a fresh coroutine on Dispatchers.IO running
				// CheckFavouriteTask with the DAO, the quote id and the button. Its work runs off
				// the main thread and continues after this call returns.
				BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
						new CheckFavouriteTask(quotesDao, quote.id, favButton));
				// Unlike the favourites mode, this captures the position at bind time and passes
				// it on tap through kind 4.
				View.OnClickListener holderClick = new DispatchClickListener(this, position, 4);
				quoteHolder.itemView.setOnClickListener(holderClick);
				// The favourite button gets this adapter, the holder and the quote, with kind 1 of
				// the app.holders listener. Share and copy use QuoteActionListener kinds 0 and 1.
				View.OnClickListener favClick = new ItemActionListener(this, quoteHolder, quote, 1);
				favButton.setOnClickListener(favClick);
				View.OnClickListener shareClick = new QuoteActionListener(this, quote, 0);
				binding.shareButton.setOnClickListener(shareClick);
				View.OnClickListener copyClick = new QuoteActionListener(this, quote, 1);
				binding.copyButton.setOnClickListener(copyClick);
				break;
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (this.viewType) {
			case 0: {
				Intrinsics.checkNotNullParameter(parent, "parent");
				// Font rows use font_item_text, whose R.id.textView TextViewHolder looks up.
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item_text, parent, false);
				Intrinsics.checkNotNullExpressionValue(view, "view");
				return new TextViewHolder(view);
			}
			case 1: {
				Intrinsics.checkNotNullParameter(parent, "parent");
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourites_list_item, parent, false);
				// id always holds the id of the view being checked, so the exception names the
				// first one missing.
				int id = R.id.copy_button;
				ImageButton copyButton = view.findViewById(id);
				if (copyButton != null) {
					id = R.id.delete_button;
					ImageButton deleteButton = view.findViewById(id);
					if (deleteButton != null) {
						id = R.id.quote_text;
						TextView quoteText = view.findViewById(id);
						if (quoteText != null) {
							id = R.id.share_button;
							ImageButton shareButton = view.findViewById(id);
							if (shareButton != null) {
								// The delete button fills the binding's action slot, and the last
								// argument 0 marks a favourites row. Quote rows pass 1 and put the
								// favourite button in that slot.
								ListItemBinding binding = new ListItemBinding((CardView) view, copyButton, deleteButton, quoteText, shareButton, 0);
								return new FavouriteViewHolder(binding);
							}
						}
					}
				}
				String resourceName = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			default: {
				Intrinsics.checkNotNullParameter(parent, "parent");
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotes_list_item, parent, false);
				// The lookup chain matches the favourites layout, with favourite_button in place
				// of delete_button.
				int id = R.id.copy_button;
				ImageButton copyButton = view.findViewById(id);
				if (copyButton != null) {
					id = R.id.favourite_button;
					ImageButton favouriteButton = view.findViewById(id);
					if (favouriteButton != null) {
						id = R.id.quote_text;
						TextView quoteText = view.findViewById(id);
						if (quoteText != null) {
							id = R.id.share_button;
							ImageButton shareButton = view.findViewById(id);
							if (shareButton != null) {
								ListItemBinding binding = new ListItemBinding((CardView) view, copyButton, favouriteButton, quoteText, shareButton, 1);
								return new QuoteViewHolder(binding);
							}
						}
					}
				}
				String resourceName = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
		}
	}

	/**
	 * The list must hold the element type this mode binds. The diff is computed on the calling
	 * thread against the old items before they are replaced. items must point at the new list
	 * before dispatchUpdatesTo runs, because the bindings it triggers read items. Favourites use
	 * ListDiffCallback kind 0, and every other mode uses kind 1.
	 */
	public final void submitList(List list) {
		switch (this.viewType) {
			case 1: {
				Intrinsics.checkNotNullParameter(list, "newList");
				DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ListDiffCallback(items, list, 0));
				items = list;
				diff.dispatchUpdatesTo(this);
				break;
			}
			default: {
				Intrinsics.checkNotNullParameter(list, "newList");
				DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ListDiffCallback(items, list, 1));
				items = list;
				diff.dispatchUpdatesTo(this);
			}
		}
	}
}
