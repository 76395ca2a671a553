/*
 * Builds a fixed admin information panel: three bold headings, two read-only wrapped texts
 * describing user and chat powers, and a text field with a View button whose listener receives
 * this panel. setColoring pushes one foreground color to every label, text area and the field
 * after the superclass handles it.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Admin panel describing the user and chat powers.
 */
public class UserAdminPanel extends BackdropPanel {
	
	// components
	private JLabel userLabel;
	private JTextArea userArea;
	private JLabel chatLabel;
	private JTextArea chatArea;
	private JLabel viewLabel;
	/**
	 * Package-private, unlike the other components, so classes in this package can read what was
	 * typed.
	 */
	JTextField viewField;

	/**
	 * Creates new admin panel.
	 */
	public UserAdminPanel() {
		// Five columns: 3px margin, a growing column, a 2px gap, a fixed 110px column for the
		// button, 3px margin; rows alternate heading and content, with 10px before the chat
		// heading and 25px before the view heading. Headings and texts span columns 2 to 4 via
		// xyw(2, row, 3).
		this.setLayout(new FormLayout("3px, fill:1px:grow, 2px, 110px, 3px", "3px, pref, 0px, pref, 10px, pref, 0px, pref, 25px, pref, 0px, pref, 3px"));
		
		// user admin powers
		userLabel = new JLabel(Messages.get("label.UserPowers[i18n]: User Powers"));
		userLabel.setFont(userLabel.getFont().deriveFont(Font.BOLD, 12f));
		this.add(userLabel, CC.xyw(2, 2, 3));
		userArea = new JTextArea(Messages.get("text.UserPowersInfo[i18n]: You have the power to disable (and re-enable) user accounts. Also, if you are an administrator you can assign moderators to your team. Open a user info panel to administrate a user. Use wisely, all actions are logged."));
		// Body text takes the heading's 12pt size but plain style, so a size change to the heading
		// carries over.
		userArea.setFont(userLabel.getFont().deriveFont(Font.PLAIN));
		userArea.setEditable(false);
		userArea.setOpaque(false);
		// Not opaque and a fully transparent background, so the backdrop shows through.
		userArea.setBackground(new Color(0, true));
		userArea.setLineWrap(true);
		userArea.setWrapStyleWord(true);
		this.add(userArea, CC.xyw(2, 4, 3));
		
		// user chat admin powers
		chatLabel = new JLabel(Messages.get("label.ChatPowers[i18n]: Chat Powers"));
		chatLabel.setFont(chatLabel.getFont().deriveFont(Font.BOLD, 12f));
		this.add(chatLabel, CC.xyw(2, 6, 3));
		chatArea = new JTextArea(Messages.get("text.ChatPowersInfo[i18n]: You have the power to ban users from the chat. Please note that chat bans are of temporary nature and limited to 7 minutes. For serious offenses against humanity, the user shall be reported instead. Use the \"/ban <username>\" command."));
		chatArea.setFont(chatLabel.getFont().deriveFont(Font.PLAIN));
		chatArea.setEditable(false);
		chatArea.setOpaque(false);
		chatArea.setBackground(new Color(0, true));
		chatArea.setLineWrap(true);
		chatArea.setWrapStyleWord(true);
		this.add(chatArea, CC.xyw(2, 8, 3));
		
		// view user
		viewLabel = new JLabel(Messages.get("label.ViewUser[i18n]: View User"));
		viewLabel.setFont(viewLabel.getFont().deriveFont(Font.BOLD, 12f));
		this.add(viewLabel, CC.xyw(2, 10, 3));
		viewField = new JTextField();
		this.add(viewField, CC.xy(2, 12));
		StyledButton viewButton = new StyledButton(Messages.get("action.View[i18n]: View"));
		viewButton.addActionListener(new ShowReportListener(this));
		this.add(viewButton, CC.xy(4, 12));
	}
	
	// foreground color setting goes to all labels, areas and fields
	@Override
	public void setColoring(Color color) {
		super.setColoring(color);
		
		userLabel.setForeground(color);
		userArea.setForeground(color);
		chatLabel.setForeground(color);
		chatArea.setForeground(color);
		viewLabel.setForeground(color);
		viewField.setForeground(color);
	}

	
}
