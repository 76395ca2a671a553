/*
 * Opens a URL in the system browser, initializing the Browser library on first use and keeping
 * that state in a static flag shared by all instances; failures are rethrown as BrowserException.
 */
package app.game;

import king.lib.browser.Browser;
import lombok.SneakyThrows;

public class BrowserUrlOpener extends DataExtractor {
	private static boolean browserInitialized = false;
	BrowserUrlOpener() throws BrowserException {
		super();
		extractData();
	}
	@Override
	@SneakyThrows
	public void openUrl(final String url) {
		if (!browserInitialized) {
			try {
				Browser.init();
				// The flag is set only after init succeeds, so a failed init is tried again on the
				// next call.
				browserInitialized = true;
	} catch (Exception e) {
				throw new BrowserException("Error in browser init: " + e);
			}            
		}

		try {
			Browser.displayURL(url);

		} catch (Exception e) {
			throw new BrowserException("Error opening URL in browser: " + e);
		}  
	}
}
