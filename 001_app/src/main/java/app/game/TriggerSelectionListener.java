package app.game;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TriggerSelectionListener implements ListSelectionListener {
	final MapEditorPanel editor;

	TriggerSelectionListener(MapEditorPanel mapEditorPanel) {
		editor = mapEditorPanel;
	}

	public void valueChanged(ListSelectionEvent e) {
		// Remove is enabled only after the selection settles with both a trigger scenario and a
		// trigger selected; during an adjusting change it stays disabled.
		if (!e.getValueIsAdjusting()) {
			int scenarioIdx = editor.getSelectedTriggerScenarioIndex();
			int triggerIdx = editor.getSelectedTriggerIndex();
			if (scenarioIdx >= 0 && triggerIdx >= 0)
				editor.triggerRemoveButton.setEnabled(true);
			else
				editor.triggerRemoveButton.setEnabled(false);
		} else {
			editor.triggerRemoveButton.setEnabled(false);
		}
	}
}
