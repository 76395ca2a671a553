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

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The entry panel displaying a tourney in the tourney list.
 */
public class TournamentEntryPanel extends JPanel
{
    /** The paint of the entry background. */
    private static final Paint backgroundPaint = new GradientPaint(0, 0, new Color(0xFF909090, true), 200, 200, new Color(0xFF505050, true));

    /** The color of the entry border. */
    private static final Color borderColor = new Color(0x60000000, true);

    /** The rollover color. */
    private static final Color rolloverColor = new Color(0x30FFFFFF, true);

    /** The pressed color. */
    private static final Color pressedColor = new Color(0x50FFFFFF, true);

    /** The play button image. */
    private static final Image playImage = ImageFactory.loadImage("jar:conf/image/gui/button_game_play_normal.png");

    /** The play rollover image. */
    private static final Image playRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/button_game_play_rollover.png");

    /** The delete button image. */
    private static final Image negativeImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_normal.png");
    
    /** The delete button rollover image. */
    private static final Image negativeRolloverImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_rollover.png");
    
    /** The delete button pressed image. */
    private static final Image negativePressedImage = ImageFactory.loadImage("jar:conf/image/gui/button_action_negative_pressed.png");
    
    /** The lock icon. */
    private static final Icon privateIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/game_icon_private.png"));

    /** The unfree icon. */
    private static final Icon unfreeIcon = new ImageIcon(ImageFactory.loadImage("jar:conf/image/gui/game_icon_unfree.png"));

    /** The color for waiting to play in the tourney. */
    private static final Color playColor = new Color(0xD07070);
    
    /** The color for played in the tourney. */
    private static final Color doneColor = new Color(0x70D070);
    
    /** The color for dead in the tourney. */
    private static final Color deadColor = new Color(0xD0D0D0);
    
    /** The setup color. */
    private static final Color setupColor = new Color(0xD07070);
    
    /** The running color. */
    private static final Color runningColor = new Color(0x70D070);
    
    /** The ended color. */
    private static final Color endedColor = new Color(0xD0D0D0);
    
    /** The list of listeners to {@link ListView}. */
    List listeners = new ArrayList();

    /** {@code True} if this component is has the rollover flag set. */
    boolean rollover = false;
    
    /** {@code True} if this component is has the pressed flag set. */
    boolean pressed = false;

    /** The composite list entry. */
    Entry tourney;
    
    /** The game info for this tournament (used for player agnostic games, e.g. world conquest). */
    private EntryRecord game;
    
    /** The player status for this tournament (e.g. {@link TurnPhase#PLAYING}). */
    private TurnPhase status;
    
    /** The time difference when used for internet games. */
    private long timeDifference;

    /** {@code True} for the personal view of the tourney. */
    private boolean personal;

    /** The private label. */
    private JLabel privateLabel;

    /** The unfree label. */
    private JLabel unfreeLabel;

    /** The name label. */
    private JLabel nameLabel;

    /** The round label. */
    private JLabel roundLabel;

    /** The status label. */
    private JLabel statusLabel;
    
    /** The time label. */
    private JLabel timeLabel;

    /** The map label. */
    private JLabel mapLabel;

    /** The type label. */
    private JLabel typeLabel;

    /** The players label. */
    private JLabel playersLabel;
    
    /**
     * The delete button. Remains null unless the tourney is deletable.
     */
    private JButton deleteButton;

