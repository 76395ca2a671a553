/*
 * Menu screen for one model, titled with the model's localized name, that lists the model's
 * joinable tournaments above its localized description. Selections in the list go to an
 * EntitySelectionHandler built with this panel and the controller.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Menu for all party games in a particular model.
 */
public class RealmPanel5 extends TowerMenuPanel {

	/**
	 * Constructor.
	 */
	public RealmPanel5(Controller controller) {
		super(controller, Messages.get("label.Realm[i18n]: Realm") + ": " + Messages.get(controller.getModel().getName()));
		
		createBackButton();
		
		// main panel
		JPanel content = getContentPanel();
		// The list row grows to take all free height, while the description keeps its preferred
		// height below a 2px gap.
		content.setLayout(new FormLayout(
				"0px, fill:1px:grow, 0px", // columns
				"0px, fill:1px:grow, 2px, pref, 0px")); // rows
		
		// child panels
		TournamentListPanel tournaments = new TournamentListPanel(controller.getModel(), TournamentDisplay.JOINABLE, false);
		tournaments.addListener(new EntitySelectionHandler(this, controller));
		content.add(tournaments, CC.xy(2, 2));
		
		// description panel
		JTextArea area = new JTextArea(Messages.get(controller.getModel().getDescription()));
		area.setFont(area.getFont().deriveFont(12f));
		// Alpha 0 makes the text area background fully transparent, so the panel behind it shows
		// through.
		area.setBackground(new Color(0, true));
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setEditable(false);
		
		content.add(area, CC.xy(2, 4));
	}
	
	
}
