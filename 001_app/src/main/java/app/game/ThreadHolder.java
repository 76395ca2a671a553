/*
 * Keeps one thread reference, read and cleared only under this object's lock.
 */
package app.game;

class ThreadHolder {

	// the thread
	private Thread thread;

	ThreadHolder(Thread thread) {
		this.thread = thread;
	}

	synchronized Thread getThread() {
		return thread;
	}
	
	synchronized void clearThread() {
		thread = null;
	}
}
