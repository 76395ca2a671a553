/*
 * Panel showing a victor's name in a bold rounded label, centred above a base panel, all painted
 * on a black rounded rectangle. setVictorText can replace the name later. The no-argument
 * constructor starts with an empty name.
 */
package app.game;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PodiumPanel extends JPanel {
	final Image BACKGROUND = ImageFactory
			.loadImage("jar:conf/image/act/victory_podium.png");
	private JLabel victorLabel;

	public PodiumPanel() {
		this("");
	}

	public PodiumPanel(String victor) {
		super();
		setOpaque(false);

		// The label's column sits between two growing columns, so it stays centred. The growing
		// first row pushes the label and the base panel to the bottom, 5px apart.
		setLayout(new FormLayout("0px, fill:1px:grow, 0px, pref, 0px, fill:1px:grow, 0px", "fill:1px:grow, pref, 5px, pref, 0px"));

		Color color = new Color(0xFFFFFF00);
		victorLabel = new RoundedLabel2(this, color);
		victorLabel.setBorder(BorderFactory.createEmptyBorder(1,4,1,4));
		victorLabel.setFont(victorLabel.getFont().deriveFont(Font.BOLD));
		add(victorLabel, CC.xy(4, 2));

		JPanel basePanel = new BackgroundPanel5(this);
		basePanel.setOpaque(false);
		add(basePanel, CC.xyw(2, 4, 5));

		setVictorText(victor);
	}

	public void setVictorText(String victor) {
		victorLabel.setText(victor);
	}

	@Override
	public void paintComponent(Graphics g0) {
		Graphics2D g = (Graphics2D) g0;

		/* enable anti-aliasing */
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(Color.BLACK);
		// Fills the whole bounds with black, using 20-pixel corner arcs; because the panel is not
		// opaque, whatever lies behind it shows at the corners.
		g.fillRoundRect(0, 0, getWidth(), getHeight(), 20, 20);
	}
}
