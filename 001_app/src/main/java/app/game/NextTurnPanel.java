/*
 * An overlay that darkens the view and shows a countdown to the next turn. setNextTurn stores the
 * clock and starts a low-priority thread that, about every 900 ms, queues a TurnCountdownTask on
 * the Swing event thread to update the labels; passing null hides the overlay. The thread field is
 * the stop signal: a loop keeps running only while the field still refers to its own thread, so
 * clearing or replacing the field (in setNextTurn or removeNotify) ends the old loop after its
 * current sleep. The content sits in a fixed 350x120 box centred in the overlay.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class NextTurnPanel extends OverlayPanel implements Runnable {

    /**
     * Black at alpha 192, about 75 percent opacity.
     */
    private static final Color overlayColor = new Color(192 << 24, true);

    private boolean updateEarly;

    private static Logger log = Logger.getLogger("com.fentador.desktop");

    /**
     * Volatile so that the countdown thread sees writes made on the event thread and stops
     * promptly.
     */
    private volatile Thread thread;
    Clock nextTurn;
    JLabel nextTurnLabel;
    private JLabel updateEarlyLabel;

    public NextTurnPanel() {
        super(false);

        // create message panel...
        JPanel contentPanel = this.getContentPanel();
        // Three content rows (info text, counter, optional early-update note) separated by 2-pixel
        // gaps, in a single column that grows to the panel width.
        FormLayout layout = new FormLayout("0px, fill:1px:grow, 0px",
                "0px, pref, 2px, pref, 2px, pref, 0px");
        contentPanel.setLayout(layout);

        // ...and add the first text...
        Color color = new Color(0xE0E0E0);

        JLabel l = new JLabel(Messages.get("text.NextTurnInInfo[i18n]: Orders Submitted. Next Turn in..."));
        l.setForeground(color);
        l.setFont(l.getFont().deriveFont(Font.PLAIN, 14f));
        l.setHorizontalAlignment(JLabel.CENTER);
        contentPanel.add(l, CC.xy(2, 2));

        // ...and create the counter at the second row...
        nextTurnLabel = new JLabel();
        nextTurnLabel.setFont(nextTurnLabel.getFont().deriveFont(Font.BOLD, 24f));
        nextTurnLabel.setHorizontalAlignment(JLabel.CENTER);
        contentPanel.add(nextTurnLabel, CC.xy(2, 4));

        // ...and possibly an added text depending on setting...
        updateEarlyLabel = new JLabel(Messages.get("text.EarlyUpdatesInfo[i18n]: (earlier if everyone is ready)"));
        updateEarlyLabel.setForeground(color);
        updateEarlyLabel.setFont(updateEarlyLabel.getFont().deriveFont(Font.PLAIN, 14f));
        updateEarlyLabel.setHorizontalAlignment(JLabel.CENTER);
        contentPanel.add(updateEarlyLabel, CC.xy(2, 6));
    }

    public void setUpdateEarly(boolean updateEarly) {
        this.updateEarly = updateEarly;
        updateEarlyLabel.setVisible(updateEarly);
    }

    @Override
    public void removeNotify() {
        // Clearing the field makes the loop condition false, so the countdown thread ends instead
        // of outliving the removed panel.
        this.thread = null; // kill thread...
        super.removeNotify();
    }

    public void setNextTurn(Clock nextTurn) {
        this.nextTurn = nextTurn;
        if (nextTurn != null) { 
            // start the countdown thread...
            this.thread = new Thread(this);
            this.thread.setPriority(Thread.MIN_PRIORITY);
            this.thread.start();

            // the panel is displayed when we have an update on next turn...
            super.setShown(true);
        } else {
            // no display if we don't know it's going to be the next turn...
            this.thread = null;
            super.setShown(false);
        }
    }

    public void run() {
        Color lightColor = new Color(0xF0F0F0);
        Color darkRed = new Color(0xD07070);
        // One task instance is built per thread and reused for every tick.
        Runnable task = new TurnCountdownTask(this, lightColor, darkRed);
        Thread currentThread = Thread.currentThread();
        while (this.thread == currentThread) {
        	// Label updates have to happen on the event thread, so this thread only schedules
        	// them.
        	SwingUtilities.invokeLater(task); // schedule UI update to AWT thread...
            try {
                Thread.sleep(900); // 900 ms per update
            } catch (InterruptedException ie) {
                // An interrupt is only logged and the loop continues; only a change to the thread
                // field stops it.
                log.log(Level.WARNING, "Threading problem.", ie);
            }
        }
    }

    @Override
    protected void layoutContent(JPanel contentPanel) {
        int w = this.getWidth();
        int h = this.getHeight();
        final int panelWidth = 350;
        final int panelHeight = 120;
        // Centred and raised by 10 px. For example, an 800x600 overlay places the box at (225,
        // 230).
        contentPanel.setLocation((w - panelWidth) / 2, (h - panelHeight) / 2 - 10);
        contentPanel.setSize(panelWidth, panelHeight);
    }

    @Override
    public void paintComponent(Graphics g) {
        // super.paintComponent is not called, so this translucent fill is the only background
        // painted.
        g.setColor(overlayColor);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
    }
}
