/*
 * Loads a clan's member list off the UI thread and rebuilds the owner panel's list from it.
 * compute finds the current player's slot and takes its role only when that slot belongs to the
 * panel's clan. It then loads the clan's slots and their profiles, returning all three in an
 * array, or returns the caught exception. onFinished hides the busy indicator and fills the list
 * with one MemberCard per slot, or with a centered No Data label on failure.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.logging.Level;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

class WallListLoader extends BackgroundTask {
	final ClanMemberPanel owner;
	
	WallListLoader(ClanMemberPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public Object compute() {
		try {
			// load remote data (blocking)
			Universe game = App.getGame();
			ServerSession session = game.getUserControl();
		
			ServiceFacade control = game.getClanControl();
			// This local owner is the player's slot and hides the panel field, which is why the
			// panel is reached as this.owner.
			Slot owner = control.findSlot(control.getCurrentPlayer());
			
			ClanRole role = null;
			// The role stays null when the player has no slot or belongs to another clan; the
			// cards then get a null authorization.
			if ((owner != null) && owner.getOwner().equals(this.owner.clan)) {
				role = owner.getRole();
			}
			
			// load slots of clan
			ItemList3 players = control.getMembers(this.owner.clan, 0L, Integer.MAX_VALUE);
			
			// load account entries
			EntryList accounts = session.listProfiles(players.getPlayers());
		
			// result
			return new Object[] { role, players, accounts };
		} catch (Exception e) {
			ClanMemberPanel.logger.log(Level.WARNING, "Cannot retrieve list: " + ((e != null) ? e.getMessage() : "null"));
			return e;
		}
    }
    
    @Override
    public void onFinished() {
    	// Gets what compute returned: either the three-element array or the exception.
    	Object result = this.waitForResult();

		// remove busy
		owner.busyPanel.setVisible(false);
		
		// build UI
		owner.listPanel.removeAll();
		owner.listPanel.setLayout(null);
		owner.listPanel.setVisible(true);
		
		if (result instanceof Exception) {
			JLabel message = new JLabel(Messages.get("error.NoData[i18n]: No Data"));
			message.setHorizontalAlignment(SwingConstants.CENTER);
			message.setVerticalAlignment(SwingConstants.CENTER);
			owner.listPanel.add(message);
			// Because of the null layout set above, the label must be sized by hand to fill the
			// panel.
			message.setSize(owner.listPanel.getWidth(), owner.listPanel.getHeight());
		} else {
			ClanRole authorization = (ClanRole) ((Object[]) result)[0];
			ItemList3 players = (ItemList3) ((Object[]) result)[1];
			EntryList accounts = (EntryList) ((Object[]) result)[2];
			
			String rows = "pref, ";
			// For 3 players the rows are 1px, pref, 1px, pref, 1px, pref, 1px, and each card goes
			// at row 2 + 2i, giving rows 2, 4 and 6.
			for (int i = 1; i < players.size(); i++) {
				rows = rows + "1px, pref, ";
			}
			owner.listPanel.setLayout(new FormLayout(
				"1px, fill:1px:grow, 1px",
				"1px, " + rows + "1px"
			));
			
			for (int i = 0; i < players.size(); i++) {
				Slot current = (Slot) players.get(i);
				
				MemberCard card = new MemberCard(current, accounts.findById(current.getState()), authorization);
				card.addListener(owner);
				owner.listPanel.add(card, CC.xy(2, 2+(i*2)));
			}
			
			// refresh table component
			owner.revalidate();
			owner.repaint();
		}
    }
}
