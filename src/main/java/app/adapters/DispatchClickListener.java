/*
 * Forwards a row tap to a callback held by the owning adapter, passing the int value fixed at
 * construction. kind picks both the adapter type the owner is cast to and the field that holds the
 * callback. Kind 0 uses ColorAdapter, kinds 1 and 3 and any other use MultiTypeAdapter's listener,
 * and kind 2 uses MixedListAdapter's host field.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.stats.ClickCounter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {

	public final int kind;
	public final RecyclerView.Adapter<?> owner;
	public final int value;

	public DispatchClickListener(RecyclerView.Adapter<?> owner, int value, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.value = value;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				ColorAdapter adapter = (ColorAdapter) owner;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Function1<Integer, Unit> callback = adapter.listener;
				if (callback != null) {
					callback.invoke(value);
				}
				break;
			}
			case 1: {
				MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Function1<Integer, Unit> callback = adapter.listener;
				if (callback != null) {
					callback.invoke(value);
				}
				break;
			}
			case 2: {
				MixedListAdapter adapter = (MixedListAdapter) owner;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Function1<Integer, Unit> callback = (Function1<Integer, Unit>) adapter.host;
				if (callback != null) {
					callback.invoke(value);
				}
				break;
			}
			// Unlike kinds 0 to 2, this branch and the default one count the tap in the shared
			// ClickCounter.count. They also call listener without a null check, so the adapter's
			// listener must be set.
			case 3: {
				MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				ClickCounter.count++;
				adapter.listener.invoke(value);
				break;
			}
			default: {
				MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				ClickCounter.count++;
				adapter.listener.invoke(value);
			}
		}
	}
}
