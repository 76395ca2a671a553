/*
 * Lets the player choose how much gold to spend rallying troops in a province, and shows the
 * estimated troop count. showForProvince sets the target province and resets the amount to zero.
 * The spinner's adjuster calls setMoney, and updateMoney clamps the value and refreshes both
 * displays. close notifies every registered GameUpdateListener with the province, the confirmation
 * and the amount, then clears the province and hides the panel.
 */
package app.game;

import com.fentador.desktop.view.look.ButtonClickSound;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog for selecting the amount of gold that will be spent on a gather in
 * a province.
 *
 */
public class GatherDialog extends GamePanel {

	/**
	 * Untyped list of GameUpdateListener objects, cast back on each notification in close.
	 */
	private List listeners = new ArrayList();
	private GameLoop director;
	private Nation province;
	/**
	 * Chosen gold amount, always kept between zero and the player's current money by updateMoney.
	 */
	long money;
	private Spinner moneyIncDec;
	private JLabel militaryField;

	public GatherDialog(MapDefinition map, GameLoop game) {
		super(map);
		this.director = game;

		JPanel cp = getContentPanel();
		cp.setLayout(new FormLayout("0px, pref, 2px, fill:1px:grow, 0px"
			, "0px, pref, 10px, pref, 0px"));

		moneyIncDec = new Spinner();
		moneyIncDec.setValueIcon(MoneyLabel.smallIcon);
		moneyIncDec.addListener(new MoneyAdjuster(this));
		cp.add(moneyIncDec, CC.xyw(2, 2, 3));

		JLabel label = new JLabel(Messages.translate("label.EstimatedTroops[i18n]: Estimated Troops") + ": ");
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		label.setForeground(textColor);
		cp.add(label, CC.xy(2, 4));

		militaryField = new JLabel();
		militaryField.setForeground(textColor);
		cp.add(militaryField, CC.xy(4, 4));
	}

	private void updateMoney(long amount) {
		long max = director.getPlayer().getMoney();
		// Clamps to the range 0..player money; for example, with 500 gold a request of 700 becomes
		// 500 and -50 becomes 0.
		if (amount < 0) amount = 0;
		else if (amount > max) amount = max;
		this.money = amount;
		moneyIncDec.setValue(DurationFormat.formatGrouped(amount));
		// The troop estimate is recomputed for the current turn and province on every change, so
		// province must be set before this runs.
		militaryField.setText(DurationFormat.longToString(
				AttackOrder.computeTroops(director.getTurn(), province, amount)));
	}

	void setMoney(long amount) { updateMoney(amount); }

	/** {@inheritDoc} */
	@Override
	protected void close(boolean confirmed) {
		if (Settings.isPlayAudio()) {
			if (confirmed) {
				// A zero-gold confirm becomes a cancel, with an error sound when audio is on.
				if (money == 0) {
					confirmed = false;
					MusicPlayer.play("jar:conf/sound/audio_error_action.mp3");
				} else
					MusicPlayer.play("jar:conf/sound/audio_action_gather.mp3");
			} else {
				ButtonClickSound.play();
			}
		}
		// Repeats the zero check so that a zero-gold confirm is also cancelled when audio is off
		// and the branch above is skipped.
		if (money == 0) confirmed = false;
		for (int i = 0; i < listeners.size(); i++) {
			((GameUpdateListener) listeners.get(i))
				.onUpdate(province, confirmed, money);
		}
		// Clearing the province ends this showing; showing the panel again needs a new
		// showForProvince call.
		province = null;
		setVisible(false);
	}

	public void showForProvince(Nation province) {
		this.province = province;
		if (province != null) {
			setTitle(Messages.translate("label.CallToArms[i18n]: Call to Arms"));
			setMoves(-10);
			setInfo(Messages.translate("text.CallToArmsInfo[i18n]: Select the amount of gold to spend to rally troops."));
			updateMoney(0);
			// Places the panel by the province's index in the current turn's province list, with
			// offsets of minus half the panel width and 34.
			placeAtIndex(director.getTurn().getProvinceList().indexOf(province)
					, -getWidth() / 2, 34);
			setVisible(true);
		} else {
			// A null province only hides the panel; no listener is notified.
			setVisible(false);
		}
	}

	public void addListener(GameUpdateListener handler) {
		listeners.add(handler);
	}
}
