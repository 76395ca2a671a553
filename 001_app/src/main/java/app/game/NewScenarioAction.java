/*
 * On click, opens a New Scenario dialog over the map editor, with a ScenarioAddListener attached
 * before the dialog is shown.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewScenarioAction implements ActionListener {
	final MapEditorPanel editor;

	NewScenarioAction(MapEditorPanel frame) {
		this.editor = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ScenarioDialog dialog = new ScenarioDialog(editor, Messages.get("title.NewScenario[i18n]: New Scenario"));
		dialog.addListener(new ScenarioAddListener(this, dialog));
		dialog.setVisible(true);
	}
}
