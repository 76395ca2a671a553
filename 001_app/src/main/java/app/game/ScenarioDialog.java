/*
 * Plain OK/Cancel dialog that asks for a scenario name and a multi-line description. The
 * constructor builds a two-column form, with labels on the left and fields on the right. The
 * getters and setters read and fill the two fields directly, and the description getter flattens
 * line breaks on the way out.
 */
package app.game;

import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogIcon;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ScenarioDialog extends ChoiceDialog {

	private JTextField scenarioNameField;
	private JTextArea scenarioDescriptionField;
	
	public ScenarioDialog(Component parent, String title) {
		super(parent, title, DialogIcon.PLAIN, DialogButtons.OK_CANCEL);
		
		// content panel
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		// Columns are a label column, a 2px gap and a field column that takes all spare width;
		// rows are the name row, a 2px gap, an 80px description row and a growing filler row.
		panel.setLayout(
				new FormLayout(
						"0px, pref, 2px, fill:1px:grow, 0px", // columns
						"0px, pref, 2px, 80px, fill:1px:grow")); // rows
		setContent(panel);
		
		panel.add(new JLabel(Messages.get("label.ScenarioName[i18n]: Scenario Name")), 
				CC.xy(2, 2));
		scenarioNameField = new JTextField();
		panel.add(scenarioNameField,
				CC.xy(4, 2));

		panel.add(new JLabel(Messages.get("label.Description[i18n]: Description")), 
				CC.xy(2, 4));
		// The JTextArea arguments are rows then columns, so this is 50 rows by 5 columns; word
		// wrap breaks lines at word boundaries, not mid-word.
		scenarioDescriptionField = new JTextArea(50, 5);
		scenarioDescriptionField.setWrapStyleWord(true);
		scenarioDescriptionField.setLineWrap(true);
		JScrollPane scrollText = new JScrollPane(scenarioDescriptionField);
		// With line wrap on and no horizontal bar, long lines wrap inside the column instead of
		// scrolling sideways.
		scrollText.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		panel.add(scrollText,
				CC.xy(4, 4));
	}

	public String getScenarioName() {
		return scenarioNameField.getText();
	}

	public void setScenarioName(String name) {
		this.scenarioNameField.setText(name);
	}

	public String getScenarioDescription() {
		// Each newline or carriage return becomes one space, so "a\r\nb" comes back as "a  b" with
		// two spaces.
		return scenarioDescriptionField.getText().replaceAll("\\n|\\r", " ");
	}

	public void setScenarioDescription(String description) {
		this.scenarioDescriptionField.setText(description);
	}
}
