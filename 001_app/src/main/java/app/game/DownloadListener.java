/*
 * Callback that receives the outcome of a download as one boolean status.
 */
package app.game;

public interface DownloadListener {

    public void onResult(boolean status);

}
