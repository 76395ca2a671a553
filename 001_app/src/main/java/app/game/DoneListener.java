package app.game;

/**
 * Told once a task is done.
 */
interface DoneListener {

	void onDone();
}
