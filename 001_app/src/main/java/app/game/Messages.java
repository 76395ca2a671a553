package app.game;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Static lookup of translated strings. Keys read "label.Name[i18n]: Default text": the installed
 * bundle's value for "label.Name", else the default text; a text without "[i18n]" stays as it is.
 * With arguments the result is formatted by {@link MessageFormat}.
 */
public class Messages {

	private static ResourceBundle bundle;

	Messages() {
	}

	public static void setBundle(ResourceBundle b) {
		bundle = b;
	}

	public static String get(String key, Object... args) {
		if (key == null) return null;
		String text = key;
		int i = key.indexOf("[i18n]");
		if (i >= 0) {
			text = key.substring(key.startsWith(": ", i + 6) ? i + 8 : i + 6);
			if (bundle != null) {
				try {
					text = bundle.getString(key.substring(0, i));
				} catch (MissingResourceException e) {
					// not translated: default text
				}
			}
		}
		return args == null || args.length == 0 ? text : MessageFormat.format(text, args);
	}

	public static String getString(String key, Object... args) { return get(key, args); }

	public static String getText(String key, Object... args) { return get(key, args); }

	public static String translate(String key, Object... args) { return get(key, args); }

	public static String localize(String key, Object... args) { return get(key, args); }

	public static String lookup(String key, Object... args) { return get(key, args); }

	public static String format(String key, Object... args) { return get(key, args); }
}
