/*
 * Shows the trigger dialog fields that fit the chosen trigger type. Dropdown index 0 means no
 * trigger, and index n maps to triggers entry n - 1. The type-specific groups are all hidden
 * first, then the matching group and the shared turn and random controls are shown.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Trigger type listener.
 *
 */
class TriggerTypeListener implements ItemListener {

	final TriggerDialog editor;

	TriggerTypeListener(TriggerDialog editor) {
		this.editor = editor;
	}

	public void itemStateChanged(ItemEvent e) {
		// Deselect events are ignored, so each change is handled once, for the newly selected
		// item.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// change visibility based on type
			int index = editor.triggerTypeDropdown.getSelectedIndex();
			// ensure all are invisible first..
			editor.announceLabel.setVisible(false);
			editor.announceScroll.setVisible(false);
			editor.economyLabel.setVisible(false);
			editor.economyField.setVisible(false);
			editor.economyInfoLabel.setVisible(false);
			editor.plagueLabel.setVisible(false);
			editor.plagueField.setVisible(false);
			editor.plagueInfoLabel.setVisible(false);
			// unique controls
			if (index > 0) {
				// Example: dropdown index 2 reads triggers.get(1); the cast requires every element
				// to be a TurnTrigger.
				TurnTrigger trigger = (TurnTrigger) editor.triggers.get(index - 1);
				if (trigger instanceof Announcement) {
					editor.announceLabel.setVisible(true);
					editor.announceScroll.setVisible(true);
				} else if (trigger instanceof EconomyAdjustment) {
					editor.economyLabel.setVisible(true);
					editor.economyField.setVisible(true);
					editor.economyInfoLabel.setVisible(true);
				} else if (trigger instanceof PlagueEffect) {
					editor.plagueLabel.setVisible(true);
					editor.plagueField.setVisible(true);
					// A trigger matching none of the three types shows no specific group but still
					// gets the generic controls below.
					editor.plagueInfoLabel.setVisible(true);
				}
				// add generic controls
				editor.turnLabel.setVisible(true);
				editor.turnDropdown.setVisible(true);
				editor.turnInfoLabel.setVisible(true);
				editor.randomLabel.setVisible(true);
				editor.randomCheckBox.setVisible(true);
			} else {
				// With index 0, only the generic controls are hidden here; the specific groups
				// were already hidden above.
				editor.turnLabel.setVisible(false);
				editor.turnDropdown.setVisible(false);
				// turnInfoLabel is hidden in this branch too, along with the other generic
				// controls.
				editor.turnInfoLabel.setVisible(false);
				editor.randomLabel.setVisible(false);
				editor.randomCheckBox.setVisible(false);
			}

		}

	}

} // TriggerTypeListener
