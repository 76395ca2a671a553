package app.game;

/**
 * Has no methods; implementing it carries the meaning by itself.
 */
public interface Tagged {

    // this is just a marker interface
}
