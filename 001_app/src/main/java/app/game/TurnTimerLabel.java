/*
 * A label refreshed about every 900 ms by a low-priority background thread, which queues a
 * TimeLeftUpdater on the Swing event thread. addNotify starts a new thread each time, and
 * removeNotify clears the thread field. Each loop runs only while that field still refers to its
 * own thread, so it stops after its current sleep once the field is cleared or replaced.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class
TurnTimerLabel extends JLabel
implements Runnable
{
    static Logger log = Logger.getLogger("com.fentador.desktop");
    static final Icon timeIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/indicator_time.png"));
    static final Icon timeLimitIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/indicator_time_limit.png"));
    static final Color darkColor = new Color(0xff202020);
    static final Color lightColor = new Color(0xffb43439);
    static final Font plainFont = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
    static final Font boldFont = new Font(Font.SANS_SERIF, Font.BOLD, 12);
    
    Icon currentIcon;
    GameLoop director;
    
    /**
     * The field is volatile so the running thread sees it being cleared or replaced from the event
     * thread.
     */
    private volatile Thread thread;
	long lastTimeLeft;

    /* Constructor:
       
       Initialize the panel.
       
    */
    public
    TurnTimerLabel()
    {
		if (Settings.isTooltipEnabled()) this.setToolTipText(Messages.get("text.NextTurnToolTip[i18n]: Displays when the next turn comes available. Submit your orders before the deadline."));
    }

	public void setDirector(GameLoop director) {
	    this.director = director;
	}

	public void
	addNotify()
	{
	super.addNotify();
	
	thread = new Thread(this);
    thread.setPriority(Thread.MIN_PRIORITY);
	thread.start();
	}

	public void
	removeNotify()
	{
	thread = null;
	super.removeNotify();
	}

	public void
	run()
	{
	TimeLeftUpdater updater = new TimeLeftUpdater(this);
    Thread thread = Thread.currentThread();
    
    // we just wait around ...
    while (this.thread == thread) {
    	
    	// The updater runs on the Swing event thread, not on this thread.
    	SwingUtilities.invokeLater(updater);
    	
	    // invoke the thread once again for update
	    try {
			// An interrupt is logged and the loop continues, so only the field check ends it.
			Thread.sleep(900);
		} catch (InterruptedException e) {
		    log.log(Level.SEVERE, "Error during sleep.", e);
		}
    }
	}

}
