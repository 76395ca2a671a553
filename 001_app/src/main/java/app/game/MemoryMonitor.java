/*
 * Logs free and total heap on a low-priority background thread, sleeping for a configurable delay
 * between reports. The single shared instance owns at most one thread, created on the first
 * startMonitoring call.
 */
package app.game;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Singleton logging memory usage in certain intervals. 
 */
public final class MemoryMonitor implements Runnable {

    private static Logger log = Logger.getLogger("com.elvovex.lib");

    private static MemoryMonitor instance = new MemoryMonitor();
    public static MemoryMonitor getInstance() {
    	return instance;
    }

    /**
     * Constructor is private (singleton).
     */
    private MemoryMonitor() {
    	// do nothing.
    }

	private Thread thread = null;
	private long delayMillis;
	
	/**
	 * Starts the monitor thread.
	 */
	public void startMonitoring(int delaySeconds) {
		// Converts seconds to milliseconds; for example, 30 becomes 30000. Int multiplication
		// overflows above about 2147483 seconds, and a negative result makes Thread.sleep throw
		// IllegalArgumentException.
		delayMillis = 1000 * delaySeconds;
		
		// Only the first call starts a thread; later calls just replace delayMillis, which the
		// loop uses on its next sleep.
		if (thread == null) {
		    // start separate thread 
		    thread = new Thread(this);
		    thread.setPriority(Thread.MIN_PRIORITY);
	        thread.start();
		}
	}

	public void run() {
		Runtime runtime = Runtime.getRuntime();
		
		Thread currentThread = Thread.currentThread();
	    // The loop continues only while the thread field still refers to the thread running it.
	    while (thread == currentThread) {
			log.log(Level.INFO, "Memory Free/Total: "+ runtime.freeMemory() +"/"+ runtime.totalMemory());
			
			try {
				Thread.sleep(delayMillis);
			} catch (InterruptedException e) {
				// An interrupt ends the monitor by rethrowing it as an unchecked
				// IllegalThreadStateException.
				throw new IllegalThreadStateException();
			}
		}
	}
	
}
