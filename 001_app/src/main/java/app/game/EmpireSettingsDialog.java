/*
 * Choice dialog for editing an empire's settings. It holds an entity dropdown, a color button, and
 * numeric fields for money, moves, morale, tax rate and spending, laid out in a label-and-editor
 * form grid. Callers fill it through the setters, show it, then read the values back through the
 * getters, which parse each field's text directly. Morale, tax rate and both spending fields are
 * disabled, so they only show what was set.
 */
package app.game;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class EmpireSettingsDialog extends ChoiceDialog {

	private JComboBox entityDropdown;
	private ColorButton colorField;
	private JFormattedTextField moneyField;
	private JFormattedTextField movesField;
	private JFormattedTextField moraleField;
	private JFormattedTextField taxRateField;
	private JFormattedTextField spendingEconomyField;
	private JFormattedTextField spendingMilitaryField;

	public EmpireSettingsDialog(Component parent, String title, List entityNames, ShadeTable colorSourceTable) {
		super(parent, title, DialogIcon.PLAIN, DialogButtons.OK_CANCEL);

		JPanel content = new JPanel();
		content.setOpaque(false);
		// Even columns and rows hold content and the others are spacers. Labels go in column 2.
		// Editors span columns 4 to 6, except the color button, which stays in the fixed 120px
		// column 4.
		FormLayout layout = new FormLayout("0px, pref, 2px, 120px, 2px, fill:1px:grow, 0px", "0px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, fill:1px:grow");
		content.setLayout(layout);
		super.setContent(content);

		// create entity chooser...
        content.add(new JLabel(Messages.getText("label.Entity[i18n]: Empire")), CC.xy(2, 2));
	    // Slot 0 is an empty entry meaning no entity, so dropdown index equals entity index plus
	    // one. getEntity and setEntity undo and apply that shift.
	    String[] name = new String[entityNames.size() + 1];
		name[0] = "";
	    for (int i=0; i<entityNames.size(); i++) {
	    	name[i+1] = (String)entityNames.get(i);
	    }
	    this.entityDropdown = new JComboBox(name);
	    content.add(entityDropdown, CC.xyw(4, 2, 3));
	    
		// create color field...
        content.add(new JLabel(Messages.getText("label.Color[i18n]: Color")), CC.xy(2, 4));
        Color[][] simpleColors = ColorButton.defaultColors();
        Color[][] advancedColors = ColorButton.buildColors(colorSourceTable, simpleColors.length); 
        // Each row holds the advanced columns, then one black column, then that row's simple
        // colors. For example, 3 simple rows of 4 colors with 2 advanced columns give rows of 2 +
        // 1 + 4 = 7 entries.
        Color[][] colors = new Color[simpleColors.length][simpleColors[0].length + advancedColors.length + 1];
        for (int i=0; i<colors.length; i++) {
        	for (int j=0; j<colors[0].length; j++) {
        		if (j < advancedColors.length) {
        			// Advanced colors are indexed column first, so they are transposed here and
        			// flipped vertically: grid row i takes entry length - 1 - i of each advanced
        			// column.
        			colors[i][j] = advancedColors[j][colors.length - i - 1];
        		} else if (j == advancedColors.length) {
        			colors[i][j] = Color.BLACK;
        		} else {
        			colors[i][j] = simpleColors[i][j - advancedColors.length - 1];
        		}
        	}
        }
	    // White is the selected color until setColor is called.
	    this.colorField = new ColorButton(Color.WHITE, colors);
        content.add(colorField, CC.xy(4, 4));
        
		// create money field...
        content.add(new JLabel(Messages.getText("label.Money[i18n]: Money")), CC.xy(2, 6));
	    this.moneyField = new JFormattedTextField(new DecimalFormat("0"));
	    content.add(moneyField, CC.xyw(4, 6, 3));
        
		// create moves field...
        content.add(new JLabel(Messages.getText("label.Moves[i18n]: Moves")), CC.xy(2, 8));
	    // One decimal with a US period separator keeps the text readable by Float.parseFloat in
	    // getMoves.
	    this.movesField = new JFormattedTextField(new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US)));
	    content.add(movesField, CC.xyw(4, 8, 3));        

		// morale field...
        content.add(new JLabel(Messages.getText("label.Morale[i18n]: Morale")), CC.xy(2, 10));
	    this.moraleField = new JFormattedTextField(new DecimalFormat("0"));
	    // Disabled, so the field only displays the value given to setMorale.
	    moraleField.setEnabled(false);
	    content.add(moraleField, CC.xyw(4, 10, 3));        

		// tax rate field...
        content.add(new JLabel(Messages.getText("label.TaxRate[i18n]: Tax Rate")), CC.xy(2, 12));
	    this.taxRateField = new JFormattedTextField(new DecimalFormat("0"));
	    taxRateField.setEnabled(false);
	    content.add(taxRateField, CC.xyw(4, 12, 3));        
        
		// economy spending field...
        content.add(new JLabel(Messages.getText("label.EconomySpending[i18n]: Economy Spending")), CC.xy(2, 14));
	    this.spendingEconomyField = new JFormattedTextField(new DecimalFormat("0"));
	    spendingEconomyField.setEnabled(false);
	    content.add(spendingEconomyField, CC.xyw(4, 14, 3));        
        
		// military spending field...
        content.add(new JLabel(Messages.getText("label.MilitarySpending[i18n]: Military Spending")), CC.xy(2, 16));
	    this.spendingMilitaryField = new JFormattedTextField(new DecimalFormat("0"));
	    spendingMilitaryField.setEnabled(false);
	    content.add(spendingMilitaryField, CC.xyw(4, 16, 3));        
	}
	
	public int getEntity() {
		// Drops the empty first slot. Dropdown index 0 gives -1 (no entity) and index 3 gives 2.
		// With nothing selected, getSelectedIndex is -1, so this returns -2.
		return entityDropdown.getSelectedIndex() - 1;
	}
	
	public void setEntity(int index) {
		entityDropdown.setSelectedIndex(index + 1);
	}
	
	/**
	 * Same value that getEntity returns when the empty first slot is selected.
	 */
	public int getNoEntityIndex() {
		return -1;
	}
	
	public Color getColor() {
		return colorField.getColor();
	}
	
	public void setColor(Color color) {
		colorField.setColor(color);
	}
	
	public long getMoney() {
		// Parses the raw text, so empty text or text with separators throws NumberFormatException.
		return Long.parseLong(moneyField.getText());
	}

	public void setMoney(long money) {
		moneyField.setText(String.valueOf(money));
	}
	
	public int getMoves() {
		// Moves are kept in tenths, so text 2.5 gives 25. The float product is truncated toward
		// zero, so 0.29 gives 2.
		return (int)(Float.parseFloat(movesField.getText()) * 10);
	}

	public void setMoves(int moves) {
		// Inverse of getMoves: the tenths count is formatted into decimal text, which getMoves
		// parses back.
		movesField.setText(DurationFormat.formatTenths(moves));
	}

	public int getMorale() {
		// Integer.parseInt throws NumberFormatException on empty or non-numeric text. The same
		// holds for the tax rate and spending getters below.
		return Integer.parseInt(moraleField.getText());
	}

	public void setMorale(int morale) {
		moraleField.setText(String.valueOf(morale));
	}

	public int getTaxRate() {
		return Integer.parseInt(taxRateField.getText());
	}

	public void setTaxRate(int taxRate) {
		taxRateField.setText(String.valueOf(taxRate));
	}

	public int getEconomySpending() {
		return Integer.parseInt(spendingEconomyField.getText());
	}

	public void setEconomySpending(int spending) {
		spendingEconomyField.setText(String.valueOf(spending));
	}

	public int getMilitarySpending() {
		return Integer.parseInt(spendingMilitaryField.getText());
	}

	public void setMilitarySpending(int spending) {
		spendingMilitaryField.setText(String.valueOf(spending));
	}
}
