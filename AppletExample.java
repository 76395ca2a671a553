// Example applet host: applet hosts (browser plug-ins) no longer exist, so this plays the host's
// part for the client's applet start (Main.init -> AppStartupTask): a frame, and an AppletStub and
// AppletContext that hand the applet its size and show the documents it opens. See README.md.
import com.fentador.desktop.Main;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;

public class AppletExample implements AppletStub, AppletContext {

  /**
   * Main serves as the applet; this class is both its stub and its context.
   */
  private final Main applet = new Main();
  private final JFrame frame = new JFrame("Applet");
  /**
   * Streams the applet stores through setStream, keyed by its own names.
   */
  private final Map<String, InputStream> streams = new HashMap<>();

  public static void main(String[] args) throws Exception {
    new AppletExample().start();
  }

  /**
   * The stub goes in first so that getParameter and getCodeBase work from init on; then the frame
   * is shown, and then init and start run.
   */
  void start() throws Exception {
    applet.setStub(this);
    applet.setSize(994, 738);
    frame.add(applet);
    frame.setSize(994, 738);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    applet.init();
    applet.start();
  }

  public boolean isActive() { return true; }
  /**
   * Document base and code base are the same: the location Main was loaded from.
   */
  public URL getDocumentBase() { return getCodeBase(); }
  public URL getCodeBase() { return Main.class.getProtectionDomain().getCodeSource().getLocation(); }
  /**
   * No parameters, so every getParameter call in the applet gets null.
   */
  public String getParameter(String name) { return null; }
  public AppletContext getAppletContext() { return this; }
  /**
   * Resizes the frame, whose layout then resizes the applet inside it.
   */
  public void appletResize(int width, int height) { frame.setSize(width, height); }

  public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
  public Image getImage(URL url) { return frame.getToolkit().getImage(url); }
  /**
   * A lookup by name finds nothing, while getApplets lists only this applet.
   */
  public Applet getApplet(String name) { return null; }
  public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
  /**
   * The target frame name is ignored; every document goes to the default browser.
   */
  public void showDocument(URL url, String target) { showDocument(url); }
  /**
   * The status text is shown as the frame title.
   */
  public void showStatus(String status) { frame.setTitle(status); }
  public void setStream(String key, InputStream stream) { streams.put(key, stream); }
  public InputStream getStream(String key) { return streams.get(key); }
  public Iterator<String> getStreamKeys() { return streams.keySet().iterator(); }

  /**
   * If no desktop browser is available or browsing fails, the address is printed instead.
   */
  public void showDocument(URL url) {
    try {
      Desktop.getDesktop().browse(url.toURI());
    } catch (Exception e) {
      System.out.println("Document: " + url);
    }
  }
}
