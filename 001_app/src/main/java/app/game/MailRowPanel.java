package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One row of the message list: the other party's flag and empire, the text and the turn; messages
 * of the last turn are bold. Paints itself lighter when selected, hovered or pressed.
 */
class MailRowPanel extends JPanel {

	boolean pressed;
	boolean rollover;
	private boolean selected;

	MailRowPanel(PendingOrder message, Player focus, int turn, EntryList profiles, ImageCache flags) {
		setOpaque(false);
		setLayout(new FormLayout("4px, pref, 6px, fill:1px:grow, 6px, pref, 4px", "2px, pref, 2px"));
		Color color = new Color(0xd0d0d0);
		// a message we sent shows its recipient, any other message its sender
		Player other = message.getAlly() == focus ? message.getOwner() : message.getAlly();
		JLabel from = new JLabel((message.getAlly() == focus ? "> " : "") + (other != null ? other.getName() : ""));
		Image flag = other != null && flags != null ? flags.getImage(other) : null;
		if (flag != null) from.setIcon(new ImageIcon(flag));
		String text = message.getName() != null ? message.getName() : "";
		JLabel textLabel = new JLabel(text.split("\n", 2)[0]);
		JLabel turnLabel = new JLabel(Messages.get("label.Turn[i18n]: Turn") + " " + message.getLevel());
		boolean recent = message.getLevel() >= turn - 1;
		for (JLabel label : new JLabel[] { from, textLabel, turnLabel }) {
			label.setForeground(color);
			if (recent) label.setFont(label.getFont().deriveFont(Font.BOLD));
		}
		add(from, CC.xy(2, 2));
		add(textLabel, CC.xy(4, 2));
		add(turnLabel, CC.xy(6, 2));
		addMouseListener(new ButtonMouseListener3(this));
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		int alpha = selected ? 0x60 : pressed ? 0x50 : rollover ? 0x30 : 0x18;
		g.setColor(new Color(255, 255, 255, alpha));
		g.fillRect(0, 0, getWidth(), getHeight());
		super.paintComponent(g);
	}
}
