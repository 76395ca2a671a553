package app.game;

/**
 * A listener for progress and status updates.
 */
public interface StatusListener {

  /**
   * Called to inform about progress updates.
   */
  public void onProgress(int percentage);

  /**
   * Called to inform about status updates.
   */
  public void onStatus(Status status);
}
