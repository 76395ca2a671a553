/*
 * OK/Cancel dialog that shows two key sets of a ByteStore: keys from listKeys under "Empires" and
 * keys from listDataKeys under "Songs". Each list allows a single selection and has its own
 * selection listener. Each list also has Add and Remove buttons whose listeners receive this
 * dialog, and the Add buttons also get the start directory and the store. The list and button
 * fields are package-visible for those listeners. The store given to the constructor is kept and
 * returned as is by getLibrary.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import com.fentador.desktop.view.look.ChoiceDialog;
import com.fentador.desktop.view.look.DialogButtons;
import com.fentador.desktop.view.look.DialogIcon;

public class LibraryDialog extends ChoiceDialog {
  /**
   * OpenLibraryAction passes a clone of the map's library here, not the library itself.
   */
  private ByteStore library;
  HoverList flagList;
  JButton flagAddButton;
  JButton flagRemoveButton;
  HoverList songList;
  JButton songAddButton;
  JButton songRemoveButton;
  public LibraryDialog(final Component parent, final ByteStore library,
      final String startDir) {
    super(parent, Messages.translate("title.Library[i18n]: Library"), DialogIcon.PLAIN, DialogButtons.OK_CANCEL);
    this.library = library;
    final JPanel panel = new JPanel();
    panel.setOpaque(false);
    // Column 2 holds the labels and column 4 stretches. Rows 2 and 6 are 60px list rows, rows 4
    // and 8 hold the buttons, and the last row takes any spare height.
    panel.setLayout(new FormLayout(
        "0px, pref, 2px, fill:1px:grow, 0px",
        "0px, 60px, 2px, pref, 2px, 60px, 2px, pref, fill:1px:grow"));
    setContent(panel);
    panel.add(new JLabel(Messages.translate("label.Entities[i18n]: Empires")), CC.xy(2, 2));
    flagList = new HoverList();
    flagList.addListSelectionListener(new FlagSelectionListener(
        this));
    flagList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    panel.add(new JScrollPane(flagList), CC.xy(4, 2));
    // Filled once from a snapshot array of the keys, so later store changes appear only if the
    // list is refilled.
    flagList.setListData(library.listKeys().toArray());
    flagList.revalidate();
    final JPanel flagButtons = new JPanel();
    flagButtons.setOpaque(false);
    flagButtons.setLayout(new FormLayout("0px, pref, 2px, pref, 0px",
        "0px, pref, 0px"));
    panel.add(flagButtons, CC.xy(4, 4));
    flagAddButton = new JButton(Messages.translate("action.Add[i18n]: Add"));
    flagAddButton.addActionListener(new FlagAddListener(
        this, startDir, library));
    flagButtons.add(flagAddButton, CC.xy(2, 2));
    flagRemoveButton = new JButton(Messages.translate("action.Remove[i18n]: Remove"));
    flagRemoveButton.addActionListener(new RemoveEmpireListener(
        this, library));
    flagButtons.add(flagRemoveButton, CC.xy(4, 2));
    // Starts disabled because nothing is selected when the dialog opens.
    flagRemoveButton.setEnabled(false);
    panel.add(new JLabel(Messages.translate("label.Songs[i18n]: Songs")), CC.xy(2, 6));
    songList = new HoverList();
    songList.addListSelectionListener(new SongSelectionListener(
        this));
    songList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    panel.add(new JScrollPane(songList), CC.xy(4, 6));
    // Songs come from listDataKeys, a key set separate from the flags above.
    songList.setListData(library.listDataKeys().toArray());
    songList.revalidate();
    final JPanel songButtons = new JPanel();
    songButtons.setOpaque(false);
    songButtons.setLayout(new FormLayout("0px, pref, 2px, pref, 0px", "0px, pref, 0px"));
    panel.add(songButtons, CC.xy(4, 8));
    songAddButton = new JButton(Messages.translate("action.Add[i18n]: Add"));
    // Like the flag Add button, the song Add button gets the start directory and the same store.
    songAddButton.addActionListener(new OpenDialogListener6(this,
        startDir, library));
    songButtons.add(songAddButton, CC.xy(2, 2));
    songRemoveButton = new JButton(Messages.translate("action.Remove[i18n]: Remove"));
    songRemoveButton.addActionListener(new SongRemoveListener(this,
        library));
    songButtons.add(songRemoveButton, CC.xy(4, 2));
    // Disabled for the same reason as the flag Remove button.
    songRemoveButton.setEnabled(false);
  }
  /**
   * Returns the held instance, so callers see whatever the dialog's listeners changed in it.
   */
  public ByteStore getLibrary() {
    return library;
  }
}
