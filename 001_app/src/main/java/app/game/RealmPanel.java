/*
 * Tower menu screen for the game's realm. It shows a title built from the realm's name message, a
 * back button, and a tournament list filling the space above a read-only, word-wrapped
 * description.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class RealmPanel extends com.fentador.desktop.TowerMenuPanel 
{
	public RealmPanel(GameScreen gs)
	{
		super(gs, Messages.get("label.Realm[i18n]: Realm") + ": " + Messages.get(gs.getGame().getName()));
		
		createBackButton();
		
		JPanel main = getContentPanel();
		// Zero-width margins surround one growing column. The list row grows, followed by a 2px
		// gap and the description at its preferred height.
		main.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 2px, pref, 0px"));
		
		TournamentListPanel list = new TournamentListPanel(gs.getGame(), TournamentDisplay.COMPLETE, false);
		list.addListener(new GameEventListener2(this, gs));
		main.add(list, CC.xy(2, 2));
	
		JTextArea area = new JTextArea(Messages.get(gs.getGame().getDescription()));
		area.setFont(area.getFont().deriveFont(12.0f));
		// The colour has zero alpha, so the panel background shows through the text area.
		area.setBackground(new Color(0, true));
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setEditable(false);
		main.add(area, CC.xy(2, 4));
	}
}
