/*
 * Builds a tower menu for one realm. It has a back button, tower buttons for joining and observing
 * tournaments, and a content button for creating one. Below them sits a personal tournament list
 * above the realm's description. The create button starts disabled and is passed to an
 * AdminCheckTask, which is started as the constructor's last step.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class RealmPanel3 extends TowerMenuPanel {

	static Logger log = Logger.getLogger("com.fentador.desktop");
	
	boolean admin;
	
	public RealmPanel3(ControllerScreen2 parent) {
		super(parent, Messages.get("label.Realm[i18n]: Realm") + ": " + Messages.get(parent.getController().getName()));
		
		createBackButton();

		//tourney actions
		addTowerButton(Messages.get("action.JoinATourney[i18n]: Join a Tourney"), new RefreshActionListener2(this, parent),
				Messages.get("text.JoinTourneyInfo[i18n]: Join one of the tournaments out there."));

		//observe
		addTowerButton(Messages.get("action.Observe[i18n]: Observe"), new DelegateActionListener(this, parent),
				Messages.get("text.ViewTourneyInfo[i18n]: View all the tournaments currently available within the realm."));
		
		
		JButton create = addContentButton(Messages.get("action.NewTourney[i18n]: New Tourney"), 
				new ContactDeveloperListener(this, parent),
				Messages.get("text.NewTourneyInfo[i18n]: Create a new tournament for others to join."));
		
		// Starts disabled, and the same button is handed to AdminCheckTask below.
		create.setEnabled(false);

		JPanel panel = this.getContentPanel();
		// Column 2 and row 2 grow to take the free space, so the list fills the panel. The
		// description in row 4 keeps its preferred height below a 2 px gap.
		panel.setLayout(new FormLayout(
				"0px, fill:1px:grow, 0px",
				"0px, fill:1px:grow, 2px, pref, 0px"));
		
		TournamentListPanel realm = new TournamentListPanel(parent.getController(), TournamentDisplay.PERSONAL, false);
		realm.addListener(new TileSelectionListener(this, parent));
		panel.add(realm,CC.xy(2, 2));
		
		JTextArea info = new JTextArea(Messages.get(parent.getController().getDescription()));
		info.setFont(info.getFont().deriveFont(12f));
		// A fully transparent color, so the panel behind the text area shows through.
		info.setBackground(new Color(0, true));
		info.setLineWrap(true);
		info.setWrapStyleWord(true);
		info.setEditable(false);
		panel.add(info, CC.xy(2, 4));
		
		new AdminCheckTask(this, create).start();
		
	}

}
