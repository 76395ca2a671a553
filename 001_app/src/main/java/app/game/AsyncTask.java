package app.game;

/** Another name of {@link BackgroundTask}. */
public abstract class AsyncTask extends BackgroundTask {
}
