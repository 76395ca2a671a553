/*
 * OK/Cancel dialog for building one turn trigger. The user picks a type from the default
 * TriggerList, fills in that type's inputs, and chooses a turn and whether the trigger is random.
 * All type-specific inputs start hidden and share form row 4, and a TriggerTypeListener on the
 * type dropdown reacts to changes there. getSelectedTrigger copies the inputs into the chosen
 * TurnTrigger, which is the instance held in triggers, so repeated calls modify and return that
 * same object.
 */
package app.game;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.text.DecimalFormat;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TriggerDialog extends ChoiceDialog {
   TriggerList triggers;
   JComboBox triggerTypeDropdown;
   JLabel announceLabel;
   private JTextArea announceArea;
   JScrollPane announceScroll;
   JLabel economyLabel;
   JFormattedTextField economyField;
   JLabel economyInfoLabel;
   JLabel plagueLabel;
   JFormattedTextField plagueField;
   JLabel plagueInfoLabel;

   JLabel turnLabel;
   JComboBox turnDropdown;
   JLabel turnInfoLabel;

   JLabel randomLabel;
   JCheckBox randomCheckBox;

   public TriggerDialog(Component parent, String titleText) {
      super(parent, titleText, DialogIcon.PLAIN, DialogButtons.OK_CANCEL);
      JPanel panel = new JPanel();
      panel.setOpaque(false);

      // Columns are label, 120px input and a growing info column; rows 2, 4, 6 and 8 hold type,
      // type-specific input, turn and random, and the last row takes extra height.
      panel.setLayout(new FormLayout("0px, pref, 2px, 120px, 5px, fill:1px:grow, 0px",
            "0px, pref, 15px, pref, 15px, pref, 2px, pref, fill:1px:grow"));

      setContent(panel);

      triggers = TriggerList.createDefault();
      // One slot longer than the trigger list: entry 0 is blank, so dropdown index i maps to
      // trigger i-1.
      String[] triggerNames = new String[triggers.size() + 1];
      triggerNames[0] = "";
      for (int i = 0; i < triggers.size(); i++) {
         // Each trigger's name is a message key, translated for display.
         triggerNames[i + 1] = Messages.get(((TurnTrigger) triggers.get(i)).getName());
      }
      panel.add(new JLabel(Messages.get("label.TriggerType[i18n]: Trigger Type")), CC.xy(2, 2));
      triggerTypeDropdown = new JComboBox(triggerNames);
      triggerTypeDropdown.addItemListener(new TriggerTypeListener(this));
      panel.add(triggerTypeDropdown, CC.xyw(4, 2, 3));

      announceLabel = new JLabel(Messages.get("label.Text[i18n]: Text"));
      panel.add(announceLabel, CC.xy(2, 4));
      announceLabel.setVisible(false);

      announceArea = new JTextArea();
      announceArea.setWrapStyleWord(true);
      announceArea.setLineWrap(true);
      announceScroll = new JScrollPane(announceArea);
      announceScroll.setPreferredSize(new Dimension(200, 80));
      panel.add(announceScroll, CC.xyw(4, 4, 3));
      announceScroll.setVisible(false);

      economyLabel = new JLabel(Messages.get("label.Adjustment[i18n]: Adjustment"));
      // Shares row 4 with the announce widgets and the plague widgets, so visibility decides which
      // set shows.
      panel.add(economyLabel, CC.xy(2, 4));
      economyLabel.setVisible(false);

      // DecimalFormat("0") formats whole numbers, but getSelectedTrigger parses the raw field text
      // itself.
      economyField = new JFormattedTextField(new DecimalFormat("0"));
      panel.add(economyField, CC.xy(4, 4));
      economyField.setVisible(false);

      economyInfoLabel = new JLabel(Messages.get("label.EconomyAdjustmentInfo[i18n]: +/- Gold [-999999, 999999]"));
      panel.add(economyInfoLabel, CC.xy(6, 4));
      economyInfoLabel.setVisible(false);

      plagueLabel = new JLabel(Messages.get("label.Effect[i18n]: Effect"));
      panel.add(plagueLabel, CC.xy(2, 4));
      plagueLabel.setVisible(false);

      plagueField = new JFormattedTextField(new DecimalFormat("0"));
      panel.add(plagueField, CC.xy(4, 4));
      plagueField.setVisible(false);

      plagueInfoLabel = new JLabel(Messages.get("label.PlagueEffectInfo[i18n]: Percent Killed [5%, 95%]"));
      panel.add(plagueInfoLabel, CC.xy(6, 4));
      plagueInfoLabel.setVisible(false);

      // Turn choices 1 to 100; slot 0 holds 1 and slot 99 holds 100.
      Integer[] integers = new Integer[100];
      for (int i = 0; i < integers.length; i++) {
         integers[i] = i + 1;
      }

      turnLabel = new JLabel(Messages.get("label.Turn[i18n]: Turn"));
      panel.add(turnLabel, CC.xy(2, 6));
      turnLabel.setVisible(false);

      turnDropdown = new JComboBox(integers);
      turnDropdown.addItemListener(new PanelRefreshListener(this));
      panel.add(turnDropdown, CC.xy(4, 6));
      turnDropdown.setVisible(false);

      turnInfoLabel = new JLabel();
      panel.add(turnInfoLabel, CC.xy(6, 6));
      turnInfoLabel.setVisible(false);

      randomLabel = new JLabel(Messages.get("label.Random[i18n]: Random"));
      panel.add(randomLabel, CC.xy(2, 8));
      randomLabel.setVisible(false);

      randomCheckBox = new JCheckBox();
      randomCheckBox.addItemListener(new PanelRefreshListener(this));
      panel.add(randomCheckBox, CC.xyw(4, 8, 3));
      randomCheckBox.setVisible(false);

      // Gives the info label text for the first turn, which a new JComboBox selects, before any
      // change event.
      updateTurnInfo();
   }

   final void updateTurnInfo() {
      // The dropdown is built from a non-empty array, so a selected item is present here.
      int value = ((Integer) turnDropdown.getSelectedItem()).intValue();
      // e.g. with value 10 the text reads as a 1 in 10 chance each turn when random, otherwise
      // turn 10 only.
      if (randomCheckBox.isSelected()) {
         turnInfoLabel.setText(Messages.get("text.TriggerTurnRandomInfo[i18n]: 1/{0} chance per turn.", Integer.valueOf(value)));
      } else {
         turnInfoLabel.setText(Messages.get("text.TriggerTurnNonRandomInfo[i18n]: At turn {0} only.", Integer.valueOf(value)));
      }
   }

   /**
    * Returns null when the empty first entry is selected or the amount is not a number.
    */
   public TurnTrigger getSelectedTrigger() {
      int index = triggerTypeDropdown.getSelectedIndex();
      // Index 0 is the blank entry, so only positive indexes name a trigger.
      if (index > 0) {
         TurnTrigger trigger = (TurnTrigger) triggers.get(index - 1);
         // An empty or non-numeric amount gives no trigger. The plague field is entered as a
         // percent, so 25 becomes an effect of 0.25.
         try {
            if (trigger instanceof Announcement) {
               // Newlines become spaces, so the stored text is a single line.
               String text = announceArea.getText().replace("\n", " ");
               ((Announcement) trigger).setText(text);
            } else if (trigger instanceof EconomyAdjustment) {
               ((EconomyAdjustment) trigger).setAdjustment(Long.parseLong(economyField.getText()));
            } else if (trigger instanceof PlagueEffect) {
               ((PlagueEffect) trigger).setEffect(Float.parseFloat(plagueField.getText()) / 100.0F);
            }
         } catch (NumberFormatException e) {
            return null;
         }
         // Turn and random are set only after the type-specific value parsed, so a failed parse
         // leaves them as they were.
         trigger.setTurn(((Integer) turnDropdown.getSelectedItem()).intValue());
         trigger.setRandom(randomCheckBox.isSelected());
         return trigger;
      }
      return null;
   }
}
