/*
 * An OverlayPanel that shows a centered 400x300 message box. The box holds a serif title with an
 * information icon, a thin gray divider, and an HTML body. showMessage fills the title and body
 * and shows the overlay, or hides it when either argument is null. The overridden layoutContent
 * recomputes the centered position from the overlay's current size.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

public class MessagePanel4 extends OverlayPanel {

	private JLabel titleLabel;
	private SimpleHtmlPane textArea;

	public MessagePanel4() {
		JPanel contentPanel = getContentPanel();
		contentPanel.setLayout(new FormLayout("7px, fill:1px:grow, 0px, fill:200px, 0px, fill:1px:grow, 7px", "17px, pref, 10px, fill:1px, 10px, pref, 7px"));

		Color textColor = new Color(0xFFD0D0D0);

		titleLabel = new JLabel();
		titleLabel.setFont(new Font("Serif", Font.PLAIN, 24));
		titleLabel.setForeground(textColor);
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		titleLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
		titleLabel.setIcon(new ImageIcon(ImageFactory.loadImage("jar:conf/image/act/view_information_icon.png")));
		titleLabel.setIconTextGap(8);
		contentPanel.add(titleLabel, CC.xyw(2, 2, 5));

		JPanel decorPanel = new JPanel();
		decorPanel.setBackground(new Color(0xFF707070));
		decorPanel.setOpaque(true);
		contentPanel.add(decorPanel, CC.xy(4, 4));

		textArea = new SimpleHtmlPane();
		textArea.setOpaque(false);
		// A fully transparent color (alpha 0) to match setOpaque(false), so the content panel
		// shows through the text.
		textArea.setBackground(new Color(0x00000000, true));
		contentPanel.add(textArea, CC.xyw(2, 6, 5));
	}

	public void showMessage(String title, String message) {
		// A null in either argument hides the overlay and leaves the previous title and text in
		// place.
		if (title != null && message != null) {
			titleLabel.setText(title);
			// Cleared before appending, so only the latest message shows. The body is wrapped in a
			// font tag with the same light gray as the title.
			textArea.clear();
			textArea.appendHtml("<font face=\"Serif\" size=\"14\" color=\"#d0d0d0\">" + message + "</font>");
			super.setShown(true);

		} else {
			super.setShown(false);
		}
	}

	@Override
	protected void layoutContent(JPanel contentPanel) {
		int width = getWidth();
		int height = getHeight();

		int contentWidth = 400;
		int contentHeight = 300;

		// Example: a 1000x700 overlay puts the box at (300, 200). An overlay smaller than 400x300
		// gives negative offsets.
		contentPanel.setLocation((width - contentWidth)/2, (height - contentHeight)/2);
		contentPanel.setSize(contentWidth, contentHeight);
	}
}
