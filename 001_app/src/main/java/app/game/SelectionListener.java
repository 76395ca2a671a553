/*
 * Passes map input to the game panel. A click selects the land province under the cursor. A scroll
 * change forwards the new visible rectangle to the chart panel, if there is one, and fires the
 * tutorial's "Drag" trigger, if a tutorial is running. Hover does nothing.
 */
package app.game;

import java.awt.geom.Rectangle2D;

class SelectionListener implements ScrollListener {

    final GamePanel2 panel;

    SelectionListener(GamePanel2 panel) {
        this.panel = panel;
    }

    /**
     * While orders are being entered, the province selection sound plays before the selection moves
     * to the target.
     */
    public void onClick(final int x, final int y, int land, int water) {
        if ((panel.director.getState() == GameState.INPUT) && (panel.fxProvinceSelection != null)) {
            panel.fxProvinceSelection.play();
        }
        // Selection happens in every game state; only the sound depends on the input state. The
        // water value is ignored.
        panel.onProvinceSelected(land);
    }

    public void onHover(final int x, final int y, int land, int water) {
    }

    public void scrollChanged(Rectangle2D.Float rectangle) {
        if (panel.chartPanel != null) {
            panel.chartPanel.onRectangleSelected(rectangle);
        }

        // tutorial...
        if (panel.tutorial != null) {
            panel.tutorial.trigger("Drag");
        }
    }
}
