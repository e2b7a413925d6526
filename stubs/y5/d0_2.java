package y5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stand-in for the shrunk Dispatchers; b is Dispatchers.IO. */
public final class d0_2 {

	public static final CoroutineDispatcher b = Dispatchers.getIO();
}
