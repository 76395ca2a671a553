/*
 * Callback that receives a DataWriter together with a result object.
 */
package app.game;

public interface ResultCallback2 {
    void onResult(DataWriter writer, Object result);
}
