/*
 * Configures java.util.logging for the application with three independent static methods.
 * installUncaughtHandler wraps the existing default uncaught-exception handler, and addLogHandler
 * sets the root logger level and attaches either an HTTP handler or a file handler. logSystemInfo
 * writes runtime, VM, OS and user properties at INFO. Its records reach the added handler only if
 * addLogHandler has already run with a level that admits INFO.
 */
package app.game;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * A utility for logging setup.
 */
public final class LogSetup {

	/**
	 * The relevant logger.
	 */
	static Logger logger = Logger.getLogger("com.elvovex.lib");
	
	/**
	 * Private NOP constructor. 
	 */
	private LogSetup() {
		// nothing to instantiate
	}

	/**
	 * Install uncaught handler.
	 */
	public static void installUncaughtHandler() {
		// The current default is handed to the new LoggingExceptionHandler, and the instanceof
		// check means repeated calls install it once rather than wrapping a wrapper.
		Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
		
		// only if not installed yet
		if (!(h instanceof LoggingExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new LoggingExceptionHandler(h));
		}
	}

	/**
	 * Install log handler.
	 */
	public static void addLogHandler(String logFile, Level level) throws IOException {
		Logger L = Logger.getLogger("");
		// The root level becomes the only threshold, because every existing handler is then opened
		// to ALL and the new handler is also set to ALL.
		L.setLevel(level); // set filter

        Handler[] h = L.getHandlers();
        for(int i=0; i<h.length; i=i+1) {
                h[i].setLevel(Level.ALL);
        }
		
		// check if we're logging to a http service
		if (logFile.startsWith("http://") || logFile.startsWith("https://")) {
			// add our remote handler
			Handler handler = new WriterLogHandler(new HttpLogStream(logFile));
			// An http or https target is sent through WriterLogHandler over an HttpLogStream
			// instead of a file, with the same formatter and ALL level as the file branch.
			handler.setFormatter(new SimpleFormatter());
			handler.setLevel(Level.ALL); // log everything
			L.addHandler(handler);
		} else {
			// add regular file log
			logFile = logFile.replace("${" + "time}", new Clock().format("yyyyMMdd_HHmmss_z"));
			// The path has any ${time} replaced with the current clock formatted as
			// yyyyMMdd_HHmmss_z, giving a separate file per start time. FileHandler opens the file
			// at once, so a bad path throws IOException after the root and handler levels have
			// already been changed.
			Handler handler = new FileHandler(logFile);
			handler.setFormatter(new SimpleFormatter());
			handler.setLevel(Level.ALL); // log everything
			L.addHandler(handler);
		}
	}
	
	/**
	 * Log some system informational stuff.
	 */
	public static void logSystemInfo() {
		// Each group is logged as one multi-line INFO record; an absent property prints as null
		// through string concatenation.
		logger.log(Level.INFO, "Java Runtime Environment" + "\n" + 
			"  java.runtime.name = " + System.getProperty("java.runtime.name") + "\n" +
			"  java.runtime.version = " + System.getProperty("java.runtime.version") + "\n" + 
			"  java.vendor = " + System.getProperty("java.vendor") + "\n" + 
	        "  java.vendor.url = " + System.getProperty("java.vendor.url") + "\n" +
	        "  java.specification.name = " + System.getProperty("java.specification.name") + "\n" +
	        "  java.specification.version = " + System.getProperty("java.specification.version") + "\n" +
	        "  java.specification.vendor = " + System.getProperty("java.specification.vendor") + "\n" +
	        "  java.home = " + System.getProperty("java.home"));
		logger.log(Level.INFO, "Java Virtual Machine" + "\n" +
			"  java.vm.name = " + System.getProperty("java.vm.name") + "\n" + 
			"  java.vm.version = " + System.getProperty("java.vm.version") + "\n" + 
			"  java.vm.vendor = " + System.getProperty("java.vm.vendor") + "\n" + 
			"  java.vm.specification.name = " + System.getProperty("java.vm.specification.name") + "\n" + 
			"  java.vm.specification.version = " + System.getProperty("java.vm.specification.version") + "\n" + 
			"  java.vm.specification.vendor = " + System.getProperty("java.vm.specification.vendor") + "\n" + 
			"  java.class.version = " + System.getProperty("java.class.version"));
		logger.log(Level.INFO, "Operating System" + "\n" +
			"  os.name = " + System.getProperty("os.name") + "\n" + 
			"  os.version = " + System.getProperty("os.version") + "\n" + 
			"  os.arch = " + System.getProperty("os.arch"));
		logger.log(Level.INFO, "User Environment" + "\n" +
			"  user.country = " + System.getProperty("user.country") + "\n" + 
			"  user.language = " + System.getProperty("user.language") + "\n" + 
			"  user.timezone = " + System.getProperty("user.timezone") + "\n" +
			"  user.variant = " + System.getProperty("user.variant"));
	}
}
