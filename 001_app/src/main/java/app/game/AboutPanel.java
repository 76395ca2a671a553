package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class AboutPanel extends JPanel {

	/**
	 * White with alpha 0x30, so the accent only lightens what lies behind the transparent panel.
	 */
	private static final Color accentColor = new Color(0x30ffffff, true);
	
	public AboutPanel() {
		setOpaque(false);
		setLayout(new FormLayout("2px, fill:1px:grow, 2px", "2px, pref, fill:1px:grow, pref, 0px, pref, 2px"));
		
		// info
		TextLabel nameLabel = new TextLabel(Messages.translate(App.getTitle()));
		nameLabel.setFont(new Font(Font.SERIF, Font.BOLD, 28));
		nameLabel.setForeground(new Color(0xff808080));
		add(nameLabel, CC.xy(2, 2));
		
		SimpleHtmlPane info = new SimpleHtmlPane();
		info.setOpaque(false);
		info.setTextColor(new Color(0xff606060));
		info.appendHtml("<font size=\"14\" color=\"#606060\" face=\"Serif\">" + Credits.copyrightText(true, true) + "<br>" + 
			"Visit the official game site at <a href=\"http://www.game-site.example\">http://www.game-site.example</a></font>");		
		add(info, CC.xy(2, 4));
	}
	
	@Override
	public void paintComponent(Graphics g) {
		int width = getWidth();
		int height = getHeight();

		// accent
		int[] xPoints = {width, width, width-height};
		int[] yPoints = {0, height, 0};
		g.setColor(accentColor);
		g.fillPolygon(xPoints, yPoints, xPoints.length);
	}
}
