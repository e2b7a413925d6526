/*
 * Holds one colour row's swatch view, found once at creation; a layout without R.id.colorView
 * fails at once in the null check.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.rumiquotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

	public final View colorView;

	public ColorViewHolder(final View view) {
		super(view);
		View findViewById = view.findViewById(R.id.colorView);
		Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.colorView)");
		colorView = findViewById;
	}
}
