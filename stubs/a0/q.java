package a0;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Stand-in for the shrunk ResourcesCompat font lookup. */
public final class q {

	public static Typeface a(Context context, int fontId) {
		return ResourcesCompat.getFont(context, fontId);
	}
}
