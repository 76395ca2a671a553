/*
 * Builds the report screen for one user. The left cell shows localized HTML guidelines with the
 * reported user's name filled in. The right cell shows a header and a player list of admins and
 * moderators, whose selection listener receives this panel and the reported user. The panel
 * listens to that list as a GameEventListener and passes each event with non-null arguments on to
 * its own registered listeners; onAssign first refreshes the lists.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel for reporting a user to the admins and moderators.
 */
public class AdminReportPanel extends JPanel implements GameEventListener {
	
	/**
	 * Raw list of GameEventListener objects, cast on each dispatch; events reach them in the order
	 * they were added.
	 */
	private List listeners = new ArrayList();
	private PlayerListPanel adminListPanel;
	private PlayerListPanel caretakerListPanel;

	public AdminReportPanel(final Player2 reportedUser) {
		
		this.setOpaque(true);
		// A 5px margin, two 350px columns split by a 4px gap, and one 410px row put the content
		// cells at (2,2) and (4,2).
		this.setLayout(new FormLayout("5px, fill:350px, 4px, fill:350px, 5px", "5px, fill:410px, 5px"));
		this.setForeground(new Color(-3092272));
		this.setBackground(new Color(-12566464));
		
		// guidelines
		JPanel panel = new JPanel();
		panel.setOpaque(false);
	    panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
		this.add(panel, CC.xy(2, 2));
		final SimpleHtmlPane guidelinesPanel = new SimpleHtmlPane();
		guidelinesPanel.setLinkColor(new Color(-16732433));
		guidelinesPanel.setOpaque(false);
		guidelinesPanel.setEditable(false);
		// The template's {0} slot receives the reported user's name, and the outer font tag styles
		// the whole localized text.
		guidelinesPanel.appendHtml(
				"<font face=\"SansSerif\" size=\"12\" color=\"#e0e0e0\">" +
				Messages.get("text.ReportInfo[i18n]: <font size=\"14\"><b>Reporting Guidelines</b></font><br>" +
				"You have chosen to report the user \"{0}\". Please note, although we have a team of admins and " +
				"moderators standing by, our team purely works on a volunteer basis. Please allow at least 72h for " +
				"them to respond to your request (or longer if they are in vacation).<br><br>" + 
				"<u>Valid Reports</u>:<br>" +
				"&nbsp;&nbsp;\u2022 Cheating (e.g. using multiple accounts).<br>" +
				"&nbsp;&nbsp;\u2022 Offensive Language (have proof ready).<br><br>" +
				"<u>Invalid Reports</u>:<br>" +
				"&nbsp;&nbsp;\u2022 Breaking Verbal Agreements (in game).<br>" +
				"&nbsp;&nbsp;\u2022 Dirty Game Tactics (if it is not cheating).<br><br>" +
				"Select [\u21e8] button on the admin/moderator for reporting!<br><br>" +
				"Thank you!<br>" +
				"The Staff<br>", reportedUser.getName()
				)
				+ "</font>");
		panel.add(guidelinesPanel, CC.xy(2, 2));

		// admins & caretakers
		panel = new JPanel();
		panel.setOpaque(false);
	    // The header takes row 2 at its preferred height, and the list grows in row 4 below a 2px
	    // gap.
	    panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 2px, fill:1px:grow, 0px"));
		this.add(panel, CC.xy(4, 2));

		JLabel name = new JLabel(Messages.get("label.AdminsAndModerators[i18n]: Admins and Moderators"));
		name.setForeground(this.getForeground());
		name.setFont(name.getFont().deriveFont(Font.BOLD, 14));
		panel.add(name, CC.xy(2, 2));

	    caretakerListPanel = new PlayerListPanel(ContentScope.BOTH, false, true);
	    // With this panel registered, events from the list pass through the on* methods below to
	    // outer listeners.
	    caretakerListPanel.addListener(this);
		caretakerListPanel.addSelectionListener(new CaretakerSelectionListener(this, reportedUser));
		panel.add(caretakerListPanel, CC.xy(2, 4));

	}

	public void onUpdate(Proposal proposal) {

		if (proposal != null) {
			// forward update
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onUpdate(proposal);
			}
		}
	}

	public void onFriendAdded(Player2 p) {

		if (p != null) {
			// forward friend added
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onFriendAdded(p);
			}
		}
	}

	public void onFriendRemoved(Player2 p) {

		if (p != null) {
			// forward friend removed
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onFriendRemoved(p);
			}
		}
	}

	public void onBlocked(Player2 p) {

		if (p != null) {
			// forward blocked
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onBlocked(p);							
			}
		}
	}

	public void onUnblocked(Player2 p) {
		
		if (p != null) {
			// forward unblocked
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onUnblocked(p);							
			}
		}
	}
	
	public void onAssign(Player2 p, GameOptions option) {
		
		// Both arguments must be non-null; otherwise nothing is refreshed or forwarded.
		if (p != null && option != null) {
			// force refresh (to get updated game info displayed!)
			if (adminListPanel != null) {
				adminListPanel.refresh();
			}
			caretakerListPanel.refresh();
			// forward the event
			for (int i = 0; i < listeners.size(); i++) {
				((GameEventListener)listeners.get(i)).onAssign(p, option);			
			}
		}
	}
	
	public void addListener(GameEventListener listener) {
		// No duplicate check is made, so a listener added twice gets each event twice.
		listeners.add(listener);		
	}
	
}
