/*
 * The menu screen for one realm. Its title joins the translated word Realm with the realm's
 * translated name. Three buttons lead to joining, creating and observing games, each wired to the
 * view. The content shows a personal-scope GameListPanel for the realm, whose results go to
 * ResultHandler2, above a read-only, word-wrapped text area holding the realm's translated
 * description.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ViewPanel
extends com.fentador.desktop.TowerMenuPanel {
    public ViewPanel(MessageView view) {
        // The realm's name and description are passed through Messages.translate, so they may be
        // translation keys.
        super(view, Messages.translate("label.Realm[i18n]: Realm") + ": " + Messages.translate(view.getController().getName()));
        this.createBackButton();
        this.addTowerButton(Messages.translate("action.JoinAGame[i18n]: Join a Game"), new PanelActionListener(this, view), Messages.translate("text.JoinInfo[i18n]: Join one of the multiplayer games out there."));
        this.addTowerButton(Messages.translate("action.NewGame[i18n]: New Game"), new MapCheckAction(this, view), Messages.translate("text.NewGameInfo[i18n]: Create a new game for others to join."));
        this.addTowerButton(Messages.translate("action.Observe[i18n]: Observe"), new RefreshAction(this, view), Messages.translate("text.ViewGamesInfo[i18n]: View all the games currently played within the realm."));
        JPanel panel = this.getContentPanel();
        // Two rows: the game list grows to fill the height, and the description sits below at its
        // preferred height after a 2px gap.
        panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, fill:1px:grow, 2px, pref, 0px"));
        GameListPanel panel2 = new GameListPanel(view.getController(), TourneyScope.PERSONAL, false);
        panel2.addListener(new ResultHandler2(this, view));
        panel.add(panel2, CC.xy(2, 2));
        JTextArea area = new JTextArea(Messages.translate(view.getController().getDescription()));
        area.setFont(area.getFont().deriveFont(12.0f));
        // A color built from 0 with alpha enabled has zero alpha, so the text area's background is
        // transparent.
        area.setBackground(new Color(0, true));
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setEditable(false);
        panel.add(area, CC.xy(2, 4));
    }
}
