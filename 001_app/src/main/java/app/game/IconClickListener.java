/*
 * On a mouse click on the tournament panel, opens a modal file dialog for loading an icon, with an
 * IconFileLoader that handles the choice.
 */
package app.game;

import com.fentador.desktop.view.look.LookDialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IconClickListener extends MouseAdapter {
	final CreateTournamentPanel target;

	IconClickListener(CreateTournamentPanel target) {
		this.target = target;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		LookDialogs.showModalFileDialog(
				target,
				Messages.get("label.LoadIcon[i18n]: Load Icon (.png, .jpg, .gif)"),
				new IconFileLoader(this));
	}
}
