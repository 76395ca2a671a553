package app.game;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;

/**
 * This class is used to load resources (images, etc.) from a local JAR file.
 */
public final class JarResources extends ResourceLocator {
  /**
   * Comparison ignores case, so "JAR:" also counts as the prefix.
   */
  public static boolean isJarPrefix(String prefix) {
    return prefix.equalsIgnoreCase(JAR_PREFIX);
  }
  private static final String JAR_PREFIX = "jar:";

  private static JarResources instance = new JarResources();
  public static JarResources getInstance() {
    return instance;
  }

  /**
   * The class loader used to load the resource.
   */
  private ClassLoader loader = this.getClass().getClassLoader();

  /**
   * Creates the resource loader using the class loader of this class.
   */
  private JarResources() {
    loader = this.getClass().getClassLoader();
  }

  /**
   * Read an image resource with the given name.
   */
  @Override
  public Image readImage(String name) {
    // Returns null when the resource is missing rather than throwing.
    URL url = loader.getResource(stripJarPrefix(name));
    if (url == null) {
      return null;
    }
    else {
      Image result = Toolkit.getDefaultToolkit().createImage(url);
      return result;
    }
  }

  /**
   * Open an input stream with the given name.
   */
  @Override
  public InputStream open(String name) throws IOException {
    InputStream result = loader.getResourceAsStream(stripJarPrefix(name));
    return result;
  }

  /**
   * Returns the full-qualified names of all children within a given name. Please note that this method might not work
   * in some specific cases when the loaded archive (such as jar-file) has no subdirectory path for the given directory.
   * Only use with care.
   */
  @Override
  public String[] listNames(String name) {
    // A missing resource makes getResource return null, and the resulting exception is caught
    // below, so the method returns null.
    String _name = stripJarPrefix(name);
    try {
      String uriBaseRaw = loader.getResource(_name).toString();
      // Keeps the text up to and including the character after "!", giving the archive root URL,
      // e.g. "jar:file:/a.jar!/x/y" becomes "jar:file:/a.jar!/".
      String uriBase = uriBaseRaw.substring(0, uriBaseRaw.indexOf("!") + 2);

      // open connection
      URL url = new URL(uriBase);
      JarURLConnection con = (JarURLConnection) url.openConnection();
      JarFile jarFile = con.getJarFile();

      // browse all entries
      Enumeration _entry = jarFile.entries();
      List list = new ArrayList();
      while (_entry.hasMoreElements()) {
        String entry = _entry.nextElement().toString();

        // filter out only the elements inside
        if (entry.startsWith(_name)) {
          // Directory entries end with '/' and are skipped; only file entries are listed,
          // including ones in nested subdirectories.
          if (entry.charAt(entry.length()-1) != '/') {
            list.add(entry);
          }
        }
      }

      // result list
      String[] result = (String[]) list.toArray(new String[0]);
      return result;
    } catch (Exception x) {
      return null;
    }
  }

  /**
   * Removes the prefix length from the start whenever the prefix occurs anywhere in the name, not
   * only at position zero; the check is case-sensitive.
   */
  private String stripJarPrefix(String name) {
    if (name.indexOf(JAR_PREFIX) >= 0) {
      return name.substring(JAR_PREFIX.length());
    }
    else {
      return name;
    }
  }
}
