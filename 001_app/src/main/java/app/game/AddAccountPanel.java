/*
 * Builds a fixed 320x150 account form with a bold localized "User" label, a text field and an
 * Add/Cancel button row. The Add button runs an AccountSearchAction and Cancel runs a
 * ListenerNotifier3, and both are built around this panel. setColoring sets the text colour of the
 * label and the field, and addListener collects PacketHandler objects into the package-visible
 * listeners list.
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

public class AddAccountPanel extends JPanel {

    //
    // Member variables
    //

    List listeners = new ArrayList();

    private static final Color backgroundColor = new Color(0xFFF0F0F0);
    private Color coloring;

    private JLabel accountLabel;
    JTextField accountField;

    //
    // Constructors
    //

    public AddAccountPanel() {
        setOpaque(false);
        // The zero-width edge columns and rows around one fixed cell make the outer panel 320 by
        // 150 whatever its content needs.
        setLayout(new FormLayout(
                "0px, fill:320px, 0px", 
                "0px, fill:150px, 0px"));

        // main panel
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        this.add(panel, CC.xy(2, 2));

        // The field column and the middle row grow, so the field takes the spare width and the
        // empty middle row pushes the button row to the bottom.
        panel.setLayout(new FormLayout(
                "4px, pref, 2px, fill:1px:grow, 4px", 
                "4px, pref, fill:1px:grow, pref, 4px"));

        accountLabel = new JLabel(Messages.get("label.User[i18n]: User"));
        accountLabel.setFont(accountLabel.getFont().deriveFont(Font.BOLD));
        panel.add(accountLabel, CC.xy(2, 2));

        accountField = new JTextField();
        // The caret stays white; setColoring changes only the text colour, so the caret is not
        // recoloured with it.
        accountField.setCaretColor(Color.WHITE);
        panel.add(accountField, CC.xy(4, 2));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setOpaque(false);
        // Two fixed 110px button cells with a 2px gap, 27px tall.
        buttonPanel.setLayout(new FormLayout(
                "0px, 110px, 2px, 110px, 0px",
                "0px, 27px, 0px")); 
        // The button strip spans columns 2 to 4, under both the label and the field.
        panel.add(buttonPanel, CC.xyw(2, 4, 3));

        // actions
        StyledButton confirmButton = new StyledButton(Messages.get("action.Add[i18n]: Add"));
        confirmButton.addActionListener(new AccountSearchAction(this));
        buttonPanel.add(confirmButton, CC.xy(2, 2));

        StyledButton cancelButton = new StyledButton(Messages.get("action.Cancel[i18n]: Cancel"));
        cancelButton.addActionListener(new ListenerNotifier3(this));
        buttonPanel.add(cancelButton, CC.xy(4, 2));

        // set coloring
        setColoring(backgroundColor);
    }

    //
    // Coloring 
    //

    public void setColoring(Color coloring) {
        // The constructor calls this last because it needs accountLabel and accountField to exist;
        // an earlier call would dereference null.
        this.coloring = coloring;

        // all components
        accountLabel.setForeground(coloring);
        accountField.setForeground(coloring);
    }

    //
    // Listener support
    //

    public void addListener(PacketHandler listener) {
        // There is no null or duplicate check, so the same listener can be added more than once.
        listeners.add(listener);
    }
}
