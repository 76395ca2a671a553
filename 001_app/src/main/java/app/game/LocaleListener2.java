package app.game;

import java.util.Locale;

/**
 * Told when a language is chosen in a LocaleChooserPanel.
 */
public interface LocaleListener2 {

	void onLocaleChanged(Locale locale);
}
