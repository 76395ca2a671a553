/*
 * Wraps ChoiceDialog, with a plain icon and OK and Cancel buttons, around one labeled text field.
 * setZoneName fills the field and getZoneName reads it back.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;

/**
 * The dialog where you enter the name of a zone.
 */
public class ZoneNameDialog extends ChoiceDialog {

	// widgets
	private JTextField zoneNameField;

	/**
	 * The label and field share row 2, and the growing last row takes any extra height below them.
	 */
	public ZoneNameDialog(Component parent, String title) {
		super(parent, title, DialogIcon.PLAIN, DialogButtons.OK_CANCEL);
		
		JPanel panel = new JPanel();
		panel.setOpaque(false);
      	panel.setLayout(new FormLayout(
        		"0px, pref, 2px, fill:1px:grow, 0px", 
        		"0px, pref, fill:1px:grow"));
        this.setContent(panel);		
        
        JLabel label = new JLabel(Messages.localize("label.ZoneName[i18n]: Zone Name"));
        panel.add(label, CC.xy(2, 2));
        
        zoneNameField = new JTextField();
        panel.add(zoneNameField, CC.xy(4, 2));     
	}

	/**
	 * Returns the field text as typed, without trimming; an empty field gives an empty string.
	 */
	public String getZoneName() {
		return zoneNameField.getText();
	}
	
	public void setZoneName(String name) {
		zoneNameField.setText(name);
	}
	
}
