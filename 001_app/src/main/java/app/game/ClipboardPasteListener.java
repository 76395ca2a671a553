/*
 * Mouse handler for a LicenseDialog that reads text from the system clipboard into the dialog's
 * license area on each click. When no string can be obtained, it shows an error dialog explaining
 * how to copy the code or enter it by hand in a properties file. This happens when the clipboard
 * holds no text, yields null or the read throws.
 */
package app.game;

import com.fentador.desktop.view.look.ErrorDialog;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;

class ClipboardPasteListener extends MouseAdapter {

  final LicenseDialog owner;

  ClipboardPasteListener(LicenseDialog owner) {
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    Clipboard clip = Toolkit.getDefaultToolkit().getSystemClipboard();
    // The contents can be null when the clipboard is empty, hence the null check before the flavor
    // test.
    Transferable tc = clip.getContents(null);
    if (tc != null && tc.isDataFlavorSupported(DataFlavor.stringFlavor)) {
      try {
        String out = (String) tc.getTransferData(DataFlavor.stringFlavor);
        if (out != null) {
          owner.licenseArea.setText(out);
        } else {
          showEmptyClipboardMessage();
        }
      } catch (Exception e1) {
        LicenseDialog.logger.log(Level.SEVERE, "Cannot paste from clipboard.", e1);
        showEmptyClipboardMessage();
      }
    } else {
      showEmptyClipboardMessage();
    }
  }

  private void showEmptyClipboardMessage() {
    // The translated text carries <b> and <br> markup for the error dialog.
    String msg = Messages.translate("text.ClipboardEmpty[i18n]: The clipboard is empty. " +
        "The license code could not be copied. " +
        "Please use <b>Control + C</b> (or Command + C) beforehand to copy the license code to the clipboard."
        + "<br><br>" +
        "If the problem persists (some Macintosh installations), you can also edit the game's " +
        "data/user.properties file and manual enter the license code after the \"LICENSE=\" entry " +
        "(keep on 1 line). " +
        "Sorry for the inconvenience.");
    ErrorDialog.show(owner, msg);
  }

}
