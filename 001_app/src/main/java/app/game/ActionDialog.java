/*
 * Builds a radial menu of round image buttons that floats over a map province and offers the
 * actions the player can take there. The constructor loads shared base and overlay images plus one
 * icon pair per action, composes each button's four visual states through createButton, and adds a
 * close button and twelve action buttons that are sized but not yet placed. updateActions takes a
 * target Nation and reads the player's action points and gold, the turn rules and the pending
 * actions from the GameLoop. From these it picks which buttons to show and enable, assigns them to
 * seven fixed slots in order, and moves the dialog onto the target's entry in the turn's province
 * list. Every button listener is built with this dialog, and fireEvent hands a chosen ActionType
 * to each registered ProgressListener.
 */
package app.game;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.base.gui.swing.image.ImageButton2;
import com.elvovex.lib.base.gui.swing.image.ImageFactory;
import com.elvovex.lib.base.gui.swing.image.ImageTransparency;

/**
 * Dialog of action buttons.
 */
public class ActionDialog extends MapSprite {
    
    /** The listeners. */
    private List listeners = new ArrayList();
    
    /** The game director. */
    private GameLoop director = null;
    
    /** The action buttons. */
    private ImageButton2 buttonMove;
    private ImageButton2 buttonRecruit;
    private ImageButton2 buttonGather;
    private ImageButton2 buttonDisband;
    private ImageButton2 buttonFortify;
    private ImageButton2 buttonTower;
    private ImageButton2 buttonDiplomacy;
    private ImageButton2 buttonMessage;
    private ImageButton2 buttonSupport;
    private ImageButton2 buttonEspionage;
    private ImageButton2 buttonSabotage;
    private ImageButton2 buttonPurchase;

    /** Menu item locations. */
    private Point[] locations;
    
    /**
     * Create the action menu for a nation.
     */
    public ActionDialog(MapDefinition mapDefinition, GameLoop director) {
        super(mapDefinition);
        // The director is the only source updateActions uses for the player, the current turn, its
        // rules and costs, and the list of already ordered actions, so it must be set before
        // updateActions runs.
        this.director = director;

        // set default size & style.
        setOpaque(false);
        // With a null layout nothing is positioned automatically, so every child needs an explicit
        // setSize and setLocation; a button left at zero size is not drawn.
        setLayout(null);
        int width = 280;
        // The 280 by 256 size is what the slot coordinates below and the placement offsets in
        // updateActions are computed against.
        setSize(width, 256);

        // set the images.
        Image imageClose = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_40x40_close_normal.png");
        Image imageCloseRollover = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_40x40_close_rollover.png");
        Image imageClosePressed  = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_40x40_close_pressed.png");
        
        Image imageButton = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_base_normal.png");
        Image imageButtonDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_base_disabled.png");
        Image imageOverRollover = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_over_rollover.png");
        Image imageOverPressed = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_over_pressed.png");
        // Every action button takes its size from this one base image, which is why all the slots
        // below can share the same horizontal centering.
        int buttonWidth = imageButton.getWidth(null);
        int buttonHeight = imageButton.getHeight(null);
        
        // set button location.
        int x = (width - buttonWidth) / 2;
        int y = 16;

        // Seven slots form a ring: slot 0 top centre, slots 1 and 2 down the left side, slots 3
        // and 4 mirrored on the right, and slots 5 and 6 as the bottom pair. updateActions fills
        // them in index order, and no branch there uses more than seven, so the array length caps
        // how many buttons one target can show.
        locations = new Point[7];
        locations[0] = new Point(x, y);
        // Left and right slots use the same offsets with opposite sign, so the ring stays
        // symmetric around the top button.
        locations[1] = new Point(x - 71, y + 36);
        locations[2] = new Point(x - 102, y + 104);
        locations[3] = new Point(x + 71, y + 36);
        locations[4] = new Point(x + 102, y + 104);
        locations[5] = new Point(x - 71, y + 172);
        locations[6] = new Point(x + 71, y + 172);

        // add close button
        ImageButton2 button = new ImageButton2(imageClose, imageCloseRollover, imageClosePressed);
        button.addActionListener(new HideDialogListener2(this));
        add(button);
        button.setSize(imageClose.getWidth(null), imageClose.getHeight(null));
        // The close button sits up and to the right of the top slot; with y at 16 its top edge is
        // y - 16 = 0, the dialog's upper border.
        button.setLocation(x + 67, y - 16);
        
        // add move button
        Image iconMove = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_move.png");
        Image iconMoveDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_move_disabled.png");
        // The same base, disabled base and overlay images are reused for every action; only the
        // icon pair differs, so all buttons look alike apart from their symbol.
        this.buttonMove = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconMove, iconMoveDisabled);
        this.buttonMove.setToolTipText(Messages.translate("tooltip.MoveAction[i18n]: Move/Attack with your military."));
        this.buttonMove.addActionListener(new MoveActionListener2(this));
        add(this.buttonMove);
        // Only the size is set here; location and visibility are left to updateActions, which
        // chooses them per target, so until that runs the action buttons all sit at the origin.
        this.buttonMove.setSize(buttonWidth, buttonHeight);
        
