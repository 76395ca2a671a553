package app.game;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * This component listener lays out the panels of the target whenever the target is
 * shown or resized.
 */
class ComponentRefreshListener2 implements ComponentListener
{
    /** The target panel. */
    final MapEditorPanel target;
    
    /**
     * Creates this listener for the given target.
     * @param target  The target panel.
     */
    ComponentRefreshListener2(MapEditorPanel target)
    {
        this.target = target;
    }
    
    /**
     * Layout is recomputed whenever the target is shown or resized; moves and hiding need no
     * layout.
     */
    public void componentShown(ComponentEvent e)
    {
        target.layoutPanels();
    }
    
    public void componentResized(ComponentEvent e)
    {
        target.layoutPanels();
    }
    
    public void componentMoved(ComponentEvent e)
    {
    }
    
    public void componentHidden(ComponentEvent e)
    {
    }
}
