package app.game;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.RepaintManager;

/**
 * Panel class that smoothly transitions between two components using a given transition object.
 *
 */
public class TransitionPanel extends JPanel implements Runnable {
    private static Logger logger = Logger.getLogger("com.elvovex.lib");

    private Component component = null;
    private Layer transition;

    private volatile Thread thread = null;

    /**
     * Starts with a default layer, so a transition object is always present.
     */
    public TransitionPanel() {
        // layout
        setLayout(new BorderLayout());
        setOpaque(true);

        // set the transition
        transition = new NoOpOverlay();
    }

    public void setTransition(Layer transition) {
        this.transition = transition;
    }

    /**
     * Gets the current component.
     *
     * @return the current component.
     */
    public Component getComponent() {
        return component;
    }

    /**
     * Shows (transitions to) a new component based on the current transition.
     *
     * @param component the new component to be shown.
     */
    public synchronized void showComponent(Component component) {
        // The first component appears at once with no animation.
        if (this.component == null) {
            // no current component -> immediately show new component
            add(component, BorderLayout.CENTER);
            this.component = component;

        } else {
            // allow any current transition to complete (we need to wait!!!)
            while (thread != null) {
                try {
                    Thread.sleep(25);

                } catch (InterruptedException ex) {
                    logger.log(Level.WARNING, "Sleep error.", ex);
                }
            }

            // prepare new transition
            transition.start(this);

            // we've got an old component -> need to transition that one
            remove(this.component);
            add(component, BorderLayout.CENTER);
            this.component = component;

            // A transition already done after start skips the thread and just relayouts.
            if (!transition.isDone()) {
                // animate the transition in a thread
                thread = new Thread(this);
                thread.start();

            } else {
                // no animation (let's at least revalidate and repaint)
                revalidate();
                repaint();
            }
        }
    }

    /**
     * Do a transition animation using the current transition object. Runs in thread.
     */
    public void run() {
        // hook in a repaint manager that redirects repaint requests to this panel,
        // the previous one is restored afterwards
        RepaintManager oldManager = RepaintManager.currentManager(this);
        // Repaint requests are routed through this panel during the animation; the previous
        // manager is reinstated after the loop.
        RepaintManager.setCurrentManager(
            new RedirectingRepaintManager(this, this)
        );

        // animate until the transition is done
        while (!transition.isDone()) {
            // show new animation step - always base this on the current transition object
            transition.step();
            revalidate();
            repaint();

            // sleep some until next animation
            try {
                // About 30 ms per step, roughly 33 frames a second.
                Thread.sleep(30);
            } catch (InterruptedException ex) {
                // should not happen but then just continue
                logger.log(Level.WARNING, "Sleep error.", ex);
            }
        }

        // reset the repaint manager!!!!
        RepaintManager.setCurrentManager(oldManager);

        // done with this transition
        transition.finish();
        // Cleared last, so waiting callers proceed only after finish() has run.
        thread = null;
        // make sure everything is correct
        revalidate();
        repaint();
    }

    /**
     * Draws the component including the transition animation.
     */
    public void paint(Graphics g) {
        // draw the components (children)
        super.paint(g);

        // draw the transition while it is running
        if (!transition.isDone()) {
            // The layer is drawn over the children while it runs.
            transition.paint(g);
        }
    }

}
