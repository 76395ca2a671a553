/*
 * A titled dialog that shows upload instructions, a progress bar and a cancel button. Its
 * constructor ends by starting a MapUploadThread for the given archive, passing this dialog, the
 * new-map flag and the progress bar. The thread starts before the constructor returns and before
 * anyone makes the dialog visible, so the upload can already be running while the dialog is still
 * hidden. The cancel flag starts false, and the cancel button's listener receives this dialog.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import com.fentador.desktop.view.look.TitledDialog;

public class UploadProgressDialog extends TitledDialog {

    /**
     * Package-visible cancel flag that starts false.
     */
    boolean cancel = false;

    public UploadProgressDialog(Component parent, boolean newMap, MapArchive archive) {
        super(parent, Messages.get("title.UploadProgress[i18n]: Upload Progress..."));

        // 30-pixel side margins; the rows hold the help text, the progress bar, a stretchable gap,
        // the button row and a 30-pixel bottom margin.
        FormLayout layout = new FormLayout("30px, fill:1px:grow, 30px",
                "10px, pref, 10px, pref, fill:1px:grow, pref, 30px");
        this.setLayout(layout);

        // create the HTML pane showing details...
        SimpleHtmlPane helpPane = new SimpleHtmlPane();
        helpPane.appendHtml(Messages.get(
                "text.UploadProgress[i18n]: Please wait for the upload to finish. This is going to take time, so consider the following <b>smilies</b>:<br><br>"
                        + "<b><code>]:-) </code></b> A smiling elvovex smiley<br>"
                        + "<b><code>]:-D </code></b> A very much smiling elvovex smiley<br><br>"
                        + "<u>Important</u>: By the way, do <b>not</b> change the province count when updating a map. The system will reject the map because it wouldn't be backwards compatible anymore."));

        helpPane.setOpaque(false);
        // Read-only and non-opaque so that the dialog background shows through the text.
        helpPane.setEditable(false);
        this.add(helpPane, CC.xy(2, 2));

        // ...add the progress bar...
        JProgressBar progressBar = new JProgressBar(0, 10000);
        progressBar.setStringPainted(true);
        // This placeholder label stays until progress updates replace it.
        progressBar.setString(Messages.get("label.PreparingTransfer[i18n]: Preparing Transfer..."));
        progressBar.setBorder(null);
        this.add(progressBar, CC.xy(2, 4));

        // ...add the cancel button...
        JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
        this.add(buttonPanel, CC.xy(2, 6));
        JButton cancelButton = new JButton();
        cancelButton.setText(Messages.get("action.Cancel[i18n]: Cancel"));
        cancelButton.setFont(cancelButton.getFont().deriveFont(Font.BOLD));
        cancelButton.addActionListener(new CancelListener(this, cancelButton));
        // The width is fixed at 120 px while the look and feel's height is kept.
        cancelButton.setPreferredSize(new Dimension(120, cancelButton.getPreferredSize().height));
        buttonPanel.add(cancelButton);

        // start upload...
        new MapUploadThread(this, archive, newMap, progressBar).start();
    }
}
