/*
 * Builds a plain OK/Cancel ChoiceDialog titled Province Edit whose content is one labelled text
 * field; callers preset the name with setProvinceName and read the typed value back with
 * getProvinceName.
 */
package app.game;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ProvinceEditDialog extends ChoiceDialog  {
	private JTextField nameField;
public ProvinceEditDialog(Component parent) {
	super(parent, Messages.get("title.ProvinceEdit[i18n]: Province Edit"), com.fentador.desktop.view.look.DialogIcon.PLAIN, com.fentador.desktop.view.look
			.DialogButtons.OK_CANCEL);
	JPanel multiPanelContainer = new JPanel();
	multiPanelContainer.setOpaque(false);
	// The label takes its preferred width in column 2 and the field in column 4 takes the rest;
	// the last row grows to absorb extra height, keeping the field at its preferred height at the
	// top.
	multiPanelContainer.setLayout(new FormLayout("0px, pref, 2px, fill:1px:grow, 0px", 
	"0px, pref, fill:1px:grow"));
	setContent(multiPanelContainer);
	multiPanelContainer.add(new JLabel(Messages.get("label.ProvinceName[i18n]: Province Name")), CC.xy(2, 2));
	nameField = new JTextField();
	multiPanelContainer.add(nameField, CC.xy(4, 2));
	
}
/**
 * Returns the province name currently typed in the name field.
 */
public String getProvinceName() {
	return nameField.getText();
}
/**
 * Replaces the field's whole text, so calling it before showing the dialog preloads the current
 * name.
 */
public void setProvinceName(String name) {
	this.nameField.setText(name);
}
}