    /**
     * The entry panel displaying a tourney in the tourney list.
     * @param tourney     The tourney to display.
     * @param game        The game info for this tournament (used for player agnostic games, e.g. world conquest).
     * @param status      The player status for this tournament (e.g. {@link TurnPhase#PLAYING}).
     * @param timediff    The time difference between the internet server and this app.
     * @param own         {@code True} for the personal view of the tourney.
     * @param deletable   {@code True} if this tourney can be deleted from.
     */
    public TournamentEntryPanel(Entry tourney, EntryRecord game, TurnPhase status, long timediff, boolean own, boolean deletable)
    {
        // set local variables:
        this.timeDifference = timediff;
        // Personal view shows the player's own status (play, done, dead) and time left; the public
        // view shows setup, running or ended and a date.
        personal = own;

        // transparent background:
        setOpaque(false);

        // create the layout:
        setLayout(new FormLayout(
          "30px, 14px, 3px, fill:1px:grow, 5px, fill:1px:grow, 0px, 53px, 0px, 75px, 0px, 85px, 0px, pref, 4px",
          "1px, 14px, 1px, 14px, 1px"));

        // create colors: text color:
        Color color = new Color(0xfff7f7f7);
        
        // init labels:
        unfreeLabel = new JLabel(unfreeIcon);
        // Column 2 (14px) stacks the unfree and private icons; the 30px first column stays free
        // for the painted play image.
        add(unfreeLabel, CC.xy(2, 2));
        privateLabel = new JLabel(privateIcon);
        add(privateLabel, CC.xy(2, 4));
        
        nameLabel = new JLabel();
        nameLabel.setForeground(color);
        nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD));
        // The name spans both growing columns, 4 to 6.
        add(nameLabel, CC.xyw(4, 2, 3));
        roundLabel = new JLabel();
        roundLabel.setForeground(color);
        roundLabel.setFont(roundLabel.getFont().deriveFont(Font.BOLD));
        roundLabel.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
        add(roundLabel, CC.xy(8, 2));
        statusLabel = new JLabel();
        statusLabel.setFont(statusLabel.getFont().deriveFont(Font.BOLD));
        statusLabel.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
        add(statusLabel, CC.xy(10, 2));
        timeLabel = new JLabel();
        timeLabel.setForeground(color);
        timeLabel.setFont(timeLabel.getFont().deriveFont(Font.BOLD));
        timeLabel.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
        timeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        add(timeLabel, CC.xy(12, 2));
        
        mapLabel = new JLabel();
        mapLabel.setForeground(color);
        mapLabel.setFont(mapLabel.getFont().deriveFont(10.0f));
        add(mapLabel, CC.xy(4, 4));
        typeLabel = new JLabel();
        typeLabel.setForeground(color);
        typeLabel.setFont(typeLabel.getFont().deriveFont(10.0f));
        add(typeLabel, CC.xy(6, 4));
        playersLabel = new JLabel();
        playersLabel.setForeground(color);
        playersLabel.setFont(playersLabel.getFont().deriveFont(10.0f));
        playersLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        // Players text spans columns 8 to 12 under round, status and time, right-aligned.
        add(playersLabel, CC.xyw(8, 4, 5));
        
        // add deletion button:
        if (deletable)
        {
            // Created only when deletable; otherwise deleteButton stays null. It spans both rows
            // in the last column.
            deleteButton = new ImageButton2(negativeImage, negativeRolloverImage, negativePressedImage);
            deleteButton.addActionListener(new DeleteTourneyAction(this));
            add(deleteButton, CC.xywh(14, 2, 1, 3));
        }
        
        // add listener:
        addMouseListener(new TourneyMouseListener(this));

        // set the game and its status and format info:
        setTournament(tourney, game, status);
    }

    /**
     * Sets the tourney and status this panel should display.
     * @param target  The tourney to display.
     * @param game    The game info for this tournament (used for player agnostic games, e.g. world conquest).
     * @param status  The play status of this tournament.
     */
    private void setTournament(Entry target, EntryRecord game, TurnPhase status)
    {
        // set local variables:
        this.tourney = target;
        this.game = game;
        this.status = status;
        
        // update content:
        refresh();
    }
    
    /**
     * Updates the content of this panel.
     */
    void refresh()
    {
        // set the labels from the summary:
        if (tourney != null)
        {
            // The lock icon shows when the tourney is enabled; the unfree icon when
            // ValueCodec.isFree is false.
            privateLabel.setVisible(tourney.isEnabled());
            unfreeLabel.setVisible(!ValueCodec.isFree(tourney));
            nameLabel.setText(tourney.getName());
            
            // Round 0 means not started: the personal view hides status and round and shows a
            // date, the public view shows "setup".
            int round = ValueCodec.getRound(tourney);
            if (personal)
            {
                if (round == 0)
                {
                    statusLabel.setVisible(false);
                    roundLabel.setVisible(false);
                    timeLabel.setText(tourney.getStatus().format("MMM d, yyyy"));                    
                }
                else
                {
                    // display either "play" or "done" depending on player's status for the tourney:
                    if (status == TurnPhase.PLAYING)
                    {
                        // player waiting to play the tournament:
                        statusLabel.setText(Messages.get("label.play[i18n]: play"));
                        statusLabel.setForeground(TournamentEntryPanel.playColor);
                    }
                    else if ((status == TurnPhase.READY) || (status == TurnPhase.ADVANCED))
                    {
                        // player done playing the tournament:
                        statusLabel.setText(Messages.get("label.done[i18n]: done"));
                        statusLabel.setForeground(doneColor);
                    }
                    else if (status == TurnPhase.ELIMINATED)
                    {
                        // player dead:
                        statusLabel.setText(Messages.get("label.dead[i18n]: dead"));
                        statusLabel.setForeground(deadColor);
                    }
                    // Any status outside the three branches keeps the text and colour from the
                    // previous refresh while the label is shown.
                    statusLabel.setVisible(true);
                    
                    // display round and time:
                    roundLabel.setText("R" + round);
                    roundLabel.setVisible(true);
                    // A mode matching ValueCodec.ONE counts as ended in both views.
                    if (tourney.getMode().hasBit(ValueCodec.ONE))
                    {
                        // no time for tournaments that have already ended:
                        timeLabel.setText(Messages.get("label.ended[i18n]: ended"));
                    }
                    else if (((status == TurnPhase.PLAYING) || (status == TurnPhase.READY)) && (game != null))
                    {
                        // show info from global game state info:                    
                        long diff = SettingsCodec.readTrailingNl(game).getMillis() - (System.currentTimeMillis() + timeDifference);
                        // diff is the deadline minus local time shifted to server time; deadline
                        // 10,000, local 8,000, offset 500 gives 1,500 ms left. Zero still counts
                        // as time left.
                        if (diff >= 0)
                        {
                            // show time for games with time left:
                            timeLabel.setText(DurationFormat.formatDuration(diff));
                        }
                        else
                        {
                            // time is up:
                            if (game.getFlags().hasBit(SettingsCodec.ROLE_LEADER))
                            {
                                // Once time is up, a state matching ROLE_LEADER shows "interlude"
                                // and any other state shows updating.
                                timeLabel.setText("interlude");
                            }
                            else
                            {                                                    
                                timeLabel.setText(Messages.get("label.updating[i18n]: updating..."));
                            }
                        }
                    }
                    else if (status == TurnPhase.ADVANCED)
                    {
                        // show advanced tournaments as interlude:
                        timeLabel.setText("interlude");
                    }
                    else
                    {
                        // Cleared for every other case, such as eliminated players or missing game
                        // info.
                        timeLabel.setText("");
                    }
                }
            }
            else
            {
                // set the tourney status info:
                if (round == 0)
                {
                    statusLabel.setText(Messages.get("label.setup[i18n]: setup"));
                    statusLabel.setForeground(setupColor);
                    // The round is hidden for tourneys in setup and ended tourneys, and shown only
                    // while running.
                    roundLabel.setVisible(false);
                }
                else if (tourney.getMode().hasBit(ValueCodec.ONE))
                {
                    statusLabel.setText(Messages.get("label.ended[i18n]: ended"));
                    statusLabel.setForeground(endedColor);
                    roundLabel.setVisible(false);
                }
                else // running
                {
                    statusLabel.setText(Messages.get("label.running[i18n]: running"));
                    statusLabel.setForeground(runningColor);
                    roundLabel.setText("R" + round);
                    roundLabel.setVisible(true);
                }
                statusLabel.setVisible(true);
                
                // show the date:
                timeLabel.setText(tourney.getStatus().format("MMM d, yyyy"));
            }
            
            // set all the remaining label values:
            mapLabel.setText(tourney.getDescription());
            typeLabel.setText(tourney.getNotes());
            // Shows the localized label, ": " and the value of getPlayerCount().
            playersLabel.setText(Messages.get("label.Players[i18n]: Players") + ": " + tourney.getPlayerCount());
        }
        else
        {
            // set everything to empty/fall back resources:
            privateLabel.setVisible(false);
            // With no tourney both icons are hidden and all texts cleared; visibility of the round
            // and status labels stays as an earlier refresh left it.
            unfreeLabel.setVisible(false);
            nameLabel.setText("");
            roundLabel.setText("");
            statusLabel.setText("");
            timeLabel.setText("");
            
            mapLabel.setText("");
            typeLabel.setText("");
            playersLabel.setText("");
        }
    }

    /**
     * @see javax.swing.JComponent#paintComponent(Graphics)
     */
    @Override
    public void paintComponent(Graphics g)
    {
        // init in anti-aliased mode:
        Graphics2D g2 = (Graphics2D) g;
        // Anti-aliasing smooths the rounded corners drawn below.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // paint background:
        g2.setPaint(TournamentEntryPanel.backgroundPaint);
        // The gradient fills the full bounds with 5px corner arcs; the panel is non-opaque, so the
        // parent shows past the corners.
        g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);

        // paint highlighted background:
        if (pressed)
        {
            // Pressed takes precedence over rollover; both overlays are translucent white drawn
            // over the gradient.
            g2.setColor(pressedColor);
            g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
        }
        else if (rollover)
        {
            g2.setColor(rolloverColor);
            g2.fillRoundRect(0, 0, getWidth(), getHeight(), 5, 5);
        }

        // draw border:
        g.setColor(TournamentEntryPanel.borderColor);
        // Width-1 and height-1 keep the right and bottom border edges inside the component.
        g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 5, 5);

        // draw the play icon:
        if ((pressed) || (rollover))
        {
            // The play image is drawn at the origin into the 30px first column, switching image on
            // press or rollover.
            g.drawImage(TournamentEntryPanel.playRolloverImage, 0, 0, null);
        }
        else
        {
            g.drawImage(TournamentEntryPanel.playImage, 0, 0, null);
        }
    }

    /**
     * Adds a {@link ListView} that should be notified of selections.
     * @param listener  The {@link ListView} listener.
     */
    public void addListener(TargetEventListener listener)
    {
        // Each call appends; adding the same listener twice stores it twice.
        listeners.add(listener);
    }
}
