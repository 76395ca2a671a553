package app.game;

import java.util.logging.Logger;

/**
 * Start-up diagnostics: reports the program version and the runtime it runs on.
 */
public final class Diagnostics {

	private static final Logger logger = Logger.getLogger("com.fentador.desktop");

	private Diagnostics() {
	}

	public static void report(String version) {
		logger.info(version + " | Java " + System.getProperty("java.version") + " | "
				+ System.getProperty("os.name") + " " + System.getProperty("os.version") + " " + System.getProperty("os.arch"));
	}
}
