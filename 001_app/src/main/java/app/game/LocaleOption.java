/*
 * Wraps a Locale for a choice list; equality and hash come from the locale alone, and the label is
 * its display name in its own language.
 */
package app.game;

import java.util.Locale;

class LocaleOption {
	LocaleOption(Locale locale) {
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof LocaleOption)
			return locale.equals(((LocaleOption) obj).getLocale());
		else
			return false;
	}

	@Override
	public int hashCode() {
		return locale.hashCode();
	}

	@Override
	public String toString() {
		// The leet locale shows its variant string instead.
		if (locale.equals(LeetResourceBundle.leetLocale))
			return locale.getVariant();
		else
			return locale.getDisplayName(locale);
	}

	private Locale locale;
}
