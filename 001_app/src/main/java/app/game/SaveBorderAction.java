package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import com.fentador.desktop.view.look.LookDialogs;

/**
 * Opens a save dialog for a province border PNG, proposing fileName. The chosen file goes to
 * MapImageExporter, which gets this action.
 */
class SaveBorderAction implements ActionListener {

    final String fileName;
    final MapArchive province;
    final JButton button;
    final MapUtilityDialog dialogOwner;

    SaveBorderAction(MapUtilityDialog dialogOwner, String fileName, MapArchive province, JButton button) {
        this.dialogOwner = dialogOwner;
        this.fileName = fileName;
        this.province = province;
        this.button = button;
    }

    public void actionPerformed(ActionEvent e) {
        LookDialogs.showModalFileDialog(dialogOwner, Messages.get("label.SaveProvinceBorderFile[i18n]: Save Province Border Image (.png)"),
                fileName, new MapImageExporter(this));
    }

}
