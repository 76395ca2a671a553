/*
 * Draws a realm tile in the realm's colour with its title, total, active and joined counts, and
 * runs a low-priority background thread while the tile is displayable. The thread first queries
 * the realm once. Games of the current user whose leading int is positive count as active, and the
 * joined and total counts go to the event thread through a CountUpdater. A missing accessor or any
 * exception sets active to -1. The thread then loops every half second, toggling blink and queuing
 * a repaint task while active is positive, until removeNotify clears the thread field or a later
 * addNotify replaces it.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class RealmPanel2 extends JPanel implements Runnable {

	/**
	 * Loaded once when the class initialises, and drawn last in paintComponent over the tile at
	 * the panel's origin.
	 */
	private static final Image backdropImage = com.elvovex.lib.base.gui.swing.image.ImageFactory.loadImage("jar:conf/image/gui/realm_backdrop.png");
	
	List listeners = new ArrayList();
	
	private static Logger log = Logger.getLogger("com.fentador.desktop");

	private static final Color rolloverColor = new Color(0x80ffffff, true);
	private static final Color pressedColor = new Color(0xa0ffffff, true);
	private static final Color textColor = new Color(0xffffffff);
	
	static final Color whiteColor = new Color(0xffffffff, true);
	static final Color faintColor = new Color(0x40000000, true);
	static final Color translucentColor = new Color(0xa0ffffff, true);
	static final Color warmColor = new Color(0xffff7070);

	private Event realm;
	private Color color;
	private JLabel titleLabel;
	JLabel totalField;
	JLabel activeField;
	/**
	 * Written by the background thread: -1 when the count could not be loaded, otherwise the
	 * number of games with a positive leading int.
	 */
	long active;
	JLabel joinedField;

	boolean rollover = false;
	boolean pressed = false;

	private volatile Thread thread;
	boolean blink;

	public RealmPanel2(Event realm) {
		this.realm = realm;
		// The single-argument Color constructor ignores the top byte, so the tile colour is always
		// opaque.
		this.color = new Color(realm.getColor());
		
		setOpaque(false);
		setBorder(null);
		
		// layout
		setLayout(new FormLayout("17px, 50px, 2px, 50px, 17px", "13px, fill:24px, 2px, fill:23px, 2px, fill:16px, 14px"));

		// The tile grid is 17+50+2+50+17 = 136 px wide and 13+24+2+23+2+16+14 = 94 px high; the
		// title panel spans both 50 px columns.
		JPanel titlePanel = new JPanel();
		titlePanel.setOpaque(false);
		titlePanel.setLayout(new FormLayout("0px, pref, fill:1px:grow, pref, 0px", "0px, fill:24px, 0px"));
		add(titlePanel, CC.xyw(2, 2, 3));

		// title label
		titleLabel = new JLabel(Messages.translate(realm.getName()));
		titleLabel.setForeground(textColor);
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 15f));
		titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		titleLabel.setVerticalAlignment(SwingConstants.CENTER);
		titlePanel.add(titleLabel, CC.xy(2, 2));
		
		// total label
		totalField = new JLabel();
		totalField.setForeground(textColor);
		totalField.setFont(totalField.getFont().deriveFont(15f));
		totalField.setHorizontalAlignment(SwingConstants.LEFT);
		totalField.setVerticalAlignment(SwingConstants.CENTER);
		titlePanel.add(totalField, CC.xy(4, 2));
		
		// active label
		this.activeField = new ActiveIndicatorLabel(this, "-");
		activeField.setBorder(BorderFactory.createEmptyBorder(2, 7, 2, 7));
		activeField.setFont(activeField.getFont().deriveFont(Font.BOLD, 16f));
		activeField.setHorizontalAlignment(SwingConstants.CENTER);
		activeField.setVerticalAlignment(SwingConstants.CENTER);
		add(activeField, CC.xy(2, 4));
		
		this.joinedField = new JLabel("-");
		joinedField.setBorder(BorderFactory.createEmptyBorder(2, 7, 2, 7));
		joinedField.setFont(joinedField.getFont().deriveFont(Font.BOLD, 16f));
		joinedField.setHorizontalAlignment(SwingConstants.CENTER);
		joinedField.setVerticalAlignment(SwingConstants.CENTER);
		add(joinedField, CC.xy(4, 4));

		JLabel activeLabel = new JLabel(Messages.translate("label.Active[i18n]: Active"));
		activeLabel.setFont(activeLabel.getFont().deriveFont(10f));
		activeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		add(activeLabel, CC.xy(2, 6));

		JLabel joinedLabel = new JLabel(Messages.translate("label.Joined[i18n]: Joined"));
		joinedLabel.setFont(joinedLabel.getFont().deriveFont(10f));
		joinedLabel.setHorizontalAlignment(SwingConstants.CENTER);
		add(joinedLabel, CC.xy(4, 6));
		
		// mouse listener
		addMouseListener(new RealmMouseListener(this, realm));
	}

	@Override
	public void addNotify() {
		super.addNotify();

		thread = new Thread(this);
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}

	@Override
	public void removeNotify() {
		thread = null;
		super.removeNotify();
	}

	public void run() {
		final long period = 500000000; // in ns

		// The first slot is fixed before the realm query, so a query slower than half a second
		// makes the first pass skip its sleep.
		long nextTime = System.nanoTime() + period;
		
		// load active list
		try {
			final Universe session = App.getGame();
			AbstractAccessor accessor = session.getRealm(realm.getId());
			if (accessor != null) {
				Player2 identifier = session.getUserControl().getModel().getIdentifier();

				// parse active count
				BitFlags value = new BitFlags();
				value.setBit(SettingsCodec.MODE_DEFAULT, true);
				value.setBit(SettingsCodec.MODE_ALTERNATE, false);
				BitFlags mask = new BitFlags();
				mask.setBit(SettingsCodec.MODE_DEFAULT, true);
				mask.setBit(SettingsCodec.MODE_ALTERNATE, true);
				// Queries the user's games with the default mode bit set and the alternate bit
				// clear.
				Cursor2 cursor = accessor.queryRange(identifier, value, mask, 0, Integer.MAX_VALUE);

				long count = 0;
				for (int i = 0; i < cursor.size(); i++) {
					// A leading int of 0 or less is not counted; for example, leading ints 0, 3
					// and 7 give an active count of 2.
					int turn = SettingsCodec.readLeadingInt((EntryRecord) cursor.get(i));

					// check if the game is active
					if (turn > 0) {
						count++;
					}
				}
				// Assigned once after the loop, so the repaint loop never sees a partial count.
				active = count;
				
				// parse total count
				long total;
				long joined;
				// A TableAccessor answers with its own counting methods, and other accessors use
				// the generic ones; both calls get null for their last two arguments.
				if (accessor instanceof TableAccessor) {
					TableAccessor tableAccessor = (TableAccessor) accessor;
					joined = tableAccessor.countRange(identifier, null, null);
					total = tableAccessor.countAll2();
				} else {
					joined = accessor.countMatching(identifier, null, null);
					total = accessor.countAll();
				}

				// update total
				SwingUtilities.invokeLater(new CountUpdater(this, joined, total));
				
			} else {
				active = -1;
			}
		} catch (Exception e) {
			// No CountUpdater is queued on failure, so the total and joined labels keep their
			// initial text.
			log.log(Level.WARNING, "Cannot load game count.", e);
			active = -1;
		}

		final RepaintTask2 repaintTask = new RepaintTask2(this);

		// run thread
		Thread thread = Thread.currentThread();
		while (this.thread == thread) {

			// blink only flips while at least one game is active; at 0 or -1 this loop repaints
			// nothing.
			if (active > 0) {
				blink = !blink;

				SwingUtilities.invokeLater(repaintTask);
			}

			// give the other threads a little room
			final long delayInMs = (nextTime - System.nanoTime()) / 1000000;
			if (delayInMs > 0) {
				try {
					Thread.sleep(delayInMs);
				} catch (InterruptedException e) {
					// An interrupt is only logged; the loop runs on until the thread field
					// changes.
					log.log(Level.WARNING, "Sleep error.", e);
				}

				nextTime += period;

			} else {
				// calculate next time
				nextTime += period;

				// if behind schedule then skip this tick
				if (nextTime < System.nanoTime()) {
					// When more than a period late, the schedule restarts from now, so one pass
					// runs without sleeping and missed ticks are dropped.
					nextTime = System.nanoTime();
				}
			}
		}
	}

	/**
	 * Fills the realm colour, then a white overlay with alpha 0xa0 when pressed or 0x80 on
	 * rollover, inset 7 px with 20 px arcs; at the layout's 136x94 preferred size that is a 122x80
	 * shape. The backdrop image goes on top at its natural size, and the superclass is not called.
	 */
	@Override
	public void paintComponent(Graphics graphics) {
		Graphics2D g2 = (Graphics2D) graphics;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		// draw background
		graphics.setColor(color);
		graphics.fillRoundRect(7, 7, getWidth() - 14, getHeight() - 14, 20, 20);
		
		// draw rollover
		if (pressed) {
			graphics.setColor(pressedColor);
			graphics.fillRoundRect(7, 7, getWidth() - 14, getHeight() - 14, 20, 20);
		} else if (rollover) {
			graphics.setColor(rolloverColor);
			graphics.fillRoundRect(7, 7, getWidth() - 14, getHeight() - 14, 20, 20);
		}

		// draw backplane
		graphics.drawImage(backdropImage, 0, 0, null);
	}
	
	/**
	 * Handlers are kept in the order they were added, and duplicates are allowed.
	 */
	public void addListener(Handler handler) {
		listeners.add(handler);
	}
}
