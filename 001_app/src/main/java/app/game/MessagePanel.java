/*
 * Renders one status message as a rounded card: a 40px avatar on the left, and beside it a header
 * row with an optional new-message icon, the sender as an AccountButton and a right-aligned
 * timestamp, above a read-only HTML pane holding the message text. The constructor builds all
 * children once; paintComponent only draws the rounded background, and Swing paints the children
 * over it afterwards.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

public class MessagePanel extends JPanel {

	/**
	 * Loaded once for the class and shared by every panel built with the new flag.
	 */
	private static final Icon newIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/message_new_icon.png"));
	private static final Color dateColor = new Color(-3092272);
	private static final Color backgroundColor = new Color(-12566464);
	
	private AvatarView avatarPanel;
	
	private JLabel iconLabel;
	private AccountButton accountLabel;
	private JLabel dateTimeLabel;
	
	private SimpleHtmlPane textArea;
	
	public MessagePanel(Status status, MapSummary summary, boolean newFlag) {
		// set opacity
		super();
		super.setOpaque(false);

		// set layout
		this.setLayout(new FormLayout("2px, pref, 2px, fill:1px:grow, 2px", "2px, top:pref, 2px"));

		// a held avatar
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		panel.setLayout(new FormLayout("0px, 40px, 0px", "0px, 40px, 0px"));
		this.add(panel, CC.xy(2, 2));
		
		// the scaled avatar
		this.avatarPanel = new AvatarView();
		// A missing summary falls back to a default Avatar, while status has no such fallback and
		// is dereferenced directly below.
		avatarPanel.setAvatar(summary != null ? summary.getAvatar() : new Avatar());
		panel.add(avatarPanel, CC.xy(2, 2));

		// panel for text and player
		JPanel text = new JPanel();
		text.setOpaque(false);
		text.setLayout(new FormLayout("0px, pref, 0px, fill:1px:grow, 0px, pref, 0px", "0px, pref, 2px, pref, 0px"));
		this.add(text, CC.xy(4, 2));
		
		// an icon possibly shown next to the data
		this.iconLabel = new JLabel();
		// The 2px side border is added only together with the icon, spacing it from the sender
		// name.
		if (newFlag) {
			iconLabel.setIcon(newIcon);
			iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
		}
		text.add(iconLabel, CC.xy(2, 2));

		// player
		this.accountLabel = new AccountButton(status.getSender());
		accountLabel.setForeground(dateColor);
		text.add(accountLabel, CC.xy(4, 2));
		
		// time
		this.dateTimeLabel = new JLabel(status.getCreated().format("MMM d, H:mm"));
		dateTimeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		dateTimeLabel.setForeground(dateColor);
		text.add(dateTimeLabel, CC.xy(6, 2));

		// the actual text
		this.textArea = new SimpleHtmlPane();
		textArea.setTextColor(new Color(0xFF00AEEF));
		textArea.appendHtml("<font face=\"SansSerif\" size=\"11\" color=\"#d0d0d0\">" + TextUtil.linkifyUrls(status.getText()) + "</font>");
		textArea.setOpaque(false);
		textArea.setEditable(false);
		// Spans columns 2 to 6 so the text runs beneath the icon, sender and time together.
		text.add(textArea, CC.xyw(2, 4, 5));
	}

	@Override
	public void paintComponent(Graphics g) {
		// rendering hints (antialiasing)
		Graphics2D g2d = (Graphics2D)g;
		// Antialiasing smooths the curved corners of the background.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// fill the background
		g.setColor(backgroundColor);
		// Fills the whole bounds with 7px corner arcs; super.paintComponent is not called, and
		// because the panel is non-opaque Swing paints whatever lies beneath it first.
		g.fillRoundRect(0, 0, this.getWidth(), this.getHeight(), 7, 7);
	}

}
