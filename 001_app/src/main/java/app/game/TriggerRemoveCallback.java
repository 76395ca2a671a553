/*
 * Runs after the remove-trigger confirmation. On YES it deletes the trigger at the stored index
 * from the scenario, rebuilds the editor's trigger list and repaints the map; any other choice
 * changes nothing.
 */
package app.game;

import com.fentador.desktop.view.look.Choice;
import com.fentador.desktop.view.look.DialogResultListener;

class TriggerRemoveCallback implements DialogResultListener {
	
	final RemoveTriggerListener listener;
	final ScenarioData trigger;
	final int index;
	
	TriggerRemoveCallback(RemoveTriggerListener listener, ScenarioData trigger, int index) {
		this.listener = listener;
		this.trigger = trigger;
		this.index = index;
	}

	public void onResult(Choice result) {
		if (result == Choice.YES) {
			this.trigger.getTriggers().remove(index);
			listener.editor.triggerList.setListData(this.listener.editor.formatTriggers(this.trigger));
			listener.editor.triggerList.revalidate();
			// Selects the first trigger only if any remain, since index 0 would be invalid in an
			// empty list.
			if (this.trigger.getTriggers().size() > 0) {
				listener.editor.triggerList.setSelectedIndex(0);
			}
			
			// request a redraw...
			this.listener.editor.mapPanel.repaint();
		}
	}
}
