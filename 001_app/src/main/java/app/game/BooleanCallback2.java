/*
 * Callback that receives a single boolean result, such as a dialog's answer.
 */
package app.game;

public interface BooleanCallback2 {
   void onResult(boolean value);
}
