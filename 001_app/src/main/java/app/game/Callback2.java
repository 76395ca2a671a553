/*
 * Declares one callback with a single no-argument run method.
 */
package app.game;

public interface Callback2 {

    public abstract void run();
    
}
