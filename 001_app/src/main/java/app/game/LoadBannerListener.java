package app.game;

import com.fentador.desktop.view.look.LookDialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens a file chooser for the tournament banner on any mouse click.
 */
class LoadBannerListener extends MouseAdapter {

	final CreateTournamentPanel panel;
	
	LoadBannerListener(CreateTournamentPanel panel) {
		super();
		this.panel = panel;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		String filter = Messages.get("label.LoadBanner[i18n]: Load Banner (.png, .jpg, .gif)");
	    // The filter text is a translated label; the chosen file goes to ImageFileListener.
	    LookDialogs.showModalFileDialog(this.panel, filter, new ImageFileListener(this));
	}
}
