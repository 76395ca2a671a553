/*
 * Overlay panel that shows a titled message above an OK button, drawn as a fixed 300 by 240 box in
 * the middle of the panel. showMessage sets the title and HTML text and shows the overlay, or
 * hides it when either argument is null; reset simply forwards to it.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MessagePanel5 extends OverlayPanel implements ResetTarget {

	/** UI elements. */
	private JLabel titleLabel;
	private SimpleHtmlPane textArea;

	public MessagePanel5() {
		JPanel contentPanel = getContentPanel();
		// Rows are margin, title, gap, one-pixel separator, gap, text, a growing filler that
		// pushes the button row to the bottom, the button row, and margin.
		FormLayout layout = new FormLayout("7px, fill:1px:grow, 7px", "7px, pref, 2px, fill:1px, 2px, pref, fill:1px:grow, pref, 7px");
		contentPanel.setLayout(layout);
		
		// title, separator, text, button... 
		Color borderColor = new Color(0xd0d0d0);
		
		// title label
		titleLabel = new JLabel();
		titleLabel.setFont(new Font("Serif", Font.BOLD, 18));
		titleLabel.setForeground(borderColor);
		titleLabel.setHorizontalAlignment(JLabel.LEFT);
		titleLabel.setHorizontalTextPosition(JLabel.RIGHT);
		titleLabel.setIconTextGap(8);
		contentPanel.add(titleLabel, CC.xy(2, 2));

		// separator
		JPanel separatorPanel = new JPanel();
		separatorPanel.setBackground(new Color(0x707070));
		separatorPanel.setOpaque(true);
		contentPanel.add(separatorPanel, CC.xy(2, 4));

		// text area
		textArea = new SimpleHtmlPane();
		textArea.setOpaque(false);
		// A color built from 0 with alpha enabled is fully transparent, so the overlay behind the
		// text pane shows through.
		textArea.setBackground(new Color(0, true));
		contentPanel.add(textArea, CC.xy(2, 6));
		
		// button
		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(false);
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		contentPanel.add(buttonPanel, CC.xy(2, 8));
		
		StyledButton button = new FixedSizeButton3(this, Messages.get("action.OK[i18n]: OK"));
		button.addActionListener(new ResetListener(this));
		buttonPanel.add(button);
	}

	public void showMessage(String title, String text) {
		if (title == null || text == null) {
			// hide
			super.setShown(false);
		} else {
			// show
			titleLabel.setText(title);
			// Clearing first makes each call replace the earlier text instead of adding to it.
			textArea.clear();
			textArea.appendHtml("<font face=\"Serif\" size=\"14\" color=\"#d0d0d0\">" + text + "</font>");
			super.setShown(true);
		}
	}

	/** The OK button hides the panel with reset(null, null). */
	public void reset(String title, String text) {
		showMessage(title, text);
	}

	@Override
	protected void layoutContent(JPanel contentPanel) {
		int width = getWidth();
		int height = getHeight();
		int contentWidth = 300;
		int contentHeight = 240;
		// Centers the box; in an 800 by 600 panel it sits at (250, 180).
		contentPanel.setLocation((width-contentWidth)/2, (height-contentHeight)/2);
		contentPanel.setSize(contentWidth, contentHeight);
	}
}
