/*
 * Opens URLs by parsing the text and handing it to the hosting applet's context; a malformed
 * string is rethrown as a BrowserException carrying the original exception's text.
 */
package app.game;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;

public class AppletUrlOpener extends AppEnvironment
{
    private Applet applet;

    AppletUrlOpener(Applet applet) throws BrowserException
    {
        this.applet = applet;
        initialize();
    }

    @Override
    public void openUrl(String urlString) throws BrowserException
    {
        try
        {
			URL url = new URL(urlString);
			applet.getAppletContext().showDocument(url);
        }
        catch (MalformedURLException ex)
        {
            throw new BrowserException("Malformed URL: " + ex);
        }
    }
}
