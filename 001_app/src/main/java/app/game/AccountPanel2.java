/*
 * Builds a transparent panel of fixed size 320×150 holding a bold label, a text field and two
 * buttons, View and Cancel, each wired to a listener that is given this panel. Listeners passed to
 * addListener are kept in a package-visible list. setTextColor recolors the label and the field
 * together, and the constructor first applies an opaque near-white.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AccountPanel2 extends JPanel {
  /**
   * Raw list of PanelListener objects. addListener appends without checking, so a listener added
   * twice is kept twice.
   */
  List listeners = new ArrayList();
  /**
   * Opaque, with each color channel at 0xf0.
   */
  private static final Color defaultForeground = new Color(0xfff0f0f0);
  private Color coloring;
  private JLabel accountLabel;
  JTextField accountField;
  public AccountPanel2() {
    super();
    setOpaque(false);
    // Zero-width margins around one 320×150 cell, which the inner panel fills.
    setLayout(new FormLayout("0px, fill:320px, 0px", "0px, fill:150px, 0px"));
    final JPanel panel = new JPanel();
    panel.setOpaque(false);
    // 4px borders. Column 2 sizes to the label and column 4 gives the field the rest of the width.
    // Row 3 grows and pushes the button row, row 4, to the bottom.
    panel.setLayout(new FormLayout("4px, pref, 2px, fill:1px:grow, 4px",
        "4px, pref, fill:1px:grow, pref, 4px"));
    add(panel, CC.xy(2, 2));
    accountLabel = new JLabel(Messages.translate("label.User[i18n]: User"));
    accountLabel.setFont(accountLabel.getFont().deriveFont(Font.BOLD));
    panel.add(accountLabel, CC.xy(2, 2));
    accountField = new JTextField();
    accountField.setCaretColor(Color.WHITE);
    panel.add(accountField, CC.xy(4, 2));
    final JPanel buttonPanel = new JPanel();
    buttonPanel.setOpaque(false);
    buttonPanel.setLayout(new FormLayout("0px, 110px, 2px, 110px, 0px",
        "0px, 27px, 0px"));
    // Spans columns 2 through 4, so the buttons sit under both the label and the field.
    panel.add(buttonPanel, CC.xyw(2, 4, 3));
    final StyledButton viewButton = new StyledButton(Messages
        .translate("action.View[i18n]: View"));
    viewButton.addActionListener(new CommandListener(this));
    buttonPanel.add(viewButton, CC.xy(2, 2));
    final StyledButton cancelButton = new StyledButton(Messages.translate("action.Cancel[i18n]: Cancel"));
    cancelButton.addActionListener(new ListenerNotifier2(this));
    buttonPanel.add(cancelButton, CC.xy(4, 2));
    // Runs last because setTextColor uses accountLabel and accountField, which must already exist.
    setTextColor(defaultForeground);
  }
  public void setTextColor(final Color coloring) {
    this.coloring = coloring;
    accountLabel.setForeground(coloring);
    accountField.setForeground(coloring);
  }
  public void addListener(final PanelListener listener) {
    listeners.add(listener);
  }
}
