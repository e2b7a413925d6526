package z4;

import android.view.View;

/** Stand-in for the shrunk Kotlin null checks (kotlin.jvm.internal.Intrinsics) and the binding view lookup. */
public final class f_2 {

	/** A parameter that must not be null. */
	public static void p(Object value, String name) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
	}

	/** An expression whose value must not be null. */
	public static void o(Object value, String expression) {
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void m(Object value) {
		kotlin.jvm.internal.Intrinsics.checkNotNull(value);
	}

	/** The child view with this id, or null. */
	public static View C(View view, int id) {
		return view.findViewById(id);
	}
}
