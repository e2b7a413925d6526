/*
 * Holds one image row's ImageView, found by R.id.imageView at creation. A missing view fails the
 * null check, and a view of another type fails the cast.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.rumiquotes.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

	public final ImageView imageView;

	public ImageViewHolder(final View view) {
		super(view);
		View findViewById = view.findViewById(R.id.imageView);
		Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.imageView)");
		this.imageView = (ImageView) findViewById;
	}
}
