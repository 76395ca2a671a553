package app.game;

/**
 * Response callback.
 *
 */
public interface Callback3 {

    /**
     * Called once the response is ready.
     */
    public void run();

} // Callback3
