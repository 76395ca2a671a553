/*
 * Shows one player's summary in a rounded gray panel: an avatar, an account button, a role label
 * and a permission string, plus an image button when the panel is editable. updateInfo fills the
 * fields once from the constructor, and a null player leaves them blank. The panel listens to its
 * own account button and passes each event with non-null arguments on to the listeners added
 * through addAccountListener, in the order they were added. Listeners from addSelectionListener go
 * into a separate list, and the edit button's clicks go to a NotifySelectionListener built with
 * this panel and the player.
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

public class AccountPanel extends JPanel implements GameEventListener {
	/**
	 * Static and in absolute pixels: the gradient runs from (0,0) to (200,200) whatever the panel
	 * size, and past that corner GradientPaint keeps the end color.
	 */
	private static final Paint backgroundPaint=new GradientPaint(
		0, 0, new Color(0xFF909090, true),
		200, 200, new Color(0xFF505050, true)
	);
	/**
	 * Translucent black, since the alpha flag is set and the top byte is 0x60, so the border
	 * blends with what lies behind the non-opaque panel.
	 */
	private static final Color borderColor = new Color(0x60000000, true);

	private static final Image nextImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_next_normal.png");
	private static final Image nextRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_next_rollover.png");
	private static final Image nextPressedImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_next_pressed.png");

	private AvatarView avatarField;
  private AccountButton accountLabel;
	private JLabel adminLabel;
	private JLabel permissionLabel;
	
	private JButton editButton;

	List selectionListeners = new ArrayList();
	/**
	 * Holds GameEventListener objects; one added twice is called twice.
	 */
	private List listeners = new ArrayList();
	
	/**
	 * When player is non-null, options must be non-null too, since updateInfo reads isMeta and
	 * getRules from it; mapSummary may be null.
	 */
	public AccountPanel(final Player2 player, final GameOptions options, final MapSummary mapSummary, final boolean editable) {
		setOpaque(false);
		// Rows 2 to 4 give 14+1+14 = 29 pixels, matching the 29px avatar column, so the avatar
		// cell is square and the inner 1+27+1 layout fills it exactly.
		setLayout(new FormLayout("1px, 29px, 2px, fill:1px:grow, 2px, pref, 4px, pref, 4px", "1px, 14px, 1px, 14px, 1px"));
		final Color color=new Color(0xFFF7F7F7);
		
		final JPanel avatarPanel=new JPanel();
		avatarPanel.setOpaque(false);
		avatarPanel.setLayout(new FormLayout("1px, fill:27px, 1px", "1px, fill:27px, 1px"));
		add(avatarPanel, CC.xywh(2,2, 1,3));
		
		avatarField=new AvatarView();
		avatarPanel.add(avatarField, CC.xy(2, 2));
		
		accountLabel=new AccountButton();
		accountLabel.addListener(this);
    accountLabel.setForeground(color);
		accountLabel.setFont(accountLabel.getFont().deriveFont(Font.BOLD));
		add(accountLabel, CC.xy(4, 2));
		
		permissionLabel = new JLabel();
		permissionLabel.setToolTipText(Universe.adminLegend);
    permissionLabel.setForeground(color);
		permissionLabel.setFont(permissionLabel.getFont().deriveFont(10f));
		add(permissionLabel, CC.xyw(4, 4, 3));
		
	  adminLabel = new JLabel();
    adminLabel.setForeground(color);
	  adminLabel.setFont(adminLabel.getFont().deriveFont(Font.BOLD, 14f));
	  adminLabel.setVerticalAlignment(JLabel.CENTER);
	  add(adminLabel, CC.xywh(6, 2, 1, 3));
		
		// Without editable, editButton stays null and column 8 stays empty.
		if (editable) {
      this.editButton=new ImageButton2(nextImage, nextRolloverImage, nextPressedImage);
      editButton.addActionListener(new NotifySelectionListener(this, player));
      add(editButton, CC.xywh(8, 2, 1, 3));
		}
		
    updateInfo(player, options, mapSummary);
	}
	
  private void updateInfo(final Player2 player, final GameOptions options, final MapSummary mapSummary) {
    if (player!=null) {
      // The avatar shown comes from the player's profile, not from the player; a player without
      // a profile shows none.
      avatarField.setAvatar(mapSummary != null ? mapSummary.getAvatar() : null);
      accountLabel.setAccount(player);
    
      // isMeta picks the role text here as well as the prefix below.
      adminLabel.setText(Messages.translate(options.isMeta() ? "label.Admin[i18n]: Admin" : "label.Moderator[i18n]: Moderator"));
      // "M" or "D" prefix followed by the six-digit hex permission value
      // With meta on the prefix is M, otherwise D; a rule value of 0x1A2B gives
      // "Permissions: M001A2B" when padded to six hex digits.
      permissionLabel.setText(Messages.translate("label.Permissions[i18n]: Permissions: ")+(options.isMeta() ? "M" : "D")+HexFormatter.toPaddedHex(options.getRules().getBits(), 6).toUpperCase());
    } else {
      // A null player clears every field; the casts fix which method a null argument binds to.
      avatarField.setAvatar((Avatar)null);
      accountLabel.setAccount((Player2)null);
      adminLabel.setText("");
      permissionLabel.setText("");
    }
  }
  
	/**
	 * Null updates are dropped. The size is read on each pass, so a listener added during dispatch
	 * is reached too.
	 */
	public void onUpdate (Proposal update) {
	  if (update!=null) {
	    for (int i=0; i<listeners.size(); i++) {
	      ((GameEventListener) listeners.get(i)).onUpdate(update);
	    }
	  }
	}

	/**
	 * Same relay as onUpdate, skipping a null player; the friend and block methods below follow
	 * this pattern.
	 */
	public void onFriendAdded (Player2 player) {
	  if (player!=null) {
      for (int i=0; i<listeners.size(); i++) {
        ((GameEventListener) listeners.get(i)).onFriendAdded(player);
      }
    }
	}

	public void onFriendRemoved (Player2 player) {
	  if (player!=null) {
      for (int i=0; i<listeners.size(); i++) {
        ((GameEventListener) listeners.get(i)).onFriendRemoved(player);
      }
    }
	}

	public void onBlocked (Player2 player) {
	  if (player!=null) {
      for (int i=0; i<listeners.size(); i++) {
        ((GameEventListener) listeners.get(i)).onBlocked(player);
      }
    }
	}

	public void onUnblocked (Player2 player) {
    if (player!=null) {
      for (int i=0; i<listeners.size(); i++) {
        ((GameEventListener) listeners.get(i)).onUnblocked(player);
      }
    }
	}

	public void onAssign (Player2 player, GameOptions options) {
    // Both arguments must be non-null for the event to be passed on.
    if (player!=null && options!=null) {
      for (int i=0; i<listeners.size(); i++) {
        ((GameEventListener) listeners.get(i)).onAssign(player, options);
      }
    }
	}
	
	@Override
	public void paintComponent(Graphics g) {
	  Graphics2D g2 = (Graphics2D) g;
	  
	  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
	      RenderingHints.VALUE_ANTIALIAS_ON);
	  
	  g2.setPaint(backgroundPaint);
	  // The fill covers the full size while the outline uses width-1 and height-1 so its one-pixel
	  // stroke stays inside the bounds.
	  g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
  
    // g and g2 are the same object, so this color replaces the gradient paint for the outline.
    g.setColor(borderColor);
	  g.drawRoundRect(0, 0, getWidth()-1, getHeight()-1, 5, 5);
	}
	
  /**
   * Takes PacketHandler objects, kept apart from the account listeners.
   */
  public void addSelectionListener(PacketHandler listener)
  {
    selectionListeners.add(listener);
  }
  
	public void addAccountListener (GameEventListener listener) {
		listeners.add(listener);
	}
}
