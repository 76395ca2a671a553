/*
 * Keeps the play-music setting in step with a checkbox, writing and saving it only when the box
 * differs from the stored value.
 */
package app.game;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class SettingCheckBoxListener2 implements ItemListener {

   SettingCheckBoxListener2(OptionsPanel owner, JCheckBox checkBox) {
      this.owner = owner;
      this.checkBox = checkBox;
   }

   final OptionsPanel owner;
   final JCheckBox checkBox;

   public void itemStateChanged(ItemEvent ev) {
      // The comparison skips the write and save when the event leaves the value unchanged.
      if (checkBox.isSelected() != Settings.isPlayMusic()) {
         Settings.setPlayMusic(checkBox.isSelected());
         Settings.save();
      }
   }

}
