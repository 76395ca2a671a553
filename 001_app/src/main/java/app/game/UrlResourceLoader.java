/*
 * A singleton ResourceLocator that treats each path as a URL. It loads images through the default
 * Toolkit and opens streams with URL.openStream. listNames returns null instead of listing
 * anything.
 */
package app.game;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public final class UrlResourceLoader
extends ResourceLocator {
    private static UrlResourceLoader instance = new UrlResourceLoader();

    private UrlResourceLoader() {
    }

    public static boolean isHttpUrl(String base) {
        // Compares the whole string, ignoring case, so base must be exactly the scheme with its
        // colon: "HTTPS:" matches, while "https" without the colon does not.
        return base.equalsIgnoreCase("http:") || base.equalsIgnoreCase("https:");
    }

    public static UrlResourceLoader getInstance() {
        return instance;
    }

    @Override
    public Image readImage(String path) {
        try {
            URL url = new URL(path);
            // Toolkit.getImage returns at once and loads the image data asynchronously, so a bad
            // URL does not fail here.
            return Toolkit.getDefaultToolkit().getImage(url);
        }
        catch (MalformedURLException e) {
            // A malformed path yields null instead of an exception.
            return null;
        }
    }

    @Override
    public InputStream open(String base) throws IOException {
        URL url = new URL(base);
        return url.openStream();
    }

    @Override
    public String[] listNames(String base) {
        return null;
    }
}
