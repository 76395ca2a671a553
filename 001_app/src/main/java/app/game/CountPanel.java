/*
 * Draws a translucent rounded panel holding an icon, a bold title and a count badge, and keeps a
 * low-priority background thread alive while the panel is displayable. addNotify starts the thread
 * and removeNotify clears the thread field, which run compares with its own thread to decide when
 * to stop. Each half-second pass toggles blink while the count is positive, queues repaintTask on
 * the event thread, then calls the subclass hook tick.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public abstract class CountPanel extends JPanel implements Runnable {

	private static Logger log = Logger.getLogger("com.fentador.desktop");

	/**
	 * Semi-transparent gradient running from the top-left corner to the point (180, 30); the
	 * gradient is not cyclic, so past that point the end colour repeats and wider panels stay
	 * darker on the right.
	 */
	private static final Paint backgroundPaint = new GradientPaint(0, 0, new Color(0xb0d0d0d0, true), 180, 30, new Color(0xb0808080, true));
	private static final Paint rolloverPaint = new Color(0xb0e0e0e0, true);
	private static final Paint pressedPaint = new Color(0xb0ffffff, true);
	static final Color shadeColor = new Color(0x40000000, true);
	private static final Color titleColor = new Color(0xff505050);
	private static final Color zeroCountColor = new Color(0xffc0c0c0, true);
	private static final Color whiteColor = new Color(0xffffffff, true);
	static final Color faintColor = new Color(0x40000000, true);
	static final Color borderColor = new Color(0xa000aeef, true);
	static final Color warmColor = new Color(0xffff7070);

	private JLabel iconLabel;
	private JLabel titleLabel;
	private JLabel countLabel;
	
	/**
	 * A negative count means there is no number, and setCount then shows an empty badge. It is
	 * volatile because the loop in run reads it while setCount writes it from the caller's thread.
	 */
	volatile long count = -1;
	
	boolean rollover = false;
	boolean pressed = false;
	
	/**
	 * Written by addNotify and removeNotify and read by the running loop on another thread;
	 * volatile lets the loop see the cleared or replaced value and exit.
	 */
	private volatile Thread thread;
	volatile boolean blink;

	protected CountPanel() {
		// Starting count -1 equals the field's initial value, so the badge stays empty.
		this(null, "", -1);
	}
	
	protected CountPanel(Icon icon, String text, long count) {
		setOpaque(false);
		setBorder(new RoundedBorder(new Color(0x17ffffff, true), 3, true));
		
		// layout
		this.setLayout(new FormLayout("1px, fill:20px, 3px, fill:1px:grow, 2px, pref, 1px", "1px, fill:20px, 1px"));
		
		// icon label
		iconLabel = new RoundedLabel(this);
		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setVerticalAlignment(SwingConstants.CENTER);
		// Icon, title and badge sit in layout columns 2, 4 and 6; the odd columns are fixed pixel
		// gaps, and only column 4 grows with the panel width.
		add(iconLabel, CC.xy(2, 2));
		
		// title label
		titleLabel = new TextLabel();
		titleLabel.setForeground(CountPanel.titleColor);
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 12f));
		titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		titleLabel.setVerticalAlignment(SwingConstants.CENTER);
		add(titleLabel, CC.xy(4, 2));
		
		// count label
		countLabel = new CountBadgeLabel(this);
		countLabel.setBorder(BorderFactory.createEmptyBorder(2, 7, 2, 7));
		countLabel.setFont(countLabel.getFont().deriveFont(Font.BOLD, 12f));
		countLabel.setHorizontalAlignment(SwingConstants.CENTER);
		countLabel.setVerticalAlignment(SwingConstants.CENTER);
		add(countLabel, CC.xy(6, 2));
		
		addMouseListener(new ButtonMouseListener(this));
		
		// set values
		setIcon(icon);
		setTitle(text);
		setCount(count);
	}

	protected abstract void openView();

	protected abstract void tick();

	public void setIcon(Icon icon) {
		iconLabel.setIcon(icon);
	}
	
	public void setTitle(String text) {
		titleLabel.setText(text);
	}
	
	public long getCount() {
		return count;
	}
	
	/**
	 * Does nothing when the value is unchanged. For 0 or more it resets blink and shows the
	 * number, e.g. 3 in white and 0 in light grey; any negative value clears the badge text but
	 * leaves blink as it was.
	 */
	public void setCount(long count) {
		if (this.count != count) {
			this.count = count;
			if (count >= 0) {
				this.blink = false;
				countLabel.setText(String.valueOf(count));
				if (count > 0) {
					countLabel.setForeground(whiteColor);
				} else {
					countLabel.setForeground(zeroCountColor);
				}
			} else {
				countLabel.setText("");
			}
		}
	}
	
	@Override
	public void addNotify() {
		super.addNotify();
		
		// A fresh thread is made on every addNotify; storing it in the field makes any earlier
		// loop fail its identity check and end.
		thread = new Thread(this);
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}

	@Override
	public void removeNotify() {
		// Clearing the field stops the loop after its current pass, which may still be sleeping
		// for up to half a second.
		thread = null;
		super.removeNotify();
	}
	
	public void run() {
		final long period = 500000000;  // in ns
		
		long nextTime = System.nanoTime() + period;
		RepaintTask repaintTask = new RepaintTask(this);
		
		// run thread
		Thread thread = Thread.currentThread();
		while (this.thread == thread) {

			if (count > 0) {
				blink = !blink;
				
				SwingUtilities.invokeLater(repaintTask);
			}
			
			// tick runs on this background thread on every pass, whatever the count.
			tick();
			
			// give the other threads a little room
			final long delayInMs = (nextTime - System.nanoTime()) / 1000000;
			if (delayInMs > 0) {
				try {
					Thread.sleep(delayInMs);
				} catch (InterruptedException e) {
					log.log(Level.WARNING, "Sleep error.", e);
				}
				
				nextTime += period;
				
			} else {
				// calculate next time
				nextTime += period;

				// if behind schedule then skip this tick
				if (nextTime < System.nanoTime()) {
					// When more than a whole period late, the schedule restarts from now, so one
					// pass runs without sleeping and missed ticks are dropped rather than
					// replayed.
					nextTime = System.nanoTime();
				}
			}
		}
	}
	
	@Override
	public void paintComponent(Graphics graphics) {
		// Paints only the background and does not call the superclass; pressed wins over rollover,
		// and the shape is inset 2 px on every side with 8 px corner arcs.
		final Graphics2D g2 = (Graphics2D) graphics;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// draw background
		if (pressed) {
			g2.setPaint(CountPanel.pressedPaint);
		} else if (rollover) {
			g2.setPaint(CountPanel.rolloverPaint);
		} else {
			g2.setPaint(CountPanel.backgroundPaint);
		}
		g2.fillRoundRect(2, 2, getWidth() - 4, getHeight() - 4, 8, 8);
	}
}
