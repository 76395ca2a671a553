package app.game;

import java.util.logging.Level;

class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;
	
	public LoggingExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
		this.defaultHandler = defaultHandler;
	}
	
	
	/**
	 * Logs before delegating. defaultHandler must not be null, or this throws after logging.
	 */
	public void uncaughtException(Thread thread, Throwable t) {
    	// log any exception that occurred (thrown by a thread)
    	LogSetup.logger.log(Level.SEVERE, "uncaught exception", t);
    	
		// call the default handler being a fallback
		defaultHandler.uncaughtException(thread, t);
	}

	
}
