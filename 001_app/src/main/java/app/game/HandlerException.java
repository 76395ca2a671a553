package app.game;

/** A result could not be handed on. */
public class HandlerException extends RuntimeException {
}
