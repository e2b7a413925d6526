package d1;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the shrunk DiffUtil.DiffResult. */
public final class n_2 {

	private final DiffUtil.DiffResult result;

	public n_2(DiffUtil.DiffResult result) {
		this.result = result;
	}

	public void a(RecyclerView.Adapter adapter) {
		result.dispatchUpdatesTo(adapter);
	}
}
