package app.game;

import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;
import com.fentador.desktop.view.look.ChoiceDialog;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ProvinceEditDialog3 extends ChoiceDialog {

	private JCheckBox includedCheckBox;
	
	public ProvinceEditDialog3(Component parent) {
		super(parent, Messages.translate("title.ProvinceEdit[i18n]: Province Edit"), DialogIcon.PLAIN, DialogButtons.OK_CANCEL);

		// *** create content panel ***
		
		JPanel contentPanel = new JPanel();
		contentPanel.setOpaque(false);
		contentPanel.setLayout(new FormLayout(
				// columns
				"0px, pref, 2px, fill:1px:grow, 0px",
				// rows
				"0px, pref, 2px, pref, fill:1px:grow"));
		setContent(contentPanel);
		
		// add info
		contentPanel.add(new JLabel(Messages.translate("text.IncludedInZoneInfo[i18n]: Check the box to have the province included in the zone.")),
				CC.xyw(2, 2, 3));		
		
		includedCheckBox = new JCheckBox(Messages.translate("label.IncludedInZone[i18n]: Included in Zone"));
		contentPanel.add(includedCheckBox, CC.xy(4, 4));		
	}

	public boolean isIncluded() {
		return includedCheckBox.isSelected();
	}
	
	public void setIncluded(boolean include) {
		includedCheckBox.setSelected(include);
	}
	
}
