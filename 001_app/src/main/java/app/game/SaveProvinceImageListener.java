/*
 * Save button listener that opens a modeless file dialog titled for a province area PNG, starting
 * at the given path. The chosen file goes to a MapImageSaver built with this listener, which can
 * read its owner, province area and save button fields.
 */
package app.game;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import com.fentador.desktop.view.look.LookDialogs;

class SaveProvinceImageListener implements ActionListener {
	final MapUtilityDialog owner;
	final JButton saveButton;
	final MapArchive provinceArea;
	final String filePath;

	SaveProvinceImageListener(MapUtilityDialog owner, String filePath, MapArchive provinceArea, JButton saveButton) {
		this.owner = owner;
		this.filePath = filePath;
		this.provinceArea = provinceArea;
		this.saveButton = saveButton;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		// show the dialog
		LookDialogs.showModelessFileDialog(
			owner,
			Messages.translate("label.SaveProvinceAreaFile[i18n]: Save Province Area Image (.png)"),
			filePath,
			new MapImageSaver(this)
		);
	}
}
