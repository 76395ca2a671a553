/*
 * An overlay holding one tabbed pane whose tabs are rebuilt by setDirector from a game loop's
 * rules. The setters only store map images, flags, profiles, members and ratings. Everything
 * except members and ratings is copied into the tab panels when setDirector builds them, so those
 * setters must come first. setShown pushes the director's current turn into the existing panels
 * each time the overlay appears. refreshWall reloads the wall tab, and layoutContent centres a
 * fixed-width content area.
 */
package app.game;

import com.jgoodies.forms.factories.CC;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
* A panel showing the tool areas.
*/
public class GameOverviewPanel extends OverlayPanel {
	
   /**
    * Read only when setDirector builds the tabs, so a later change does not reach panels that
    * already exist.
    */
   private MapDefinition map;  
	private Image mapImage;
	private Image mapPreview;
	private Dimension mapImageSize;
   private GameLoop director;
   
   /**
    * Members and ratings are not handed to any panel at build time; setShown passes them to the
    * players list on every show.
    */
   private EntryList profiles;
   private ItemList3 members;
   private Scores ratings;
   
   private ImageCache flagResource;
	
	JTabbedPane tabbedPane;
	
	// components
	private EmpireInfoPanel adjustPanel;
	private ToolPanel noticeManagerPanel;
	private Selectable diplomacyPanel;
	private WallPanel wallManagerPanel;
	private EmpireListPanel standingListPanel;
	private MapModePanel mapOverviewPanel;
	
	/**
	 * Seven pixel margins on every side, with the tabbed pane filling the single growing centre
	 * cell.
	 */
	public GameOverviewPanel() {
		JPanel content = this.getContentPanel();
		content.setLayout(new FormLayout(
						// 1    2     3
						"7px, fill:1px:grow, 7px",
						// 1    2     3
						"7px, fill:1px:grow, 7px"));

		// create tabs
		tabbedPane = new JTabbedPane();
		tabbedPane.setOpaque(false);
		content.add(tabbedPane, CC.xy(2, 2));
	}
	
