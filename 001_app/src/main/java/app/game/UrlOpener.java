package app.game;

/** The URL opener and data directory of the running program; see AppEnvironment. */
public abstract class UrlOpener extends AppEnvironment {
}
