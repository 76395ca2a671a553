package app.game;

import java.util.Locale;

/**
 * Stores the language chosen on the settings screen, loads its texts and shows the screen anew.
 */
class LanguageListener implements LocaleListener2 {

	final OptionsPanel owner;
	final StartScreen3 screen;

	LanguageListener(OptionsPanel owner, StartScreen3 screen) {
		this.owner = owner;
		this.screen = screen;
	}

	public void onLocaleChanged(Locale locale) {
		Settings.setLocale(locale);
		Settings.save();
		MessageBundleLoader.load(locale);
		screen.show();
	}
}
