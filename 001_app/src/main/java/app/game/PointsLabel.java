package app.game;

import java.util.ArrayList;
import java.util.List;

/** Link with a clan's name; a click opens the clan info, which gets the added listeners. */
public class PointsLabel extends LinkButton {

	List listeners = new ArrayList();
	Clan clan;

	public PointsLabel() {
		addActionListener(new ClanAction(this));
	}

	public void setClan(Clan clan) {
		this.clan = clan;
		setText(clan != null ? clan.getName() : "");
	}

	public void setClanName(String name) {
		setText(name);
	}

	public void addListener(GameEventListener listener) {
		listeners.add(listener);
	}
}
