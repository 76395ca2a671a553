package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.util.logging.Level;

/**
 * Finds the clan of the current account in the background, then fills the clan centre tabs: the
 * clan view, the members with the petitions (an accepted petition reloads the members) and the
 * clan wall. Without a clan the error label says so.
 */
class ClanTabLoader extends BackgroundTask {

	final BusyTabPanel clanView;

	ClanTabLoader(BusyTabPanel clanView) {
		this.clanView = clanView;
	}

	@Override
	public Object compute() {
		try {
			ServiceFacade control = App.getGame().getClanControl();
			Slot slot = control.loadObject(control.getAccount());
			return slot != null ? slot.getOwner() : null;
		} catch (Exception e) {
			BusyTabPanel.logger.log(Level.WARNING, "Cannot retrieve clan: " + (e != null ? e.getMessage() : "null"));
			return e;
		}
	}

	@Override
	public void onFinished() {
		Object result = waitForResult();
		clanView.busyPanel.setVisible(false);
		if (!(result instanceof Clan)) {
			clanView.errorLabel.setText(Messages.get(result == null
				? "text.ClanJoinInfo[i18n]: You are not a member of a clan. Please choose a clan and write a <b>petition</b> to join it."
				: "error.NoData[i18n]: No Data"));
			clanView.errorLabel.setVisible(true);
			return;
		}
		Clan clan = (Clan) result;

		// clan
		ClanView view = new ClanView(clan);
		clanView.tabbedPane.addTab(Messages.get("label.Clan[i18n]: Clan"), view);

		// members and petitions
		TrianglePanel4 membersTab = new TrianglePanel4(this, new Color(0x30FFFFFF, true));
		membersTab.setOpaque(true);
		membersTab.setBackground(new Color(0xFF404040));
		membersTab.setLayout(new FormLayout("4px, fill:1px:grow, 8px, fill:1px:grow, 4px", "4px, fill:1px:grow, 4px"));
		ClanMemberPanel members = new ClanMemberPanel(clan);
		membersTab.add(members, CC.xy(2, 2));
		PetitionListPanel petitions = new PetitionListPanel(clan);
		petitions.addListener(new RefreshListener4(this, members));
		membersTab.add(petitions, CC.xy(4, 2));
		clanView.tabbedPane.addTab(Messages.get("label.Members[i18n]: Members"), membersTab);

		// wall
		WallPanel wall = new WallPanel(App.getGame().getClanControl().createStreamFor(clan));
		wall.addListener(new WallTabListener4(this, wall));
		clanView.tabbedPane.addTab(Messages.translate("label.Wall[i18n]: Wall"), wall);
		wall.setLastCheck(Settings.getLastClanCheck());
		wall.refresh();

		clanView.contentPanel.setVisible(true);
		clanView.revalidate();
		clanView.repaint();
	}
}
