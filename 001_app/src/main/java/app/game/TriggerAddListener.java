/*
 * Dialog result handler that, on OK with a trigger selected, appends that trigger to the scenario,
 * rebuilds the owner's displayed trigger list, selects the new entry and repaints the map panel.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class TriggerAddListener implements DialogResultListener {
	final TriggerDialog chooser;
	final ScenarioData triggerSource;
	final NewTriggerAction owner;

	TriggerAddListener(NewTriggerAction owner, TriggerDialog chooser, ScenarioData triggerSource) {
		super();
		this.owner = owner;
		this.chooser = chooser;
		this.triggerSource = triggerSource;
	}

	public void onResult(Choice value) {
		if (value == Choice.OK && chooser.getSelectedTrigger() != null) {
			triggerSource.getTriggers().add(chooser.getSelectedTrigger());
			owner.owner.triggerList.setListData(owner.owner.formatTriggers(triggerSource));
			owner.owner.triggerList.revalidate();
			// The last index is the trigger appended just above.
			owner.owner.triggerList.setSelectedIndex(triggerSource.getTriggers().size() - 1);
			owner.owner.mapPanel.repaint();
		}
	}

	
}
