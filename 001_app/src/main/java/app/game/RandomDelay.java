package app.game;

/**
 * Class to wait a couple of random milli-seconds between min and max.
 *
 */
public class RandomDelay implements Lock {
	private long minDelay;
	private long maxDelay;

	/**
	 * Constructor using 250-750 ms.
	 */
	public RandomDelay() {
		this(250, 750);
	}

	/**
	 * Constructor.
	 */
	public RandomDelay(long minDelay, long maxDelay) {
		this.minDelay = minDelay;
		this.maxDelay = maxDelay;
	}

	/**
	 * Wait for a time between the minimum and maximum delay.
	 */
	public void acquire() {
		try {
			// Picks a uniform delay in [minDelay, maxDelay]; maxDelay below minDelay shortens it.
			Thread.sleep(minDelay + Math.round(Math.random() * (maxDelay - minDelay)));
		} catch (InterruptedException ex) {
			// we ignore the exception
		}
	}

}
