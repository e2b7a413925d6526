package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.telralin.rumiquotes.R;

import d1.o1_2;

public final class TextViewHolder extends o1_2 {

	public final TextView textView;

	public TextViewHolder(View view) {
		super(view);
		// Looked up once per holder; the layout must contain a TextView with R.id.textView.
		View findViewById = view.findViewById(R.id.textView);
		z4.f_2.o(findViewById, "itemView.findViewById(R.id.textView)");
		this.textView = (TextView) findViewById;
	}
}
