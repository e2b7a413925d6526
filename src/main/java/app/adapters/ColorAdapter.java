/*
 * Shows colour swatches by binding each entry of colors with the shared alpha. The tapped colour
 * goes to listener through DispatchClickListener kind 0.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.rumiquotes.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Replaces the alpha of every entry at bind time; 255 draws the swatches fully opaque.
	 */
	public int alpha = 255;
	public Function1<Integer, Unit> listener;
	/**
	 * Entries must be Numbers holding packed ARGB ints, and they are read directly when counting
	 * and binding.
	 */
	public List colors = Collections.emptyList();

	@Override
	public final int getItemCount() {
		return colors.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ColorViewHolder colorHolder = (ColorViewHolder) holder;
		int colorValue = ((Number) colors.get(position)).intValue();
		int redValue = Color.red(colorValue);
		int greenValue = Color.green(colorValue);
		int blueValue = Color.blue(colorValue);
		// Example: entry 0x80FF0000 with alpha 255 becomes 0xFFFF0000, and the click passes this
		// recomposed value on, not the raw entry.
		int color = Color.argb(alpha, redValue, greenValue, blueValue);
		colorHolder.colorView.setBackgroundColor(color);
		View.OnClickListener colorClick = new DispatchClickListener(this, color, 0);
		colorHolder.itemView.setOnClickListener(colorClick);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "view");
		return new ColorViewHolder(view);
	}
}
