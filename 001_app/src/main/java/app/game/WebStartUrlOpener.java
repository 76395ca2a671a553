/*
 * Opens URLs in the platform browser through java.awt.Desktop; any failure, including a malformed
 * URI, is rethrown as BrowserException.
 */
package app.game;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens URLs through the desktop's browser.
 */
public class WebStartUrlOpener extends DataExtractor {

	WebStartUrlOpener() throws BrowserException {
		extractData();
	}

	@Override
	public void openUrl(String url) throws BrowserException {
		try {
			Desktop.getDesktop().browse(new URI(url));
		} catch (Exception e) {
			throw new BrowserException(e);
		}
	}
}
