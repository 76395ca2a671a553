/*
 * OK/Cancel dialog offering a dropdown of song names. The dropdown gets a blank first entry, so
 * getSelectedSongIndex subtracts one to map back to an index into songs, and the blank entry gives
 * -1.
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

public class NewSongDialog extends ChoiceDialog {
	
	private JComboBox songDropdown;
	
	public NewSongDialog(Component parent, List songs) {
		super(parent,
				Messages.get("title.NewSong[i18n]: New Song"),
				DialogIcon.PLAIN,
				DialogButtons.OK_CANCEL);
		
		JPanel inset = new JPanel();
		inset.setOpaque(false);
		inset.setLayout(new FormLayout("0px, pref, 2px, fill:1px:grow, 0px", "0px, pref, fill:1px:grow"));
		setContent(inset);
		
		JLabel songLabel = new JLabel(Messages.get("label.Song[i18n]: Song"));
		inset.add(songLabel, CC.xy(2, 2));
		
		// Each element of songs is cast to String, so a non-String element throws
		// ClassCastException. For example, songs [a, b] gives the dropdown ["", a, b], and picking
		// b gives index 2 - 1 = 1.
		String[] songNames = new String[songs.size() + 1];
		songNames[0] = "";
		for (int i = 0; i < songs.size(); i++) {
			songNames[i + 1] = (String) songs.get(i);
		}
		songDropdown = new JComboBox(songNames);
		inset.add(songDropdown, CC.xy(4, 2));
	}
	
	public int getSelectedSongIndex() {
		// With no selection at all, getSelectedIndex returns -1, so this returns -2.
		return songDropdown.getSelectedIndex() - 1;
	}
	
}
