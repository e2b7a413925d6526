package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.telralin.rumiquotes.R;

import d1.o1_2;

public final class ImageViewHolder extends o1_2 {

	public final ImageView imageView;

	public ImageViewHolder(final View view) {
		super(view);
		// Looked up once per holder; the layout must contain an ImageView with R.id.imageView.
		View findViewById = view.findViewById(R.id.imageView);
		z4.f_2.o(findViewById, "itemView.findViewById(R.id.imageView)");
		this.imageView = (ImageView) findViewById;
	}
}
