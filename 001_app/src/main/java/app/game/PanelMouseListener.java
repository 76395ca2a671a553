package app.game;

import java.awt.event.MouseAdapter;

/**
 * Holds the overlay and overrides no handlers, so it only absorbs mouse events registered on it.
 */
class PanelMouseListener extends MouseAdapter {
    final LoadingOverlay this$0;

    PanelMouseListener(LoadingOverlay overlay)
    {
        super();
        this$0 = overlay;
    }
}
