/*
 * Shows one clan member as a rounded card with avatar, account name, position, statement and an
 * edit button, laid out with FormLayout over a painted gradient. The constructor builds the
 * children once and update fills them from the slot and its summary, clearing every one of them
 * when the slot is null. The edit button fires a MemberDialogAction built with this card;
 * addListener only collects listeners into a list that other code reads.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;
import com.elvovex.lib.base.gui.swing.image.ImageButton2;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MemberCard extends JPanel {

    /**
     * Shared by all cards; the gradient runs from the top-left toward (200, 200), and past that
     * point the end colour is used.
     */
    private static final Paint backgroundPaint = new GradientPaint(0.0F, 0.0F, new Color(-7303024, true), 200F, 200F, new Color(-11513776, true));
    private static final Color borderColor = new Color(0x60000000, true);

    /**
     * Loaded once when the class is first used and shared by every card's edit button.
     */
    private static final Image nextNormalImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_next_normal.png");
    private static final Image nextRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_next_rollover.png");
    private static final Image nextPressedImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_next_pressed.png");

    private AvatarView avatarField;
    private AccountButton accountLabel;
    private JLabel statementLabel;
    private JButton editButton;
    private JLabel positionLabel;

    Slot member;
    List listeners = new ArrayList();

    public MemberCard(Slot slot, MapSummary summary, ClanRole role) {
        super();
        setOpaque(false);
        // Rows 2 to 4 add up to 29px (14 + 1 + 14), the same as column 2, so the avatar cell is
        // square; column 4 is the only growing column and takes any spare width.
        setLayout(new FormLayout("1px, 29px, 2px, fill:1px:grow, 2px, pref, 16px, pref, 4px", "1px, 14px, 1px, 14px, 1px"));

        Color color1 = new Color(0xFFF7F7F7);

        JPanel panel1 = new JPanel();
        panel1.setOpaque(false);
        // A 1px margin around a 27px cell fills the 29px avatar column exactly.
        panel1.setLayout(new FormLayout("1px, fill:27px, 1px", "1px, fill:27px, 1px"));
        add(panel1, CC.xywh(2, 2, 1, 3));

        avatarField = new AvatarView();
        panel1.add(avatarField, CC.xy(2, 2));

        accountLabel = new AccountButton();
        accountLabel.setForeground(color1);
        accountLabel.setFont(accountLabel.getFont().deriveFont(Font.BOLD));
        add(accountLabel, CC.xy(4, 2));

        positionLabel = new JLabel();
        positionLabel.setForeground(color1);
        positionLabel.setFont(positionLabel.getFont().deriveFont(Font.BOLD, 14F));
        positionLabel.setVerticalAlignment(SwingConstants.CENTER);
        add(positionLabel, CC.xywh(6, 2, 1, 3));

        statementLabel = new JLabel();
        statementLabel.setForeground(color1);
        statementLabel.setFont(statementLabel.getFont().deriveFont(10F));
        // The statement spans columns 4 to 6, so it also runs under the position label's column.
        add(statementLabel, CC.xyw(4, 4, 3));

        editButton = new ImageButton2(nextNormalImage, nextRolloverImage, nextPressedImage);
        editButton.addActionListener(new MemberDialogAction(this));
        add(editButton, CC.xywh(8, 2, 1, 3));

        update(slot, summary, role);
    }

    private void update(Slot slot, MapSummary summary, ClanRole role) {
        this.member = slot;
        // With a non-null slot the summary is read as well, so a summary must come with every
        // slot.
        if(slot != null) {
            avatarField.setAvatar(summary.getAvatar());
            accountLabel.setAccount(slot.getState());
            // A slot without a role shows an empty position instead of failing.
            positionLabel.setText(slot.getRole() != null ? slot.getRole().getLabel() : "");
            statementLabel.setText(summary.getStatement());
            // The role argument decides this, not the slot's own role; only OWNER shows the
            // button.
            editButton.setVisible(role == ClanRole.OWNER);
        } else {
            avatarField.setAvatar((Avatar) null);
            accountLabel.setAccount((Player2) null);
            positionLabel.setText("");
            statementLabel.setText("");
            editButton.setVisible(false);
        }
    }

    @Override
    public void paintComponent(Graphics graphics) {
        Graphics2D g2d = (Graphics2D) graphics;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setPaint(backgroundPaint);
        g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
        graphics.setColor(borderColor);
        // Drawn one pixel short of width and height so the outline stays inside the component's
        // bounds.
        graphics.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 5, 5);
    }

    public void addListener(ResultListener5 listener) {
        this.listeners.add(listener);
    }
}
