/*
 * Holds one row's font sample TextView, found once by R.id.textView; MultiTypeAdapter sets its
 * typeface on each bind.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.rumiquotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewHolder extends RecyclerView.ViewHolder {

	public final TextView textView;

	public TextViewHolder(View view) {
		super(view);
		View findViewById = view.findViewById(R.id.textView);
		Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.textView)");
		this.textView = (TextView) findViewById;
	}
}
