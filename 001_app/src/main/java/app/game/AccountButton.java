/*
 * Link-style button that shows a player's name with an account icon, or empty text and no icon
 * when no player is set. Clicking opens the account only when activation is requested, the game is
 * in multiplayer mode and the user is logged in.
 */
package app.game;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import com.elvovex.lib.base.gui.swing.image.ImageFactory;

public class AccountButton extends LinkButton {

	private static final Icon ACCOUNT_ICON = new ImageIcon(ImageFactory.loadImage("jar:" + "conf/image/gui/account_icon.png"));

  /** The registered listeners. */
  List listeners;

  /** The selected account. */
  Player2 account;

  public AccountButton() {
    this(null);
  }

  public AccountButton(Player2 account) {
  	this(account, true);
  }

  public AccountButton(Player2 account, boolean activate) {
    // set up listener lists
    listeners = new ArrayList();

    // click action
    if (activate && App.getMode() == GameMode.MULTIPLAYER && App.getGame().getUserControl().isLoggedIn()) {
	    addActionListener(new OpenAccountListener2(this));
    } else {
    	// Any failed condition leaves no click listener registered and marks the button inactive.
    	setActive(false);
    }

    // set account
    setAccount(account);
  }

  public void setAccountVisible(boolean visible) { setVisible(visible); }

  public Player2 getAccount() {
    return account;
  }

  public void setAccount(Player2 account) {
    // set label
    this.account = account;
    if (account != null) {
      setText(account.getName());
      setIcon(ACCOUNT_ICON);
    } else {
      setText("");
      setIcon(null);
    }
  }

  /**
   * Listeners are only stored here; nothing in this class calls them.
   */
  public void addListener(GameEventListener listener) {
    // add listener to list
    listeners.add(listener);
  }
}
