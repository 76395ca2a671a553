/*
 * Draws one saved-game row as a rounded gradient tile with the name, the formatted time and a
 * delete button, and tints it from mouse state. The mouse adapter sets the pressed and rollover
 * flags and repaints, and paintComponent reads those flags. A release inside the panel calls every
 * registered OrderHandler with SELECT, in the order they were added. The delete button is wired to
 * DeleteActionListener, which gets this panel.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageButton2;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Entry of a saved game in the list: a click selects the game, the delete button deletes it; both
 * go to the OrderHandler listeners.
 */
public class GameEntryPanel extends JPanel {
	private static final Paint backgroundPaint = new GradientPaint(0, 0, new Color(0xFF909090, true), 200, 200, new Color(0xFF505050, true));
	private static final Color borderColor = new Color(0x60000000, true);
	/**
	 * Translucent white overlays: pressed (alpha 0x50) is stronger than rollover (0x30), so a held
	 * press looks brighter than a hover.
	 */
	private static final Color rolloverColor = new Color(0x30FFFFFF, true);
	private static final Color pressedColor = new Color(0x50FFFFFF, true);
	private static final Image normalImage = ImageFactory.loadImage("jar:conf/image/gui/button_game_play_normal.png");
	private static final Image rolloverImage = ImageFactory.loadImage("jar:conf/image/gui/button_game_play_rollover.png");

	/**
	 * Raw list; addListener only ever adds OrderHandler objects, which the cast in mouseReleased
	 * relies on.
	 */
	List listeners = new ArrayList();
	EntryRecord game;
	boolean rollover;
	boolean pressed;

	public GameEntryPanel(EntryRecord game) {
		this.game = game;
		setOpaque(false);
		// Columns are a 30px left strip, a growing name cell, the time and the delete button,
		// separated by gaps. There is one 30px row between 1px margins.
		setLayout(new FormLayout("30px, fill:1px:grow, 5px, pref, 5px, pref, 4px", "1px, 30px, 1px"));
		JLabel nameLabel = new JLabel(game.getName());
		nameLabel.setForeground(new Color(0xFFF7F7F7));
		nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD));
		add(nameLabel, CC.xy(2, 2));
		// A null time gives an empty label instead of a NullPointerException.
		JLabel timeLabel = new JLabel(game.getTime() != null ? game.getTime().format("MMM d, yyyy HH:mm") : "");
		timeLabel.setForeground(new Color(0xFFF7F7F7));
		add(timeLabel, CC.xy(4, 2));
		JButton deleteButton = new ImageButton2(ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_normal.png"),
				ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_rollover.png"),
				ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_pressed.png"));
		deleteButton.addActionListener(new DeleteActionListener(this));
		add(deleteButton, CC.xy(6, 2));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) { pressed = true; repaint(); }

			@Override
			public void mouseReleased(MouseEvent e) {
				// pressed is cleared before the hit test, so the tint goes away whether or not
				// selection fires.
				pressed = false;
				repaint();
				// A press that is dragged off the panel and released outside it selects nothing.
				if (contains(e.getPoint())) {
					for (int i = 0; i < listeners.size(); i++) {
						((OrderHandler) listeners.get(i)).handle(GameEntryPanel.this.game, SelectDeleteMode.SELECT);
					}
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) { rollover = true; repaint(); }

			@Override
			public void mouseExited(MouseEvent e) { rollover = false; repaint(); }
		});
	}

	public void addListener(OrderHandler listener) {
		listeners.add(listener);
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setPaint(backgroundPaint);
		g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
		// The overlay goes over the gradient, and pressed wins over rollover when both flags are
		// set.
		if (pressed || rollover) {
			g2.setColor(pressed ? pressedColor : rolloverColor);
			g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
		}
		g2.setColor(borderColor);
		// Subtracting one from width and height keeps the stroke inside the component bounds.
		g2.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 5, 5);
		// The play icon is drawn at the top-left corner, and the rollover image is used for both
		// hover and press.
		g2.drawImage(pressed || rollover ? rolloverImage : normalImage, 0, 0, null);
	}
}
