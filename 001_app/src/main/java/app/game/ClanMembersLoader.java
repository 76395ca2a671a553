/*
 * compute() runs in the background and gathers the viewer's role, all petitions of owner.clan and
 * the petitioners' profiles into a three-element array, or returns the exception. onFinished()
 * clears the list panel and then fills it with one PetitionPanel per petition, or with a centred
 * "No Data" label on failure.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/** Loads a clan's petitions with the petitioners' account summaries and fills the petition list. */
class ClanMembersLoader extends BackgroundTask {
	final PetitionListPanel owner;

	ClanMembersLoader(PetitionListPanel owner) {
		this.owner = owner;
	}

	@Override
	public Object compute() {
		try {
			Universe game = App.getGame();
			ServiceFacade control = game.getClanControl();
			// the viewer's role counts only in the clan shown
			Slot slot = control.findSlot(control.getCurrentPlayer());
			// The role is null when the viewer has no slot or belongs to another clan, and each
			// PetitionPanel then receives null.
			ClanRole role = (slot != null && slot.getOwner().equals(owner.clan)) ? slot.getRole() : null;
			// The range 0 to Long.MAX_VALUE requests every petition at once.
			AccountList petitions = control.readBlock(owner.clan, 0L, Long.MAX_VALUE);
			EntryList accounts = game.getUserControl().listProfiles(petitions.getAccounts());
			return new Object[] { role, petitions, accounts };
		} catch (Exception e) {
			PetitionListPanel.log.log(Level.WARNING, "Cannot retrieve petitions: " + e.getMessage());
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = waitForResult();
		owner.busyPanel.setVisible(false);
		owner.listPanel.removeAll();
		// The null layout lets the error label be placed by setSize alone; on success a FormLayout
		// replaces it.
		owner.listPanel.setLayout(null);
		owner.listPanel.setVisible(true);
		if (result instanceof Exception) {
			JLabel message = new JLabel(Messages.get("error.NoData[i18n]: No Data"));
			message.setHorizontalAlignment(SwingConstants.CENTER);
			message.setVerticalAlignment(SwingConstants.CENTER);
			owner.listPanel.add(message);
			// With no layout manager the label must be sized by hand, here to the panel's current
			// size.
			message.setSize(owner.listPanel.getWidth(), owner.listPanel.getHeight());
		} else {
			ClanRole role = (ClanRole) ((Object[]) result)[0];
			AccountList petitions = (AccountList) ((Object[]) result)[1];
			EntryList accounts = (EntryList) ((Object[]) result)[2];
			String rows = "pref, ";
			// Each petition gets a pref row, with 1px separators between them. For 3 petitions the
			// rows are "1px, pref, 1px, pref, 1px, pref, 1px"; with none, one empty pref row
			// remains.
			for (int i = 1; i < petitions.size(); i++) rows += "1px, pref, ";
			owner.listPanel.setLayout(new FormLayout("1px, fill:1px:grow, 1px", "1px, " + rows + "1px"));
			for (int i = 0; i < petitions.size(); i++) {
				MailMessage petition = (MailMessage) petitions.get(i);
				PetitionPanel panel = new PetitionPanel(petition, accounts.findById(petition.getAccount()), role);
				panel.addListener(owner);
				// Petition i goes to row 2 + 2i, which are the pref rows 2, 4, 6 and so on. Column
				// 2 is the growing column between the 1px edges.
				owner.listPanel.add(panel, CC.xy(2, 2 + i * 2));
			}
		}
		owner.revalidate();
		owner.repaint();
	}
}
