/*
 * Compares locales loosely: two match when they share a language and the same likely script or,
 * where the first has no script, a compatible country.
 */
package app.util;

import android.icu.util.ULocale;

import java.util.Arrays;
import java.util.Locale;

public abstract class LocaleUtils {

	public static final Locale[] pseudoLocales = {new Locale("en", "XA"), new Locale("ar", "XB")};

	public static Locale parseLocale(String s) {
		return Locale.forLanguageTag(s);
	}

	public static boolean isSameLocale(Locale locale1, Locale locale2) {
		if (locale1.equals(locale2)) {
			return true;
		}
		if(!locale1.getLanguage().equals(locale2.getLanguage())) {
			return false;
		}
		// The pseudo-locales en-XA and ar-XB match only themselves, which the equality check above
		// already handled.
		boolean isPseudo1 = Arrays.stream(pseudoLocales).anyMatch(locale1::equals);
		boolean isPseudo2 = Arrays.stream(pseudoLocales).anyMatch(locale2::equals);
		if (isPseudo1 || isPseudo2) {
			return false;
		}
		// Example: en-US and en-GB both gain script Latn and match, while zh-CN gains Hans and
		// zh-TW gains Hant, so they do not.
		String script1 = ULocale.addLikelySubtags(ULocale.forLocale(locale1)).getScript();
		if (script1.isEmpty()) {
			String country1 = locale1.getCountry();
			// With no script, an empty country in the first locale matches any country in the
			// second.
			return country1.isEmpty() || country1.equals(locale2.getCountry());
		} else {
			String script2 = ULocale.addLikelySubtags(ULocale.forLocale(locale2)).getScript();
			return script1.equals(script2);
		}
	}
}
