/*
 * A callback interface whose single method receives an ActionType when a change occurs.
 */
package app.game;

public interface ProgressListener {
    public void onChange(ActionType selectedObject);
}