   public void setDirector(GameLoop director) {
      // Reference check: passing the same director again does nothing, so setter changes made
      // since then are not applied. Passing null removes every tab and leaves none.
      if (this.director != director) {
         this.director = director;

         // remove previous panels
         tabbedPane.removeAll();
         // Clearing these references makes setShown and refreshWall skip the panels of the
         // previous director.
         adjustPanel = null;
         noticeManagerPanel = null;
         diplomacyPanel = null;
         wallManagerPanel = null;
         standingListPanel = null;
         mapOverviewPanel = null;

         // recreate panels
         if (director != null) {
				// the empire tab
            if (!director.getTurn().getRules().isEmpireHidden()) {
               adjustPanel = new EmpireInfoPanel();
               adjustPanel.setScenario(map);
   				adjustPanel.setChartSize(mapImageSize);
   				adjustPanel.setChartImage(mapPreview);
               adjustPanel.setDirector(director);
               tabbedPane.addTab(Messages.getString("label.Entity[i18n]: Empire"), adjustPanel);
            }
			
				// the messages tab
            if (!director.getTurn().getRules().isMessagesHidden()) {
               noticeManagerPanel = new ToolPanel();
				   noticeManagerPanel.setFlagResource(this.flagResource);
               noticeManagerPanel.setMap(map);
   				noticeManagerPanel.setMapImageSize(mapImageSize);
   				noticeManagerPanel.setMapPreview(mapPreview);
               noticeManagerPanel.setProfiles(profiles);
               noticeManagerPanel.setDirector(director);
               tabbedPane.addTab(Messages.getString("label.Messages[i18n]: Messages"), noticeManagerPanel);
            }
			
				// the diplomacy tab
            if (!director.getTurn().getRules().isDiplomacyHidden()) {
               diplomacyPanel = new Selectable();
               diplomacyPanel.setFlagResource(this.flagResource);
               diplomacyPanel.setProfiles(profiles);
			      diplomacyPanel.setMap(map);
   				diplomacyPanel.setMapImageSize(mapImageSize);
   				diplomacyPanel.setMapPreview(mapPreview);
               diplomacyPanel.setDirector(director);
               tabbedPane.addTab(Messages.getString("label.Diplomacy[i18n]: Diplomacy"), diplomacyPanel);
            }
            
            // the wall tab  
            if (App.getAppType() == GameMode.MULTIPLAYER && !director.getTurn().getRules().isMessagesHidden()) {
               JPanel wallTab = new JPanel();
               wallTab.setOpaque(true);
               wallTab.setBackground(new Color(0xff404040));
			      wallTab.setLayout(new FormLayout(
							// 1    2     3    4
							"0px, fill:1px:grow, 4px, 200px, 4px",
							// 1    2     3
							"4px, fill:1px:grow, 4px"));
			      tabbedPane.addTab(Messages.getString("label.Wall[i18n]: Wall"), wallTab);
			      
               // The listener gets the wall tab so that it can change that tab's title.
               wallManagerPanel = new WallPanel(director.getWorld());
					wallManagerPanel.addListener(new WallTitleUpdater(this, wallTab));
					// The wall panel spans columns 1 to 3 and rows 1 to 3, which leaves the 200px
					// column 4 free for the rules box in row 2.
					wallTab.add(wallManagerPanel, CC.xywh(1, 1, 3, 3));
               
					// information tab
               JPanel info = new RoundedPanel4(new Color(0x27000000, true), 4, true);
		      	info.setLayout(new FormLayout(
								// 1   2     3
								"0px, fill:1px:grow, 0px",
								// 1    2     3
								"0px, fill:1px:grow, 0px"));
               // Column 4 is fixed at 200px, so the rules text wraps inside it and does not widen
               // the tab.
               wallTab.add(info, CC.xy(4, 2));
               
               SimpleHtmlPane wallInfo = new SimpleHtmlPane();
               wallInfo.setTextColor(new Color(0xff00aeef));
               wallInfo.setOpaque(false);
               wallInfo.setEditable(false);
               
               wallInfo.appendHtml("<font face=\"SansSerif\" size=\"12\" color=\"#c0c0c0\">"
                  + Messages.getString("text.GameWallRulesInfo[i18n]: <font size=\"14\"><b>Wall Rules</b></font><br>Using inappropriate language on the wall or during private messaging will get you banned from the game. Please treat all other players with respect.<br><br>Thank you!<br>examplestudio<br>")
                  + "</font>");
               info.add(wallInfo, CC.xy(2, 2));   
            }
            
            // the players tab
            
            JPanel profileTab = new JPanel();
            profileTab.setOpaque(true);
            profileTab.setBackground(new Color(0xff404040));
		      profileTab.setLayout(new FormLayout(
					  // 1  2     3    4
					  "4px, fill:1px:grow, 4px, 200px, 4px",
					  // 1  2     3
					  "4px, fill:1px:grow, 4px"));
		      tabbedPane.addTab(Messages.getString("label.Players[i18n]: Players"), profileTab);
		      
			   // The list is only created here and gets its turn, members and ratings later, from
			   // setShown.
			   standingListPanel = new EmpireListPanel();
			   standingListPanel.setFlagResource(this.flagResource);
				JScrollPane scroll = new JScrollPane(standingListPanel);
				scroll.setBackground(new Color(0xff272727));
				// With no horizontal scroll bar, the list is fitted to the width of the grow
				// column and only scrolls vertically.
				scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				scroll.setBorder(new RoundedBorder(new Color(0x60ffffff, true), 3, false));
				profileTab.add(scroll, CC.xy(2, 2));			

            // information tab
            JPanel info = new RoundedPanel4(new Color(0x27000000, true), 4, true);
	      	info.setLayout(new FormLayout(
						  // 1   2     3
						  "0px, fill:1px:grow, 0px",
						  // 1    2     3
						  "0px, fill:1px:grow, 0px"));
            profileTab.add(info, CC.xy(4, 2));
            
            SimpleHtmlPane profileInfo = new SimpleHtmlPane();
            profileInfo.setTextColor(new Color(0xff00aeef));
            profileInfo.setOpaque(false);
            profileInfo.setEditable(false);
            profileInfo.appendHtml("<font face=\"SansSerif\" size=\"12\" color=\"#c0c0c0\">"  
               + Messages.getString("text.PlayersInfo[i18n]: <font size=\"14\"><b>Players Info</b></font><br>Please note that the rating refers to a player's overall rating.<br><br><u>Abbreviations</u>:<br>ER = Expected Rank<br>WP = Win Probability<br>")
               + "</font>");
            info.add(profileInfo, CC.xy(2, 2));
            
		      // map overview tab
            
            JPanel mapTab = new JPanel();
            mapTab.setOpaque(true);
            mapTab.setBackground(new Color(0xff404040));
		      mapTab.setLayout(new FormLayout(
							// 1    2     3
							"4px, fill:1px:grow, 4px",
							// 1    2     3
							"4px, fill:1px:grow, 4px"));
		      tabbedPane.addTab(Messages.getString("label.Map[i18n]: Map"), mapTab);

			   // The map panel gets the full map image, while the other tabs get the preview image
			   // and size. setShown later replaces its turn with the director's current one.
			   mapOverviewPanel = new MapModePanel(map, mapImage, director.getTurn());
			   mapTab.add(mapOverviewPanel, CC.xy(2, 2));
         }
         
         // refresh wall if shown 
         this.refreshWall();
      }
   }
   
