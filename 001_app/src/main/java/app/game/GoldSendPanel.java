/*
 * Popup for choosing how much gold to send. The Spinner steps the amount through
 * MoneyStepperListener, setMoney clamps it, and close reports the sender, the confirmation and the
 * amount to each ResultListener2. showFor must run first: it stores the sender that close hands on
 * and resets the amount to zero. An amount of zero is always reported as not confirmed.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import com.fentador.desktop.view.look.ButtonClickSound;

public class GoldSendPanel extends GamePanel {
  private List listeners = new ArrayList();
  /**
   * Supplies the current player, used for the cap, and the turn's province list, used for
   * placement.
   */
  private GameLoop director;
  private Player entity;
  /**
   * Package-visible because MoneyStepperListener reads it to work out the next value.
   */
  long money;
  private Spinner moneyIncDec;
  public GoldSendPanel(final MapDefinition nameSet, final GameLoop gameController) {
    super(nameSet);
    this.director = gameController;
    final JPanel panel = getContentPanel();
    panel.setLayout(new FormLayout("0px, fill:1px:grow, 0px", "0px, pref, 0px"));
    moneyIncDec = new Spinner();
    moneyIncDec.setValueIcon(MoneyLabel.smallIcon);
    moneyIncDec.addListener(new MoneyStepperListener(this));
    panel.add(moneyIncDec, CC.xy(2, 2));
  }
  void setMoney(final long newValue) {
    // The cap is the smaller of 40000 and the player's gold. With 25000 gold, a request of 30000
    // becomes 25000, and -100 becomes 0.
    final long maxMoney = Math.min(40000, director.getPlayer().getMoney());
    long newMoney  = newValue;
    if (newMoney < 0) {
      newMoney = 0;
    }
    else if (newMoney > maxMoney) {
      newMoney = maxMoney;
    }
    this.money = newMoney;
    // The spinner shows grouped text, not the raw number.
    moneyIncDec.setValue(DurationFormat.formatGrouped(newMoney));
  }
  @Override
  protected void close(final boolean confirmed) {
    boolean isConfirmed  = confirmed;
    if (Settings.isPlayAudio()) {
      if (isConfirmed) {
        if (money == 0) {
          // With audio on, a zero-amount confirmation plays the error sound and is downgraded.
          isConfirmed = false;
          MusicPlayer.play("jar:conf/sound/audio_error_action.mp3");
        }
        else {
          MusicPlayer.play("jar:conf/sound/audio_action_support.mp3");
        }
      }
      else {
        ButtonClickSound.play();
      }
    }
    // Repeats the zero check outside the audio branch, so the reported result does not depend on
    // the sound setting.
    if (money == 0) isConfirmed = false;
    for ( int i = 0; i < listeners.size(); i =  i + 1 ) {
      final ResultListener2 l = (ResultListener2) listeners.get( i );
      l.onCompleted( entity, isConfirmed, money );
    }
    // The sender is cleared only after every listener has been told, so a second close reports a
    // null sender.
    entity = null;
    setVisible( false );
  }
  public void showFor( final Nation selection, final Player sender ) {
    entity = sender;
    if (entity != null) {
      setTitle(Messages.translate("label.SendGold[i18n]: Send Gold"));
      setMoves(-0x14);
      setInfo(Messages.translate("text.SendGoldToHelp[i18n]: Select the amount of gold to send for support."));
      setMoney(0);
      // Anchors the panel at the selection's index in the current turn's province list, shifted
      // left by half its width and down 34 pixels. If the selection is absent, indexOf gives -1
      // and that value is passed on.
      placeAtIndex(director.getTurn().getProvinceList().indexOf(selection), -getWidth() / 2, 34);
      setVisible( true );
    }
    else {
      // A null sender only hides the panel, and no listener is notified.
      setVisible( false );
    }
  }
  public void addListener( final ResultListener2 l ) {
    listeners.add( l );
  }
}
