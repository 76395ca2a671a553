/*
 * RepaintManager that applies every invalidation and repaint request to the target panel instead
 * of the component that asked. As a result, any change below it revalidates and repaints the
 * target as a whole.
 */
package app.game;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

class RedirectingRepaintManager extends RepaintManager {
    final TransitionPanel sourcePanel;
    final TransitionPanel targetPanel;

    RedirectingRepaintManager(TransitionPanel source, TransitionPanel target) {
        sourcePanel = source;
        targetPanel = target;
    }

    @Override
    public void addInvalidComponent(JComponent component) {
        super.addInvalidComponent(targetPanel);
    }

    @Override
    public void addDirtyRegion(JComponent component, int x, int y, int width, int height) {
        // The given component and coordinates are ignored; the dirty region is the target's full
        // size at the moment of the call.
        super.addDirtyRegion(targetPanel, 0, 0, targetPanel.getWidth(), targetPanel.getHeight());
    }

    @Override
    public void markCompletelyDirty(JComponent component) {
        super.markCompletelyDirty(targetPanel); // redirect
    }
}
