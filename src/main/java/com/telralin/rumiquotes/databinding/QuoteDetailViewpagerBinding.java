/*
 * Holds one pager page's root and quote text view. It takes views that are already inflated and
 * looks nothing up itself.
 */
package com.telralin.rumiquotes.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of quote_detail_viewpager: the root and its tvQuotes. */
public final class QuoteDetailViewpagerBinding {

	public final RelativeLayout root;
	public final TextView tvQuotes;

	public QuoteDetailViewpagerBinding(RelativeLayout root, TextView tvQuotes) {
		this.root = root;
		this.tvQuotes = tvQuotes;
	}
}
