/*
 * Handles the save action of a GameSetupDialog. It keeps references to the dialog, an owner
 * PicturePanel and the dialog's name, rule, ratio, AI level, turns, time limit and seed inputs. On
 * each action it disables the dialog's saveButton and starts a new SaveGameTask, passing itself so
 * the task has all of these references.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

class SaveGameListener implements ActionListener
{
	final PicturePanel owner;
	final JTextField nameField; // name
	final JComboBox typeBox; // rule type
	final JComboBox ratioBox;
	final JComboBox levelBox; // ai level
	final JTextField turnsField;
	final JTextField limitField; // time limit
	final JTextField seedField; // seed number

	final GameSetupDialog parentPanel;
	
	/**
	 * Parameter names differ from the fields: namePress goes to nameField, turnPress to
	 * turnsField, timePress to limitField and seedPress to seedField.
	 */
	SaveGameListener(GameSetupDialog panel, PicturePanel owner, JTextField namePress, JComboBox typeBox, JComboBox ratioBox, JComboBox levelBox, JTextField turnPress, JTextField timePress, JTextField seedPress) 
	{
		super();
	
		this.parentPanel = panel;
		this.owner = owner;
		this.nameField = namePress;
		this.typeBox = typeBox;
		this.ratioBox = ratioBox;
		this.levelBox = levelBox;
		this.turnsField = turnPress;
		this.limitField = timePress;
		this.seedField = seedPress;
	}
	
	public void actionPerformed(ActionEvent evt) {
		// disable the save button while the save task runs
		parentPanel.saveButton.setEnabled(false);
		// A new task object is started on every action.
		new SaveGameTask(this).start();
	}
}
