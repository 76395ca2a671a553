/*
 * Builds a news submission form. Its parts are a bold title, a wrapped read-only note, and two
 * rows for the public and admin channels, each with a text field and a Publish button. The public
 * button's listener passes the field text and the game's public news key to publish, which starts
 * a NewsPublishTask. The admin button hands the panel to an AdminLoginAction. setColoring
 * recolours every label and field together with the backdrop.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class NewsSubmitPanel extends BackdropPanel {
    private JLabel titleLabel;

    private JTextArea titleArea;

    private JLabel publicLabel;

    JTextField publicField;

    private JLabel adminLabel;

    JTextField adminField;

    public NewsSubmitPanel() {
        // The columns are a 3px margin, a growing field column, a 2px gap, a 110px button column
        // and a 3px margin. The rows alternate between labels and content, with 10px gaps between
        // the three sections.
        setLayout(new FormLayout("3px, fill:1px:grow, 2px, 110px, 3px", "3px, pref, 0px, pref, 10px, pref, 0px, pref, 10px, pref, 0px, pref, 3px"));
        titleLabel = new JLabel(Messages.translate("label.SubmitNews[i18n]: Submit News"));
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 12f));
        add(titleLabel, CC.xyw(2, 2, 3));
        // A non-editable text area is used instead of a label so that the long note wraps at word
        // boundaries within the panel width.
        titleArea = new JTextArea(Messages.translate("text.SubmitNewsInfo[i18n]: Feel free to submit relevant news to the public channel. Note that the admin channel is generally reserved for development/technical updates. Please run a spell check before submitting news items. The text cannot be modified after submission. Restart your game client to view your news item."));
        titleArea.setFont(titleLabel.getFont().deriveFont(Font.PLAIN));
        titleArea.setEditable(false);
        titleArea.setOpaque(false);
        // A fully transparent background together with non-opaque painting lets the backdrop show
        // through the note.
        titleArea.setBackground(new Color(0, true));
        titleArea.setLineWrap(true);
        titleArea.setWrapStyleWord(true);
        add(titleArea, CC.xyw(2, 4, 3));
        publicLabel = new JLabel(Messages.translate("label.PublicNews[i18n]: Public Channel (General News)"));
        publicLabel.setFont(publicLabel.getFont().deriveFont(Font.BOLD, 12f));
        add(publicLabel, CC.xyw(2, 6, 3));
        publicField = new JTextField();
        this.add(publicField, CC.xy(2, 8));
        StyledButton publishBtn = new StyledButton(Messages.translate("action.Publish[i18n]: Publish"));
        // The admin field is read by the admin action rather than by this listener.
        publishBtn.addActionListener(new PublicNewsListener(this));
        this.add(publishBtn, CC.xy(4, 8));
        adminLabel = new JLabel(Messages.translate("label.AdminNews[i18n]: Admin Channel (Technical/Developer News)"));
        adminLabel.setFont(adminLabel.getFont().deriveFont(Font.BOLD, 12f));
        add(adminLabel, CC.xyw(2, 10, 3));
        adminField = new JTextField();
        this.add(adminField, CC.xy(2, 12));
        StyledButton adminPublishBtn = new StyledButton(Messages.translate("action.Publish[i18n]: Publish"));
        adminPublishBtn.addActionListener(new AdminLoginAction(this));
        this.add(adminPublishBtn, CC.xy(4, 12));
    }

    /**
     * The panel is passed twice to the task constructor; each publish call creates and executes a
     * new task.
     */
    final void publish(String text, NameKey nameKey) {
        NewsPublishTask task = new NewsPublishTask(this, this, text, nameKey);
        task.execute();
    }

    @Override
    public void setColoring(Color color) {
        super.setColoring(color);
        titleLabel.setForeground(color);
        titleArea.setForeground(color);
        publicLabel.setForeground(color);
        publicField.setForeground(color);
        adminLabel.setForeground(color);
        adminField.setForeground(color);
    }
}
