/*
 * Asks for confirmation before removing the selected trigger in the map editor. The removal itself
 * happens in TriggerRemoveCallback, which gets this listener, the scenario and the trigger index.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveTriggerListener implements ActionListener {

	final MapEditorPanel editor;

	RemoveTriggerListener(MapEditorPanel editor) {
		this.editor = editor;
	}

	public void actionPerformed(ActionEvent e) {

		int scenarioIndex = this.editor.getSelectedTriggerScenarioIndex();
		final int index = this.editor.getSelectedTriggerIndex();
		// Both indexes must be non-negative; otherwise the click is ignored and no dialog appears.
		if ((scenarioIndex >= 0) && (index >= 0)) {
			final ScenarioData trigger = this.editor.getMap().getScenarioList().get(scenarioIndex);

			ErrorDialog.confirm(this.editor,
					  Messages.get("title.RemoveTrigger[i18n]: Remove Trigger?"),
					  Messages.get("text.RemoveTrigger[i18n]: Do you really want to remove the selected trigger?"),
					  new TriggerRemoveCallback(this, trigger, index));
		}
	}
}
