/*
 * Stores a newly chosen locale in Settings and saves it, then loads the message bundles for that
 * locale.
 */
package app.game;

import java.util.Locale;

class LocaleListener implements LocaleListener2 {
	final ApplicationSetupDialog owner;
	LocaleListener(ApplicationSetupDialog owner) {
		this.owner = owner;
	}
	@Override
	public void onLocaleChanged(Locale locale) {
		Settings.setLocale(locale);
		Settings.save();

		// load new message bundles...
		MessageBundleLoader.load(locale);
	}
}
