/*
 * A Swing OK/Cancel dialog that asks for an empire name and offers a button for choosing a flag
 * image file. The result is read afterwards through getName and getData.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;

public class AddEmpireDialog extends ChoiceDialog {

	private JTextField nameField;
	JLabel dataField;
	JButton dataButton;
	/**
	 * Stays null unless code in this package sets it, for example the listener that receives this
	 * dialog. Callers of getData must handle null when no flag was chosen.
	 */
	byte[] data = null;
	
	public AddEmpireDialog(Component parent, String imageDir) {
		super(parent, Messages.get("title.AddEmpire[i18n]: Add Empire"), 
				DialogIcon.PLAIN, DialogButtons.OK_CANCEL);

		// layout content
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		// Columns give a label, a 120px field and a growing filler. The name field spans from the
		// 120px column through the filler.
		panel.setLayout(new FormLayout(
				"0px, pref, 2px, 120px, 2px, fill:1px:grow, 0px", 
				"0px, pref, 2px, pref, fill:1px:grow"));
		setContent(panel);
		panel.add(new JLabel(Messages.get("label.EmpireName[i18n]: Empire Name")), CC.xy(2, 2));
		nameField = new JTextField();
		panel.add(nameField, CC.xyw(4, 2, 3));
		
		// flag 
		panel.add(new JLabel(Messages.get("label.FlagImage[i18n]: Flag Image (16x11)")), CC.xy(2, 4));
		// filename
		dataField = new JLabel();
		// Hidden and placed in the same cell (4,4) as the select button, so only the button shows
		// at first.
		dataField.setVisible(false);
        panel.add(dataField, CC.xy(4, 4));
		// button
		dataButton = new JButton();
		dataButton.setText(Messages.get("action.SelectAs[i18n]: Select..."));
		dataButton.addActionListener(new FlagFileListener(this, imageDir));
		panel.add(dataButton, CC.xy(4, 4));
	}

	/**
	 * Overrides Component.getName, so it returns the typed empire name rather than the component
	 * name.
	 */
	public String getName() {
		return nameField.getText();
	}
	
	public byte[] getData() {
		return data;
	}
}
