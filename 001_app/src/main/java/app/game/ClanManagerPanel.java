/*
 * Builds the clan manager menu: a back button, hidden New Clan, Edit Clan and Disjoin buttons, and
 * a content area where a spinner, a No Data label and the clan panel share one grid cell.
 * ClanController receives all of these components and is started at the end of construction, so it
 * can switch which of them are visible as the clan data loads.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.fentador.desktop.view.look.SpinnerIndicator;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ClanManagerPanel extends TowerMenuPanel {

	static Logger logger = Logger.getLogger("com.fentador.desktop");

	public ClanManagerPanel(AccountScreen home) {
		super(home, Messages.translate("label.ClanManager[i18n]: Clan Manager"));
		
		// back button
		createBackButton();

		// tower buttons
		JButton addClan = addTowerButton(Messages.translate("action.NewClan[i18n]: New Clan"), 
				new ReloadActionListener(this, home), 
				Messages.translate("text.NewClanInfo[i18n]: Create a new clan."));
		// Hidden from the start; the controller holds a reference and decides when each clan
		// action is shown.
		addClan.setVisible(false);
		JButton editClan = addTowerButton(Messages.translate("label.EditClan[i18n]: Edit Clan"), 
				new ActionTrigger(this, home), 
				Messages.translate("text.EditClanInfo[i18n]: Edit your clan's information."));
		editClan.setVisible(false);

		// content buttons
		JButton leaveClan = addContentButton(Messages.translate("action.Disjoin[i18n]: Disjoin"), 
				new LeaveClanListener(this, home), 
				Messages.translate("text.DisjoinClanInfo[i18n]: Free yourself and disjoin the clan you are currently with."));		
		leaveClan.setVisible(false);
		
		// set up form
		JPanel formPanel = getContentPanel();
		
		// A single growing cell framed by zero-width edges; the spinner, the label and the clan
		// panel are all placed at (2,2) and overlap, so only one of them should be visible at a
		// time.
		FormLayout layout = new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px");
		formPanel.setLayout(layout);
		
		// loading indicator
		SpinnerIndicator spinner = new SpinnerIndicator();
		// A null background makes the spinner take its parent's background.
		spinner.setBackground(null);
		formPanel.add(spinner, CC.xy(2, 2));
		
		// no data indicator
		JLabel noDataLabel = new JLabel(Messages.translate("error.NoData[i18n]: No Data"));
		noDataLabel.setVerticalAlignment(JLabel.TOP);
		formPanel.add(noDataLabel, CC.xy(2, 2));
		noDataLabel.setVisible(false);
		
		// clan data
		JPanel clanPanel = new JPanel();
		clanPanel.setOpaque(false);
		// Clan panel rows: the HTML pane in row 2 at its preferred height, a 10px gap, then the
		// refreshable panel filling row 4.
		layout = new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 10px, fill:1px:grow, 0px");
		clanPanel.setLayout(layout);
		formPanel.add(clanPanel, CC.xy(2, 2));
		clanPanel.setVisible(false);
		
		// clan data
		SimpleHtmlPane clanDataPane = new SimpleHtmlPane();
		clanDataPane.setOpaque(false);
		clanPanel.add(clanDataPane, CC.xy(2, 2));
		
		RefreshablePanel refreshPanel = new RefreshablePanel();
		clanPanel.add(refreshPanel, CC.xy(2, 4));
		
		// start loading clan data
		ClanController loader = new ClanController(this, spinner, noDataLabel, clanPanel, clanDataPane, addClan, editClan, leaveClan);
		// Started last, after every component it controls has been created and added.
		loader.start();
	}

}
