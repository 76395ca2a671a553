/*
 * Rounded card that shows a clan's logo picture, name, inception date and statement over a gray
 * gradient. The constructor lays out the labels with a FormLayout, registers a
 * ClanPanelMouseListener that is given this panel, and fills the labels through setClan.
 * paintComponent draws the background, then a translucent tint chosen from the package-visible
 * pressed and rollover flags, then a border. ClanListener objects added through addListener are
 * kept in the listeners list.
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
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("unchecked")
public class ClanPanel extends JPanel {
	/**
	 * The gradient runs from the lighter gray at (0,0) to the darker one at (200,200); past that
	 * point the end colour fills the rest, so large panels stay dark toward the lower right.
	 */
	private static final Paint backgroundPaint = new GradientPaint(0, 0, new Color(0xff909090, true), 200, 200, new Color(0xff505050, true));
	private static final Color borderColor = new Color(0x60000000, true);
	private static final Color rolloverColor = new Color(0x30ffffff, true);
	private static final Color pressedColor = new Color(0x50ffffff, true);
	
	Clan clan;
	
	List listeners = new ArrayList();

	boolean rollover = false;
	boolean pressed = false;

	private PicturePanel pictureField;
	private JLabel nameLabel;
	private JLabel inceptionLabel;
	private JLabel statementLabel;
	
	public ClanPanel(Clan clan, PlayerProfile profile) {
		// build panel
		this.setOpaque(false);
		// Column 2 holds the 29px logo box and column 4 the name and statement. The growing column
		// 5 pushes the inception label in column 6 to the right edge, and rows 2 and 4 are the two
		// 14px text lines.
		this.setLayout(new FormLayout("1px, 29px, 2px, pref, fill:1px:grow, pref, 4px", "1px, 14px, 1px, 14px, 1px"));

		JPanel checkPanel;
		Color fontColor = new Color(0xfff7f7f7);
		
		// check panel
		checkPanel = new JPanel();
		checkPanel.setOpaque(false);
		checkPanel.setLayout(new FormLayout("1px, fill:27px, 1px", "1px, fill:27px, 1px"));
		// The logo box spans rows 2 to 4, so it covers both text lines plus the 1px gap between
		// them: 14 + 1 + 14 = 29px.
		this.add(checkPanel, CC.xywh(2, 2, 1, 3));
		
		  // logo
		  pictureField = new PicturePanel();
	      checkPanel.add(pictureField, CC.xy(2, 2));

		// name
		this.nameLabel = new JLabel();
		nameLabel.setForeground(fontColor);
		nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD));
		this.add(nameLabel, CC.xy(4, 2));
		
		// inception
		this.inceptionLabel = new JLabel();
		inceptionLabel.setForeground(fontColor);
		this.add(inceptionLabel, CC.xy(6, 2));
		
		// statement
		this.statementLabel = new JLabel();
		statementLabel.setForeground(fontColor);
		statementLabel.setFont(statementLabel.getFont().deriveFont(10f));
		statementLabel.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
		this.add(statementLabel, CC.xyw(4, 4, 3));

		// mouse listener
		this.addMouseListener(new ClanPanelMouseListener(this));
		
		// set data
		this.setClan(clan, profile);
	}
	
	private void setClan(Clan clan, PlayerProfile profile) {
		this.clan = clan;
		
		// A non-null clan needs a non-null profile, because the picture, inception and statement
		// all come from the profile rather than from the clan.
		if (clan != null) {
			pictureField.setPicture(profile.getPicture());
			
			this.nameLabel.setText("▸ " + clan.getName());
			this.inceptionLabel.setText(
					Messages.getString("label.Inception[i18n]: Inception") + ": " + (profile.getInception() != null ? profile.getInception().format("MMM d, yyyy") : Messages.getString("label.NA[i18n]: N/A")));
			statementLabel.setText(profile.getStatement());
		}
		else {
			pictureField.setPicture((Picture) null);

			nameLabel.setText("");
			inceptionLabel.setText("");
		    statementLabel.setText("");
		}
	}

	@Override
	public void paintComponent(Graphics graphics) {
		// for anti-ailiasing
	    Graphics2D g2 = (Graphics2D) graphics;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// background
		g2.setPaint(backgroundPaint);
		g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
		
		// rollover / pressed
		if (pressed) {
			g2.setColor(ClanPanel.pressedColor);
		    g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
		}
		else if (rollover) {
			g2.setColor(ClanPanel.rolloverColor);
		    g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
		}
		
		// border
		graphics.setColor(borderColor);
		// Drawing at width-1 and height-1 keeps the one-pixel outline inside the component bounds.
		graphics.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 5, 5);
	}

	public void addListener(ClanListener listener) {
		listeners.add(listener);
	}
	
}
