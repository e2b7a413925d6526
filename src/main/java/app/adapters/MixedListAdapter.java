/*
 * Backs two lists, chosen by constructor. The image picker (viewType 0) shows a colour wheel in
 * its first row and drawable ids in the rest. The quote pager (viewType 1) shows Quote texts, or
 * FavoriteEntry texts when filtered is non-empty. The fields filtered and host change meaning with
 * the mode: in the image mode, ActionClickListener and DispatchClickListener read them as
 * callbacks. In the pager mode, filtered is the favourites list and host is the activity used as a
 * Context.
 */
package app.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.holders.QuoteDetailViewHolder;

import com.telralin.rumiquotes.R;
import com.telralin.rumiquotes.databinding.QuoteDetailViewpagerBinding;
import com.telralin.rumiquotes.model.FavoriteEntry;
import com.telralin.rumiquotes.model.Quote;
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final int viewType;
	/**
	 * In the pager mode this is a List that, when non-empty, replaces quotes as the data source.
	 * In the image mode it is a no-argument callback that stays null unless assigned.
	 */
	public Object filtered;

	public Object host;
	public List quotes;

	/**
	 * Image mode; filtered and host stay null until assigned.
	 */
	public MixedListAdapter() {
		this.viewType = 0;
		this.quotes = Collections.emptyList();
	}

	public MixedListAdapter(QuoteDetailActivity host) {
		this.viewType = 1;
		Intrinsics.checkNotNullParameter(host, "context");
		this.host = host;
		List list = Collections.emptyList();
		filtered = list;
		quotes = list;
	}

	/**
	 * Valid only in the pager mode, where filtered is a list; the image mode never calls it.
	 */
	public final boolean hasItems() {
		return !((List) filtered).isEmpty();
	}

	@Override
	public final int getItemCount() {
		switch (viewType) {
			case 0: return quotes.size();
			// Example: with 5 quotes and 2 favourites the pager shows 2 rows, and with no
			// favourites it shows the 5 quotes.
			default: return (hasItems() ? (List) filtered : quotes).size();
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (viewType) {
			case 0: {
				ImageViewHolder imageHolder = (ImageViewHolder) holder;
				// This read happens for position 0 too, so the first entry must still be a Number.
				int itemResId = ((Number) quotes.get(position)).intValue();
				final ImageView imageView = imageHolder.imageView;
				View.OnClickListener action;
				// Position 0 always shows the colour wheel and runs the filtered callback. Every
				// other position shows its drawable and passes that drawable's id to the host
				// callback.
				if (position == 0) {
					imageView.setImageResource(R.drawable.color_wheel);
					action = new ActionClickListener(0, this);
				} else {
					imageView.setImageResource(itemResId);
					action = new DispatchClickListener(this, itemResId, 2);
				}
				imageHolder.itemView.setOnClickListener(action);
				break;
			}
			default: {
				QuoteDetailViewHolder textHolder = (QuoteDetailViewHolder) holder;
				final String quote;
				// This choice of list must match the one in getItemCount, so that each position
				// indexes the same list it was counted from.
				if (!hasItems()) {
					Quote quoteItem = (Quote) quotes.get(position);
					quote = quoteItem.text;
				} else {
					FavoriteEntry quoteItem = (FavoriteEntry) ((List) filtered).get(position);
					quote = quoteItem.text;
				}
				final QuoteDetailViewpagerBinding binding = textHolder.binding;
				final TextView textView = binding.tvQuotes;
				textView.setText(quote);

				final Context appContext = (Context) host;
				Intrinsics.checkNotNullParameter(appContext, "context");
				final SharedPreferences sp = appContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
				Intrinsics.checkNotNullExpressionValue(sp, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
				// Preferences are read on every bind, so a font saved under "typeface" appears on
				// the next bind. R.font.artifika is used when none is saved, and checkNotNull
				// throws if the font cannot be loaded.
				final int fontId = sp.getInt("typeface", R.font.artifika);
				Typeface typeface = ResourcesCompat.getFont(appContext, fontId);
				Intrinsics.checkNotNull(typeface);

				final TextView quoteText = binding.tvQuotes;
				quoteText.setTypeface(typeface);
				break;
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (this.viewType) {
			case 0: {
				Intrinsics.checkNotNullParameter(parent, "parent");
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
				Intrinsics.checkNotNullExpressionValue(view, "view");
				return new ImageViewHolder(view);
			}
			default: {
				Intrinsics.checkNotNullParameter(parent, "parent");
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_detail_viewpager, parent, false);
				int id = R.id.tvQuotes;
				TextView quoteText = view.findViewById(id);
				if (quoteText != null) {
					QuoteDetailViewpagerBinding binding = new QuoteDetailViewpagerBinding((RelativeLayout) view, quoteText);
					return new QuoteDetailViewHolder(binding);
				}
				// The exception message names the missing view by its resource name.
				String resourceName = view.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
		}
	}
}
