package app.game;

/**
 * A writer that writes nothing.
 */
public class NoOpWriter implements ResultCallback2 {

    public void onResult(DataWriter dw, Object object)
    {
    }

}
