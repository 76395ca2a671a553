package app.game;

/**
 * A writer that writes nothing.
 */
public class NoOpWriter implements ObjectWriter {

    public void write(DataWriter dw, Object object)
    {
    }

}
