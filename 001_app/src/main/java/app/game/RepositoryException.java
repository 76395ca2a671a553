package app.game;

/** A repository could not read or store a holding. */
public class RepositoryException extends RuntimeException {
}
