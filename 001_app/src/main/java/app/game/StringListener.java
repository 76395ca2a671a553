package app.game;

/**
 * Callback that receives a single string.
 */
public interface StringListener {
    void accept( String s);
}
