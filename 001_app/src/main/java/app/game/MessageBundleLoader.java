package app.game;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A utility class to easily load translation bundles.
 */
public final class MessageBundleLoader {

	private MessageBundleLoader() {
	}
	
	/** A static logger to trace some messages. */
	private static Logger logger = Logger.getLogger("com.elvovex.lib");

	/** The default bundle name. */
	private static String defaultBundleName = "conf.bundle.MessagesBundle";
	
	/** 
	 * Loads the default resource bundle for a specific locale.
	 */
	public static void load(Locale locale) {
		loadBundle(locale, defaultBundleName);
	}
	
	/** 
	 * Loads the resource bundle for a specific locale and name.
	 */
	public static void loadBundle(Locale locale, String bundleName) {
		ResourceBundle bundle = ResourceBundle.getBundle(bundleName, locale);
		
		// is leet locale?
		if(locale.equals(LeetResourceBundle.leetLocale)) {
			// The leet locale wraps the loaded bundle rather than loading its own file.
			bundle = new LeetResourceBundle(bundle);
		}
		
		// install messages...
		install(bundle);
	}
	
	/** 
	 * Loads the resource bundle from the specified absolute or relative file path.
	 */
	public static void loadFromFile(String path) throws IOException {
		InputStream stream = ResourceLocator.openStream(path);
		try {
			loadFromStream(stream);
		} finally {
			stream.close();
		}
	}
	
	/** 
	 * Load bundle from an input stream. 
	 */
	public static void loadFromStream(InputStream input) throws IOException {
		PropertyResourceBundle bundle = new PropertyResourceBundle(input);
		install(bundle);
	}
	
	/**
	 * Installs the translation bundle.
	 */
	public static void install(ResourceBundle bundle) {
		Messages.setBundle(bundle);
	}
	
	/**
	 * Returns the available locales of the default bundle.
	 * 
	 * @see #findLocales(String)
	 */
	public static Locale[] getAvailableLocales() {
		return findLocales(defaultBundleName);
	}

	/**
	 * Finds the locales available for the given bundle by listing the files
	 * in the bundle's folder. The leet locale is always included.
	 */
	public static Locale[] findLocales(String bundleName) {
		List locales = new ArrayList();

		// Last dotted segment is the base file name, e.g. MessagesBundle from
		// conf.bundle.MessagesBundle.
		String name = bundleName.substring(bundleName.lastIndexOf(".") + 1);
		// The folder is the package part as a path, e.g. conf/bundle/.
		String files[] = ResourceLocator.list("jar:" + bundleName.substring(0, bundleName.indexOf(name)).replace(".", "/"));
		
		if (files != null) {
			for (int i=0; i<files.length; i++) {
				String file = files[i];
				
				if ((file != null) && (file.indexOf(name) >= 0) && (file.lastIndexOf(name) < file.lastIndexOf("."))) {
					String suffix = file.substring(file.lastIndexOf(name) + name.length());
					// A dot right after the base name is the default bundle, which adds no locale.
					if (suffix.charAt(0) != '.') {
						// MessagesBundle_de_CH.properties yields de and CH; more than three parts
						// is logged and skipped.
						String[] parts = suffix.substring(1, suffix.lastIndexOf(".")).split("_");
						switch(parts.length) {
						case 0:
							break;
						case 1:
							locales.add(new Locale(parts[0]));
							break;
						case 2: 
							locales.add(new Locale(parts[0], parts[1]));
							break;
						case 3:
							locales.add(new Locale(parts[0], parts[1], parts[2]));
							break;
						default:
				        	logger.log(Level.WARNING, "Invalid bundle format encountered.");
						}
					}
				}
			}
		}
		
		// also support 'leet'...
		locales.add(LeetResourceBundle.leetLocale);
		
		return (Locale[])locales.toArray(new Locale[0]);
	}
}
