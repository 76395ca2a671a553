/*
 * Shows one clan petition as a rounded, gradient-filled row with the sender's avatar, account,
 * creation date and subject, plus accept and deny image buttons or a coloured outcome label. The
 * constructor builds a FormLayout grid and then fills it through update, which either copies
 * values from the message or blanks every field when it is null. updateStatus chooses between
 * buttons and status: answered petitions show Accepted or Denied, and open ones show the buttons
 * only to owners and admins. The button listeners receive this panel, and savePetition starts a
 * PetitionUpdateTask on it.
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
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PetitionPanel extends JPanel {
	static Logger logger = Logger.getLogger("com.fentador.desktop");
	/**
	 * The gradient runs diagonally from lighter grey at the top-left to darker grey at (200,200);
	 * being non-cyclic, pixels past that point keep the darker colour.
	 */
	private static final Paint backgroundPaint = new GradientPaint(0,0, new Color(0xff909090, true) ,
			200, 200, new Color(0xff505050, true));
	/**
	 * Alpha 0x60 makes the border a translucent black rather than solid.
	 */
	private static final Color borderColor = new Color(0x60000000, true);

	/**
	 * Button images are loaded once when the class initializes and are shared by every panel.
	 */
	private static final Image acceptNormalImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_positive_normal.png");
	private static final Image acceptRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_positive_rollover.png");
	private static final Image acceptPressedImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_positive_pressed.png");
	private static final Image denyNormalImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_normal.png");
	private static final Image denyRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_rollover.png");
	private static final Image denyPressedImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_pressed.png");

	private static final Color acceptedColor = new Color(0xff70d070);
	private static final Color deniedColor = new Color(0xffd07070);

	private AvatarView avatarField;
	private AccountButton accountLabel;
	private JLabel dateTimeLabel;
	private JLabel textLabel;
	private JButton acceptButton;
	private JButton denyButton;
	private JLabel statusLabel;

	MailMessage petition;

	/**
	 * Holds the ResultHandlers added through addListener.
	 */
	List listeners = new ArrayList();

	public PetitionPanel(MailMessage petition, final MapSummary sender, ClanRole role) {
		this.setOpaque(false);
		// Thirteen columns: avatar in 2, account in 4, date in 6, a growing filler in 8, then the
		// accept and deny buttons in 10 and 12; rows 2 and 4 hold the header and subject lines.
		this.setLayout(new FormLayout("1px, 29px, 2px, 120px, 2px, pref, 2px, fill:1px:grow, 2px, pref, 2px, pref, 4px", "1px, 14px, 1px, 14px, 1px"));

		Color labelColor = new Color(0xfff7f7f7);

		JPanel pictureContainer = new JPanel();
		pictureContainer.setOpaque(false);
		pictureContainer.setLayout(new FormLayout("1px, fill:27px, 1px", "1px, fill:27px, 1px"));
		// Spanning rows 2 to 4 gives 14 + 1 + 14 = 29 pixels, exactly the 27px picture plus its
		// two 1px margins.
		add(pictureContainer, CC.xywh(2, 2, 1, 3));

		avatarField = new AvatarView();
		pictureContainer.add(avatarField, CC.xy(2, 2));

		accountLabel = new AccountButton();
		accountLabel.setForeground(labelColor);
		accountLabel.setFont(accountLabel.getFont().deriveFont(Font.BOLD));
		add(accountLabel, CC.xy(4, 2));
		
		dateTimeLabel = new JLabel();
		dateTimeLabel.setForeground(labelColor);
		dateTimeLabel.setFont(dateTimeLabel.getFont().deriveFont(Font.BOLD));
		add(dateTimeLabel, CC.xy(6, 2));
		
		textLabel = new JLabel();
		textLabel.setForeground(labelColor);
		textLabel.setFont(textLabel.getFont().deriveFont(10.0f));
		// The subject spans columns 4 to 8, under the account and date and up to the buttons.
		add(textLabel, CC.xyw(4, 4, 5));

		acceptButton = new ImageButton2(acceptNormalImage, acceptRolloverImage, acceptPressedImage);
		acceptButton.addActionListener(new PetitionAcceptAction(this));
		add(acceptButton, CC.xywh(10, 2, 1, 3));

		denyButton = new ImageButton2(denyNormalImage, denyRolloverImage, denyPressedImage);
		denyButton.addActionListener(new PetitionDeniedListener(this));
		add(denyButton, CC.xywh(12, 2, 1, 3));

		statusLabel = new JLabel();
		statusLabel.setFont(statusLabel.getFont().deriveFont(Font.BOLD, 14.0f));
		statusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		statusLabel.setVerticalAlignment(SwingConstants.CENTER);
		// The status covers columns 8 to 12 across both rows, overlapping the button cells; right
		// alignment puts its text where the hidden buttons would be.
		add(statusLabel, CC.xywh(8, 2, 5, 3));

		// Filling values last ensures every component exists before update touches it.
		update(petition, sender, role);
	}

	private void update(final MailMessage petition, final MapSummary sender, final ClanRole role) {
		this.petition = petition;
		if (petition != null) {
			// sender is read only when petition is non-null, so in that case it must be non-null
			// too.
			avatarField.setAvatar(sender.getAvatar());
			accountLabel.setAccount(petition.getAccount());
			dateTimeLabel.setText(petition.getCreated().format("MMM d, yyyy"));
			textLabel.setText(petition.getSubject());
			// A petition with an answered time counts as answered, and its accepted flag tells
			// whether it was accepted or denied.
			updateStatus(role, petition.getAnswered() != null, petition.isAccepted());
		} else {
			avatarField.setAvatar((Avatar)null);
			accountLabel.setAccount((Player2) null);
			dateTimeLabel.setText("");
			textLabel.setText("");
			// With no petition, neither buttons nor status show, whatever the role.
			acceptButton.setVisible(false);
			denyButton.setVisible(false);
			statusLabel.setText("");
		}
	}

	/**
	 * complete takes precedence over role: an answered petition hides both buttons even for an
	 * owner.
	 */
	void updateStatus(ClanRole role, boolean complete, boolean accepted) {
		if (complete) {
			acceptButton.setVisible(false);
			denyButton.setVisible(false);
			statusLabel.setText(accepted ? Messages.get("label.Accepted[i18n]: Accepted") : Messages.get("label.Denied[i18n]: Denied"));
			statusLabel.setForeground(accepted ? acceptedColor : deniedColor);
		} else {
			// Any other role, including null, hides both buttons while the status stays empty.
			acceptButton.setVisible((role == ClanRole.OWNER) || (role == ClanRole.ADMIN));
			denyButton.setVisible((role == ClanRole.OWNER) || (role == ClanRole.ADMIN));
			statusLabel.setText("");
		}
	}

	/**
	 * Each call starts a new PetitionUpdateTask on this panel, so two calls start two tasks.
	 */
	final void savePetition() {
		new PetitionUpdateTask(this).start();
	}

	@Override
	public void paintComponent(Graphics g0) {
		Graphics2D g = (Graphics2D) g0;
		// Antialiasing smooths the rounded corners of both the fill and the outline.
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// background
		g.setPaint(backgroundPaint);
		// Only this rounded shape is painted, so with the panel non-opaque the parent stays
		// visible at the corners.
		g.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);

		// border
		g0.setColor(borderColor);
		// drawRoundRect covers width+1 by height+1 pixels, so subtracting one keeps the outline
		// inside the component bounds.
		g0.drawRoundRect(0, 0, getWidth()-1, getHeight()-1, 5, 5);
	}

	public void addListener(ResultHandler listener) {
		listeners.add(listener);
	}

}
