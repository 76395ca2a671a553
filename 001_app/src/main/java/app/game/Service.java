package app.game;

/**
 * The remote exchange service; callers only pass it on, so it declares no operations.
 */
public interface Service {
}
