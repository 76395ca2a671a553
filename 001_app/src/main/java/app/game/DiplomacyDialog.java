/*
 * Builds an OK/Cancel dialog for choosing a diplomatic relation between two entities, with source
 * and target dropdowns, a relation dropdown and a duration from 0 to 99. After the dialog closes,
 * callers read the choice through the getters, which turn dropdown positions back into entity
 * indexes, a stance and a number.
 */
package app.game;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DiplomacyDialog extends ChoiceDialog {
	private JComboBox sourceEntityDropdown;
	private JComboBox targetEntityDropdown;
	private JComboBox relationDropdown;
	private JComboBox durationDropdown;
	private DiplomaticStance[] relations;

	public DiplomacyDialog(Component parent, String title, List entities) {
		super(parent, title, DialogIcon.PLAIN,
				DialogButtons.OK_CANCEL);
		
		JPanel dialogPanel = new JPanel();
		dialogPanel.setOpaque(false);
		dialogPanel.setLayout(new FormLayout("0px, pref, 2px, fill:1px:grow, 0px", 
				"0px, pref, 2px, pref, 2px, pref, 2px, pref, fill:1px:grow"));
		setContent(dialogPanel);
		
		// Slot 0 is a blank entry, so every entity name shifts up by one; with entities [A, B] the
		// dropdowns show "", A, B.
		String entityNames[] = new String[entities.size() + 1];
		entityNames[0] = "";
		for (int i = 0; i < entities.size(); i++) {
			entityNames[i + 1] = (String) entities.get(i);
		}
		
		dialogPanel.add(new JLabel(Messages.get("label.SourceEntity[i18n]: Source Empire")),
				CC.xy(2, 2));
		
		sourceEntityDropdown = new JComboBox(entityNames);
		dialogPanel.add(sourceEntityDropdown, CC.xy(4, 2));
		
		dialogPanel.add(new JLabel(Messages.get("label.TargetEntity[i18n]: Target Empire")),
				CC.xy(2, 4));
		
		targetEntityDropdown = new JComboBox(entityNames);
		dialogPanel.add(targetEntityDropdown, CC.xy(4, 4));
		
		// VASSAL_MASTER is left out, so both arrays are one shorter than the enum, and relations
		// maps each dropdown position to its stance.
		relations = new DiplomaticStance[DiplomaticStance.values().length - 1];
		String relationNames[] = new String[relations.length];
		int offset = 0;
		for (int i = 0; i < DiplomaticStance.values().length; i++) {
			DiplomaticStance relation = DiplomaticStance.values()[i];
			if (relation != DiplomaticStance.VASSAL_MASTER) {
				relations[offset] = relation;
				relationNames[offset] = Messages.get(relation.getLabelKey());
				offset++;
			}
		}
		
		dialogPanel.add(new JLabel(Messages.get("label.Relation[i18n]: Relation")), 
				CC.xy(2, 6));
		
		relationDropdown = new JComboBox(relationNames);
		dialogPanel.add(relationDropdown, CC.xy(4, 6));
		
		// Offers whole durations 0 through 99.
		Integer[] durations = new Integer[100];
		for (int i = 0; i < durations.length; i++)
			durations[i] = i;
		
		dialogPanel.add(new JLabel(Messages.get("label.Duration[i18n]: Duration")), 
				CC.xy(2, 8));
		
		durationDropdown = new JComboBox(durations);
		dialogPanel.add(durationDropdown, CC.xy(4, 8));
	}

	/**
	 * Undoes the blank first slot: choosing the blank gives -1, and choosing the first entity
	 * gives 0.
	 */
	public int getSourceIndex() {
		return sourceEntityDropdown.getSelectedIndex() - 1;
	}

	public int getTargetIndex() {
		return targetEntityDropdown.getSelectedIndex() - 1;
	}
	
	/**
	 * Looks the selected position up in relations, which lists the stances in the same order as
	 * relationNames.
	 */
	public DiplomaticStance getRelation() {
		return relations[relationDropdown.getSelectedIndex()];
	}

	public int getDuration() {
		return ((Integer) durationDropdown.getSelectedItem()).intValue();
	}
}
