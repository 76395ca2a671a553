/*
 * A menu panel for one realm, titled with the realm's name. It shows the realm's complete games in
 * a list above a read-only, word-wrapped description. Pages open through an ImageDialogLoader, and
 * listeners reach the private openPage through the static showPage helper by passing the panel in.
 */
package app.game;

import com.fentador.desktop.TowerMenuPanel;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextArea;

public class RealmPanel4 extends TowerMenuPanel {
  
  RealmGameItem state;

  public RealmPanel4(RealmGameItem state) {
    super(state, Messages.get("label.Realm[i18n]: Realm") + ": " + Messages.get(state.getRealm().getName()));
    
    this.state = state;

    /* Main options */
    createBackButton();
    JPanel p = getContentPanel();
    // A single growing column. The game list takes the growing row, and the description sits below
    // it at its preferred height after a 2px gap.
    p.setLayout(new FormLayout("0px,fill:1px:grow,0px","0px,fill:1px:grow,2px,pref,0px"));


    final GameListPanel gameList = new GameListPanel(state.getRealm(), state.getGame(), TourneyScope.COMPLETE, false);
    gameList.addListener(new RequestListener(this));


    p.add(gameList, CC.xy(2, 2));

    JTextArea descriptionArea = new JTextArea(Messages.get(state.getRealm().getDescription()));
    descriptionArea.setFont(descriptionArea.getFont().deriveFont(12.0f));
    // An alpha-enabled color with value 0 is fully transparent, so the panel shows through the
    // text area.
    descriptionArea.setBackground(new Color(0, true));
    descriptionArea.setLineWrap(true);
    descriptionArea.setWrapStyleWord(true);
    descriptionArea.setEditable(false);
    p.add(descriptionArea, CC.xy(2, 4));
  }
  

  
  private void openPage(EntryRecord page) {
    ImageDialogLoader loader = new ImageDialogLoader(this, this, page);
    // Each call creates and starts a new loader.
    loader.start();
  }

  /** Gives listeners of the panel access to opening a page. */
  static void showPage(RealmPanel4 panel, EntryRecord page) {
    panel.openPage(page);
  }
}
