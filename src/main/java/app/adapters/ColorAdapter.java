package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.rumiquotes.R;

import d1.n0_2;
import d1.o1_2;

import java.util.List;

import q5.l_2;

public final class ColorAdapter extends n0_2 {

	public int alpha = 255;
	public l_2 listener;
	public List colors = i5.h_2.k;

	@Override
	public final int a() {
		return colors.size();
	}

	@Override
	public final void d(o1_2 holder, int position) {
		ColorViewHolder colorHolder = (ColorViewHolder) holder;
		int colorValue = ((Number) colors.get(position)).intValue();
		int redValue = Color.red(colorValue);
		int greenValue = Color.green(colorValue);
		int blueValue = Color.blue(colorValue);
		// The adapter alpha replaces each color's own alpha, e.g. alpha 128 on 0xFF336699 gives
		// 0x80336699.
		int color = Color.argb(alpha, redValue, greenValue, blueValue);
		colorHolder.colorView.setBackgroundColor(color);
		// The click passes the alpha-adjusted color, not the raw list entry.
		View.OnClickListener colorClick = new DispatchClickListener(this, color, 0);
		colorHolder.a.setOnClickListener(colorClick);
	}

	@Override
	public final o1_2 e(RecyclerView parent, int viewType) {
		z4.f_2.p(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
		z4.f_2.o(view, "view");
		return new ColorViewHolder(view);
	}
}
