/*
 * An action listener that keeps the panel, the map image and the map definition. On an action, it
 * opens a modeless file dialog titled for saving a PNG map image and hands itself to
 * ExportImageListener, which can reach the image and definition through these package-visible
 * fields.
 */
package app.game;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveMapImageListener
implements ActionListener {
    final Image image;
    final MapDefinition mapDefinition;
    final MapModePanel panel;

    SaveMapImageListener(MapModePanel mapModePanel, Image image, MapDefinition mapDefinition) {
        this.panel = mapModePanel;
        this.image = image;
        this.mapDefinition = mapDefinition;
    }

    public void actionPerformed(ActionEvent e) {
        com.fentador.desktop.view.look.LookDialogs.showModelessFileDialog(this.panel, Messages.translate("label.SaveMapImage[i18n]: Save Map Image (.png)"), new ExportImageListener(this));
    }
}
