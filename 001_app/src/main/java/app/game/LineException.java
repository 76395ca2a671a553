/*
 * An exception that carries a line number, which is 0 when built from a message alone or from a
 * cause.
 */
package app.game;

public class LineException extends Exception {

    private long line;

    public LineException(String message) {
        this(message, 0);
    }

    public LineException(String message, long line) {
        super(message);
        this.line = line;
    }

    public LineException(Throwable cause) {
        super(cause);
        this.line = 0;
    }

    public long getLine() {
        return line;
    }

}
