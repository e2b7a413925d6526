package i0;

import android.icu.util.ULocale;

import java.util.Locale;

/** Stand-in for the shrunk ULocale helpers: the likely script of a locale. */
public final class c_2 {

	public static ULocale b(Locale locale) {
		return ULocale.forLocale(locale);
	}

	public static ULocale a(ULocale locale) {
		return ULocale.addLikelySubtags(locale);
	}

	public static String c(ULocale locale) {
		return locale.getScript();
	}
}
