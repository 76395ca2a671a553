/*
 * A horizontal spinner made of buttonCount decrement buttons on the left, a centred value label
 * and buttonCount increment buttons on the right. The buttons forward clicks to DecButtonListener
 * and IncButtonListener, and ValueListeners are kept in the listeners list.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class Spinner extends JPanel {
    List listeners = new ArrayList();

    JButton[] decButtons;
    JButton[] incButtons;
    private JLabel valueLabel;

    public Spinner() {
        this(4);
    }

    public Spinner(int buttonCount) {
        setOpaque(false);
        String columns = "0px";
        for (int cellIdx = 0; cellIdx < buttonCount; cellIdx++) {
            columns += ", fill:27px, 0px";
        }
        // The left column spec is repeated on the right of the growing centre column. With 4
        // buttons, that gives 9 + 1 + 9 = 19 columns: decrement buttons in columns 2, 4, 6 and 8,
        // the label in column 10, and increment buttons in columns 18, 16, 14 and 12.
        columns += ", fill:1px:grow, " + columns;
        setLayout(new FormLayout(columns, "0px, fill:27px, 0px"));
        decButtons = new StyledButton[buttonCount];
        incButtons = new StyledButton[buttonCount];
        for (int btnIdx = 0; btnIdx < buttonCount; btnIdx++) {
            String decLabel = "<";
            // Button btnIdx gets buttonCount - 1 - btnIdx dots, so the outermost buttons carry the
            // most dots. With 4 buttons, the labels run "<···" to "<".
            for (int dotIdx = btnIdx + 1; dotIdx < buttonCount; dotIdx++) {
                decLabel += "\u00b7";
            }
            decButtons[btnIdx] = new StyledButton(decLabel);
            decButtons[btnIdx].addActionListener(new DecButtonListener(this));
            add(decButtons[btnIdx], CC.xy(2 + (btnIdx * 2), 2));
            String incLabel = ">";
            for (int dotIdx = btnIdx + 1; dotIdx < buttonCount; dotIdx++) {
                incLabel = "\u00b7" + incLabel;
            }
            incButtons[btnIdx] = new StyledButton(incLabel);
            incButtons[btnIdx].addActionListener(new IncButtonListener(this));
            // Increment buttons fill from the far right inwards, mirroring the decrement buttons.
            add(incButtons[btnIdx], CC.xy(2 + (4 * buttonCount) - (btnIdx * 2), 2));
        }
        valueLabel = new JLabel();
        valueLabel.setForeground(new Color(-986896));
        valueLabel.setFont(valueLabel.getFont().deriveFont(Font.BOLD));
        valueLabel.setHorizontalAlignment(SwingConstants.CENTER);
        add(valueLabel, CC.xy(2 + (2 * buttonCount), 2));
    }

    public void setValue(String val) {
        valueLabel.setText(val);
    }

    public void setText(String val) { setValue(val); }

    public void setValueIcon(Icon icon) {
        valueLabel.setIcon(icon);
    }

    public void addListener(ValueListener listener) {
        listeners.add(listener);
    }
}
