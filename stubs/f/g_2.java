package f;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** Stand-in for the shrunk view binding of quote_detail_viewpager: root and its TextView m (tvQuotes). */
public final class g_2 {

	public final RelativeLayout root;
	public final TextView m;

	public g_2(RelativeLayout root, int kind, TextView tvQuotes) {
		this.root = root;
		this.m = tvQuotes;
	}
}
