/*
 * Receives a Profile together with either a PackageAction or an int code.
 */
package app.game;

public interface MapListener {
    public void onSelected(Profile model, PackageAction action);

    public void onChange(Profile model, int action);
}
