package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

/**
 * Shows the ruler option only while an empire without a ruler position is selected.
 */
class RulerVisibilityListener implements ItemListener {

	final ProvinceEditDialog2 dialog;
	final List rulers;

	RulerVisibilityListener(ProvinceEditDialog2 dialog, List rulers) {
		this.dialog = dialog;
		this.rulers = rulers;
	}

	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			int i = dialog.getEntityIndex();
			dialog.rulerCheckBox.setVisible(i >= 0 && !((Boolean) rulers.get(i)).booleanValue());
		}
	}
}
