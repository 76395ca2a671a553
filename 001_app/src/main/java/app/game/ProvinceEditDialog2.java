/*
 * An OK/Cancel dialog for editing a province. It has an empire dropdown, whole-number fields for
 * military, population and economy, and four option checkboxes. Callers fill it through the
 * setters, show it, then read the values back through the getters. The dropdown starts with a
 * blank entry, so dropdown positions are one higher than empire list indices. The ruler checkbox
 * starts hidden, and a RulerVisibilityListener on the dropdown is given the empire list.
 */
package app.game;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ProvinceEditDialog2 extends ChoiceDialog {

  JComboBox entityDropdown;
  private JFormattedTextField militaryField;
  private JFormattedTextField populationField;
  private JFormattedTextField economyField;
  private JCheckBox towerCheckBox;
  private JCheckBox townCheckBox;
  private JCheckBox fortifiedCheckBox;
  JCheckBox rulerCheckBox;

  @SuppressWarnings("unchecked")
  public ProvinceEditDialog2(Component parent, List empireNames, List empireList) {
    super(parent, Messages.get("title.ProvinceEdit[i18n]: Province Edit"), DialogIcon.PLAIN, DialogButtons.OK_CANCEL);

    JPanel panel = new JPanel();
    panel.setOpaque(false);
    // Zero-width margins surround a label column and a growing field column. Five preferred-height
    // rows are separated by 2px gaps, and a final growing row keeps the content at the top.
    panel.setLayout(new FormLayout("0px, pref, 2px, fill:1px:grow, 0px",
                                   "0px, pref, 2px, pref, 2px, pref, 2px, pref, 2px, pref, fill:1px:grow"));
    setContent(panel);

    // stuffing in the fields
    panel.add(new JLabel(Messages.get("label.Entity[i18n]: Empire")), CC.xy(2, 2));
    // Slot 0 holds the blank "no empire" entry and empire i goes into slot i + 1, so 3 names give
    // a 4-entry array.
    String[] s = new String[empireNames.size() + 1];
    s[0] = "";
    for (int i=0; i<empireNames.size(); i++) {
      s[i + 1] = (String) empireNames.get(i);
    }
    entityDropdown = new JComboBox(s);
    entityDropdown.addItemListener(new RulerVisibilityListener(this, empireList));

    panel.add(entityDropdown, CC.xy(4, 2));

    panel.add(new JLabel(Messages.get("label.Military[i18n]: Military")), CC.xy(2, 4));
    // DecimalFormat("0") shapes the field's display, but the getters parse the raw text
    // themselves.
    this.militaryField = new JFormattedTextField(new DecimalFormat("0"));
    panel.add(this.militaryField, CC.xy(4, 4));
    panel.add(new JLabel(Messages.get("label.Population[i18n]: Population")), CC.xy(2, 6));
    this.populationField = new JFormattedTextField(new DecimalFormat("0"));
    panel.add(this.populationField, CC.xy(4, 6));
    panel.add(new JLabel(Messages.get("label.Economy[i18n]: Economy")), CC.xy(2, 8));
    this.economyField = new JFormattedTextField(new DecimalFormat("0"));
    panel.add(this.economyField, CC.xy(4, 8));

    panel.add(new JLabel(Messages.get("label.Options[i18n]: Options")), CC.xy(2, 10));
    JPanel p2 = new JPanel();
    p2.setOpaque(false);
    // Two 130px columns with a 10px gap place the four checkboxes in a 2 by 2 grid.
    p2.setLayout(new FormLayout("0px, fill:130px, 10px, fill:130px, 0px",
                                "0px, pref, 2px, pref, 0px"));
    panel.add(p2, CC.xy(4, 10));


    this.towerCheckBox = new JCheckBox(Messages.get("label.Tower[i18n]: Tower"));
    p2.add(this.towerCheckBox, CC.xy(2, 2));
    this.townCheckBox = new JCheckBox(Messages.get("label.Town[i18n]: Town"));
    p2.add(this.townCheckBox, CC.xy(4, 2));
    this.fortifiedCheckBox = new JCheckBox(Messages.get("label.Fortified[i18n]: Fortified"));
    p2.add(this.fortifiedCheckBox, CC.xy(2, 4));
    this.rulerCheckBox = new JCheckBox(Messages.get("label.Ruler[i18n]: Ruler"));
    p2.add(this.rulerCheckBox, CC.xy(4, 4));

    // the ruler option is hidden initially
    rulerCheckBox.setVisible(false);
  }


  public int getEntityIndex() {
    // Undoes the blank first entry: the blank choice gives -1 and the first empire gives 0.
    return this.entityDropdown.getSelectedIndex() - 1;
  }

  public void setEntityIndex(int index) {
    // Passing -1 selects the blank entry.
    this.entityDropdown.setSelectedIndex(index + 1);
  }

  public int getMilitary() {
    try {
      // Empty or non-numeric text falls back to 500. Parsed values are clamped to 0..999999, so -5
      // gives 0 and 2000000 gives 999999. Text too large for an int fails to parse and gives 500,
      // not 999999.
      int value = Integer.parseInt(this.militaryField.getText());
      if (value < 0) {
        return 0;
      } else if (value > 999999) {
        return 999999;
      } else {
        return value;
      }
    } catch (NumberFormatException ne) {
      return 500;
    }
  }

  public void setMilitary(int amount) {
    // No range is applied here; clamping happens only when the value is read back through
    // getMilitary.
    this.militaryField.setText(String.valueOf(amount));
  }

  public int getPopulation() {
    try {
      // Uses the same scheme with range 0..100000 and a fallback of 25000, so 150000 gives 100000.
      int value = Integer.parseInt(this.populationField.getText());
      if (value < 0) {
        return 0;
      } else if (value > 100000) {
        return 100000;
      } else {
        return value;
      }
    } catch (NumberFormatException ne) {
      return 25000;
    }
  }

  public void setPopulation(int amount) {
    this.populationField.setText(String.valueOf(amount));
  }

  public int getEconomy() {
    try {
      // Uses range 0..100000, with 50000 returned for text that does not parse as an int.
      int value = Integer.parseInt(this.economyField.getText());
      if (value < 0) {
        return 0;
      } else if (value > 100000) {
        return 100000;
      } else {
        return value;
      }
    } catch (NumberFormatException ne) {
      return 50000;
    }
  }

  public void setEconomy(int amount) {
    this.economyField.setText(String.valueOf(amount));
  }

  public boolean isTower() {
    return this.towerCheckBox.isSelected();
  }

  public void setTower(boolean tower) {
    this.towerCheckBox.setSelected(tower);
  }

  public boolean isTown() {
    return this.townCheckBox.isSelected();
  }

  public void setTown(boolean town) {
    this.townCheckBox.setSelected(town);
  }

  public boolean isFortified() {
    return this.fortifiedCheckBox.isSelected();
  }

  public void setFortified(boolean fortified) {
    this.fortifiedCheckBox.setSelected(fortified);
  }

  public boolean isRuler() {
    // Returns the stored selection even while the checkbox is hidden.
    return this.rulerCheckBox.isSelected();
  }

  public void setRuler(boolean ruler) {
    this.rulerCheckBox.setSelected(ruler);
  }
}
