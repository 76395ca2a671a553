/*
 * Declares a single callback, onColorChanged, that receives a Color.
 */
package app.game;

import java.awt.Color;

public interface ColorListener {
    void onColorChanged(Color c);
}
