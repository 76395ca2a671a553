/*
 * A daemon thread polls every 200 ms and, when not paused and no song is playing, creates a player
 * for the next song and starts it. The start, pause and stop methods share the thread and player
 * fields under the instance lock.
 */
package app.game;

/** Plays a list of songs one after the other, starting over after the last one. */
public final class RotatingRunner implements Runnable {

	private final StringSet songs;
	private Thread thread;
	private MusicPlayer player;
	private boolean paused;

	private RotatingRunner(StringSet songs) {
		this.songs = songs;
	}

	public static RotatingRunner create(StringSet songs) {
		return new RotatingRunner(songs);
	}

	/** Starts playing, or resumes after pause. */
	public synchronized void start() {
		paused = false;
		if (player != null) {
			player.start();
		}
		if (thread == null) {
			thread = new Thread(this);
			thread.setDaemon(true);
			thread.start();
		}
	}

	public synchronized void pause() {
		paused = true;
		if (player != null) {
			player.pause();
		}
	}

	public synchronized void stop() {
		thread = null;
		if (player != null) {
			player.stop();
		}
	}

	public void run() {
		Thread current = Thread.currentThread();
		// Index i wraps with the list size, so three songs play as 0, 1, 2, 0; an empty list ends
		// the thread at once.
		for (int i = 0; songs.size() > 0;) {
			synchronized (this) {
				if (thread != current) {
					return;
				}
				if (!paused && (player == null || !player.isPlaying())) {
					player = MusicPlayer.create(songs.get(i));
					i = (i + 1) % songs.size();
					player.start();
				}
			}
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
