package app.game;

import java.util.logging.Level;

class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;
	
	public LoggingExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
		this.defaultHandler = defaultHandler;
	}
	
	
	/**
	 * Logs, then delegates to the default handler where there was one.
	 */
	public void uncaughtException(Thread thread, Throwable t) {
    	// log any exception that occurred (thrown by a thread)
    	LogSetup.logger.log(Level.SEVERE, "uncaught exception", t);
    	
		// call the default handler being a fallback
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, t);
		}
	}

	
}
