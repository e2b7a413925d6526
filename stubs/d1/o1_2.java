package d1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the shrunk RecyclerView.ViewHolder; a is the item view. */
public class o1_2 extends RecyclerView.ViewHolder {

	public final View a;

	public o1_2(View view) {
		super(view);
		a = view;
	}
}