   /**
    * Stored only; it takes effect at the next tab rebuild in setDirector.
    */
   public void setProfiles(EntryList profiles) {
      this.profiles = profiles;
   }
   
   
   /**
    * Read by setShown on every show, so a new value shows up the next time the overlay is opened.
    */
   public void setMembers(ItemList3 members) {
	   this.members = members;
   }
   
   public void setRatings(Scores ratings) {
	   this.ratings = ratings;
   }
   
   public void setMap(MapDefinition map) {
   	this.map = map;
   }
   
   public void setMapImage(Image mapImage) {
   	this.mapImage = mapImage;
   }

	public void setMapPreview(Image mapPreview) {
		this.mapPreview = mapPreview;
	}

	public void setMapImageSize(Dimension mapImageSize) {
		this.mapImageSize = mapImageSize;
	}
   
	public void setFlagResource(ImageCache flagResource) {
		this.flagResource = flagResource;
	}

   /**
    * True when at least one of the three tabs is shown. It requires a non-null director.
    */
   public boolean hasVisibleTabs() {
      boolean empireHidden = director.getTurn().getRules().isEmpireHidden();
      boolean messagesHidden = director.getTurn().getRules().isMessagesHidden();
      boolean diploHidden = director.getTurn().getRules().isDiplomacyHidden();
      // False only when all three rule flags are set. The Players and Map tabs, which are always
      // present, are not counted.
      return !empireHidden || !messagesHidden || !diploHidden;
   }

	@Override
	public void setShown(boolean visible) {
		// The superclass is updated first; the panels are then refreshed only when the overlay is
		// being shown, and hiding only repaints.
		super.setShown(visible);
		
		if (visible) {
			// initiate with latest data
			if (adjustPanel != null) {
            adjustPanel.refresh();
			}
			if (noticeManagerPanel != null) {
            noticeManagerPanel.refresh();
			}
         if (diplomacyPanel != null) {
            diplomacyPanel.setShown(visible);
         }
         if (mapOverviewPanel != null) {
            // mapOverviewPanel is non-null only after a non-null director was set, so director
            // cannot be null here.
            mapOverviewPanel.setWorld(director.getTurn());
         }
         
         if (standingListPanel != null) {
				// Rebuilt from the current turn on each show, so the players list reflects the
				// turn at the moment it opens.
				standingListPanel.populate(director.getTurn(), members, ratings, true);
         }
		}
		
		repaint();
	}
   
   public void refreshWall() {
      // wallManagerPanel exists only when the Wall tab was built, which implies a non-null
      // director for the settings read below.
      if (wallManagerPanel != null) {
         Clock wall = new Clock();
			// The wall time is moved back by the seconds value read from the director's settings.
			wall.advance(-SettingsCodec.readSecondInt(director.getSettings()));
         wallManagerPanel.setLastCheck(wall);
         wallManagerPanel.refresh();
      }
   }
	   
   @Override
   protected void layoutContent(JPanel content) {
   	// Fixed width 700; height is the panel height minus 50, capped at 600. Centred and raised by
   	// 10px. For example, a 1000x800 panel gives height 600, x (1000-700)/2 = 150 and y
   	// (800-600)/2-10 = 90. A panel narrower than 700 gives a negative x.
   	int panelWidth = this.getWidth();
		int panelHeight = this.getHeight();

		int width = 700;
		int height = panelHeight - 50;
		if (height > 600) height = 600;

		content.setLocation((panelWidth - width) / 2, (panelHeight - height) / 2 - 10);
		content.setSize(width, height);
   }
	
}
