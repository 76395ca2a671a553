/*
 * Renders one game as a two-row, rounded list entry. It paints a gradient background with a
 * rollover or pressed tint and a play image at the top-left. It shows two icon labels for record
 * flags and text labels for name, turn, status, time, map, type and player count. The constructor
 * lays out the labels in a FormLayout, then calls setGame, which stores the record and player
 * state and runs refresh to fill the labels. refresh takes one of two paths: the personal path
 * shows this player's state and the time left in the turn, the other shows the game's overall
 * phase.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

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

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.elvovex.lib.base.gui.swing.image.ImageButton2;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;

public class GameEntryPanel2 extends JPanel {

	// look
	private final static Paint backgroundPaint = new GradientPaint(0, 0, new Color(0xFF909090, true), 200, 200, new Color(0xFF505050, true));
	
	private final static Color borderColor = new Color(0x60000000, true);

	private final static Color rolloverColor = new Color(0x30FFFFFF, true);
	private final static Color pressedColor = new Color(0x50FFFFFF, true);

	/**
	 * These images are loaded once, when the class is initialized, and shared by every entry;
	 * paintComponent draws one of the two play images at the top-left corner.
	 */
	private final static Image normalImage = ImageFactory.loadImage("jar:conf/image/gui/button_game_play_normal.png");
	private final static Image rolloverImage = ImageFactory.loadImage("jar:conf/image/gui/button_game_play_rollover.png");
	
	private final static Image negativeNormalImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_normal.png");
	private final static Image negativeRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_rollover.png");
	private final static Image negativePressedImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_pressed.png");
	
	private final static Icon privateIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/game_icon_private.png"));
	private final static Icon ratedIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/game_icon_rated.png"));

	/**
	 * Colors for the personal list, chosen by PlayerState in refresh.
	 */
	private final static Color playingColor = new Color(0xD07070);
	private final static Color readyColor = new Color(0x70D070);
	private final static Color eliminatedColor = new Color(0xD0D0D0);
	
	/**
	 * Colors for the non-personal list, chosen by game phase in refresh.
	 */
	private final static Color setupColor = new Color(0xD07070);
	private final static Color startedColor = new Color(0x70D070);
	private final static Color endedColor = new Color(0xD0D0D0);	
	
	// parent
    List listeners = new ArrayList();

    // state
    boolean rollover = false;
    /**
     * Both flags are read by paintComponent, where pressed is checked first and so wins when both
     * are set; they are package-visible, so other classes in app.game can reach them.
     */
    boolean pressed = false;
    /**
     * May be null; refresh then hides the icons and empties the texts.
     */
    EntryRecord game;
	private PlayerState status;
	/**
	 * Added to System.currentTimeMillis() before it is compared with the turn deadline, shifting
	 * the local clock by this amount.
	 */
	private long timeDifference;
	/**
	 * Selects which of refresh's two branches fills the status, turn and time labels.
	 */
	private boolean personal;
    
    // gui components
	private JLabel privateLabel;
	private JLabel ratedLabel;	
	private JLabel nameLabel;
	private JLabel turnLabel;
	private JLabel statusLabel;
	private JLabel timeLabel;
	private JLabel mapLabel;
	private JLabel typeLabel;
	private JLabel playersLabel;
	private JButton deleteButton;
 
    /**
     * When master is true a delete button is added. Every label must exist before setGame runs,
     * because refresh dereferences them all, so setGame comes last.
     */
    public GameEntryPanel2(EntryRecord game, PlayerState status, long timeDifference, boolean personal, boolean master) {
    	this.timeDifference = timeDifference;
    	this.personal = personal;
    	
    	// create the layout
    	setOpaque(false);
        // Column 1 is a 30px strip that no label uses, where the play image sits. Column 2 holds
        // the icons. Columns 4 and 6 share the free width. Columns 8, 10 and 12 are fixed cells
        // for turn, status and time, and column 14 takes the delete button's preferred width. Rows
        // 2 and 4 are the two 14px text lines, framed by 1px gaps.
        this.setLayout(new FormLayout(
        		"30px, 14px, 3px, fill:1px:grow, 5px, fill:1px:grow, 0px, 53px, 0px, 75px, 0px, 85px, 0px, pref, 4px", 
        		"1px, 14px, 1px, 14px, 1px")); 
        
        // add the stuff
        Color color = new Color(0xFFF7F7F7);
        
		// add the label for rated
        ratedLabel = new JLabel(ratedIcon);
        this.add(ratedLabel, CC.xy(2, 2));

		// add the label for private
		privateLabel = new JLabel(privateIcon);
		this.add(privateLabel, CC.xy(2, 4));

		// add the label for game name
		nameLabel = new JLabel();
		nameLabel.setForeground(color);
		nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD));
		// Spans columns 4 to 6, so the name takes both growing columns of the first row.
		this.add(nameLabel, CC.xyw(4, 2, 3));
		
		// add the label for game turn
		turnLabel = new JLabel();
		turnLabel.setForeground(color);		
		turnLabel.setFont(turnLabel.getFont().deriveFont(Font.BOLD));
		// The 8px empty left border keeps the turn text apart from the name cell.
		turnLabel.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
		this.add(turnLabel, CC.xy(8, 2));
		
		// add the label for game status
		statusLabel = new JLabel();
		statusLabel.setFont(statusLabel.getFont().deriveFont(Font.BOLD));
		statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
		this.add(statusLabel, CC.xy(10, 2));
		
		// add the label for game time
		timeLabel = new JLabel();
		timeLabel.setForeground(color);
		timeLabel.setFont(timeLabel.getFont().deriveFont(Font.BOLD));
		timeLabel.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
		timeLabel.setHorizontalAlignment(JLabel.RIGHT);
		this.add(timeLabel, CC.xy(12, 2));		
		
		// add the label for game map
		mapLabel = new JLabel();
		mapLabel.setForeground(color);
		mapLabel.setFont(mapLabel.getFont().deriveFont(10.0f));
		this.add(mapLabel, CC.xy(4, 4));
		
		// add the label for game type
		typeLabel = new JLabel();
		typeLabel.setForeground(color);
		typeLabel.setFont(typeLabel.getFont().deriveFont(10.0f));
		this.add(typeLabel, CC.xy(6, 4));
		
		// add the label for game players
		playersLabel = new JLabel();
		playersLabel.setForeground(color);
		playersLabel.setFont(playersLabel.getFont().deriveFont(10.0f));
		playersLabel.setHorizontalAlignment(JLabel.RIGHT);
		// Spans columns 8 to 12, so the right-aligned player count sits under the turn, status and
		// time cells.
		this.add(playersLabel, CC.xyw(8, 4, 5));
		
		// extra button for administrator (delete)
		if (master) {
			deleteButton = new ImageButton2(negativeNormalImage, negativeRolloverImage, negativePressedImage);
			deleteButton.addActionListener(new DeleteGameActionListener(this));
			// Spans rows 2 to 4 so the button is as tall as both text lines; without a master,
			// column 14 stays empty.
			this.add(deleteButton, CC.xywh(14, 2, 1, 3));
		}
        
		// add the listener
		this.addMouseListener(new ButtonMouseListener4(this));
		
		// configure the panel
		setGame(game, status);
    }

    private void setGame(EntryRecord game, PlayerState status) {
    	this.game = game;
    	this.status = status;
    	
		// refresh gui
		refresh();	
    }

	/**
	 * Needs game, status and personal set first; it can run again later to update the time text,
	 * which depends on the current clock.
	 */
	void refresh() {
		// update the display here
		if (game != null) {
			privateLabel.setVisible(this.game.isEnabled());
			ratedLabel.setVisible(this.game.getFlags().hasBit(SettingsCodec.ROLE_MEMBER));
			nameLabel.setText(this.game.getName());
			
			// determine player state
			int turn = SettingsCodec.readLeadingInt(this.game);
			if (personal) {
				// personal list
				if (turn == 0) {
		    		// in "setup"
					statusLabel.setVisible(false);
					turnLabel.setVisible(false);
					timeLabel.setText(Messages.localize("label.setup[i18n]: setup"));
				} else {
					// show state stuff
					if (status == PlayerState.PLAYING) {					
						statusLabel.setText(Messages.localize("label.play[i18n]: play"));
						statusLabel.setForeground(playingColor);
					} else if (status == PlayerState.READY) {
						statusLabel.setText(Messages.localize("label.done[i18n]: done"));
						statusLabel.setForeground(readyColor);
					} else if (status == PlayerState.ELIMINATED) {
						statusLabel.setText(Messages.localize("label.dead[i18n]: dead"));
						statusLabel.setForeground(eliminatedColor);
					}
					statusLabel.setVisible(true);
					
					turnLabel.setText("T" + turn);
					turnLabel.setVisible(true);
					
					// With the ROLE_LEADER bit set, the time label shows ended instead of a
					// countdown.
					if (this.game.getFlags().hasBit(SettingsCodec.ROLE_LEADER)) {
						timeLabel.setText(Messages.localize("label.ended[i18n]: ended"));
					} else {
						long turnTime = SettingsCodec.readTrailingNl(this.game).getTime();
						// Example: a turn time of 10000, a current time of 7000 and a
						// timeDifference of 500 give 10000 - 7500 = 2500 left. At exactly 0 the
						// countdown still shows; below 0 the label reads updating.
						long timeLeft = turnTime - (System.currentTimeMillis() + timeDifference);
						if (timeLeft >= 0) {
							// show time left
							timeLabel.setText(DurationFormat.format(timeLeft));
						} else {
							// updating
							timeLabel.setText(Messages.localize("label.updating[i18n]: updating..."));							
						}
					}
				}
			} else {
				// normal list

				if (turn == 0) {
		    		// in "setup"
					statusLabel.setText(Messages.localize("label.setup[i18n]: setup"));
					statusLabel.setForeground(setupColor);
					turnLabel.setVisible(false);
				} else {					
					// ROLE_LEADER marks the game ended and hides the turn; otherwise the game
					// counts as started and shows T plus the turn, e.g. T5.
					if (this.game.getFlags().hasBit(SettingsCodec.ROLE_LEADER)) {
						statusLabel.setText(Messages.localize("label.ended[i18n]: ended"));
						statusLabel.setForeground(endedColor);
						turnLabel.setVisible(false);
					} else {
						statusLabel.setText(Messages.localize("label.started[i18n]: started"));
						statusLabel.setForeground(startedColor);
						turnLabel.setText("T" + turn);
						turnLabel.setVisible(true);
					}					
				}				
				statusLabel.setVisible(true);
				
				// In the normal list the time label shows a duration read from the record's second
				// int, not a countdown.
				timeLabel.setText(DurationFormat.format(SettingsCodec.readSecondInt(this.game)));
			}
			
			// info fields
			this.mapLabel.setText(game.getTitle());
			this.typeLabel.setText(game.getTag());
			// Example: 3 players in a record whose first int is 6 gives the localized word
			// followed by ": 3/6".
			this.playersLabel.setText(Messages.localize("label.Players[i18n]: Players") + ": " + game.getPlayerCount() + "/" + SettingsCodec.readFirstInt(this.game));
		} else {
			// Visibility of the status and turn labels is left as it was; only their texts are
			// emptied.
			privateLabel.setVisible(false);
			ratedLabel.setVisible(false);
			nameLabel.setText("");
			turnLabel.setText("");
			statusLabel.setText("");
			timeLabel.setText("");
			mapLabel.setText("");
			typeLabel.setText("");
			playersLabel.setText("");
		}
	}    
    
	@Override
	public void paintComponent(Graphics gr) {
		// for antialiasing geometric shapes and text
		Graphics2D g2 = (Graphics2D) gr;
		// Antialiasing smooths the rounded rectangles drawn below.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);        
        
        // rounded panel background
		g2.setPaint(backgroundPaint);
        // The 5px arcs round the corners; the fill covers the full component size.
        g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
        
        // pressed/rollover highlight
        if (pressed) {
        	g2.setColor(pressedColor);
        	g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
        } else if (rollover) {
        	g2.setColor(rolloverColor);
        	g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
        }

        // rounded panel border
        gr.setColor(borderColor);
        // Width and height minus 1 keep the one-pixel outline inside the component, since
        // drawRoundRect covers one pixel more than its size.
        gr.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 5, 5);
        
        // main image
        if (pressed || rollover) {
    		gr.drawImage(rolloverImage, 0, 0, null);
        } else {
    		gr.drawImage(normalImage, 0, 0, null);	        	
        }		        
	}	
	
    /**
     * Listeners are kept in insertion order; adding one twice stores it twice.
     */
    public void addListener(GameEntryListener listener) { 
    	listeners.add(listener);
    }
}
