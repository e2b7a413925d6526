package i5;

import java.util.List;

/** Stand-in for the shrunk kotlin.collections.EmptyList. */
public final class h_2 {

	public static final List k = kotlin.collections.CollectionsKt.emptyList();
}
