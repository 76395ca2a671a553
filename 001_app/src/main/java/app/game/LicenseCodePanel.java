/*
 * Admin panel with a bold heading, a text field for the name and a Create button whose listener
 * gets this panel; licenseField is package-visible while the label stays private.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Admin tab that has the server create a license for the name entered.
 */
public class LicenseCodePanel extends BackdropPanel {

	private JLabel licenseLabel;
	JTextField licenseField;

	public LicenseCodePanel() {
		// Columns are a 3px margin, the growing field, a 2px gap and a 110px button column; rows
		// are the heading and the field row.
		setLayout(new FormLayout("3px, fill:1px:grow, 2px, 110px, 3px", "3px, pref, 0px, pref, 3px"));

		licenseLabel = new JLabel(Messages.get("label.CreateLicense[i18n]: Create License"));
		licenseLabel.setFont(licenseLabel.getFont().deriveFont(Font.BOLD, 12f));
		// The heading spans columns 2 to 4, over both the field and the button.
		add(licenseLabel, CC.xyw(2, 2, 3));
		licenseField = new JTextField();
		add(licenseField, CC.xy(2, 4));
		StyledButton createButton = new StyledButton(Messages.get("action.Create[i18n]: Create"));
		createButton.addActionListener(new OpenDialogListener5(this));
		add(createButton, CC.xy(4, 4));
	}

	@Override
	public void setColoring(Color color) {
		// The label and field take the colour too, as well as whatever the backdrop colours
		// itself.
		super.setColoring(color);
		licenseLabel.setForeground(color);
		licenseField.setForeground(color);
	}
}
