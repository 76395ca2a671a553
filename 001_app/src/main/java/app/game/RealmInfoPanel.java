/*
 * Tower menu page for a realm. Its title shows the translated realm name, and its body lists the
 * realm's joinable games above a read-only, word-wrapped description. Selections in the game list
 * go to a ListSelectionHandler built with this panel and the screen controller.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class RealmInfoPanel extends TowerMenuPanel {

	public RealmInfoPanel(final ScreenController source) {
		super(source, Messages.getText("label.Realm[i18n]: Realm") + ": " + Messages.getText(source.getRealm().getName()));
		createBackButton();

		JPanel content = super.getContentPanel();
		// The game list takes the growing row; the description sits in a pref-height row below it.
		FormLayout layout = new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 2px, pref, 0px");
		content.setLayout(layout);

        GameListPanel gamePanel = new GameListPanel(source.getRealm(), TourneyScope.JOINABLE, false);
        gamePanel.addListener(new ListSelectionHandler(this, source));
        content.add(gamePanel, CC.xy(2, 2));
        
		JTextArea textArea = new JTextArea(Messages.getText(source.getRealm().getDescription()));
        textArea.setFont(textArea.getFont().deriveFont(12f));
        // An alpha of zero lets the panel behind show through the text area.
        textArea.setBackground(new Color(0,0,0,0));
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setEditable(false);
        content.add(textArea, CC.xy(2, 4));
	}
}
