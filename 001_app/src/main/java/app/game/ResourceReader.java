/*
 * Loads a text resource for a locale, trying prefix+name+_lang_COUNTRY.suffix, then
 * prefix+name+_lang.suffix, then prefix+name.suffix, and returns the first one found, read as
 * UTF-8. When none is found, or reading fails, a warning is logged and null is returned.
 */
package app.game;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads a given resource...
 */
public final class ResourceReader {

    private static Logger logger = Logger.getLogger("com.elvovex.lib");
    
    /**
     * Only static methods are offered, so no instances are made.
     */
    private ResourceReader() {
        // hide
    }

    /**
     * For the Locale fr_CA with prefix "help/", name "intro" and suffix "txt" this gives
     * "help/intro_fr_CA.txt"; a locale with no country gives "help/intro_fr.txt".
     */
    private static String buildResourceName(Locale locale, String prefix, String name, String suffix) {
        String localeName="_"+locale.getLanguage();
        if (locale.getCountry()!=null && !locale.getCountry().equals("")) {
            localeName=localeName+"_"+locale.getCountry();
        }
        return prefix+name+localeName+"."+suffix;
    }
    
    public static String readResource(Locale locale, String prefix, String name, String suffix) {
        try {
            // find resource...
            InputStream is=ResourceLocator.openStream(buildResourceName(locale, prefix, name, suffix));
            if (is==null) {
                // fallback on language only
                is=ResourceLocator.openStream(buildResourceName(new Locale(locale.getLanguage()), prefix, name, suffix));
                if (is==null) {
                    // fallback on root
                    is=ResourceLocator.openStream(prefix+name+"."+suffix);
                    if (is==null) {
                        logger.log(Level.WARNING, "No matching resource.");
                        return null;
                    }
                }
            }
            
            // read
            BufferedReader r=new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder b=new StringBuilder();
            String line;
            // readLine strips line endings, so every line, the last included, comes back ending in
            // a single \n, and CRLF input becomes LF.
            while ((line=r.readLine())!=null) {
                b.append(line).append("\n");
            }
            r.close();
            r=null;

            // string
            return b.toString();
        } catch (IOException e) {
            logger.log(Level.WARNING, "Error retrieving resource.", e);
            return null;
        }
    }
    
}
