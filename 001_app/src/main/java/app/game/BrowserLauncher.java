/*
 * Opens URLs through the Browser library, initializing it once on first use and wrapping any init
 * or display failure in a BrowserException.
 */
package app.game;

import king.lib.browser.Browser;

public class BrowserLauncher extends AppEnvironment {

	private static boolean initialized = false;
	
	BrowserLauncher() {
		// create browser launcher
	}
	
	@Override
	public void openUrl(String url) throws BrowserException {
		// initialize if necessary
		if (!initialized) {
			try {
				Browser.init();
				// Set only after init succeeds, so a failed init is retried on the next call.
				initialized = true;
			} catch (Exception e) {
				throw new BrowserException("Error in browser init: " + e);
			}			
		}

		// display URL
		try {
			Browser.displayURL(url);
		} catch (Exception e) {
			throw new BrowserException("Error opening URL in browser: " + e);
		}
	}
}
