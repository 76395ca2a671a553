package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TriggerSelectionListener implements ListSelectionListener {
	final MapEditorPanel this$0;

	TriggerSelectionListener(MapEditorPanel mapEditorPanel) {
		this$0 = mapEditorPanel;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Remove is enabled only after the selection settles with both a trigger and a rule
		// selected; during an adjusting change it stays disabled.
		if (!e.getValueIsAdjusting()) {
			int triggerIdx = this$0.getSelectedTriggerScenarioIndex();
			int ruleIdx = this$0.getSelectedTriggerIndex();
			if (triggerIdx >= 0 && ruleIdx >= 0)
				this$0.triggerRemoveButton.setEnabled(true);
			else
				this$0.triggerRemoveButton.setEnabled(false);
		} else {
			this$0.triggerRemoveButton.setEnabled(false);
		}
	}
}
