/*
 * Mouse adapter holding a LoadingOverlay; it overrides no handlers, so every event does nothing.
 */
package app.game;

import java.awt.event.MouseAdapter;

class PanelMouseListener extends MouseAdapter {
    final LoadingOverlay owner;

    PanelMouseListener(LoadingOverlay overlay)
    {
        super();
        owner = overlay;
    }
}
