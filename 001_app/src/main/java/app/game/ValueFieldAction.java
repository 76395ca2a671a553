/*
 * Parses the field text as a double and scales the map topology by it, then invalidates and
 * repaints the dialog's parent. Text that is not a number throws NumberFormatException before
 * anything is scaled.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFormattedTextField;

class ValueFieldAction implements ActionListener {
	final MapDefinition owner;
	final JFormattedTextField field;
	final MapUtilityDialog panel;
	ValueFieldAction(MapUtilityDialog panel, MapDefinition owner, JFormattedTextField field) {
		this.panel = panel;
		this.owner = owner;
		this.field = field;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.getTopology().scale(Double.parseDouble(field.getText()));
		panel.getParent().invalidate();
		panel.getParent().repaint();
	}
}
