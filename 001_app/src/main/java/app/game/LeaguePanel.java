/*
 * Builds the league menu: a back button, a tower button that opens the league forum through
 * OpenForum49Action, and a read-only, transparent HTML pane explaining that the league runs
 * through the forum.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Cursor;

import javax.swing.JPanel;
import javax.swing.UIManager;

public class LeaguePanel extends com.fentador.desktop.TowerMenuPanel {

    public LeaguePanel(StartScreen2 host) {
        super(host, Messages.get("label.League[i18n]: League"));

        // create cursor for link buttons
        Cursor cursor = (Cursor) UIManager.get("Cursor.link");

        // back button
        createBackButton();

        // The cursor comes from the "Cursor.link" UIManager key; if none is registered the cast
        // gives null, and a null cursor makes the button use its parent's cursor.
        addTowerButton(Messages.get("label.LeagueForums[i18n]: League Forum"), new OpenForum49Action(this), Messages.get("text.LeagueForumsInfo[i18n]: Visit the league forum to participate in the team's and player's leagues.")).setCursor(cursor);

        JPanel contentPanel = getContentPanel();
        // A single growing cell at (2, 2) holds the HTML pane.
        contentPanel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 0px"));
        // add label...
        SimpleHtmlPane html = new SimpleHtmlPane();
        html.appendHtml(Messages.get("text.TempLeagueInfo[i18n]: The league is currently organized via the <b>forums</b>. Please visit the official player's and team's league forum to get more information and sign up.<br><br>Click the link in the left-hand menu to access the forum."));
        // Alpha 0 keeps the pane transparent over the panel background.
        html.setBackground(new Color(0x00000000, true));
        html.setEditable(false);
        contentPanel.add(html, CC.xy(2,2));
    }

} // LeaguePanel
