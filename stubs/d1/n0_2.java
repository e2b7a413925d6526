package d1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the shrunk RecyclerView.Adapter: a() counts, d() binds, e() creates. */
public abstract class n0_2 extends RecyclerView.Adapter<o1_2> {

	public abstract int a();

	public abstract void d(o1_2 holder, int position);

	public abstract o1_2 e(RecyclerView parent, int viewType);

	@Override
	public int getItemCount() {
		return a();
	}

	@Override
	public void onBindViewHolder(o1_2 holder, int position) {
		d(holder, position);
	}

	@Override
	public o1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
		return e((RecyclerView) parent, viewType);
	}
}
