/*
 * Builds a fixed 750 by 460 pixel panel that stacks a spinner, an error label and a content panel
 * holding a tabbed pane in the same layout cell, so only the one made visible is seen. The
 * constructor ends by switching to the loading state, which hides the content and error label,
 * shows the spinner and starts a ClanTabLoader given this panel.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class BusyTabPanel extends JPanel {

	static Logger logger = Logger.getLogger("com.fentador.desktop");

	static final Color backgroundColor = new Color(0xF0F0F0);

	SpinnerIndicator busyPanel;
	JLabel errorLabel;
	JPanel contentPanel;
	JTabbedPane tabbedPane;

	public BusyTabPanel() {
		this.setOpaque(false);
		this.setLayout(new FormLayout("0px, fill:750px, 0px", 
				"0px, fill:460px, 0px"));

		this.busyPanel = new SpinnerIndicator();
		this.busyPanel.setBackground(null);
		this.add(this.busyPanel, CC.xy(2, 2));
		this.errorLabel = new JLabel();
		this.errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.errorLabel.setVerticalAlignment(SwingConstants.CENTER);
		this.add(this.errorLabel, CC.xy(2, 2));
		this.contentPanel = new JPanel();
		this.contentPanel.setOpaque(false);
		this.contentPanel.setLayout(new FormLayout("4px, fill:1px:grow, 4px", 
				"4px, fill:1px:grow, 4px"));
		// All three children share cell (2, 2); their visibility flags, not the layout, decide
		// which one shows.
		this.add(this.contentPanel, CC.xy(2, 2));

		this.tabbedPane = new JTabbedPane();
		this.tabbedPane.setOpaque(false);
		this.contentPanel.add(this.tabbedPane, CC.xy(2, 2));

		this.showLoading();
	}

	/**
	 * Shows loading indicator.
	 */
	private void showLoading() {
		this.contentPanel.setVisible(false);
		this.errorLabel.setVisible(false);
		this.busyPanel.setVisible(true);

		new ClanTabLoader(this).start();
	}

}
