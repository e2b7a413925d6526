package app.adapters;

import a0.q;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holders.QuoteDetailViewHolder;

import com.telralin.rumiquotes.R;
import com.telralin.rumiquotes.model.FavoriteEntry;
import com.telralin.rumiquotes.model.Quote;
import com.telralin.rumiquotes.ui.activities.QuoteDetailActivity;

import d1.n0_2;
import d1.o1_2;

import java.util.Collection;
import java.util.List;

/**
 * viewType 0 is an image picker over quotes holding drawable ids; viewType 1 pages quote texts for
 * a QuoteDetailActivity.
 */
public final class MixedListAdapter extends n0_2 {

	public final int viewType;
	public Object filtered;

	public Object host;
	public List quotes;

	/**
	 * filtered and host stay unset here, yet click listeners later read them as callbacks, so the
	 * owner must assign them.
	 */
	public MixedListAdapter() {
		this.viewType = 0;
		this.quotes = i5.h_2.k;
	}

	public MixedListAdapter(QuoteDetailActivity host) {
		this.viewType = 1;
		z4.f_2.p(host, "context");
		this.host = host;
		List list = i5.h_2.k;
		filtered = list;
		quotes = list;
	}

	/**
	 * Only valid in viewType 1, where filtered is a List.
	 */
	public final boolean hasItems() {
		return !((Collection) (List) filtered).isEmpty();
	}

	@Override
	public final int a() {
		switch (viewType) {
			case 0: return quotes.size();
			// Shows the filtered favourites when there are any, otherwise quotes.
			default: return (hasItems() ? (List) filtered : quotes).size();
		}
	}

	@Override
	public final void d(o1_2 holder, int position) {
		switch (viewType) {
			case 0: {
				ImageViewHolder imageHolder = (ImageViewHolder) holder;
				// Read even at position 0, so that entry must still be a Number, though the color
				// wheel replaces it.
				int itemResId = ((Number) quotes.get(position)).intValue();
				final ImageView imageView = imageHolder.imageView;
				View.OnClickListener action;
				if (position == 0) {
					imageView.setImageResource(R.drawable.color_wheel);
					action = new ActionClickListener(0, this);
				} else {
					imageView.setImageResource(itemResId);
					action = new DispatchClickListener(this, itemResId, 2);
				}
				imageHolder.a.setOnClickListener(action);
				break;
			}
			default: {
				QuoteDetailViewHolder textHolder = (QuoteDetailViewHolder) holder;
				final String quote;
				if (!hasItems()) {
					Quote quoteItem = (Quote) quotes.get(position);
					quote = quoteItem.text;
				} else {
					FavoriteEntry quoteItem = (FavoriteEntry) ((List) filtered).get(position);
					quote = quoteItem.text;
				}
				final f.g_2 binding = textHolder.binding;
				final TextView textView = (TextView) binding.m;
				textView.setText(quote);

				final Context appContext = (Context) host;
				z4.f_2.p(appContext, "context");
				// The font is read on every bind, so a changed "typeface" preference shows on the
				// next rebind.
				final SharedPreferences sp = appContext.getSharedPreferences("app_prefs", 0);
				z4.f_2.o(sp, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
				final int fontId = sp.getInt("typeface", R.font.artifika);
				Typeface typeface = q.a(appContext, fontId);
				z4.f_2.m(typeface);

				final TextView quoteText = (TextView) binding.m;
				quoteText.setTypeface(typeface);
				break;
			}
		}
	}

	@Override
	public final o1_2 e(RecyclerView parent, int viewType) {
		switch (this.viewType) {
			case 0: {
				z4.f_2.p(parent, "parent");
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
				z4.f_2.o(view, "view");
				return new ImageViewHolder(view);
			}
			default: {
				z4.f_2.p(parent, "parent");
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_detail_viewpager, parent, false);
				int r = R.id.tvQuotes;
				TextView quoteText = (TextView) z4.f_2.C(view, r);
				if (quoteText != null) {
					f.g_2 binding = new f.g_2((RelativeLayout) view, 12, quoteText);
					return new QuoteDetailViewHolder(binding);
				}
				String resourceName = view.getResources().getResourceName(r);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
		}
	}
}
