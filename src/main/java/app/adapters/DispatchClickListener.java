package app.adapters;

import android.view.View;

import app.stats.ClickCounter;

import d1.n0_2;

import q5.l_2;

/**
 * Forwards a click to the owner adapter's callback; kind picks the adapter type and callback, and
 * value is passed on.
 */
public final class DispatchClickListener implements View.OnClickListener {

	public final int kind;
	public final n0_2 owner;
	public final int value;

	/**
	 * The order is swapped: i becomes value and i1 becomes kind.
	 */
	public DispatchClickListener(n0_2 owner, int i, int i1) {
		this.kind = i1;
		this.owner = owner;
		this.value = i;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				ColorAdapter adapter = (ColorAdapter) owner;
				z4.f_2.p(adapter, "this$0");
				l_2 callback = adapter.listener;
				if (callback != null) {
					callback.k(value);
				}
				break;
			}
			case 1: {
				MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
				z4.f_2.p(adapter, "this$0");
				l_2 callback = adapter.listener;
				if (callback != null) {
					callback.k(value);
				}
				break;
			}
			case 2: {
				MixedListAdapter adapter = (MixedListAdapter) owner;
				z4.f_2.p(adapter, "this$0");
				l_2 callback = (l_2) adapter.host;
				if (callback != null) {
					callback.k(value);
				}
				break;
			}
			// Kinds 3 and above count the click and call listener without a null check, so it must
			// be set first.
			case 3: {
				MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
				z4.f_2.p(adapter, "this$0");
				ClickCounter.count++;
				adapter.listener.k(value);
				break;
			}
			default: {
				MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
				z4.f_2.p(adapter, "this$0");
				ClickCounter.count++;
				adapter.listener.k(value);
			}
		}
	}
}
