/*
 * OK/Cancel dialog collecting a song name and a MIDI file. getName overrides Component.getName and
 * returns the live text of the name field. getData returns the package-visible data array, which
 * starts as null. LoadSongListener receives this dialog and baseDir from the Select button.
 * dataField is a label that starts hidden.
 */
package app.game;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SongAddDialog extends ChoiceDialog {

  private JTextField nameField;
  JLabel dataField;
  JButton dataButton;
  byte[] data = null;

  public SongAddDialog(Component owner, String baseDir) {
    super(owner, Messages.translate("title.AddSong[i18n]: Add Song"), DialogIcon.PLAIN, DialogButtons.OK_CANCEL);
    JPanel content = new JPanel();
    content.setOpaque(false);
    // Columns are label, gap, 120-pixel cell, gap, growing column; the name field spans columns 4
    // to 6.
    FormLayout layout = new FormLayout("0px, pref, 2px, 120px, 2px, fill:1px:grow, 0px",
        "0px, pref, 2px, pref, fill:1px:grow"); // rows
    content.setLayout(layout);
    setContent(content);
    content.add(new JLabel(Messages.translate("label.SongName[i18n]: Song Name")), CC.xy(2, 2));
    nameField = new JTextField();
    content.add(nameField, CC.xyw(4, 2, 3));
    content.add(new JLabel(Messages.translate("label.SongMIDI[i18n]: MIDI Song")), CC.xy(2, 4));
    dataField = new JLabel(Messages.translate("label.MIDIFileOK[i18n]: MIDI File OK!"));
    dataField.setVisible(false);
    content.add(dataField, CC.xy(4, 4));
    dataButton = new JButton();
    dataButton.setText(Messages.translate("action.SelectAs[i18n]: Select..."));
    dataButton.addActionListener(new LoadSongListener(this, baseDir));
    // The button shares cell (4, 4) with dataField. Since the label starts hidden, only the button
    // shows at first.
    content.add(dataButton, CC.xy(4, 4));
  }

  @Override
  public String getName() {
    return nameField.getText();
  }

  public byte[] getData() {
    return data;
  }

}
