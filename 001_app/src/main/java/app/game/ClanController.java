/*
 * Background task that loads the current account's clan membership and then updates the clan
 * manager panel. compute runs the service calls and returns either a two-element array of clan and
 * role or the caught exception. onFinished waits for that result, hides the spinner, and then
 * shows either the error label or the info panel with matching text and buttons.
 */
package app.game;

import com.fentador.desktop.view.look.SpinnerIndicator;

import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

class ClanController extends BackgroundTask {
	final ClanManagerPanel owner;
	final SpinnerIndicator container;
	final JLabel errorLabel;
	final JPanel infoPanel;
	final SimpleHtmlPane infoText;
	final JButton joinButton;
	final JButton ownerButton;
	final JButton leaveButton;

	ClanController(ClanManagerPanel owner, SpinnerIndicator container, JLabel errorLabel, JPanel infoPanel, SimpleHtmlPane infoText, JButton joinButton, JButton ownerButton, JButton leaveButton) {
		this.owner = owner;
		this.container = container;
		this.errorLabel = errorLabel;
		this.infoPanel = infoPanel;
		this.infoText = infoText;
		this.joinButton = joinButton;
		this.ownerButton = ownerButton;
		this.leaveButton = leaveButton;
	}

	@Override
	public Object compute() {
		try {
			// get account and clan...
			ServiceFacade service = App.getGame().getClanControl();
			Clan clan = null;
			ClanRole role = null;

			Slot member = service.loadObject(service.getAccount());
			if (member != null) {
				clan = member.getOwner();
				role = member.getRole();
			}
			
			// Both entries stay null when the account has no membership slot, and onFinished
			// treats a null clan as not being in a clan.
			return new Object[]{clan, role};

		} catch (Exception e) {
			// log error
			ClanManagerPanel.logger.log(Level.WARNING, "Cannot retrieve clan data: " + ((e!=null) ? e.getMessage() : "null"));
			// The exception is returned rather than thrown so that onFinished can detect failure
			// by its type.
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = waitForResult();
		
		container.setVisible(false);
		if (result instanceof Exception) {
			// not good
			errorLabel.setVisible(true);
		} else {
			// got it!
			infoPanel.setVisible(true);
			
			Clan clan = (Clan)((Object[])result)[0];
			ClanRole role = (ClanRole)((Object[])result)[1];
			
			String info = "<font face=\"SanSerif\" size=\"12\">";
			if (clan != null) {
				info += Messages.get("text.ClanMemberInfo[i18n]: You are a member of clan <b>{0}</b>. Please click on the button in the right tower to open the clan center.", clan.getName());
			} else {
				info += Messages.get("text.ClanJoinInfo[i18n]: You are not a member of a clan. Please choose a clan and write a <b>petition</b> to join it.");
			}
			info += "</font>";
			infoText.appendHtml(info);
			
			// Join shows only without a clan, leave only with one, and the owner button only when
			// the role is also OWNER.
			joinButton.setVisible(clan == null);
			ownerButton.setVisible(clan != null && role == ClanRole.OWNER);
			leaveButton.setVisible(clan != null);
			
			owner.getParent().validate();
			owner.getParent().repaint();
		}
	}
};
