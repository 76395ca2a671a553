/*
 * Lets the player choose how many troops to recruit in a province, and shows the gold cost.
 * showForProvince sets the province and resets the count to zero. The spinner's adjuster calls
 * setMilitary, and updateMilitary clamps the count and refreshes the spinner text and cost label.
 * close notifies every registered SelectionHandler with the province, the confirmation and the
 * count, then clears the province and hides the panel.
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
 * Dialog for selecting the number of military to recruit on a province.
 *
 */
public class RecruitDialog extends GamePanel {

	/**
	 * Untyped list of SelectionHandler objects, cast back on each notification in close.
	 */
	private List listeners = new ArrayList();
	private GameLoop director;
	private Nation province;
	/**
	 * Chosen troop count, kept between zero and the market's cap by updateMilitary.
	 */
	int military;
	private Spinner militaryIncDec;
	private MoneyLabel moneyLabel;

	public RecruitDialog(MapDefinition map, GameLoop game) {
		super(map);
		this.director = game;

		JPanel cp = getContentPanel();
		cp.setLayout(new FormLayout("0px, pref, 2px, fill:1px:grow, 0px"
			, "0px, pref, 10px, pref, 0px"));

		militaryIncDec = new Spinner();
		militaryIncDec.addListener(new MilitaryAdjuster(this));
		cp.add(militaryIncDec, CC.xyw(2, 2, 3));

		JLabel label = new JLabel(Messages.translate("label.Cost[i18n]: Cost") + ": ");
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		label.setForeground(textColor);
		cp.add(label, CC.xy(2, 4));

		moneyLabel = new MoneyLabel();
		moneyLabel.setForeground(textColor);
		cp.add(moneyLabel, CC.xy(4, 4));
	}

	private void updateMilitary(int military) {
		long max = director.getPlayer().getMoney();
		int supply = province.getPopulation();
		Costs market = director.getTurn().getMarket();
		// The cap comes from the market's cappedHalf of the player's money and the province
		// population, so province must already be set.
		int prodMax = market.cappedHalf(max, supply);
		if (military < 0) military = 0;
		else if (military > prodMax) military = prodMax;
		this.military = military;
		militaryIncDec.setValue(DurationFormat
			.longToString((long) military));
		// The cost shown is the market's recruit cost for the clamped count, not for the requested
		// one.
		moneyLabel.setMoney(market.recruitCost(military));
	}

	void setMilitary(int military) { updateMilitary(military); }

	/** {@inheritDoc} */
	@Override
	protected void close(boolean confirmed) {
		if (Settings.isPlayAudio()) {
			if (confirmed) {
				// Confirming zero recruits becomes a cancel, with an error sound when audio is on.
				if (military == 0) {
					confirmed = false;
					MusicPlayer.play("jar:conf/sound/audio_error_action.mp3");
				} else
					MusicPlayer.play("jar:conf/sound/audio_action_recruit.mp3");
			} else {
				ButtonClickSound.play();
			}
		}
		// Repeats the zero check so that confirming zero recruits is also cancelled when audio is
		// off.
		if (military == 0) confirmed = false;
		for (int i = 0; i < listeners.size(); i++) {
			((SelectionHandler) listeners.get(i))
				.onItemSelected(province, confirmed, military);
		}
		// Clearing the province ends this showing; showing the panel again needs a new
		// showForProvince call.
		province = null;
		setVisible(false);
	}

	public void showForProvince(Nation province) {
		this.province = province;
		if (province != null) {
			setTitle(Messages.translate("label.RecruitMilitary[i18n]: Recruit Military"));
			setMoves(-10);
			setInfo(Messages.translate("text.RecruitMilitary[i18n]: Select the number of military to recruit on the province."));
			updateMilitary(0);
			// Places the panel by the province's index in the current turn's province list, with
			// offsets of minus half the width and 34.
			placeAtIndex(director.getTurn().getProvinceList().indexOf(province)
					, -getWidth() / 2, 34);
			setVisible(true);
		} else {
			// A null province only hides the panel; no handler is notified.
			setVisible(false);
		}
	}

	public void addListener(SelectionHandler handler) {
		listeners.add(handler);
	}
}
