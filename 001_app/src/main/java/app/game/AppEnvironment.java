/*
 * Keeps one process-wide environment that opens URLs and reports the application's data directory,
 * read from the system property "application.data.dir". init requires that property and picks the
 * opener class from "application.type", while initApplet installs an applet-based opener instead.
 * getInstance returns null until one of them has run. The short-named methods at the end only
 * delegate to these.
 */
package app.game;

import java.applet.Applet;

public abstract class AppEnvironment
{
    private static AppEnvironment instance = null;
    
    public static void init() throws BrowserException
    {
        // Checked before any opener is made, because every directory getter here builds on this
        // property.
        if (System.getProperty("application.data.dir") == null)
        {
            throw new BrowserException("System property \"application.data.dir\" is not set.");
        }
        
        String type = System.getProperty("application.type");
        // No type gives BrowserUrlOpener; any value other than "webstart" or "local" leaves
        // instance as it was.
        if (type == null)
        {
            instance = new BrowserUrlOpener();
        }
        else if (type.equals("webstart"))
        {
            instance = new WebStartUrlOpener();
        }
        else if (type.equals("local"))
        {
            instance = new BrowserLauncher();
        }
    }
    
    public static void initApplet(Applet applet) throws BrowserException
    {
        instance = new AppletUrlOpener(applet);
    }
    
    public static AppEnvironment getInstance()
    {
        return instance;
    }
    
    public String getDataDirectory()
    {
        return System.getProperty("application.data.dir");
    }

    public abstract void openUrl(String url) throws BrowserException;

    public static void initialize() throws BrowserException { init(); }
    public static void attach(Applet applet) throws BrowserException { initApplet(applet); }
    public void open(String url) throws BrowserException { openUrl(url); }
    public String getDataDir() { return getDataDirectory(); }
    public String getHomeDirectory() { return getDataDirectory(); }
    /**
     * A data directory of "data" gives "data/map".
     */
    public String getMapDirectory() { return getDataDirectory() + "/map"; }
}
