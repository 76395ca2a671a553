/*
 * Callback interface that receives a single int value through onValue.
 */
package app.game;

public interface IntListener {
    public void onValue(int value);
}
