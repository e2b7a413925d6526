package app.adapters;

import android.view.View;

import com.telralin.rumiquotes.R;

import d1.o1_2;

public final class ColorViewHolder extends o1_2 {

	public final View colorView;

	public ColorViewHolder(final View view) {
		super(view);
		// Looked up once per holder; the layout must contain R.id.colorView.
		View findViewById = view.findViewById(R.id.colorView);
		z4.f_2.o(findViewById, "itemView.findViewById(R.id.colorView)");
		colorView = findViewById;
	}
}
