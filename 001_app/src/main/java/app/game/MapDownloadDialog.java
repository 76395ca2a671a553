/*
 * Builds a download progress dialog with an HTML explanation, a progress bar and a Cancel button.
 * The constructor ends by starting a ProgressLoader thread with this dialog, the bar and the load
 * id, so the transfer begins when the dialog is created, before it is shown. CancelAction gets
 * both the dialog and its button. The listener list and cancel flag are package-visible fields,
 * and this class only initialises them.
 */
package app.game;

import com.fentador.desktop.view.look.TitledDialog;
import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class MapDownloadDialog extends TitledDialog {
  List<BooleanCallback2> listeners = new ArrayList<>();
  boolean cancel = false;

  public MapDownloadDialog(Component parent, long loadId) {
    super(parent, Messages.get("title.MapDownloadProgress[i18n]: Map Download Progress..."));

    // Uses 30px side margins with a growing middle column. Rows are a 10px gap, the text in row 2,
    // a 10px gap, the bar in row 4, a growing filler in row 5, the buttons in row 6 and a 30px
    // bottom margin.
    setLayout(new FormLayout(
        "30px, fill:1px:grow, 30px",          // columns
        "10px, pref, 10px, pref, fill:1px:grow, pref, 30px")); // rows

    // --- main panel ---
    SimpleHtmlPane text = new SimpleHtmlPane();
    text.appendHtml(Messages.get("text.DownladProgress[i18n]: Please wait for the download to finish. This is going to take time, so consider the following <b>smilies</b>:<br><br><b><code>];-) </code></b> An evil elvovex smile<br><b><code>]:-p </code></b> elvovex sticking out tongue<br><b><code>]:-V </code></b> elvovex shouting (beware!)<br><b><code>]:-w </code></b> elvovex speaking with forked tongue<br><b><code>]:-o </code></b> Oops!<br><b><code>]:-X </code></b> Big wet kiss (for queen only)<br>"));
    text.setOpaque(false);
    text.setEditable(false);
    add(text, CC.xy(2, 2));

    // progress
    JProgressBar progress = new JProgressBar(0, 10000);
    // The bar's range is 0 to 10000, so each unit is 0.01 percent of its length. The bar shows
    // this fixed string instead of a percentage until something replaces it.
    progress.setStringPainted(true);
    progress.setString(Messages.get("label.PreparingTransfer[i18n]: Preparing Transfer..."));
    progress.setBorder(null);
    add(progress, CC.xy(2, 4));

    // --- button panel ---
    JPanel buttonPanel = new JPanel();
    buttonPanel.setOpaque(false);
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 2));
    add(buttonPanel, CC.xy(2, 6));
    // create the cancel button
    JButton cancelButton = new JButton();
    cancelButton.setText(Messages.get("action.Cancel[i18n]: Cancel"));
    cancelButton.setFont(cancelButton.getFont().deriveFont(Font.BOLD));
    cancelButton.addActionListener(new CancelAction(this, cancelButton));
    // Keeps the button's natural height but fixes its width at 120 pixels.
    cancelButton.setPreferredSize(new Dimension(120, cancelButton.getPreferredSize().height));
    buttonPanel.add(cancelButton);

    // download in the background...
    new ProgressLoader(this, progress, loadId).start();
  }

  /**
   * Adds a listener.
   */
  public void addListener(BooleanCallback2 listener) {
    // Duplicates are allowed: a listener added twice is stored twice.
    listeners.add(listener);
  }
}
