package app.game;

/** The application side that a Binding pairs with a model provider; no members are called on it. */
public interface AppContext {
}
