/*
 * Checked exception built from either a cause or a message.
 */
package app.game;

/**
 * A data exception.
 */
public class DataException extends Exception {

    public DataException(Throwable t) {
        super(t);
    }
    
    public DataException(String msg) {
        super(msg);
    }
    
}
