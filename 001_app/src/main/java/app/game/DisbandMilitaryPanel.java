/*
 * Lets the user pick how many military units of one province to disband and reports the choice to
 * listeners. show stores the province, resets the count to zero and places the panel; the
 * spinner's listener then drives setMilitary. close sends the province, the confirmation flag and
 * the count to each registered SelectionListener8, then clears the province and hides the panel.
 * show must come before setMilitary or close, because setMilitary reads the stored province's
 * military and would throw NullPointerException if no province were set.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import com.fentador.desktop.view.look.ButtonClickSound;

public class DisbandMilitaryPanel extends GamePanel {

	private List listeners = new ArrayList();
	private GameLoop director;
	private Nation province;

	/* Military to disband. */
	int military;

	private Spinner militaryIncDec;

	public DisbandMilitaryPanel(MapDefinition map, GameLoop director) {
		super(map);
		this.director = director;
		JPanel f = getContentPanel();
		FormLayout l = new FormLayout("0px, pref, 2px, fill:1px:grow, 0px",
				"0px, pref, 0px");
		f.setLayout(l);
		// Build the military spinner
		militaryIncDec = new Spinner();
		militaryIncDec.addListener(new MilitaryAdjuster3(this));
		// Add the components to the panel
		f.add(militaryIncDec, CC.xyw(2, 2, 3));
	}

	/**
	 * Clamps the request to the range from zero to the province's current military, then shows the
	 * result in the spinner; for example, with 5 units available, 8 becomes 5 and -2 becomes 0.
	 */
	void setMilitary(int military) {
		int maxMilitary = province.getMilitary();
		if (military < 0) {
			military = 0;
		} else if (military > maxMilitary) {
			military = maxMilitary;
		}
		this.military = military;

		militaryIncDec.setValue(DurationFormat.longToString((long) military));
	}

	@Override
	protected void close(boolean confirmed) {
		if (Settings.isPlayAudio()) {
			if (confirmed) {
				// Confirming zero is turned into a cancel, so listeners receive confirmed as false.
				if (this.military == 0) {
					confirmed = false;
					MusicPlayer.play("jar:conf/sound/audio_error_action.mp3");
				} else {
					MusicPlayer.play("jar:conf/sound/audio_action_disband.mp3");
				}
			} else {
				ButtonClickSound.play();
			}
		}
		// A zero count is always reported as a cancel, even with audio off; the audio branch above
		// only picks which sound plays.
		if (this.military == 0) {
			confirmed = false;
		}
		for (int i = 0; i < listeners.size(); i++) {
			((SelectionListener8) listeners.get(i)).onSelected(province,
					confirmed, military);
		}
		// The province is cleared only after every listener has been notified, so each listener
		// still receives it.
		province = null;
		setVisible(false);
	}

	public void show(Nation p) {
		province = p;
		if (province != null) {
			setTitle(Messages.get("label.DisbandMilitary[i18n]: Disband Military"));
			setInfo(Messages.get("text.DisbandMilitary[i18n]: Select the number of military to disband and convert to regular population."));
			setMoves(-1);
			// Reset the military to disband
			setMilitary(0);
			// Placement uses the province's index in the current turn's province list, shifted
			// left by half the panel width and 34 pixels down.
			placeAtIndex(
					director.getTurn().getProvinceList().indexOf(province),
					-getWidth() / 2, 34);
			// Show frame
			setVisible(true);
		} else {
			setVisible(false);
		}
	}

	public void addListener(SelectionListener8 l) {
		listeners.add(l);
	}

}