        // add recruit button
        Image iconRecruit = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_recruit.png");
        Image iconRecruitDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_recruit_disabled.png");
        this.buttonRecruit = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconRecruit, iconRecruitDisabled);
        this.buttonRecruit.setToolTipText(Messages.translate("tooltip.RecruitAction[i18n]: Recruit/Purchase additional military."));
        this.buttonRecruit.addActionListener(new RecruitButtonListener(this));
        add(this.buttonRecruit);
        this.buttonRecruit.setSize(buttonWidth, buttonHeight);
        
        // add gather button
        Image iconGather = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_gather.png");
        Image iconGatherDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_gather_disabled.png");
        this.buttonGather = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconGather, iconGatherDisabled);
        this.buttonGather.setToolTipText(Messages.translate("tooltip.GatherAction[i18n]: Call to arms! Troops become available next turn."));
        this.buttonGather.addActionListener(new GatherCloseListener(this));
        add(this.buttonGather);
        this.buttonGather.setSize(buttonWidth, buttonHeight);
        
        // add disband button
        Image iconDisband = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_disband.png");
        Image iconDisbandDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_disband_disabled.png");
        this.buttonDisband = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconDisband, iconDisbandDisabled);
        this.buttonDisband.setToolTipText(Messages.translate("tooltip.DisbandAction[i18n]: Disband military and convert them to regular population."));
        this.buttonDisband.addActionListener(new DisbandListener(this));
        add(this.buttonDisband);
        this.buttonDisband.setSize(buttonWidth, buttonHeight);
        
        // add fortify button
        Image iconFortify = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_fortify.png");
        Image iconFortifyDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_fortify_disabled.png");
        this.buttonFortify = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconFortify, iconFortifyDisabled);
        this.buttonFortify.setToolTipText(Messages.translate("tooltip.FortifyAction[i18n]: Fortify the province for an extra 50% defense bonus."));
        this.buttonFortify.addActionListener(new FortifyBuildListener(this));
        add(this.buttonFortify);
        this.buttonFortify.setSize(buttonWidth, buttonHeight);
        
        // add tower button
        Image iconTower = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_tower.png");
        Image iconTowerDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_tower_disabled.png");
        this.buttonTower = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconTower, iconTowerDisabled);
        this.buttonTower.setToolTipText(Messages.translate("tooltip.TowerAction[i18n]: Build a watch tower to view the neighbor provinces."));
        this.buttonTower.addActionListener(new BuildTowerActionListener(this));
        add(this.buttonTower);
        this.buttonTower.setSize(buttonWidth, buttonHeight);
        
        // add diplomacy button
        Image iconDiplomacy = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_diplomacy.png");
        Image iconDiplomacyDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_diplomacy_disabled.png");
        this.buttonDiplomacy = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconDiplomacy, iconDiplomacyDisabled);
        this.buttonDiplomacy.setToolTipText(Messages.translate("tooltip.DiplomacyAction[i18n]: Send a diplomatic request to the selected empire."));
        this.buttonDiplomacy.addActionListener(new DiplomacyListener(this));
        add(this.buttonDiplomacy);
        this.buttonDiplomacy.setSize(buttonWidth, buttonHeight);
        
        // add message button
        Image iconMessage = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_message.png");
        Image iconMessageDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_message_disabled.png");
        this.buttonMessage = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconMessage, iconMessageDisabled);
        this.buttonMessage.setToolTipText(Messages.translate("tooltip.MessageAction[i18n]: Send a message to the selected empire."));
        this.buttonMessage.addActionListener(new MessageDialogListener(this));
        add(this.buttonMessage);
        this.buttonMessage.setSize(buttonWidth, buttonHeight);
        
        // add support button
        Image iconSupport = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_support.png");
        Image iconSupportDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_support_disabled.png");
        this.buttonSupport = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconSupport, iconSupportDisabled);
        this.buttonSupport.setToolTipText(Messages.translate("tooltip.SupportAction[i18n]: Send gold to the selected empire."));
        this.buttonSupport.addActionListener(new SupportButtonListener(this));
        add(this.buttonSupport);
        this.buttonSupport.setSize(buttonWidth, buttonHeight);
        
        // add espionage button
        Image iconEspionage = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_espionage.png");
        Image iconEspionageDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_espionage_disabled.png");
        this.buttonEspionage = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconEspionage, iconEspionageDisabled);
        this.buttonEspionage.setToolTipText(Messages.translate("tooltip.EspionageAction[i18n]: Spy on the selected empire."));
        this.buttonEspionage.addActionListener(new EspionageListener(this));
        add(this.buttonEspionage);
        this.buttonEspionage.setSize(buttonWidth, buttonHeight);
        
        // add sabotage button
        Image iconSabotage = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_sabotage.png");
        Image iconSabotageDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_sabotage_disabled.png");
        this.buttonSabotage = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconSabotage, iconSabotageDisabled);
        this.buttonSabotage.setToolTipText(Messages.translate("tooltip.SabotageAction[i18n]: Sabotage the selected empire."));
        this.buttonSabotage.addActionListener(new SabotageListener(this));
        add(this.buttonSabotage);
        this.buttonSabotage.setSize(buttonWidth, buttonHeight);
        
        // add purchase button
        Image iconPurchase = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_purchase.png");
        Image iconPurchaseDisabled = ImageFactory.loadImage("jar:conf/image/gui/button_round_input_64x64_icon_purchase_disabled.png");
        this.buttonPurchase = createButton(imageButton, imageButtonDisabled, imageOverRollover, imageOverPressed, iconPurchase, iconPurchaseDisabled);
        this.buttonPurchase.setToolTipText(Messages.translate("tooltip.PurchaseAction[i18n]: Purchase the selected province."));
        this.buttonPurchase.addActionListener(new PurchaseListener(this));
        add(this.buttonPurchase);
        this.buttonPurchase.setSize(buttonWidth, buttonHeight);
    }
    
    /**
     * Create the proper buttons for different states.
     */
    private ImageButton2 createButton(Image base, Image baseDisabled, Image over, Image overPressed, Image icon, Image iconDisabled) {
        // The canvas takes the base image's size, and every layer is drawn at the origin, so any
        // part of the icon or overlays outside the base bounds is cut off.
        int width = base.getWidth(null);
        int height = base.getHeight(null);

        // Each state gets its own translucent buffer so the transparent corners of the round
        // images stay see-through over the map.
        Image imageNormal = ImageFactory.createBufferedImage(width, height, ImageTransparency.TRANSLUCENT);
        Graphics g1 = imageNormal.getGraphics();
        // Layers are painted back to front: base first, then icon, and for the rollover and
        // pressed states the overlay last so it lies on top of the icon.
        g1.drawImage(base, 0, 0, null);
        g1.drawImage(icon, 0, 0, null);

        Image imageRollover = ImageFactory.createBufferedImage(width, height, ImageTransparency.TRANSLUCENT);
        Graphics g2 = imageRollover.getGraphics();
        g2.drawImage(base, 0, 0, null);
        g2.drawImage(icon, 0, 0, null);
        g2.drawImage(over, 0, 0, null);

        Image imagePressed = ImageFactory.createBufferedImage(width, height, ImageTransparency.TRANSLUCENT);
        Graphics g3 = imagePressed.getGraphics();
        // Shifting all three pressed layers down by 2 pixels makes the button appear to sink while
        // held; the bottom 2 pixels of the images fall outside the canvas.
        g3.drawImage(base, 0, 2, null);
        g3.drawImage(icon, 0, 2, null);
        g3.drawImage(overPressed, 0, 2, null);
        
        Image imageDisabled = ImageFactory.createBufferedImage(width, height, ImageTransparency.TRANSLUCENT);
        Graphics g4 = imageDisabled.getGraphics();
        // The disabled look uses the dedicated disabled base and icon and no overlay at all.
        g4.drawImage(baseDisabled, 0, 0, null);
        g4.drawImage(iconDisabled, 0, 0, null);

        // The four composed images are passed in the order normal, rollover, pressed, disabled.
        return new ImageButton2(imageNormal, imageRollover, imagePressed, imageDisabled);
    }
    
    /**
     * Update the actions.
     */
    public void updateActions(Nation target) {
        // A null target hides the whole dialog and leaves every button as the last call set it.
        if (target != null) {
            // Action points and gold are read once and every enable test below compares against
            // them, so a change in the player's resources is only shown after the next call.
            int actionPoints = director.getPlayer().getActionPoints();
            long gold = director.getPlayer().getGold();
            // buttonIndex is the next free slot in locations; each shown button takes
            // locations[buttonIndex++], so the order of the blocks below is the order in the ring.
            int buttonIndex = 0;
            
            // Starts false so the dialog only appears when some branch reports a button to show.
            boolean visible = false;
            // A target with no owner is neutral, and the only action that can be offered on it is
            // purchase.
            if (target.getOwner() == null) {
                // neutral.
                this.buttonMove.setVisible(false);
                this.buttonFortify.setVisible(false);
                this.buttonTower.setVisible(false);
                this.buttonRecruit.setVisible(false);
                this.buttonDisband.setVisible(false);
                this.buttonGather.setVisible(false);
                this.buttonDiplomacy.setVisible(false);
                this.buttonMessage.setVisible(false);
                this.buttonSupport.setVisible(false);
                this.buttonEspionage.setVisible(false);
                this.buttonSabotage.setVisible(false);
                
                // Without the transactions rule no button is visible for a neutral target, visible
                // stays false and the dialog is hidden.
                if (director.getTurn().getRules().isTransactions()) {
                    visible = true;
                    
                    // purchase is not possible if already ordered for this province.
                    List actions = director.getActions();
                    // Purchase needs at least 25 action points and enough gold for the price the
                    // turn's costs compute from the target's population, economy and military.
                    boolean buyAction = actionPoints >= 25 && gold >= director.getTurn().getCosts().provincePrice(target.getPopulation(), target.getEconomy(), target.getMilitary());
                    for (int i = 0; i < actions.size(); i++) {
                        Action action = (Action) actions.get(i);
                        if (action instanceof ProvinceAction) {
                            ProvinceAction proAction = (ProvinceAction) action;
                            // Comparison is by identity: any ProvinceAction already ordered whose
                            // province is this same object disables purchase, so a province cannot
                            // be ordered twice in one turn.
                            if (proAction.getProvince(director.getTurn()) == target) {
                                buyAction = false;
                            }
                        }
                    }
                    
                    this.buttonPurchase.setVisible(true);
                    // Purchase is the only button for a neutral target, so it always takes slot 0,
                    // the top of the ring.
                    this.buttonPurchase.setLocation(this.locations[buttonIndex++]);
                    this.buttonPurchase.setEnabled(buyAction);
                } else {
                    this.buttonPurchase.setVisible(false);
                }
                
                // place at province.
                placeAtIndex(director.getTurn().getProvinces().indexOf(target), -(this.getWidth() / 2) + 10, -35);

            } else if (target.getOwner() == director.getPlayer()) {
                // own nation.
                visible = true;
                
                List actions = director.getActions();

                // Gold for shipping one unit is one of two ways the move button can be enabled;
                // the other is the target having at least one neighbor.
                boolean buttonEnabled = gold >= director.getTurn().getCosts().shippingCost(1);
                this.buttonMove.setVisible(true);
                this.buttonMove.setLocation(this.locations[buttonIndex++]);
                // Move needs 10 action points and at least one military unit, plus either shipping
                // gold or a neighbor; for example 10 points, 3 units, no gold but one neighbor
                // gives an enabled button.
                this.buttonMove.setEnabled(actionPoints >= 10 && target.getMilitary() > 0 && (buttonEnabled || target.getNeighbors().size() > 0));
                this.buttonRecruit.setVisible(true);
                this.buttonRecruit.setLocation(this.locations[buttonIndex++]);
                // Recruit needs 10 action points and gold covering the recruit cost of a single
                // unit.
                this.buttonRecruit.setEnabled(actionPoints >= 10 && gold >= director.getTurn().getCosts().recruitCost(1));
                
                // Under the no-legacy rule gather is hidden and takes no slot, so later buttons
                // move up one position.
                if (director.getTurn().getRules().isNoLegacy()) {
                    this.buttonGather.setVisible(false);
                } else {
                    this.buttonGather.setVisible(true);
                    this.buttonGather.setLocation(this.locations[buttonIndex++]);
                    // Gather needs 10 action points and strictly positive gold; zero gold disables
                    // it.
                    this.buttonGather.setEnabled(actionPoints >= 10 && gold > 0);
                }
                
                this.buttonDisband.setVisible(true);
                if (director.getTurn().getRules().isNoLegacy()) {
                    // otherwise it is placed after the buildings.
                    this.buttonDisband.setLocation(this.locations[buttonIndex++]);
                }
                // Disband needs only one action point and at least one military unit to release.
                this.buttonDisband.setEnabled(actionPoints >= 1 && target.getMilitary() > 0);
                
                // Fortify needs 5 action points, gold for the fortify cost, and a target that is
                // not fortified yet.
                boolean buildEnabled = actionPoints >= 5 && !target.isFortified() && gold >= director.getTurn().getCosts().fortifyCost();
                // A fortification already ordered for this same target this turn disables the
                // button, so the same building is not queued twice.
                for (int i = 0; i < actions.size(); i++) {
                    Action action = (Action) actions.get(i);
                    if (action instanceof BuildingCommand) {
                        BuildingCommand build = (BuildingCommand) action;
                        if (build.getProvinceFor(director.getTurn()) == target) {
                            if (build.getBuilding() == BuildingKind.FORTIFICATION) {
                                buildEnabled = false;
                            }
                        }
                    }
                }
                this.buttonFortify.setVisible(true);
                // Fortify takes slot 3 in both rule cases: after move, recruit and gather
                // normally, or after move, recruit and disband under no-legacy.
                this.buttonFortify.setLocation(this.locations[buttonIndex++]);
                this.buttonFortify.setEnabled(buildEnabled);
                

                // With the see-all rule the tower is hidden and uses no slot, so a disband placed
                // after the buildings takes slot 4 instead of 5.
                if (director.getTurn().getRules().isSeeAll()) {
                    this.buttonTower.setVisible(false);
                } else {
                    // buildEnabled is reused for the tower: 3 action points, no existing tower,
                    // gold for the tower cost, and no tower already ordered for this target.
                    buildEnabled = actionPoints >= 3 && !target.isTower() && gold >= director.getTurn().getCosts().towerCost();
                    for (int i = 0; i < actions.size(); i++) {
                        Action action = (Action) actions.get(i);
                        if (action instanceof BuildingCommand) {
                            BuildingCommand build = (BuildingCommand) action;
                            if (build.getProvinceFor(director.getTurn()) == target) {
                                if (build.getBuilding() == BuildingKind.TOWER) {
                                    buildEnabled = false;
                                }
                            }
                        }
                    }
                    
                    this.buttonTower.setVisible(true);
                    this.buttonTower.setLocation(this.locations[buttonIndex++]);
                    this.buttonTower.setEnabled(buildEnabled);
                }
                
                // Without no-legacy and without see-all the order is move 0, recruit 1, gather 2,
                // fortify 3, tower 4, disband 5, so at most six of the seven slots are used here.
                if (!director.getTurn().getRules().isNoLegacy()) {
                    // place disband button after the buildings.
                    this.buttonDisband.setLocation(this.locations[buttonIndex++]);
                }
                
                // Buttons for other empires and for purchase are hidden explicitly because a
                // previous call with a different target may have left them visible.
                this.buttonDiplomacy.setVisible(false);
                this.buttonMessage.setVisible(false);
                this.buttonSupport.setVisible(false);
                this.buttonEspionage.setVisible(false);
                this.buttonSabotage.setVisible(false);
                this.buttonPurchase.setVisible(false);
                
                // place at province.
                placeAtIndex(director.getTurn().getProvinces().indexOf(target), -(this.getWidth() / 2) + 10, -125);
            } else {
                // other nation.
                this.buttonMove.setVisible(false);
                // Buttons that only apply to the player's own province are hidden here, since an
                // earlier call may have shown them.
                this.buttonFortify.setVisible(false);
                this.buttonTower.setVisible(false);
                this.buttonRecruit.setVisible(false);
                this.buttonDisband.setVisible(false);
                this.buttonGather.setVisible(false);
                
                // hide diplomacy if not allowed.
                if (director.getTurn().getRules().isNoDiplomacy()) {
                    this.buttonDiplomacy.setVisible(false);
                    // A hidden button still consumes its slot, so the remaining buttons for
                    // another empire keep fixed positions: diplomacy 0, message 1, support 2,
                    // espionage 3, sabotage 4.
                    buttonIndex++;
                } else {
                    visible = true;
                    this.buttonDiplomacy.setVisible(true);
                    this.buttonDiplomacy.setLocation(this.locations[buttonIndex++]);
                    // Diplomacy is enabled once action points reach DiplomacyAction.MIN_COST.
                    this.buttonDiplomacy.setEnabled(actionPoints >= DiplomacyAction.MIN_COST);
                }
                
                // hide message if not allowed.
                if (director.getTurn().getRules().isNoMessaging()) {
                    this.buttonMessage.setVisible(false);
                    buttonIndex++;
                } else {
                    visible = true;
                    this.buttonMessage.setVisible(true);
                    this.buttonMessage.setLocation(this.locations[buttonIndex++]);
                    // Messaging costs only one action point and no gold.
                    this.buttonMessage.setEnabled(actionPoints >= 1);
                }
                
                // hide trade if not allowed.
                if (director.getTurn().getRules().isTransactions()) {
                    visible = true;
                    this.buttonSupport.setVisible(true);
                    this.buttonSupport.setLocation(this.locations[buttonIndex++]);
                    // Support needs 20 action points and any positive gold to send.
                    this.buttonSupport.setEnabled(actionPoints >= 20 && gold > 0);
                } else {
                    this.buttonSupport.setVisible(false);
                    // Unlike the other checks here, support is shown when its rule is set and
                    // hidden when it is not, but it still consumes slot 2 when hidden.
                    buttonIndex++;
                }
                
                // hide espionage if not allowed.
                if (director.getTurn().getRules().isNoExtendedActions()) {
                    this.buttonEspionage.setVisible(false);
                    buttonIndex++;
                } else {
                    visible = true;
                    this.buttonEspionage.setVisible(true);
                    this.buttonEspionage.setLocation(this.locations[buttonIndex++]);
                    // Espionage needs EspionageAction.MIN_MOVES action points and gold for the
                    // cheapest espionage cost that action computes from the turn and the available
                    // points.
                    this.buttonEspionage.setEnabled(actionPoints >= EspionageAction.MIN_MOVES && gold >= EspionageAction.cheapestCost(director.getTurn(), actionPoints));
                }
                
                // hide sabotage if espionage is not allowed.
                if (director.getTurn().getRules().isNoExtendedActions()) {
                    this.buttonSabotage.setVisible(false);
                    buttonIndex++;
                } else {
                    visible = true;
                    this.buttonSabotage.setVisible(true);
                    this.buttonSabotage.setLocation(this.locations[buttonIndex++]);
                    // The sabotage test mirrors espionage, using SabotageAction.minMoves and
                    // SabotageAction.cheapestCost.
                    this.buttonSabotage.setEnabled(actionPoints >= SabotageAction.minMoves && gold >= SabotageAction.cheapestCost(director.getTurn(), actionPoints));
                }
                
                // hide purchase always.
                this.buttonPurchase.setVisible(false);
                
                // place at province.
                placeAtIndex(director.getTurn().getProvinces().indexOf(target), -(this.getWidth() / 2) + 10, -125);
            }
            // For another empire the dialog stays hidden only when every one of its buttons was
            // disabled by the rules, since each shown button sets visible to true.
            setVisible(visible);
        } else {
            setVisible(false);
        }
    }
    
    /**
     * Fire an action event.
     */
    void fireEvent(ActionType actionType) {
        // Listeners are called in the order they were added; addListener only accepts
        // ProgressListener, so the cast here matches what was stored.
        for (int i = 0; i < listeners.size(); i++) {
            ProgressListener listener = (ProgressListener) listeners.get(i);
            listener.onChange(actionType);
        }
    }

    /**
     * selectAction and performAction both fire the same event, so a listener tells them apart only
     * by the ActionType it receives.
     */
    static void selectAction(ActionDialog dialog, ActionType actionType) { dialog.fireEvent(actionType); }

    static void performAction(ActionDialog dialog, ActionType actionType) { dialog.fireEvent(actionType); }

    /**
     * Add a progress listener.
     */
    public void addListener(ProgressListener listener) {
        // A listener added twice is stored twice and notified twice per event.
        this.listeners.add(listener);
    }
    
}
