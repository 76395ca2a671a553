/*
 * Builds a wall view with a text field, a post button and a scrollable message list. The busy
 * spinner, the error label and the content panel share one layout cell, and reload shows only the
 * spinner while AccountDataLoader2 fetches data in another thread. post checks the text length,
 * then clears the field, disables the button and hands the text to a PostMessageTask thread. The
 * list panel also holds the last-check clock, which getLastCheck and setLastCheck expose.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;
import com.fentador.desktop.view.look.ErrorDialog;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class WallPanel extends JPanel {

	static Logger log = Logger.getLogger("com.fentador.desktop");

	static final Color overlayColor = new Color(0xA0000000, true);
	static final Color shadowColor = new Color(0xF0FFFFFF, true);

	static final Color backgroundColor = new Color(0xFFF0F0F0);
	static final Font labelFont = new Font("SansSerif", Font.PLAIN, 9);
	
	List listeners = new ArrayList();
	
	SpinnerIndicator busyPanel;
	JPanel contentPanel;
	JLabel errorLabel;
	
	JTextField inputField;
	JButton postButton;
	
	MessagePanel2 listPanel;
	
	/**
	 * May be null when the panel is built with the no-argument constructor, until setManager is
	 * called.
	 */
	GameSession manager;
	
	public WallPanel() {
		this(null);
	}

	public WallPanel(GameSession manager) {
		// manager
		this.manager = manager;
		
		this.setOpaque(true);
		this.setBackground(new Color(0xFF404040));
		this.setLayout(new FormLayout(
			"0px, fill:1px:grow, 0px",
			"0px, fill:1px:grow, 0px"
		));
		
		Color labelColor = new Color(0xFFD0D0D0);
		
		// busy overlay
		busyPanel = new SpinnerIndicator();
		busyPanel.setBackground(null);
		// The spinner, the error label and the content panel all occupy cell (2, 2), stacked on
		// each other; their visibility decides which one shows.
		this.add(busyPanel, CC.xy(2, 2));
		
		// error label
		errorLabel = new JLabel();
		errorLabel.setForeground(labelColor);
		errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
		errorLabel.setVerticalAlignment(SwingConstants.CENTER);
		this.add(errorLabel, CC.xy(2, 2));
		
		// the content
		contentPanel = new JPanel();
		contentPanel.setOpaque(false);
		contentPanel.setLayout(new FormLayout(
			"4px, fill:1px:grow, 4px",
			"3px, pref, 1px, fill:1px:grow, 3px"
		));
		this.add(contentPanel, CC.xy(2, 2));
		
		JPanel topPanel = new JPanel();
		topPanel.setOpaque(false);
		topPanel.setLayout(new FormLayout(
			"0px, fill:1px:grow, 2px, 75px, 0px",
			"0px, pref, 0px"
		));
		contentPanel.add(topPanel, CC.xy(2, 2));
		
		// add text input field
		inputField = new JTextField();
		inputField.setForeground(labelColor);
		inputField.setCaretColor(Color.WHITE);
		
		inputField.addKeyListener(new PostKeyAdapter(this));
		
		topPanel.add(inputField, CC.xy(2, 2));
		
		// add post button
		postButton = new CharCountButton(this, Messages.get("action.Post[i18n]: Post") + "  ");
		postButton.addActionListener(new RefreshListener3(this));
		topPanel.add(postButton, CC.xy(4, 2));
		
		listPanel = new MessagePanel2();
		listPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		
		JScrollPane scrollPane = new JScrollPane(listPanel);
		scrollPane.setOpaque(true);
		scrollPane.setBackground(new Color(0xFF272727));
		// No horizontal scroll bar is ever shown, so the list can only scroll vertically.
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBorder(new RoundedBorder(new Color(0x60FFFFFF, true), 3, false));
		contentPanel.add(scrollPane, CC.xy(2, 4));
	}
	
	public void setManager(GameSession manager) {
		this.manager = manager;
	}
	
	/**
	 * The last-check clock lives in the list panel; these two methods only delegate to it.
	 */
	public Clock getLastCheck() {
		return this.listPanel.getLast();
	}
	
	public void setLastCheck(Clock lastCheck) {
		this.listPanel.setLast(lastCheck);
	}
	
	public void refresh() {
		reload();
	}

	/**
	 * Accepts 4 to 255 characters inclusive: "hi" (2) shows an error and keeps the text, while
	 * "hello" (5) is sent. The button is disabled here, and post never enables it again.
	 */
	final void post() {
		// get text
		String body = inputField.getText();
		
		// check length
		if ((body.length() < 4) || (body.length() > 255)) {
			// error
			ErrorDialog.showError(this, Messages.get("error.WallTextTooShortOrTooLong[i18n]: The text is too short or too long."));
		} else {
			// clear input
			this.inputField.setText("");
			this.postButton.setEnabled(false);
			
			// starts new work thread
			new PostMessageTask(this, body).start();
		}	
	}
	
	/**
	 * Hides the content and the error label and shows the spinner before AccountDataLoader2
	 * starts; the loader is given this panel.
	 */
	private void reload() {
		// adjust UI
		contentPanel.setVisible(false);
		errorLabel.setVisible(false);
		busyPanel.setVisible(true);
		
		// grab all data from a different thread
		new AccountDataLoader2(this).start();
	}
	
	public void addListener(StatusListener listener) {
		listeners.add(listener);
	}
}
