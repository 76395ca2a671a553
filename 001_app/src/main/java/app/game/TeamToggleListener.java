package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Shows the team dropdown only while the team option is selected. **/
class TeamToggleListener implements ItemListener {
    final NewGamePanel panel;
    TeamToggleListener(NewGamePanel panel) {
        this.panel = panel;
    }
    @Override
    public void itemStateChanged(ItemEvent event) {
        // Reads the checkbox rather than the event, so visibility always matches its current
        // state.
        this.panel.teamDropdown.setVisible(this.panel.teamCheckBox.isSelected());
    }
}
